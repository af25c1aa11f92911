/*
 * Sends check-reminder requests and reports each through PatientActions. The four calls add a
 * reminder from menstrual and expected dates, update a check time with its enabled flag, query one
 * reminder's detail, and query the full list. Every method dispatches ACTION_REQUEST_START and
 * subscribes the ApiWrapper call, then dispatches its own success action with "success_data" or
 * COMMON_ACTION_FAIL with the server message. Its onFinish dispatches ACTION_REQUEST_END. Nothing
 * is validated here, so arguments reach the server as given.
 */
package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.MotherBean;
import com.torrivio.user.model.MotherDetailBean;

public class MotherCreator extends BaseRxAction {
    public MotherCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * The two date strings are forwarded unchanged, and the raw result is dispatched as
     * ACTION_ADD_CHECKREMIND.
     */
    public void addCheckremind(String menstrual,String expectedDate){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().addCheckremind(menstrual, expectedDate), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch(PatientActions.ACTION_ADD_CHECKREMIND, "success_data", result);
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
     * enable travels with checktime, so one call both sets a check time and switches that reminder
     * on or off.
     */
    public void updateCheckremind(String checktime,boolean enable){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().updateCheckremind(checktime, enable), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch(PatientActions.ACTION_UPDATE_CHECKREMIND, "success_data", result);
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
     * Success carries a single MotherDetailBean under ACTION_QUERY_CHECKREMIND.
     */
    public void queryCheckremind(){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryCheckremind(), new MyCallBack<MotherDetailBean>() {
            @Override
            public void onSuccess(MotherDetailBean motherDetailBean) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch(PatientActions.ACTION_QUERY_CHECKREMIND, "success_data", motherDetailBean);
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

    public void queryCheckall(){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryCheckall(), new MyCallBack<CommonListResponse<MotherBean>>() {
            @Override
            public void onSuccess(CommonListResponse<MotherBean> response) {
                System.out.println("onSuccess:");
                // Only response.list is dispatched, not the wrapper, so receivers get the
                // MotherBean list directly.
                mDispatcher.dispatch(PatientActions.ACTION_QUERY_CHECKALL, "success_data", response.list);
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

}
