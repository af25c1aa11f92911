/*
 * Connects DepartmentIntroduceActivity to its layout. The constructor looks up each required view
 * by id under a root view and stores it in the activity's fields. unbind undoes all of this
 * exactly once and throws on a second call. The appointment button is also kept in a field of this
 * class so its click listener can be removed later.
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

/**
 * Binds DepartmentIntroduceActivity's views and routes taps on the appointment button to onClick.
 */
public class DepartmentIntroduceActivity_ViewBinding implements Unbinder {
  private DepartmentIntroduceActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View viewGoAppointmentRegister;

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(DepartmentIntroduceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(final DepartmentIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted string
    // names the field in that error message.
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'mDepartmentLogo'", CircleImage.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentFeature = Utils.findRequiredViewAsType(source, R.id.tv_department_feature, "field 'mDepartmentFeature'", TextView.class);
    target.mDepartmentFeatureContent = Utils.findRequiredViewAsType(source, R.id.tv_department_feature_content, "field 'mDepartmentFeatureContent'", TextView.class);
    target.mDepartmentBrief = Utils.findRequiredViewAsType(source, R.id.tv_department_brief, "field 'mDepartmentBrief'", TextView.class);
    target.mDepartmentBriefContent = Utils.findRequiredViewAsType(source, R.id.tv_department_brief_content, "field 'mDepartmentBriefContent'", TextView.class);
    target.mDepartmentCost = Utils.findRequiredViewAsType(source, R.id.tv_department_cost, "field 'mDepartmentCost'", TextView.class);
    // Found once and cast separately, because the same view serves both as the field and as the
    // listener's source.
    view = Utils.findRequiredView(source, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister' and method 'onClick'");
    target.mGoAppointmentRegister = Utils.castView(view, R.id.btn_go_appointment_register, "field 'mGoAppointmentRegister'", Button.class);
    viewGoAppointmentRegister = view;
    // The debouncing listener ignores further taps until it is re-enabled on the next main-thread
    // pass, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDepartmentPhone = Utils.findRequiredViewAsType(source, R.id.department_phone, "field 'mDepartmentPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.mDepartmentLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentFeature = null;
    target.mDepartmentFeatureContent = null;
    target.mDepartmentBrief = null;
    target.mDepartmentBriefContent = null;
    target.mDepartmentCost = null;
    target.mGoAppointmentRegister = null;
    target.mDepartmentPhone = null;

    // The anonymous listener references the activity, so detaching it lets the activity be
    // garbage-collected.
    viewGoAppointmentRegister.setOnClickListener(null);
    viewGoAppointmentRegister = null;
  }
}
