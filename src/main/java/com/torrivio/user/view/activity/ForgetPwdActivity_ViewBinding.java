/*
 * Wires ForgetPwdActivity's annotated fields to views looked up by id under a source view, and
 * routes clicks on the agreement text, the send-code button and the next button to its onClick.
 * The one-argument constructor uses the window's decor view as the source. The three clickable
 * views are kept so unbind can detach their listeners after clearing the activity's fields.
 */
package com.torrivio.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.user.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View viewAgreement;
    private View viewSendVerifyCode;
    private View viewBtnNext;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Searching from the decor view covers the whole content layout, so this must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception naming the field when the id is missing or the
        // view has another type, instead of leaving the field null.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBox'", CheckBox.class);
        // The description names both the field and the method because this one view serves both.
        view = Utils.findRequiredView(source, R.id.agreement, "field 'txtAgreement' and method 'onClick'");
        target.txtAgreement = Utils.castView(view, R.id.agreement, "field 'txtAgreement'", TextView.class);
        viewAgreement = view;
        // The debouncing listener drops rapid repeat clicks, so one tap cannot send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'btnCode' and method 'onClick'");
        target.btnCode = Utils.castView(view, R.id.send_verify_code, "field 'btnCode'", Button.class);
        viewSendVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'edtMobile'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind throws instead of running against cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
        target.txtAgreement = null;
        target.btnCode = null;
        target.edtMobile = null;
        target.edtCode = null;
        target.btnNext = null;

        // Clearing the listeners drops the anonymous classes' hold on the activity.
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewSendVerifyCode.setOnClickListener(null);
        viewSendVerifyCode = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
