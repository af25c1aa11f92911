/*
 * Caches the patient chosen for an appointment and the appointment history list. Request start and
 * end, common failures, history results and default-patient results each become a store event
 * named after their action. ACTION_SET_PATIENT only replaces the selected patient and returns
 * without an event, so a screen sees it only through its next getSelectedPatient call.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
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
            case BaseActions.ACTION_REQUEST_START:
                eventName = BaseActions.ACTION_REQUEST_START;
                break;

            case BaseActions.ACTION_REQUEST_END:
                eventName = BaseActions.ACTION_REQUEST_END;
                break;

            case BaseActions.COMMON_ACTION_FAIL:
                eventName = BaseActions.COMMON_ACTION_FAIL;
                // The failure carries "error_msg" with the event and returns, so the closing emit
                // does not send it twice.
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;

            case AppointmentActions.ACTION_GET_APPOINTMENT_HISTORY_LIST:
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_GET_APPOINTMENT_HISTORY_LIST;
                break;

            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                // A default-patient result and a manual set both overwrite this same field, so
                // whichever action arrives last wins.
                mSelectedPatient  = (PatientInfoBean) action.getData().get("success_data");
                eventName = UserActions.ACTION_GET_DEFAULT_PATIENT;
                break;

            case UserActions.ACTION_SET_PATIENT:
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
