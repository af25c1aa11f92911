/*
 * Binds HosChargeActivity's list and empty-state fields from a source view, defaulting to the
 * window's decor view, and clears them on unbind. Lookups fail with an exception naming the field
 * when a view is missing or has the wrong type.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.LoadMoreListView;

public class HosChargeActivity_ViewBinding implements Unbinder {
    private HosChargeActivity target;

    @UiThread
    public HosChargeActivity_ViewBinding(HosChargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HosChargeActivity_ViewBinding(HosChargeActivity target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", LoadMoreListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HosChargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.mList = null;
        target.rl_empty = null;
    }
}
