/*
 * Connects AppointmentFastActivity's seven @BindView fields to views found by id under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.CircleImage;

public class AppointmentFastActivity_ViewBinding implements Unbinder {
  private AppointmentFastActivity target;

  @UiThread
  public AppointmentFastActivity_ViewBinding(AppointmentFastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentFastActivity_ViewBinding(AppointmentFastActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error message.
    target.mFastAppointLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mFastAppointLogo'", CircleImage.class);
    target.mFastAppointName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mFastAppointName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mFeature = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mFeature'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.rv_appointment_data, "field 'mScheduleList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.appointment_data_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFastActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFastAppointLogo = null;
    target.mFastAppointName = null;
    target.mDoctorTitle = null;
    target.mFeature = null;
    target.mShowMoreArrow = null;
    target.mScheduleList = null;
    target.mEmptyView = null;
  }
}
