/*
 * Connects AppointmentHistoryActivity's five view fields by id and routes clicks on
 * rl_patient_info to the activity's onClick. It keeps that clickable view so unbind can detach the
 * listener and clear every reference. The one-argument constructor uses the window's decor view as
 * the lookup root.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class AppointmentHistoryActivity_ViewBinding implements Unbinder {
  private AppointmentHistoryActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View rlPatientInfoView;

  @UiThread
  public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHistoryActivity_ViewBinding(final AppointmentHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAppointmentHistoryList = Utils.findRequiredViewAsType(source, R.id.appointment_history_list, "field 'mAppointmentHistoryList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name_content, "field 'mPatientName'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_hospital_card_content, "field 'mPatientCard'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    rlPatientInfoView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, so a double tap
    // cannot start the patient picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHistoryActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppointmentHistoryList = null;
    target.mPatientName = null;
    target.mPatientCard = null;
    target.mPatientIDCard = null;
    target.mEmptyView = null;

    // The listener is removed as well, because it holds the activity as final target.
    rlPatientInfoView.setOnClickListener(null);
    rlPatientInfoView = null;
  }
}
