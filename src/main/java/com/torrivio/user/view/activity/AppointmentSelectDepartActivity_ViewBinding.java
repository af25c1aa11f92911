/*
 * Connects AppointmentSelectDepartActivity's annotated fields to views found by id, and routes
 * item clicks on both department lists to its single onItemClick. The two-argument constructor
 * does all the lookups, while the one-argument form supplies the activity's decor view as the
 * source. unbind nulls the fields and removes both click listeners, and it may run only once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class AppointmentSelectDepartActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDepartActivity target;

  /**
   * Kept so unbind can still reach the two lists and detach their listeners after the target's
   * fields have been nulled.
   */
  private View listParentView;
  private View listChildView;

  /**
   * Searches the window's decor view, so setContentView must already have run, as the activity's
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectDepartActivity_ViewBinding(final AppointmentSelectDepartActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFasterAppointmentList = Utils.findRequiredViewAsType(source, R.id.faster_appointment_list, "field 'mFasterAppointmentList'", RecyclerView.class);
    target.mFasterAppointmentContent = Utils.findRequiredViewAsType(source, R.id.ll_faster_appointment, "field 'mFasterAppointmentContent'", LinearLayout.class);
    // Both list ids get the same listener body, so the activity has to distinguish them by
    // parent.getId().
    view = Utils.findRequiredView(source, R.id.list_parent, "field 'mListParent' and method 'onItemClick'");
    target.mListParent = Utils.castView(view, R.id.list_parent, "field 'mListParent'", ListView.class);
    listParentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_child, "field 'mListChild' and method 'onItemClick'");
    target.mListChild = Utils.castView(view, R.id.list_child, "field 'mListChild'", ListView.class);
    listChildView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDepartActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFasterAppointmentList = null;
    target.mFasterAppointmentContent = null;
    target.mListParent = null;
    target.mListChild = null;

    ((AdapterView<?>) listParentView).setOnItemClickListener(null);
    listParentView = null;
    ((AdapterView<?>) listChildView).setOnItemClickListener(null);
    listChildView = null;
  }
}
