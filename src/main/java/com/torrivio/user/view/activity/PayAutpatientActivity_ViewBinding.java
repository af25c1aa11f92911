/*
 * Links PayAutpatientActivity's five @BindView fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given view and fails at once if a view is absent or of another type. unbind
 * nulls every bound field.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PayAutpatientActivity_ViewBinding implements Unbinder {
  private PayAutpatientActivity target;

  @UiThread
  public PayAutpatientActivity_ViewBinding(PayAutpatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAutpatientActivity_ViewBinding(PayAutpatientActivity target, View source) {
    this.target = target;

    target.lstPay = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'lstPay'", ListView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txtPatient'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAutpatientActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstPay = null;
    target.txtName = null;
    target.txtPatient = null;
    target.rl_empty = null;
    target.txt_warn = null;
  }
}
