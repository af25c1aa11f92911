/*
 * Connects AppointmentSelectTimeActivity's fields and click handling to its layout, and later
 * releases them. The one-argument constructor passes the window's decor view as the search root.
 * The two-argument constructor looks up each required view, casts it, stores it in the activity
 * and attaches debounced click listeners to the submit button and the patient row. Both listeners
 * forward to the activity's onClick. unbind clears every field and listener, and it may run only
 * once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.CircleImage;

public class AppointmentSelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null value to tell that the bindings have already been
   * cleared.
   */
  private AppointmentSelectTimeActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131230829;

  private View view2131231298;

  @UiThread
  public AppointmentSelectTimeActivity_ViewBinding(AppointmentSelectTimeActivity target) {
    // Using the decor view as the root means the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectTimeActivity_ViewBinding(final AppointmentSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field given in the text.
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'mClinicTime'", TextView.class);
    target.mClinicWeek = Utils.findRequiredViewAsType(source, R.id.tv_clinic_week, "field 'mClinicWeek'", TextView.class);
    // The submit button is looked up once as a View, cast for the field, and the same View is kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    view2131230829 = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'mScheduleList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_content, "field 'mPatientName'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_hospital_card_content, "field 'mPatientCard'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCardHint'", TextView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.iv_patient_select, "field 'mSelectView'", TextView.class);
    // The patient row has no field; it is kept only so its listener can be removed later.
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
    AppointmentSelectTimeActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClinicTime = null;
    target.mClinicWeek = null;
    target.mSubmitAppointment = null;
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.mDoctorCost = null;
    target.mScheduleList = null;
    target.mPatientName = null;
    target.mPatientCard = null;
    target.mPatientIDCard = null;
    target.mPatientIDCardHint = null;
    target.mSelectView = null;

    // Removing the listeners stops the views from keeping references to the activity.
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
  }
}
