package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.MotherBean;
import com.torrivio.user.model.MotherDetailBean;

public class MotherCreator extends BaseRxAction {
    public MotherCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }


    public void addCheckremind(String itemid,String checktime){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().addCheckremind(itemid, checktime), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object mRegisterPatenentBean) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_add_checkremind", "success_data", mRegisterPatenentBean);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail","error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }


    public void updateCheckremind(String checktime,boolean enable){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().updateCheckremind(checktime, enable), new MyCallBack<Object>() {
            @Override
            public void onSuccess(Object mRegisterPatenentBean) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_update_checkremind", "success_data", mRegisterPatenentBean);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail","error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void queryCheckremind(){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryCheckremind(), new MyCallBack<MotherDetailBean>() {
            @Override
            public void onSuccess(MotherDetailBean motherDetailBean) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_query_checkremind", "success_data", motherDetailBean);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail","error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

    public void queryCheckall(){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryCheckall(), new MyCallBack<CommonListResponse<MotherBean>>() {
            @Override
            public void onSuccess(CommonListResponse<MotherBean> motherDetailBean) {
                System.out.println("onSuccess:");
                mDispatcher.dispatch("action_query_checkall", "success_data", motherDetailBean.list);
            }

            @Override
            public void onFailure(int status, String msg) {
                System.out.println("LoginActionsCreator: login onFailure");
                mDispatcher.dispatch("common_fail","error_msg", msg);
            }

            @Override
            public void onFinish() {
                System.out.println("LoginActionsCreator: login onFinish");
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
