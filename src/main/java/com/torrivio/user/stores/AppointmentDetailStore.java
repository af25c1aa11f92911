package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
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

    SubscriptionRegisterInfoBean mSubscriptionData; //取消预约数据
    List<SubscriptionRegisterInfoBean> mAppointHistories;//历史预约记录
    OrderInfoBean mOrderInfo;
    PatientInfoBean mPatientInfoBean;

    public AppointmentDetailStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Each listed action type is re-emitted as an event of the same name. Unknown types leave
     * eventName null and emit nothing.
     */
    @Subscribe
    @Override
    public void onAction(Action action) {
        String type = action.getType();
        String eventName = null;
        switch (type) {
            case "request_start":
                eventName = "request_start";
                break;

            case "request_end":
                eventName = "request_end";
                break;

            // On failure the error_msg payload goes out with the event and the method returns at
            // once, so no stored field changes.
            case "common_fail":
                eventName = "common_fail";
                emitStoreChange(eventName, action.getData().get("error_msg"));
                return;

            case "appointment_history_list":
                // Replaces the previous history list outright. A null payload clears it.
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                eventName = "appointment_history_list";
                break;

            case "get_patient":
                mPatientInfoBean = (PatientInfoBean) action.getData().get("success_data");
                eventName = "get_patient";
                break;

            case "cancel_subscription":
                mSubscriptionData = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                eventName = "cancel_subscription";
                break;

            case "prepay_order":
                mOrderInfo = (OrderInfoBean) action.getData().get("success_data");
                eventName = "prepay_order";
                break;

            // The detail is passed along with the event and not stored, so no getter returns it.
            case "query_sub_detail":
                eventName = "query_sub_detail";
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
