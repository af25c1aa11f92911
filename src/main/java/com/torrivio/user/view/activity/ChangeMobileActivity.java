/*
 * Changes the logged-in user's phone number in two steps: send a verification code to the typed
 * number, then submit the number and the code. The current number shown is the login name saved in
 * shared preferences. Store events drive the flow. A successful code send starts a 60-second
 * countdown and enables the complete button, and a successful change shows a dialog that closes
 * the page. The click handler and the timer share canSendVerify, and onDestroy cancels the timer.
 */
package com.torrivio.user.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.LoginActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.LoginStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CommonDialog;
import com.torrivio.user.view.widget.HeaderBar;

public class ChangeMobileActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    @BindView(R.id.current_mobile)
    TextView mCurrentMobile;
    @BindView(R.id.mobile)
    EditText mMobileEt;
    @BindView(R.id.send_verify_code)
    Button mSendCodeBtn;
    @BindView(R.id.verify_code)
    EditText mVerifyCode;
    @BindView(R.id.btn_complete)
    Button mCompleteBtn;

    /**
     * False while the countdown runs; only the click handler reads it, and the send button itself
     * is not disabled here.
     */
    boolean canSendVerify = true;
    /**
     * Holds the latest countdown so onDestroy can cancel it.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.change_mobile);
        // Reads "login_name" with an empty default and formats it into the ch_mobile string.
        String loginName = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        mCurrentMobile.setText(getString(R.string.ch_mobile, loginName));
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
            case UserActions.ACTION_SEND_CODE_SUCCEED:
                // The countdown starts only after the send is confirmed, so a failed send still
                // allows another try at once.
                startTimeCount();
                // Enabled after the first successful send and not disabled again in this class.
                mCompleteBtn.setEnabled(true);
                break;
            case UserActions.ACTION_MODIFY_PHONE:
                new CommonDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("恭喜您，手机号修改成功\n下次请用新手机号登录")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the page happens only through the dialog's button.
                            finish();
                        }
                    })
                    .create().show();

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.send_verify_code, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_verify_code:
                // Taps during the countdown do nothing.
                if(canSendVerify) {
                    // The number is sent exactly as typed.
                    mActions.sendVerifyCode(mMobileEt.getText().toString(), "3");
                }
                break;
            case R.id.btn_complete:
                // Both fields are read at the moment of the tap.
                mActions.updateMobile(mMobileEt.getText().toString(), mVerifyCode.getText().toString());
                break;
            default:
                break;
        }
    }

    public void startTimeCount() {
        canSendVerify = false;
        // Counts 60,000 ms in 1,000 ms ticks; with 42,300 ms left, integer division gives 42 and
        // the button shows "42s".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCodeBtn.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Sending is allowed again and the original label is restored.
                canSendVerify = true;
                mSendCodeBtn.setText(R.string.action_send_verify_code);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops tick and finish callbacks from touching views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
