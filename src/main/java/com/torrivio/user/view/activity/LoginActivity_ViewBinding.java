/*
 * Connects LoginActivity's fields to the login layout and sends taps on six controls to the
 * activity's single onClick, which must tell them apart by view id. The six are forgot password,
 * register, the two login-mode switches, send code and sign in. Each lookup fails at once if its
 * id is missing or the view has the wrong type. unbind clears every field, detaches every
 * listener, and throws if called a second time.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * There is one field per clickable view, kept so unbind can detach its listener;
   * viewSignInButton is the only one with no matching activity field.
   */
  private View viewForgetPassword;

  private View viewEmployeeRegister;

  private View viewTxtById;

  private View viewTxtByCode;

  private View viewSendVerifyCode;

  private View viewSignInButton;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    // A view that is both a field and a click target is fetched once as a plain View, cast to its
    // field type, then given the listener. The description text names both uses for the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'txtForPwd' and method 'onClick'");
    target.txtForPwd = Utils.castView(view, R.id.forget_password, "field 'txtForPwd'", TextView.class);
    viewForgetPassword = view;
    // The debouncing listener ignores further clicks until the main thread has processed its
    // pending messages, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.employee_register, "field 'txtNewUser' and method 'onClick'");
    target.txtNewUser = Utils.castView(view, R.id.employee_register, "field 'txtNewUser'", TextView.class);
    viewEmployeeRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'mLoginView'", LinearLayout.class);
    target.mLogoView = Utils.findRequiredViewAsType(source, R.id.logo_view, "field 'mLogoView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_by_id, "field 'txtId' and method 'onClick'");
    target.txtId = Utils.castView(view, R.id.txt_by_id, "field 'txtId'", TextView.class);
    viewTxtById = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_by_code, "field 'txtCode' and method 'onClick'");
    target.txtCode = Utils.castView(view, R.id.txt_by_code, "field 'txtCode'", TextView.class);
    viewTxtByCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
    // view_line1 and view_line2 stay typed as plain View, so no cast check is made for them.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.rl_send_code = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rl_send_code'", RelativeLayout.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'send_verify_code' and method 'onClick'");
    target.send_verify_code = Utils.castView(view, R.id.send_verify_code, "field 'send_verify_code'", Button.class);
    viewSendVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    target.img_clear_pwd = Utils.findRequiredViewAsType(source, R.id.img_clear_pwd, "field 'img_clear_pwd'", ImageView.class);
    // The sign-in button only needs a click handler, so it is looked up without a cast and stored
    // solely in viewSignInButton.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onClick'");
    viewSignInButton = view;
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
    LoginActivity target = this.target;
    // After the first unbind, target is null, so repeating the call throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views; activity code that reads these
    // fields after unbind gets null.
    target.mMobileView = null;
    target.mPasswordView = null;
    target.txtForPwd = null;
    target.txtNewUser = null;
    target.mLoginView = null;
    target.mLogoView = null;
    target.txtId = null;
    target.txtCode = null;
    target.rl_pwd = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.rl_send_code = null;
    target.verify_code = null;
    target.send_verify_code = null;
    target.img_clear = null;
    target.img_clear_pwd = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewEmployeeRegister.setOnClickListener(null);
    viewEmployeeRegister = null;
    viewTxtById.setOnClickListener(null);
    viewTxtById = null;
    viewTxtByCode.setOnClickListener(null);
    viewTxtByCode = null;
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
  }
}
