/*
 * Connects the views of OutHosRecordActivity's layout to its nine view fields and later
 * disconnects them. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any root view it is given. Each id is looked up and cast to the
 * field's type. unbind nulls every field and the back-reference, so a second call fails.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class OutHosRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private OutHosRecordActivity target;

  @UiThread
  public OutHosRecordActivity_ViewBinding(OutHosRecordActivity target) {
    // Searches the whole window, so it must run after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutHosRecordActivity_ViewBinding(OutHosRecordActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws, and the message
    // names the field, e.g. field 'txtName'.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPatient = Utils.findRequiredViewAsType(source, R.id.txt_patient, "field 'txtPatient'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentName'", TextView.class);
    target.hospitalTime = Utils.findRequiredViewAsType(source, R.id.hospital_time, "field 'hospitalTime'", TextView.class);
    target.outHospitalTime = Utils.findRequiredViewAsType(source, R.id.out_hospital_time, "field 'outHospitalTime'", TextView.class);
    target.diagnosis = Utils.findRequiredViewAsType(source, R.id.diagnosis, "field 'diagnosis'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutHosRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object stays
    // alive.
    target.txtName = null;
    target.txtPatient = null;
    target.llRecord = null;
    target.serialNumber = null;
    target.departmentName = null;
    target.hospitalTime = null;
    target.outHospitalTime = null;
    target.diagnosis = null;
    target.rlEmpty = null;
  }
}
