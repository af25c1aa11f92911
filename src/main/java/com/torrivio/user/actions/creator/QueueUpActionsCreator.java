/*
 * Issues the two queue requests through ApiWrapper and turns each reply into actions on the page's
 * Dispatcher. Each call dispatches ACTION_REQUEST_START before the request, then either its own
 * action carrying the reply list under "success_data" or COMMON_ACTION_FAIL carrying "error_msg",
 * and finally ACTION_REQUEST_END. The base class keeps the subscriptions, so dispose on page
 * destruction cancels them.
 */
package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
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
        // Dispatched synchronously, so registered subscribers see the start before the request is
        // subscribed.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().getQueueRemindRecord(),
                new MyCallBack<CommonListResponse<QueueUpBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<QueueUpBean> result) {
                        // Only the list is forwarded; the other fields of the response are
                        // dropped.
                        mDispatcher.dispatch(PatientActions.ACTION_GET_QUEUE_REMINDRECORD, "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 科室当前排队信息
     */
    public void queryQueueInformation(String department_id) {
        // Same start, result and end sequence as getQueueRemindRecord, with the department id
        // passed straight to the API.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryQueueInformation(department_id),
                new MyCallBack<CommonListResponse<QueueInformationBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<QueueInformationBean> result) {
                        mDispatcher.dispatch(PatientActions.ACTION_QUERY_QUEUE_INFORMATION, "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }
}
