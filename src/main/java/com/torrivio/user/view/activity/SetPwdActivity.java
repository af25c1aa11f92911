/*
 * Lets the user set a password, either for a new account or to reset an existing one. onCreate
 * reads the flow flag, verification code and mobile from the intent and sets the title. Tapping
 * complete sends both typed passwords, with the mobile and code, to setPassword for "newuser" or
 * to forgetPassword for any other flag. The matching success event shows a toast and returns to
 * the login screen.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.LoginActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.LoginStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 设置密码：注册("newuser")时设置新账号密码，找回密码("forget")和已添加就诊人验证("reSet")时重设密码。
 */
public class SetPwdActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    @BindView(R.id.password)
    EditText mPwd;

    @BindView(R.id.confirm_password)
    EditText mConfirmPwd;

    /**
     * All three come from intent extras read in onCreate and may be null if the caller left them
     * out.
     */
    String flag, code, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);

        flag = getIntent().getStringExtra("flag");
        // The code and mobile extras use capitalised keys, unlike "flag".
        code = getIntent().getStringExtra("Code");
        mobile = getIntent().getStringExtra("Mobile");

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // Only "newuser" gets the set-password title; any other flag, null included, is treated as
        // a reset.
        if ("newuser".equals(flag)) {
            headerBar.setTitle("设置密码");
        } else {
            headerBar.setTitle("重置密码");
        }
    }

    @OnClick(R.id.complete)
    public void onClick(View view) {
        String pwd = mPwd.getText().toString();
        String confirmPwd = mConfirmPwd.getText().toString();
        if ("newuser".equals(flag)) {
            mActions.setPassword(mobile, pwd, confirmPwd, code);
        } else {
            mActions.forgetPassword(mobile, pwd, confirmPwd, code);
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case UserActions.ACTION_SET_PASSWORD:
                showToast("注册成功，请登录");
                backToLogin();
                break;
            case UserActions.ACTION_FORGET_PASSWORD:
                showToast("密码重置成功，请用新密码登录");
                backToLogin();
                break;
        }
    }

    /**
     * 回到已打开的登录页，关闭其上的注册/找回密码页面。
     */
    private void backToLogin() {
        // With CLEAR_TOP and SINGLE_TOP, a LoginActivity already in the task is brought forward
        // with the screens above it closed, and it gets the intent through onNewIntent instead of
        // being recreated; if none is in the task, a new one starts. finish closes this screen in
        // either case.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }
}
