/*
 * Caches the patient list, the patient part list, the source list and the patient card number,
 * emitting an event named after each handled action. Add, modify and delete results only emit
 * their events and leave mPatientList as it was; only a new ACTION_GET_PATIENT_LIST replaces the
 * cached list. ACTION_GET_PART_LIST stores its list without emitting, so getPartList shows it only
 * when next called.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OutpatientSourceBean;
import com.torrivio.user.model.PatientCardInfoBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.PatientPartBean;

import java.util.List;

public class CommonPatientStore extends Store {

    List<PatientInfoBean> mPatientList;
    List<PatientPartBean> mPatientPartList;
    List<OutpatientSourceBean> mOutpatientSourceList;//发病途径
    /**
     * Null before any card result. After one, it holds the card number, or "" when the result
     * carried no bean.
     */
    String mPatientCard;//患者就诊卡号

    public CommonPatientStore(Dispatcher dispatcher) {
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
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;

            case UserActions.ACTION_GET_PATIENT_LIST:
                mPatientList = (List<PatientInfoBean>) action.getData().get("success_data");
                eventName = UserActions.ACTION_GET_PATIENT_LIST;
                break;
            case UserActions.ACTION_ADD_PATIENT_SUCCESS:
                // These three cases cache nothing, so a list held through getPatientList stays
                // unchanged until the next patient-list result.
                eventName = UserActions.ACTION_ADD_PATIENT_SUCCESS;
                break;
            case UserActions.ACTION_MODIFY_PATIENT_INFO:
                eventName = UserActions.ACTION_MODIFY_PATIENT_INFO;
                break;
            case UserActions.ACTION_DELETE_PATIENT:
                eventName = UserActions.ACTION_DELETE_PATIENT;
                break;
            case UserActions.ACTION_GET_PATIENT_CARD:
                PatientCardInfoBean infoBean = (PatientCardInfoBean) action.getData().get("success_data");
                // A null card result maps to "" rather than null, so once this event has fired
                // callers can use the value without a null check.
                mPatientCard = infoBean!=null?infoBean.patientCard:"";
                eventName = UserActions.ACTION_GET_PATIENT_CARD;
                break;
            //region 获取发病途径
            case PatientActions.ACTION_QUERY_OUTPATIENT_SOURCE:
                mOutpatientSourceList = (List<OutpatientSourceBean>) action.getData().get("success_data");
                eventName = PatientActions.ACTION_QUERY_OUTPATIENT_SOURCE;
                break;
            case PatientActions.ACTION_GET_PART_LIST:
                mPatientPartList = (List<PatientPartBean>) action.getData().get("success_data");
                // Returns before the closing emit, so no event is sent for the part list.
                return;
            //endregion
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public String getPatientCard(){
        return mPatientCard;
    }

    public List<PatientInfoBean> getPatientList(){
        return mPatientList;
    }

    public List<PatientPartBean> getPartList(){
        return mPatientPartList;
    }

    public List<OutpatientSourceBean> getOutpatientSourceList(){
        return mOutpatientSourceList;
    }
}
