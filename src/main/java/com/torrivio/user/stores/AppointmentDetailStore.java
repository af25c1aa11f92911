/*
 * Caches the results of appointment-detail requests: the appointment history list, one patient's
 * info, the subscription returned by a cancel action, and a prepay order. Each matching action
 * becomes a store-change event named after that action. onAction reads the action type, stores any
 * "success_data" payload in the matching field, then emits the event, and listeners read the
 * cached value through the getters. Types it does not handle change nothing and emit nothing.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;

import java.util.List;

/**
 * @dw  记录预约详情数据
 */

public class AppointmentDetailStore extends Store {

    /**
     * Each field holds the latest payload of its action and is replaced whole on each new result.
     * Until that action arrives the field stays null, and so does its getter.
     */
    SubscriptionRegisterInfoBean mSubscriptionData; //取消预约数据
    List<SubscriptionRegisterInfoBean> mAppointHistories;//历史预约记录
    OrderInfoBean mOrderInfo;
    PatientInfoBean mPatientInfoBean;

    public AppointmentDetailStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type = action.getType();
        String eventName = null;
        // type must be non-null, because a switch on a null String throws NullPointerException. A
        // type with no case leaves eventName null and stops at the early return below.
        switch (type) {
            case BaseActions.ACTION_REQUEST_START:
                eventName = BaseActions.ACTION_REQUEST_START;
                break;

            case BaseActions.ACTION_REQUEST_END:
                eventName = BaseActions.ACTION_REQUEST_END;
                break;

            case BaseActions.COMMON_ACTION_FAIL:
                eventName = BaseActions.COMMON_ACTION_FAIL;
                // The failure and sub-detail cases pass a payload with the event and return
                // instead of breaking, so the no-argument emit at the end does not send the same
                // event a second time.
                emitStoreChange(eventName, action.getData().get("error_msg"));
                return;

            case AppointmentActions.ACTION_GET_APPOINTMENT_HISTORY_LIST:
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_GET_APPOINTMENT_HISTORY_LIST;
                break;

            case PatientActions.ACTION_GET_PATIENT_INFO:
                mPatientInfoBean = (PatientInfoBean) action.getData().get("success_data");
                eventName = PatientActions.ACTION_GET_PATIENT_INFO;
                break;

            case AppointmentActions.ACTION_CANCEL_SUBSCRIPTION:
                mSubscriptionData = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_CANCEL_SUBSCRIPTION;
                break;

            case AppointmentActions.ACTION_CREATE_PREPAY_ORDER:
                mOrderInfo = (OrderInfoBean) action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_CREATE_PREPAY_ORDER;
                break;

            case AppointmentActions.ACTION_QUERY_SUB_DETAIL:
                eventName = AppointmentActions.ACTION_QUERY_SUB_DETAIL;
                // The sub-detail payload reaches listeners only through the event; it is not
                // cached, so no getter returns it.
                emitStoreChange(eventName, action.getData().get("success_data"));
                return;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public SubscriptionRegisterInfoBean getSubscriptionData() {
        return mSubscriptionData;
    }

    public PatientInfoBean getPatientInfo() {
        return mPatientInfoBean;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public List<SubscriptionRegisterInfoBean> getAppointmentHistoryList() {
        return mAppointHistories;
    }
}
