/*
 * Runs a login screen with two modes, password and SMS verification code, chosen by two tab
 * labels. Clicks reach onClick, which calls the LoginActionsCreator held in mActions. Results
 * return as store change events in onStoreChange, which shows or hides loading, toasts errors,
 * starts a 60-second resend countdown after a code is sent, and on either successful login either
 * returns to the caller or opens the screen named by the "class" intent extra. The isPasswordLogin
 * flag, set by the tabs, decides which fields sign-in submits. loginHX separately signs into the
 * Hyphenate chat client with credentials built from an id.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.LogUtils;
import appframe.utils.MD5Utils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.LoginActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.hxChat.chatui.DemoHelper;
import com.torrivio.user.hxChat.chatui.db.DemoDBManager;
import com.torrivio.user.hxChat.easeui.utils.EaseCommonUtils;
import com.torrivio.user.stores.LoginStore;
import com.torrivio.user.stores.Store;

/**
 * createStore and createAction below supply the LoginStore and LoginActionsCreator instances that
 * the base class keeps as mStore and mActions.
 */
@SuppressWarnings("ConstantConditions")
public class LoginActivity extends BaseActivity<LoginActionsCreator, LoginStore> {
    @BindView(R.id.mobile)
    EditText mMobileView;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.forget_password)
    TextView txtForPwd;
    @BindView(R.id.employee_register)
    TextView txtNewUser;
    @BindView(R.id.login_view)
    LinearLayout mLoginView;
    @BindView(R.id.logo_view)
    ImageView mLogoView;

    @BindView(R.id.txt_by_id)
    TextView txtId;
    @BindView(R.id.txt_by_code)
    TextView txtCode;

    @BindView(R.id.rl_pwd)
    RelativeLayout rl_pwd;

    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.view_line2)
    View view_line2;

    @BindView(R.id.rl_send_code)
    RelativeLayout rl_send_code;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.send_verify_code)
    Button send_verify_code;

    @BindView(R.id.img_clear)
    ImageView img_clear;
    @BindView(R.id.img_clear_pwd)
    ImageView img_clear_pwd;

    //倒计时器相关
    private Handler mHandler = new Handler();
    /**
     * Seconds left in the resend countdown; it is set by countDown2GetVerifyCode and decremented
     * by mCountDownRunnable on each tick.
     */
    private int mTimeCounter;
    /**
     * Created on first use and reused afterwards, so onDestroy and every tick refer to the same
     * instance.
     */
    private Runnable mCountDownRunnable;
    /**
     * true shows the password row and signs in with an MD5 of the password; false shows the code
     * row and signs in with the SMS code. It starts true to match the txtId tab that onCreate
     * selects.
     */
    boolean isPasswordLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // The @BindView fields are null until this call, so every access to them must come after
        // it.
        ButterKnife.bind(this);

        // Prefills the phone field with the saved login_name, or an empty string if none, and then
        // syncs the clear button to that text.
        String login_Name = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
        mMobileView.setText(login_Name);
        setDeleteImg();
        mMobileView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible whenever the phone field has text and is hidden once
                // it is emptied.
                if (!s.toString().equals("")){
                setDeleteImg();
                }else{
                    img_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("")){
                    img_clear_pwd.setVisibility(View.VISIBLE);
                    // A new listener is attached on every non-empty change. This clear button
                    // empties only the password field.
                    img_clear_pwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPasswordView.setText("");
                            img_clear_pwd.setVisibility(View.GONE);
                        }
                    });
                }else{
                    img_clear_pwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Selects the password tab at start, matching the initial isPasswordLogin value of true.
        setBg(txtId);

        // The back arrow closes this screen without returning any result.
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clearing the phone number also clears the password, whereas the password's own clear button
     * leaves the phone number untouched.
     */
    private void setDeleteImg() {
        if (!mMobileView.getText().toString().equals("")){
            img_clear.setVisibility(View.VISIBLE);
            img_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMobileView.setText("");
                    mPasswordView.setText("");
                    img_clear.setVisibility(View.GONE);
                }
            });
        }else{
            img_clear.setVisibility(View.GONE);
        }
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        // The store posts one event per action type; only the types listed here get a response,
        // and any others are ignored.
        switch(storeChangeEvent.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                // The event data is cast to String, so the store must send the failure message as
                // a String or this line throws ClassCastException.
                showToast((String) storeChangeEvent.getEventData());
                break;
            case UserActions.ACTION_LOGIN_SENDVALIDCODE:
                showToast("验证码发送成功");
                // Locks the send button for 60 seconds; see countDown2GetVerifyCode.
                this.countDown2GetVerifyCode(60);
                break;
            // Code login and password login share the same success handling.
            case UserActions.ACTION_LOGIN_DYNAMICLOGIN:
            case UserActions.ACTION_LOGIN_SUCCESS:
                showToast("登录成功");

                // When the caller passed canBack=true, RESULT_OK is set and this screen closes
                // without starting anything.
                boolean canBack = getIntent().getBooleanExtra("canBack",false);
                if (canBack){
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                mStore.getLoginInfoBean();
                Intent intent = new Intent();
                // The class extra is compared as an exact string, including the ".class" suffix. A
                // missing, empty or unknown value falls back to MainActivity. For example,
                // "ReportActivity.class" opens ReportActivity, but "ReportActivity" opens
                // MainActivity.
                String clazz = getIntent().getStringExtra("class");
                if (TextUtils.isEmpty(clazz)) clazz = "";
                if (TextUtils.isEmpty(clazz)){
                    intent.setClass(LoginActivity.this, MainActivity.class);
                }else if (clazz.equals("PayRecordActivity.class")){
                    intent.setClass(LoginActivity.this,PayRecordActivity.class);
                }else if (clazz.equals("ReportActivity.class")){
                    intent.setClass(LoginActivity.this,ReportActivity.class);
                }else if (clazz.equals("SelfPayActivity.class")){
                    intent.setClass(LoginActivity.this,SelfPayActivity.class);
                }else if (clazz.equals("OneCardActivity.class")){
                    intent.setClass(LoginActivity.this,OneCardActivity.class);
                }else if (clazz.equals("PayHospitalActivity.class")){
                    intent.setClass(LoginActivity.this,PayHospitalActivity.class);
                    // Only this destination also receives a title extra.
                    intent.putExtra("title","体检报告");
                }else if (clazz.equals("CommonPatientActivity.class")){
                    intent.setClass(LoginActivity.this,CommonPatientActivity.class);
                }else if (clazz.equals("MoreFunctionsActivity.class")){

                    // Routes by the saved key_is_set preference: true opens PregmentActivity,
                    // while false or an unset key opens PregnantMumActivity.
                    boolean isSet = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_set",false);
                    if (isSet){
                        intent.setClass(LoginActivity.this,PregmentActivity.class);
                    }else{
                        intent.setClass(LoginActivity.this,PregnantMumActivity.class);
                    }

                }else{
                    intent.setClass(LoginActivity.this, MainActivity.class);
                }

                // FLAG_ACTIVITY_CLEAR_TOP makes Android drop any activities above an existing
                // instance of the target in the task; this screen then finishes either way.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Disables the send button, greys it and shows a seconds counter that ticks once a second on
     * mHandler. Traced with 60: the first run shows "60s" and drops the counter to 59; the run
     * that shows "1s" drops it to 0. After 60 one-second delays the next run shows "0s", restores
     * the label, enables the button, turns it green and stops rescheduling.
     */
    public void countDown2GetVerifyCode(int timeCounter) {
        send_verify_code.setEnabled(false);
        send_verify_code.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));

        mTimeCounter = timeCounter;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    send_verify_code.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        send_verify_code.setText(R.string.action_send_verify_code);
                        send_verify_code.setEnabled(true);
                        send_verify_code.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.tx_color_32b06b));
                        return;
                    }
                    --mTimeCounter;
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
            };
        }
        // Posts the first tick immediately, so the counter appears without a one-second wait.
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the runnable does not touch the button after the activity is
        // destroyed.
        mHandler.removeCallbacks(mCountDownRunnable);
        super.onDestroy();
    }

    /**
     * A single handler covers six ids and tells them apart by view id.
     */
    @OnClick({R.id.forget_password,R.id.sign_in_button,R.id.employee_register,R.id.txt_by_id,R.id.txt_by_code,R.id.send_verify_code})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.forget_password://忘记密码
                startForgetPwdActivity("forget");
                break;
            case R.id.employee_register://注册
                startForgetPwdActivity("newuser");
                break;
            case R.id.txt_by_id://账号登录
                // Each tab shows its own input row and divider and hides the other pair, keeping
                // the visible fields in step with isPasswordLogin.
                setBg(txtId);
                isPasswordLogin = true;
                rl_pwd.setVisibility(View.VISIBLE);
                view_line1.setVisibility(View.VISIBLE);
                rl_send_code.setVisibility(View.GONE);
                view_line2.setVisibility(View.GONE);
                break;
            case R.id.txt_by_code://验证码登录
                setBg(txtCode);
                isPasswordLogin = false;
                rl_pwd.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.VISIBLE);
                break;
            case R.id.send_verify_code://发送验证码
                // Requests a code for the typed phone number, passing the second argument as
                // given; success comes back as ACTION_LOGIN_SENDVALIDCODE in onStoreChange.
                mActions.sendValidCode(mMobileView.getText().toString(),"4");
                break;
            case R.id.sign_in_button://登录
                if (isPasswordLogin){
                    // The password is hashed with MD5Utils before it is handed to the action
                    // creator; the phone text is passed unchanged.
                    mActions.login(mMobileView.getText().toString(), MD5Utils.Md5(mPasswordView.getText().toString()));
                }else{
                    mActions.dynamicLogin(mMobileView.getText().toString(), verify_code.getText().toString());
                }
                break;
        }
    }

    /**
     * Clears the underline drawable and highlight color from both tabs, then applies them to the
     * selected tab. setBounds is needed because setCompoundDrawables draws a drawable at its
     * existing bounds.
     */
    private void setBg(TextView selectedTab) {
        Drawable drawable = getResources().getDrawable(R.drawable.menu);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtId.setCompoundDrawables(null, null, null, null);
        txtCode.setCompoundDrawables(null, null, null, null);
        selectedTab.setCompoundDrawables(null, null, null, drawable);
        txtId.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        txtCode.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        selectedTab.setTextColor(ContextCompat.getColor(this, R.color.tx_color_32b06b));
    }


    //启动忘记密码
    private void startForgetPwdActivity(String flag) {
        // The flag extra carries "forget" or "newuser", as passed by onClick.
        Intent intent = new Intent(this,ForgetPwdActivity.class);
        intent.putExtra("flag",flag);
        startActivity(intent);
    }




    /**
     * Signs into the chat client using the id plus "_p" as both username and password; for
     * example, id 42 gives "42_p" for each. Without a network connection it shows a toast and
     * returns before doing anything else.
     */
    public void loginHX(final String id) {
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(LoginActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        String username = id+"_p";
        String password = id+"_p";

        if (TextUtils.isEmpty(username)) {
            Toast.makeText(LoginActivity.this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // The chat database is closed and the helper's current user name is set before
        // EMClient.login is called, so both are in place when the callbacks run.
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(username);
        long login_time = System.currentTimeMillis();
        LogUtils.d("EMClient.getInstance().Username:---"+username);

        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d("onSuccess","login: onSuccess: onSuccess--------------login");
                // On success the groups and conversations are loaded first. Then the push nickname
                // is updated from MyApplication.currentUserNick, whose trim throws
                // NullPointerException if it is null, and finally the user profile is loaded.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's push nickname
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                // A failed nickname update is only logged; the login still counts as successful.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // get user's info
                DemoHelper.getInstance().getUserProfileManager().loadCurrentUserInfo();

            }


            @Override
            public void onProgress(int progress, String status) {


            }

            @Override
            public void onError(final int code, final String message) {
                // Errors are only logged on the UI thread; no toast is shown and no retry happens.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("onError",message);
                    }
                });
            }
        });
    }


}
