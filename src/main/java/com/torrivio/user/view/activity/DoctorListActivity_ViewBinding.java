/*
 * Connects DoctorListActivity's annotated fields to the views found under a root view. It routes
 * clicks on the department and title selectors to target.onClick through debouncing listeners.
 * unbind reverses all of this: it clears the fields and removes both click listeners.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class DoctorListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DoctorListActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewDepartment;
  private View viewSelectDoctorTitle;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorListActivity_ViewBinding(final DoctorListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing; the string names the field and method for
    // that error message.
    target.mDoctorList = Utils.findRequiredViewAsType(source, R.id.doctor_list, "field 'mDoctorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.department, "field 'mSelectDepartment' and method 'onClick'");
    target.mSelectDepartment = Utils.castView(view, R.id.department, "field 'mSelectDepartment'", CheckedTextView.class);
    viewDepartment = view;
    // The debouncing listener filters rapid repeated clicks before delegating to the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_doctor_title, "field 'mSelectDoctorTitle' and method 'onClick'");
    target.mSelectDoctorTitle = Utils.castView(view, R.id.select_doctor_title, "field 'mSelectDoctorTitle'", CheckedTextView.class);
    viewSelectDoctorTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'mEmptyView'");
    target.mSelectViews = Utils.findRequiredView(source, R.id.ll_select, "field 'mSelectViews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListActivity target = this.target;
    // Clearing target before the fields means any later unbind call fails here instead of working
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoctorList = null;
    target.mSelectDepartment = null;
    target.mSelectDoctorTitle = null;
    target.mEmptyView = null;
    target.mSelectViews = null;

    viewDepartment.setOnClickListener(null);
    viewDepartment = null;
    viewSelectDoctorTitle.setOnClickListener(null);
    viewSelectDoctorTitle = null;
  }
}
