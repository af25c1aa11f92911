/*
 * Turns login and account-screen input into dispatched actions. Each public method first validates
 * its arguments; on the first failed check it dispatches COMMON_ACTION_FAIL with an "error_msg"
 * payload and returns. Otherwise it dispatches ACTION_REQUEST_START and subscribes an ApiWrapper
 * request through addSubscription. The callback then dispatches a method-specific success action
 * (often with "success_data") or COMMON_ACTION_FAIL with the server message, and onFinish
 * dispatches ACTION_REQUEST_END. SharedPreferences hold the shared state: login, dynamicLogin and
 * updateMobile write "login_name", which updatePassword later reads to name the account, and a
 * successful password login also signs in to the Hyphenate chat client.
 */
package com.torrivio.user.actions.creator;

import android.text.TextUtils;
import android.util.Log;

import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.network.update.UpdateChecker;
import appframe.utils.CommonUtils;
import appframe.utils.LogUtils;
import appframe.utils.MD5Utils;
import appframe.utils.SharedPreferencesUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.hxChat.chatui.DemoHelper;
import com.torrivio.user.hxChat.chatui.db.DemoDBManager;
import com.torrivio.user.model.IsExistsBean;
import com.torrivio.user.model.LoginCodeBean;
import com.torrivio.user.model.LoginInfoBean;

import io.reactivex.Observable;

public class LoginActionsCreator extends BaseRxAction{

    public LoginActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);

    }

    /**
     * Password login. Empty name or password is reported before the format check, so a blank field
     * never gets the format message. The phone rule accepts 11 digits starting with 1 and then 3,
     * 5, 7 or 8. "13812345678" passes, "12812345678" fails on its second digit, and "1381234567"
     * fails on length.
     */
    public void login(final String name,final String pwd){
        System.out.println("login:"+name);
        if(TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号/密码不能为空");
            return;
        }

        if(!name.matches("^[1][3578][0-9]{9}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号格式不正确");
            return;
        }

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // Nothing is sent until both checks pass, so rejected input dispatches only
        // COMMON_ACTION_FAIL and never the START/END pair. The app version name is sent along with
        // the credentials.
        addSubscription(ApiWrapper.getInstance().login(name, pwd, UpdateChecker.getVersionName(MyApplication.getInstance())), new MyCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfo) {
                System.out.println("LoginActionsCreator: login onSuccess");
                // These keys are read back elsewhere; updatePassword uses "login_name" as the
                // account mobile.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name",name);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password",pwd);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin",true);

                // The chat login is started before the success action goes out, but the success
                // dispatch does not depend on its outcome, since loginHX only logs chat errors.
                loginHX(loginInfo.name);
                mDispatcher.dispatch(UserActions.ACTION_LOGIN_SUCCESS,"success_data", loginInfo);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                // Pairs with the ACTION_REQUEST_START dispatched before the subscription.
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * Signs in to the Hyphenate chat server with an account derived from the server-returned name.
     * Both user name and password are the name plus "_p", so "alice" becomes user "alice_p" with
     * password "alice_p". Results go only to the log; no action is dispatched.
     */
    public void loginHX(final String name)
    {
        String unickName=name ;
        String uname=unickName+"_p";
        String upwd=unickName+"_p";
        // The local chat database is closed before the current user name is switched and the chat
        // login begins.
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(uname);
        final long start = System.currentTimeMillis();


        LogUtils.d("EMClient.getInstance().Username:---"+uname);
        // Only a placeholder is logged in place of the password.
        LogUtils.d("EMClient.getInstance().Password----***");

        EMClient.getInstance().login(uname,upwd,new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("onSuccess","login: onSuccess: onSuccess--------------login");
                // ** manually load all local groups and conversation
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's display name for push notifications
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                // A failed nickname update is only logged, and the flow still goes on to load the
                // profile.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                // Runs last, after groups, conversations and the push nickname are set up.
                DemoHelper.getInstance().getUserProfileManager().loadCurrentUserInfo();

            }

            @Override
            public void onError(int code, String message) {
                // Chat login failures stop here; callers are not notified.
                Log.d("onError",message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }
    /**
     * Requests a code through the sendValidCode endpoint and dispatches ACTION_LOGIN_SENDVALIDCODE
     * with the response bean on success. Only the phone is checked, with the same empty and format
     * rules as login; type is passed through unchecked.
     */
    public void sendValidCode(final String phone,final String type){
        if(TextUtils.isEmpty(phone)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号/密码不能为空");
            return;
        }

        if(!phone.matches("^[1][3578][0-9]{9}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号格式不正确");
            return;
        }

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().sendValidCode(phone, type), new MyCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfo) {
                System.out.println("LoginActionsCreator: login onSuccess");

                mDispatcher.dispatch(UserActions.ACTION_LOGIN_SENDVALIDCODE, "success_data", loginInfo);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * Code-based login. The phone is validated like login's, and on success the password the
     * server returns in LoginCodeBean is stored rather than one typed by the user.
     */
    public void dynamicLogin(final String user_name,final String code){
        if(TextUtils.isEmpty(user_name)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号/密码不能为空");
            return;
        }

        if(!user_name.matches("^[1][3578][0-9]{9}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号格式不正确");
            return;
        }

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().dynamicLogin(user_name,code), new MyCallBack<LoginCodeBean>() {
            @Override
            public void onSuccess(LoginCodeBean loginInfo) {
                System.out.println("LoginActionsCreator: login onSuccess");
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name",user_name);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password",loginInfo.password);
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("islogin",true);

                // This is the same success action as password login, but the payload is a
                // LoginCodeBean, not a LoginInfoBean, so receivers must handle both types.
                mDispatcher.dispatch(UserActions.ACTION_LOGIN_SUCCESS, "success_data", loginInfo);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 获取验证码
     * @param phone
     * @param type
     */
    public void sendVerifyCode(String phone, String type) {
        // Uses the getValidCode endpoint, unlike sendValidCode, and reports success as
        // ACTION_SEND_CODE_SUCCEED with the raw result object.
        if(TextUtils.isEmpty(phone)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "手机号不能为空");
            return;
        }
        if(!phone.matches("^[1][3578][0-9]{9}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号格式不正确");
            return;
        }
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().getValidCode(phone, type), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                mDispatcher.dispatch(UserActions.ACTION_SEND_CODE_SUCCEED, "success_data", result);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("onFailure:" + msg);
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }


    /**
     * 验证验证码
     * @param phone
     * @param code
     * @param type
     */
    public void validateCode(String phone, String code, String type) {
        // Checks run in this order: phone empty, phone format, then code empty. A missing phone is
        // therefore reported even when the code is also missing.
        if(TextUtils.isEmpty(phone)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "手机号不能为空");
            return;
        }
        if(!phone.matches("^[1][3578][0-9]{9}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", "手机号格式不正确");
            return;
        }

        if(TextUtils.isEmpty(code)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入验证码");
            return;
        }

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // Success dispatches ACTION_VALIDATE_CODE_SUCCEED carrying the untyped result.
        addSubscription(ApiWrapper.getInstance().validCode(phone, code, type), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                mDispatcher.dispatch(UserActions.ACTION_VALIDATE_CODE_SUCCEED, "success_data", result);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("onFailure:" + msg);
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }



    /**
     * 手机验证码验证后修改手机号
     * @param phone
     * @param code
     */
    public void updateMobile(final String phone, String code) {
        if(TextUtils.isEmpty(phone)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入手机号");
            return;
        }
        // Here the format is judged by CommonUtils.isMobileNum, not by the regex the login methods
        // use.
        if(!CommonUtils.isMobileNum(phone)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "您输入的手机号不正确");
            return;
        }

        if(TextUtils.isEmpty(code)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入验证码");
            return;
        }

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().updateMobile(phone, code), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                // Stored only after the server accepts the change, so "login_name" keeps the old
                // number if the request fails; after success, later updatePassword calls use the
                // new number.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", phone);
                mDispatcher.dispatch(UserActions.ACTION_MODIFY_PHONE);
            }

            @Override
            public void onFailure(int status, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 设置密码
     * @param srcPassword
     * @param newPassword
     * @param confirmPassword
     */
    public void updatePassword(final String srcPassword, final String newPassword, String confirmPassword) {
        // Each password must be 6 to 16 ASCII letters or digits. "abc12" (five characters) or
        // "abc_123" (underscore) fails and stops before any request, and a malformed current
        // password gets the original-password message without asking the server.
        if(TextUtils.isEmpty(srcPassword) || !srcPassword.matches("^[0-9a-zA-Z]{6,16}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "原始密码错误，请重新输入");
            return;
        }
        if(TextUtils.isEmpty(newPassword) || !newPassword.matches("^[0-9a-zA-Z]{6,16}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请设置6~16位数字或字母组合的密码");
            return;
        }
        if(TextUtils.isEmpty(confirmPassword)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请再次输入密码以确认");
            return;
        }

        // Equality is compared only after both inputs are well formed. For example, "abc123"
        // against "abc124" passes the earlier checks and fails here.
        if(!newPassword.equals(confirmPassword)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "密码不一致，请重新输入");
            return;
        }


        // The account is identified by the stored login name; an empty string is sent if none has
        // been saved.
        String mobile = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().updateSettingPassword(mobile, srcPassword, newPassword), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // After success, the stored "password" becomes the MD5 of the new password via
                // MD5Utils.Md5.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("password",MD5Utils.Md5(newPassword));

                mDispatcher.dispatch(UserActions.ACTION_MODIFY_PASSWORD);
            }

            @Override
            public void onFailure(int status, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * Phone format and a non-empty code must pass before the query; patientName is passed through
     * unchecked. Success dispatches ACTION_QUERY_PATIENTS_NAME with the IsExistsBean.
     */
    public void qryPatientsByUName(String phone,String patientName,String code){
        if(TextUtils.isEmpty(phone)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入手机号");
            return;
        }
        if(!CommonUtils.isMobileNum(phone)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "您输入的手机号不正确");
            return;
        }

        if(TextUtils.isEmpty(code)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入验证码");
            return;
        }

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().qryPatientsByUName(phone, patientName), new MyCallBack<IsExistsBean>() {
            @Override
            public void onSuccess(IsExistsBean result) {
                mDispatcher.dispatch(UserActions.ACTION_QUERY_PATIENTS_NAME, "success_data", result);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("onFailure:" + msg);
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 注册：设置新账号的密码
     */
    public void setPassword(String phone, String password, String confirmPassword, String code) {
        // Registration hashes the password with MD5Utils.Md5 before sending it with phone and
        // code; phone and code are not validated here.
        if (checkNewPassword(password, confirmPassword)) {
            submitPassword(ApiWrapper.getInstance().register(phone, MD5Utils.Md5(password), code), UserActions.ACTION_SET_PASSWORD);
        }
    }

    /**
     * 找回密码：验证码验证后重设密码
     */
    public void forgetPassword(String phone, String password, String confirmPassword, String code) {
        // Same flow as setPassword, but through the updatePwd endpoint and reporting
        // ACTION_FORGET_PASSWORD.
        if (checkNewPassword(password, confirmPassword)) {
            submitPassword(ApiWrapper.getInstance().updatePwd(phone, MD5Utils.Md5(password), code), UserActions.ACTION_FORGET_PASSWORD);
        }
    }

    /**
     * Returns true only when all three checks pass. Each failure dispatches its own message and
     * returns false, so a call yields at most one message; unlike updatePassword, there is no
     * current password to check.
     */
    private boolean checkNewPassword(String password, String confirmPassword) {
        if(TextUtils.isEmpty(password) || !password.matches("^[0-9a-zA-Z]{6,16}$")){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请设置6~16位数字或字母组合的密码");
            return false;
        }
        if(TextUtils.isEmpty(confirmPassword)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请再次输入密码以确认");
            return false;
        }
        if(!password.equals(confirmPassword)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "密码不一致，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Shared request runner for setPassword and forgetPassword: the caller picks the endpoint and
     * the success action, which is dispatched with no payload.
     */
    private void submitPassword(Observable<MResponse<Object>> call, final String successType) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(call, new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mDispatcher.dispatch(successType);
            }

            @Override
            public void onFailure(int status, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }
}
