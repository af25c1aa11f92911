/*
 * Binds AppointmentSelectDoctorActivity's five view fields by id and nulls them again in unbind.
 * It registers no click listeners, so every click on this screen is wired in the activity itself.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class AppointmentSelectDoctorActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDoctorActivity target;

  /**
   * Uses the activity's decor view as the lookup root, so the content view must be set before
   * binding.
   */
  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(AppointmentSelectDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(AppointmentSelectDoctorActivity target,
      View source) {
    this.target = target;

    target.mDoctorScheduleList = Utils.findRequiredViewAsType(source, R.id.lv_doctors, "field 'mDoctorScheduleList'", ListView.class);
    target.mSelectDoctorRank = Utils.findRequiredViewAsType(source, R.id.select_doc_rank, "field 'mSelectDoctorRank'", CheckedTextView.class);
    target.mSelectDoctorTitle = Utils.findRequiredViewAsType(source, R.id.select_doctor_title, "field 'mSelectDoctorTitle'", CheckedTextView.class);
    // mEmptyView is declared as a plain View, so the untyped lookup is enough and no type check
    // against a class is made.
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    target.mTimeList = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'mTimeList'", RecyclerView.class);
  }

  /**
   * The first call clears target, so a second call throws IllegalStateException instead of
   * clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorScheduleList = null;
    target.mSelectDoctorRank = null;
    target.mSelectDoctorTitle = null;
    target.mEmptyView = null;
    target.mTimeList = null;
  }
}
