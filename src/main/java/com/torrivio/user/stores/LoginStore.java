package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.IsExistsBean;
import com.torrivio.user.model.LoginInfoBean;

/**
 * Keeps the logged-in user's info and the last patient-name query result, and passes login-flow
 * actions on to listeners as store changes.
 */
public class LoginStore extends Store{
    IsExistsBean isExists;

    public LoginStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public LoginInfoBean getLoginInfoBean() {
        return mLoginInfoBean;
    }

    LoginInfoBean mLoginInfoBean;
    @Subscribe
    @Override
    public void onAction(Action action) {
        System.out.println("onAction："+action.getType());
        // Switching on a String throws NullPointerException if the action type is null. Types not
        // listed here are ignored and emit nothing.
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start", null);
                break;
            case "request_end":
                emitStoreChange("request_end", null);
                break;

            case "common_fail":
                Object error=action.getData().get("error_msg");
                emitStoreChange("common_fail",error);
                break;
                case "login_success":{
                    // The bean is stored before the emit, so a listener reacting to login_success
                    // reads it through getLoginInfoBean. The payload must be a LoginInfoBean, or
                    // the cast throws.
                    mLoginInfoBean=(LoginInfoBean)action.getData().get("success_data");
                    emitStoreChange("login_success");
                    break;
                }
                case "modify_phone":
                    emitStoreChange("modify_phone");
                    break;
                case "login_dynamiclogin":
                    emitStoreChange("login_dynamiclogin");
                    break;

                case "login_sendvalidcode":
                    emitStoreChange("login_sendvalidcode");
                    break;
            case "send_code_succeed":
                emitStoreChange("send_code_succeed");
                break;

            case "validate_code_succeed":
                emitStoreChange("validate_code_succeed");
                break;
            case "set_password":
                emitStoreChange("set_password");
                break;
            case "modify_password":
                emitStoreChange("modify_password");
                break;
            case "forget_password":
                emitStoreChange("forget_password");
                break;
            case "query_patients_name":
                // Holds the last query result until the next query_patients_name replaces it, and
                // is null before the first one.
                isExists=(IsExistsBean)action.getData().get("success_data");
                emitStoreChange("query_patients_name");
                break;
        }
    }

    public IsExistsBean getIsExists() {
        return isExists;
    }
}
