/*
 * Wires DoctorFormActivity's list and empty-state container to its layout. The constructor finds
 * each required view under a root, which defaults to the window's decor view, and unbind nulls
 * both fields.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class DoctorFormActivity_ViewBinding implements Unbinder {
  private DoctorFormActivity target;

  @UiThread
  public DoctorFormActivity_ViewBinding(DoctorFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorFormActivity_ViewBinding(DoctorFormActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or belongs to a view of another type.
    target.mList = Utils.findRequiredViewAsType(source, R.id.lst_form, "field 'mList'", ListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws above.
    this.target = null;

    target.mList = null;
    target.rlEmpty = null;
  }
}
