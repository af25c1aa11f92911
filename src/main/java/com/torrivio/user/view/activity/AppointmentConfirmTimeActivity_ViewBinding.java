/*
 * Wires AppointmentConfirmTimeActivity's annotated fields to views in its layout and sends clicks
 * on the submit button and the patient row to the activity's onClick. The constructor looks up
 * each view by id, either in the activity's window or in a given root view. unbind later clears
 * every field and both listeners, and the two view fields exist so it can reach those clicked
 * views.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.CircleImage;

public class AppointmentConfirmTimeActivity_ViewBinding implements Unbinder {
  private AppointmentConfirmTimeActivity target;

  /**
   * Submit button, kept so that unbind can remove its click listener.
   */
  private View view2131230829;

  private View view2131231298;

  /**
   * Uses the window's decor view as the root for every lookup, so setContentView must run before
   * binding, as onCreate does.
   */
  @UiThread
  public AppointmentConfirmTimeActivity_ViewBinding(AppointmentConfirmTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentConfirmTimeActivity_ViewBinding(final AppointmentConfirmTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout and the field types must stay in step.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    view2131230829 = view;
    // Debounced listener: further clicks are ignored until the first has been handled, so a quick
    // double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time_content, "field 'mVisitTime'", TextView.class);
    target.mClinicDate = Utils.findRequiredViewAsType(source, R.id.tv_clinic_date_content, "field 'mClinicDate'", TextView.class);
    target.mClinicFee = Utils.findRequiredViewAsType(source, R.id.tv_clinic_fee_content, "field 'mClinicFee'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_content, "field 'mPatientName'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_hospital_card_content, "field 'mPatientCard'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCardHint'", TextView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.iv_patient_select, "field 'mSelectView'", TextView.class);
    // The patient row has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    view2131231298 = view;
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
    AppointmentConfirmTimeActivity target = this.target;
    // A second unbind throws; target is cleared first, so the binding drops its activity
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mSubmitAppointment = null;
    target.mVisitTime = null;
    target.mClinicDate = null;
    target.mClinicFee = null;
    target.mPatientName = null;
    target.mPatientCard = null;
    target.mPatientIDCard = null;
    target.mPatientIDCardHint = null;
    target.mSelectView = null;

    // Removing the listeners matters because each anonymous listener holds the final target, which
    // would keep the activity reachable from the view.
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
  }
}
