/*
 * Keeps the results of login-related actions and emits the type of each one it handles. onAction
 * switches on the action type: request start and end are forwarded, and a common failure is
 * forwarded with its "error_msg" payload. A login success and a patient-name query also save their
 * "success_data" payload, which getLoginInfoBean and getIsExists then return. Every other listed
 * type is only forwarded. Both saved fields start null and are only overwritten, never cleared.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.IsExistsBean;
import com.torrivio.user.model.LoginInfoBean;

public class LoginStore extends Store{
    /**
     * Package-private, and null until an ACTION_QUERY_PATIENTS_NAME action arrives; each later one
     * replaces it.
     */
    IsExistsBean isExists;

    public LoginStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public LoginInfoBean getLoginInfoBean() {
        return mLoginInfoBean;
    }

    /**
     * Set only by ACTION_LOGIN_SUCCESS, so getLoginInfoBean returns null before the first
     * successful login.
     */
    LoginInfoBean mLoginInfoBean;
    @Subscribe
    @Override
    public void onAction(Action action) {
        System.out.println("onAction："+action.getType());
        // Switching on a String throws NullPointerException if getType returns null, which happens
        // after the print above has already run; a type with no matching case is ignored.
        switch (action.getType()){
            case BaseActions.ACTION_REQUEST_START:
                emitStoreChange(BaseActions.ACTION_REQUEST_START, null);
                break;
            case BaseActions.ACTION_REQUEST_END:
                emitStoreChange(BaseActions.ACTION_REQUEST_END, null);
                break;

            case BaseActions.COMMON_ACTION_FAIL:
                emitStoreChange(BaseActions.COMMON_ACTION_FAIL,action.getData().get("error_msg"));
                break;
                case UserActions.ACTION_LOGIN_SUCCESS:{
                    // The cast throws ClassCastException if "success_data" holds another type, and
                    // that happens before emitStoreChange runs, so no change is emitted for such a
                    // payload.
                    mLoginInfoBean=(LoginInfoBean)action.getData().get("success_data");
                    emitStoreChange(UserActions.ACTION_LOGIN_SUCCESS);
                    break;
                }
                case UserActions.ACTION_MODIFY_PHONE:
                    emitStoreChange(UserActions.ACTION_MODIFY_PHONE);
                    break;
                case UserActions.ACTION_LOGIN_DYNAMICLOGIN:
                    emitStoreChange(UserActions.ACTION_LOGIN_DYNAMICLOGIN);
                    break;

                case UserActions.ACTION_LOGIN_SENDVALIDCODE:
                    emitStoreChange(UserActions.ACTION_LOGIN_SENDVALIDCODE);
                    break;
            case UserActions.ACTION_SEND_CODE_SUCCEED:
                emitStoreChange(UserActions.ACTION_SEND_CODE_SUCCEED);
                break;

            case UserActions.ACTION_VALIDATE_CODE_SUCCEED:
                emitStoreChange(UserActions.ACTION_VALIDATE_CODE_SUCCEED);
                break;
            case UserActions.ACTION_SET_PASSWORD:
                emitStoreChange(UserActions.ACTION_SET_PASSWORD);
                break;
            case UserActions.ACTION_MODIFY_PASSWORD:
                emitStoreChange(UserActions.ACTION_MODIFY_PASSWORD);
                break;
            case UserActions.ACTION_FORGET_PASSWORD:
                emitStoreChange(UserActions.ACTION_FORGET_PASSWORD);
                break;
            case UserActions.ACTION_QUERY_PATIENTS_NAME:
                isExists=(IsExistsBean)action.getData().get("success_data");
                emitStoreChange(UserActions.ACTION_QUERY_PATIENTS_NAME);
                break;
        }
    }

    public IsExistsBean getIsExists() {
        return isExists;
    }
}
