package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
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

            case "get_patient_list":
                mPatientList = (List<PatientInfoBean>) action.getData().get("success_data");
                eventName = "get_patient_list";
                break;
            // Add, modify and delete only signal completion. mPatientList keeps its last
            // get_patient_list value until it is fetched again.
            case "add_patient":
                eventName = "add_patient";
                break;
            case "modify_patient_info":
                eventName = "modify_patient_info";
                break;
            case "delete_patient":
                eventName = "delete_patient";
                break;
            case "get_patient_card":
                // A null payload stores "" instead of null. After this action getPatientCard is
                // never null; before it, it is null.
                PatientCardInfoBean infoBean = (PatientCardInfoBean) action.getData().get("success_data");
                mPatientCard = infoBean!=null?infoBean.patientCard:"";
                eventName = "get_patient_card";
                break;
            //region 获取发病途径
            case "query_outpatient_source":
                mOutpatientSourceList = (List<OutpatientSourceBean>) action.getData().get("success_data");
                eventName = "query_outpatient_source";
                break;
            // The part list is stored without an event. Callers read getPartList after some other
            // notification.
            case "get_part_list":
                mPatientPartList = (List<PatientPartBean>) action.getData().get("success_data");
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
