/*
 * Looks up the six views of PayHospitalActivity's layout and assigns them to its fields, then sets
 * those fields back to null on unbind. No listeners are attached, so unbind only clears fields,
 * and calling it a second time throws IllegalStateException.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class PayHospitalActivity_ViewBinding implements Unbinder {
  private PayHospitalActivity target;

  @UiThread
  public PayHospitalActivity_ViewBinding(PayHospitalActivity activity) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PayHospitalActivity_ViewBinding(PayHospitalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the
    // requested class.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txt_comm_name, "field 'txtServiceName'", TextView.class);
    target.txtPatientName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtPatientName'", TextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txtPatient'", TextView.class);
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be detected by the null check
    // above.
    this.target = null;

    target.btnNext = null;
    target.txtServiceName = null;
    target.txtPatientName = null;
    target.txtPatient = null;
    target.txt_warn = null;
    target.img_icon = null;
  }
}
