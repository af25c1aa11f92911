package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;

import java.util.List;

/**
 * @dw  记录预约选择患者信息数据
 */

public class AppointmentStore extends Store{

    PatientInfoBean mSelectedPatient;
    List<SubscriptionRegisterInfoBean> mAppointHistories;

    public AppointmentStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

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

            case "common_fail":
                eventName = "common_fail";
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;

            case "appointment_history_list":
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                eventName = "appointment_history_list";
                break;

            case "get_default_patient":
                // Whichever of get_default_patient and set_patient arrives last sets the selected
                // patient.
                mSelectedPatient  = (PatientInfoBean) action.getData().get("success_data");
                eventName = "get_default_patient";
                break;

            // Replaces the selection without emitting an event, so nothing is told to refresh.
            case "set_patient":
                mSelectedPatient =  (PatientInfoBean) action.getData().get("patientDetailsInfo");
                return;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public PatientInfoBean getSelectedPatient(){
        return mSelectedPatient;
    }

    public List<SubscriptionRegisterInfoBean> getAppointmentHistoryList(){
       return mAppointHistories;
    }
}
