/*
 * Binds AppointmentDetailActivity's fields to its layout views: type icon and labels, see-doctor
 * time and address, department, patient card, mobile and name, register fee, mSubmitData, bar
 * code, scroll view and time counter. Five buttons (mCancel, mPromptly, mPay, mEvaluate,
 * mReSubReg) each get a field and a debounced listener that calls the activity's onClick with the
 * clicked view. unbind nulls every field and detaches the five listeners, and it may only be
 * called once.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  private AppointmentDetailActivity target;

  /**
   * These five fields hold the button views only so that unbind can remove their listeners; each
   * one matches one castView call in the constructor.
   */
  private View view2131230785;

  private View view2131230814;

  private View view2131230801;

  private View view2131230800;

  private View view2131230815;

  /**
   * Binds against the decor view, so the activity's layout must be set before this runs.
   */
  @UiThread
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_register_type, "field 'mImageType'", ImageView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_type, "field 'mTextType'", TextView.class);
    target.mTextTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_title, "field 'mTextTypeTitle'", TextView.class);
    target.mSeeDoctorTime = Utils.findRequiredViewAsType(source, R.id.tv_see_doctor_time, "field 'mSeeDoctorTime'", TextView.class);
    target.mSeeDoctorAddress = Utils.findRequiredViewAsType(source, R.id.tv_see_doctor_address, "field 'mSeeDoctorAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mPatientCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'mPatientCard'", TextView.class);
    target.mPatientMobile = Utils.findRequiredViewAsType(source, R.id.tv_patient_mobile, "field 'mPatientMobile'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mRegisterFee = Utils.findRequiredViewAsType(source, R.id.tv_register_fee, "field 'mRegisterFee'", TextView.class);
    target.mSubmitData = Utils.findRequiredViewAsType(source, R.id.tv_submit_data, "field 'mSubmitData'", TextView.class);
    // Buttons are looked up with findRequiredView and then castView, so one view serves both the
    // field and the listener; the description names both.
    view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel_appointment, "field 'mCancel'", Button.class);
    view2131230785 = view;
    // Every button gets the same debounced handler, so repeated quick clicks reach onClick once,
    // with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_promptly_register, "field 'mPromptly' and method 'onClick'");
    target.mPromptly = Utils.castView(view, R.id.btn_promptly_register, "field 'mPromptly'", Button.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.btn_go_pay, "field 'mPay'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_evaluate, "field 'mEvaluate' and method 'onClick'");
    target.mEvaluate = Utils.castView(view, R.id.btn_go_evaluate, "field 'mEvaluate'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_re_sub_reg, "field 'mReSubReg' and method 'onClick'");
    target.mReSubReg = Utils.castView(view, R.id.btn_re_sub_reg, "field 'mReSubReg'", Button.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no listener; the bar code image, scroll container and time counter
    // are bound as fields only.
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mTimeCounter = Utils.findRequiredViewAsType(source, R.id.time_counter, "field 'mTimeCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because the target is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code that reads these fields on the activity gets null instead of a view
    // from the old layout.
    target.mImageType = null;
    target.mTextType = null;
    target.mTextTypeTitle = null;
    target.mSeeDoctorTime = null;
    target.mSeeDoctorAddress = null;
    target.mDepartmentName = null;
    target.mPatientCard = null;
    target.mPatientMobile = null;
    target.mPatientName = null;
    target.mRegisterFee = null;
    target.mSubmitData = null;
    target.mCancel = null;
    target.mPromptly = null;
    target.mPay = null;
    target.mEvaluate = null;
    target.mReSubReg = null;
    target.mBarCode = null;
    target.mScroll = null;
    target.mTimeCounter = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // final target, so leaving one set would keep the activity reachable from its button.
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
