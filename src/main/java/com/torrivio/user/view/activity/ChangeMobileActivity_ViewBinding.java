/*
 * Binds the change-mobile screen's views to fields of ChangeMobileActivity and sends clicks on the
 * complete and send-code buttons to the activity's single onClick, then undoes all of it in
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any root it is given. The two clicked views are also kept in fields
 * here, so unbind can still detach their listeners after the target reference is dropped.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * Holds the same view as mCompleteBtn and exists only so unbind can remove its click listener.
   */
  private View view2131230787;

  private View view2131231363;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEt'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", EditText.class);
    // findRequiredView throws if the id is missing under source, and the description names both
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mCompleteBtn' and method 'onClick'");
    target.mCompleteBtn = Utils.castView(view, R.id.btn_complete, "field 'mCompleteBtn'", Button.class);
    view2131230787 = view;
    // Both buttons forward to the same target.onClick, so that method has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'mSendCodeBtn' and method 'onClick'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_verify_code, "field 'mSendCodeBtn'", Button.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrentMobile = Utils.findRequiredViewAsType(source, R.id.current_mobile, "field 'mCurrentMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEt = null;
    target.mVerifyCode = null;
    target.mCompleteBtn = null;
    target.mSendCodeBtn = null;
    target.mCurrentMobile = null;

    // The listeners are detached because the anonymous listeners hold a reference to target.
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
  }
}
