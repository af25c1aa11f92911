/*
 * Connects AppointmentNoticeActivity's checkBox and btnNext fields to their views by id and clears
 * both on unbind. The one-argument constructor uses the window's decor view as the lookup root.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class AppointmentNoticeActivity_ViewBinding implements Unbinder {
  private AppointmentNoticeActivity target;

  @UiThread
  public AppointmentNoticeActivity_ViewBinding(AppointmentNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentNoticeActivity_ViewBinding(AppointmentNoticeActivity target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBox'", CheckBox.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_appoint, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentNoticeActivity target = this.target;
    // target is cleared first, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.btnNext = null;
  }
}
