/*
 * Binds InspectionReportActivity's seven TextView fields by id and nulls them on unbind. With only
 * the activity given, it searches the decor view, so the layout must already be set. A missing or
 * wrongly typed view throws at once and names the field. This binding holds no click listeners, so
 * unbind only clears fields.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class InspectionReportActivity_ViewBinding implements Unbinder {
  private InspectionReportActivity target;

  /**
   * Form for activities, rooted at the window's decor view.
   */
  @UiThread
  public InspectionReportActivity_ViewBinding(InspectionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionReportActivity_ViewBinding(InspectionReportActivity target, View source) {
    this.target = target;

    target.txtRename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txtRename'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.inspect_date = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspect_date'", TextView.class);
    target.report_result = Utils.findRequiredViewAsType(source, R.id.report_result, "field 'report_result'", TextView.class);
    target.report_result_name = Utils.findRequiredViewAsType(source, R.id.report_result_name, "field 'report_result_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportActivity target = this.target;
    // The first unbind nulls target, so any later call lands in this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRename = null;
    target.real_name = null;
    target.age = null;
    target.sex = null;
    target.inspect_date = null;
    target.report_result = null;
    target.report_result_name = null;
  }
}
