/*
 * Binds SetPwdActivity's two password fields and sends clicks on the complete button to its
 * onClick. unbind nulls the fields, removes the button's listener and throws if run twice.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * The complete button has no field on the activity, so this reference is what unbind uses to
   * remove its listener.
   */
  private View viewComplete;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPwd'", EditText.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    viewComplete = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run its
    // re-enable step, so a rapid double tap sends a single request.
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
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mConfirmPwd = null;

    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
