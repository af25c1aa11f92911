/*
 * Splash screen that either logs in silently with stored credentials or counts down before opening
 * MainActivity. onCreate reads login_name and password from SharedPreferences. When both are
 * non-empty it dispatches a login and hides the countdown; otherwise it starts the countdown at
 * once. onStoreChange opens MainActivity on login success and falls back to the countdown on
 * failure. Every path that leaves the screen sets isStop first, so a pending tick cannot open
 * MainActivity again.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import appframe.utils.LogUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class WelcomeActivity extends BaseActivity<LoginActionsCreator, LoginStore>{

    @BindView(R.id.txt_second)
    TextView txtSecond;

    @BindView(R.id.count_down_view)
    LinearLayout mCountDownView;

    /**
     * With 2 the ticks show "2s", "1s" and "0s" about a second apart, and MainActivity opens on
     * the "0s" tick. The counter is never reset, so a restarted countdown resumes from its current
     * value.
     */
    private int mTimeCounter=2;//计数器
    private Handler mHandler=new Handler();
    private Runnable mCountDownRunnable;
    /**
     * Once set, any tick still queued runs without effect.
     */
    boolean isStop = false;

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
           case BaseActions.ACTION_REQUEST_START:
                this.showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                this.hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                // A failed silent login reveals and starts the countdown, so the user still
                // reaches MainActivity.
                startCountDown();
                break;
            case UserActions.ACTION_LOGIN_SUCCESS:
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                isStop=true;
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);


        //处理用户服用侧登录
        String login_username = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
        String password = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("password","");
        if(!login_username.equals("")&&!password.equals("")){
            mActions.login(login_username,password);
            // INVISIBLE also keeps the tap-to-skip view from receiving clicks while the login is
            // pending.
            mCountDownView.setVisibility(View.INVISIBLE);
        }else{
            startCountDown();
        }

        mCountDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                isStop=true;
                startActivity(intent);
                finish();
            }
        });

    }

    private void startCountDown() {
        mCountDownView.setVisibility(View.VISIBLE);
        // Created once and reused, so removeCallbacks below and in onDestroy match the exact
        // instance that was posted.
        if(null==mCountDownRunnable){
            mCountDownRunnable=new Runnable() {
                @Override
                public void run() {
                    if(!isStop){
                        txtSecond.setText(mTimeCounter+"s");
                        // Trace from 2: show "2s", counter 1, repost; show "1s", counter 0,
                        // repost; show "0s", counter 0 meets this test and the activity leaves.
                        if(mTimeCounter<=0){
                            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                            isStop=true;
                            startActivity(intent);
                            finish();
                        }else{
                            //让计时器继续
                            mTimeCounter--;
                            mHandler.postDelayed(mCountDownRunnable,1000);
                        }
                    }
                }
            };
        }
        // Removing before posting means a second call, such as after a failed login, keeps a
        // single tick chain instead of two running in parallel.
        mHandler.removeCallbacks(mCountDownRunnable);
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        // Drops any queued tick so none fires against a destroyed activity.
        mHandler.removeCallbacks(mCountDownRunnable);
        super.onDestroy();
    }
//使用登录名登录环信
    public void loginHX(String userName) {
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // The chat account name and its password are both the login name with the same suffix
        // appended.
        String username      = userName+"_p";
        String pwd      = userName+"_p";
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The local chat database is closed and the helper's current user name set before the
        // login starts, so data loaded afterwards is tied to this user.
        DemoDBManager.getInstance().closeDB();

        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(username);

        // call login method

        LogUtils.d("EMClient.getInstance().Username:---"+username);

        // onSuccess loads groups and conversations and updates the push nickname directly in the
        // callback; onError only posts a log line to the UI thread.
        EMClient.getInstance().login(username, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {

                Log.d("onSuccess", "login: onSuccess: "+"onSuccess--------------login");

                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                if(!EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim())) {
                    // A failed nickname update is only logged; loading the user profile on the
                    // next line still runs.
                    Log.e("LoginActivity", "update current user nick fail");
                }
                DemoHelper.getInstance().getUserProfileManager().loadCurrentUserInfo();
            }

            @Override
            public void onError(final int code, final String message) {
                WelcomeActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("onError", "login: onError: "+message+"--------------22");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

        });
    }

}
