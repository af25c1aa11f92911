/*
 * Looks up the activity's two TextViews by id under a root view and assigns them to its fields;
 * unbind clears them and throws if called a second time.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class ECardSuccessActivity_ViewBinding implements Unbinder {
  private ECardSuccessActivity target;

  /**
   * Uses the window's decor view as the lookup root.
   */
  @UiThread
  public ECardSuccessActivity_ViewBinding(ECardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECardSuccessActivity_ViewBinding(ECardSuccessActivity target, View source) {
    this.target = target;

    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'txtBalance'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardSuccessActivity target = this.target;
    // target is cleared before the fields, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBalance = null;
    target.txt_money = null;
  }
}
