/*
 * Wires a DoctorIntroduceActivity to its layout. The constructor looks up six display views by id
 * and stores them in the activity's fields, then routes taps on the appointment button to the
 * activity's onClick. unbind reverses this by clearing the fields and the listener, and it may run
 * only once per binding.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.CircleImage;

public class DoctorIntroduceActivity_ViewBinding implements Unbinder {
  private DoctorIntroduceActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this
   * button.
   */
  private View viewGoAppointmentRegister;

  @UiThread
  public DoctorIntroduceActivity_ViewBinding(DoctorIntroduceActivity target) {
    // With no explicit root, lookups search the whole window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorIntroduceActivity_ViewBinding(final DoctorIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a CircleImage; the quoted text names the field
    // in that error.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'mDoctorTitle'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDoctorSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_doctor_specialty, "field 'mDoctorSpecialty'", TextView.class);
    target.mDoctorSummary = Utils.findRequiredViewAsType(source, R.id.tv_doctor_summary, "field 'mDoctorSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_appointment_register, "method 'onClick'");
    viewGoAppointmentRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorIntroduceActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDepartmentName = null;
    target.mDoctorSpecialty = null;
    target.mDoctorSummary = null;

    viewGoAppointmentRegister.setOnClickListener(null);
    viewGoAppointmentRegister = null;
  }
}
