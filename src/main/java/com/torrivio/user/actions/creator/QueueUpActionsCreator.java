package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.QueueInformationBean;
import com.torrivio.user.model.QueueUpBean;

/**
 * 排队叫号：科室排队信息与我的排队提醒
 */
public class QueueUpActionsCreator extends BaseRxAction {

    public QueueUpActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 我的排队提醒
     */
    public void getQueueRemindRecord() {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().getQueueRemindRecord(),
                new MyCallBack<CommonListResponse<QueueUpBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<QueueUpBean> result) {
                        mDispatcher.dispatch("get_queue_remindrecord", "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }

    /**
     * 科室当前排队信息
     */
    public void queryQueueInformation(String department_id) {
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryQueueInformation(department_id),
                new MyCallBack<CommonListResponse<QueueInformationBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<QueueInformationBean> result) {
                        mDispatcher.dispatch("query_queue_information", "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }
}
