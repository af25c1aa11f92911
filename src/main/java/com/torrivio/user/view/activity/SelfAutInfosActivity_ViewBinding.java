/*
 * Assigns SelfAutInfosActivity's three bound view fields from the layout with type-checked lookups
 * and clears them again on unbind. No click listeners are attached here, so unbind only has to
 * null the fields and the target.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.ListViewForScrollView;

public class SelfAutInfosActivity_ViewBinding implements Unbinder {
  private SelfAutInfosActivity target;

  @UiThread
  public SelfAutInfosActivity_ViewBinding(SelfAutInfosActivity target) {
    // Binds against the decor view, so the whole window hierarchy is searched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfAutInfosActivity_ViewBinding(SelfAutInfosActivity target, View source) {
    this.target = target;

    target.lstInfos = Utils.findRequiredViewAsType(source, R.id.list_infos, "field 'lstInfos'", ListViewForScrollView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAutInfosActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstInfos = null;
    target.rl_empty = null;
    target.mBarCode = null;
  }
}
