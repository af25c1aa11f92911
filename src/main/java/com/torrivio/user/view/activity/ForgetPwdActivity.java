/*
 * Drives a phone verification screen with two modes: an intent extra picks password recovery or
 * registration, and that sets the title, whether the agreement checkbox shows and the code type
 * sent with each request. Text watchers and the checkbox listener keep the mobile, code and
 * agreement state in fields and recompute whether the next button is green and clickable. Clicks
 * go to the action creator, and results come back through onStoreChange, where a validated code
 * triggers a patient lookup whose answer picks the next screen. A sent code starts a
 * Handler-driven countdown that locks the resend button, and onDestroy removes that callback.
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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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

public class ForgetPwdActivity extends BaseActivity<LoginActionsCreator,LoginStore> {



    @BindView(R.id.check_btn)
    CheckBox checkBox;

    @BindView(R.id.agreement)
    TextView txtAgreement;

    @BindView(R.id.send_verify_code)
    Button btnCode;

    @BindView(R.id.mobile)
    EditText edtMobile;

    @BindView(R.id.verify_code)
    EditText edtCode;

    @BindView(R.id.btn_next)
    Button btnNext;


    /**
     * Bound to the Looper of the thread constructing the activity, so countdown ticks run there
     * and can update the button.
     */
    private Handler mHandler= new Handler();

    /**
     * Built on the first countdown and reused for later ones, so onDestroy can remove it by
     * reference.
     */
    private Runnable mCountDownRunnable;

    /**
     * Seconds left; the runnable reads and decrements it, and each countdown call resets it.
     */
    private int   mTimeCounter ;

    /**
     * txtMobile and txtCode mirror the two edit boxes as typed; flag holds the intent extra and is
     * forwarded to SetPwdActivity.
     */
    String txtMobile,txtCode,flag;

    /**
     * "2" for password recovery and "1" for registration, sent with both the send and validate
     * requests.
     */
    String  codeType;  //输入短信验证的类型

    /**
     * Starts true so recovery mode, which hides the checkbox, never blocks the next button; in
     * registration it follows the checkbox.
     */
    boolean hasChecked=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        ButterKnife.bind(this);

        initViews();

    }

    private void initViews(){
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // Any flag other than "forget" falls into the registration branch.
        flag=getIntent().getStringExtra("flag");
        //根据不同跳转,作不同标识
        if(flag.equals("forget")){
            checkBox.setVisibility(View.GONE);
            txtAgreement.setVisibility(View.GONE);
            headerBar.setTitle("找回密码");
            codeType="2";
        }else{
            checkBox.setVisibility(View.VISIBLE);
            txtAgreement.setVisibility(View.VISIBLE);
            headerBar.setTitle("注册");
            codeType="1";
        }
        // The next button starts disabled; only setBg or the checkbox listener makes it clickable.
        btnNext.setClickable(false);
        //监听手机号码
        edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stored text, not the widget, is what setBg and the checkbox listener test.
                txtMobile=s.toString();
                setBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听用户协议勾选
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box changes no text and so triggers no setBg, which is why the same
                // three-way test is applied here too.
                hasChecked=isChecked;
                if(!TextUtils.isEmpty(txtMobile) && !TextUtils.isEmpty(txtCode) && isChecked) {
                    btnNext.setBackgroundResource(R.drawable.selector_green_btn);
                    btnNext.setClickable(true);
                }else {
                    btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnNext.setClickable(false);
                }
            }
        });
        //监听验证码编辑框
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtCode=s.toString();
                setBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    /**
     * Shows highlighted icons in both edit boxes when both hold text and plain icons otherwise.
     * With both filled it turns the next button green only if hasChecked; with the box unchecked
     * it leaves the button gray as the checkbox listener set it. Each drawable gets bounds from
     * its minimum size because setCompoundDrawables draws with the bounds already on the drawable.
     */
    private  void  setBg(){
        //动态更改编辑框中的的icon和背景
        if (!TextUtils.isEmpty(txtMobile) && !TextUtils.isEmpty(txtCode)) {
            Drawable mobileIcon = getResources().getDrawable(R.drawable.icon_phone_number_s);
            mobileIcon.setBounds(0, 0, mobileIcon.getMinimumWidth(),
                    mobileIcon.getMinimumHeight());
            edtMobile.setCompoundDrawables(mobileIcon, null, null, null);
            Drawable codeIcon = getResources().getDrawable(R.drawable.icon_verification_code_s);
            codeIcon.setBounds(0, 0, codeIcon.getMinimumWidth(),
                    codeIcon.getMinimumHeight());
            edtCode.setCompoundDrawables(codeIcon, null, null, null);
            if(hasChecked) {
                btnNext.setBackgroundResource(R.drawable.selector_green_btn);
                btnNext.setClickable(true);
            }
        } else {
            Drawable mobileIcon = getResources().getDrawable(R.drawable.icon_phone_number);
            mobileIcon.setBounds(0, 0, mobileIcon.getMinimumWidth(),
                    mobileIcon.getMinimumHeight());
            edtMobile.setCompoundDrawables(mobileIcon, null, null, null);
            Drawable codeIcon = getResources().getDrawable(R.drawable.icon_verification_code);
            codeIcon.setBounds(0, 0, codeIcon.getMinimumWidth(),
                    codeIcon.getMinimumHeight());
            edtCode.setCompoundDrawables(codeIcon, null, null, null);
            btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
            btnNext.setClickable(false);
        }
    }
    @OnClick(value={R.id.send_verify_code,R.id.btn_next,R.id.agreement})
    public void onClick(View view){
        // Both requests read the edit boxes directly, so whatever is shown at click time is sent,
        // together with the current codeType.
        switch (view.getId()){
            case R.id.send_verify_code:
                mActions.sendVerifyCode(edtMobile.getText().toString(),codeType);
                break;
            case R.id.btn_next:
                mActions.validateCode(edtMobile.getText().toString(),edtCode.getText().toString(),codeType);
                break;
            case R.id.agreement:
                startActivity(new Intent(ForgetPwdActivity.this,AgreementActivity.class));
                break;
        }
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // A successful send starts a 60-second lockout of the resend button; a successful
        // validation chains into qryPatientsByUName with an empty second argument, and the reply
        // to that decides where to go next.
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String)event.getEventData());
                break;
            case UserActions.ACTION_SEND_CODE_SUCCEED:
                showToast("发送成功");
                countDown2GetVerifyCode(60);
                break;
            case UserActions.ACTION_VALIDATE_CODE_SUCCEED:
                mActions.qryPatientsByUName(edtMobile.getText().toString(),"",edtCode.getText().toString());
                break;
            case UserActions.ACTION_QUERY_PATIENTS_NAME:
                Intent intent;
                // A "Y" answer opens VisiterActivity; anything else opens SetPwdActivity carrying
                // the mode flag. Both receive the code and mobile under "Code" and "Mobile".
                if(mStore.getIsExists().isExists.equals("Y")){
                    intent=new Intent(ForgetPwdActivity.this,VisiterActivity.class);
                }else {
                    intent = new Intent(ForgetPwdActivity.this, SetPwdActivity.class);
                    intent.putExtra("flag",flag);
                }
                intent.putExtra("Code",edtCode.getText().toString());
                intent.putExtra("Mobile",edtMobile.getText().toString());
                startActivity(intent);
                break;

        }
    }


    /**
     * 倒计时，每秒刷新一次获取验证码按钮，结束后恢复按钮
     *
     * @param waitSeconds 倒计时秒数
     */
    public void countDown2GetVerifyCode(int waitSeconds) {
        // Trace for 60: the first tick shows "60s" and drops the counter to 59, rescheduling every
        // 1000 ms; the tick that finds 0 sets "0s", at once replaces it with the send-code label,
        // re-enables the button, restores its color and stops, about 60 seconds after the start.
        // The runnable reads mTimeCounter on each tick, so resetting the counter here is enough to
        // reuse it.
        btnCode.setEnabled(false);
        btnCode.setTextColor(ContextCompat.getColor(this,R.color.tx_color_999999));
        mTimeCounter = waitSeconds;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    btnCode.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        btnCode.setText(R.string.action_send_verify_code);
                        btnCode.setEnabled(true);
                        btnCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this,R.color.tx_color_32b06b));
                        return;
                    } else {
                        mTimeCounter--;
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        // The first tick runs on the next loop pass rather than after a second, so "60s" appears
        // at once.
        mHandler.post(mCountDownRunnable);

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending tick so it does not update the button after the activity is destroyed.
        mHandler.removeCallbacks(mCountDownRunnable);
        super.onDestroy();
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
