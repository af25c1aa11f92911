package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.ECardBalanceBean;
import com.torrivio.user.model.HospitalizationDayExpense;
import com.torrivio.user.model.HospitalizationPayBean;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.OutpatientPayClinicnolistBean;
import com.torrivio.user.model.OutpatientPayItemBean;
import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.user.model.PatientExpenseBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.PatientOutInfoBean;

import java.util.List;

/**
 * Caches the results of payment and expense queries. Each field keeps the last payload of its
 * action type and is null until that action arrives.
 */
public class PayStore extends Store {
    List<OutpatientPayItemBean> mOutpatientPayList;
    List<OutpatientPayClinicnolistBean> mClinicnolist;
    PatientInfoBean mSelectedPatient;
    List<OutpatientPayRecordDetailItemBean> mPayRecordDetailList;
    List<PatientExpenseBean> mlist;
    HospitalizationPayBean hospitalizationPayBean;
    List<OrderInfoBean> mOrderInfoList;
    /**
     * Filled by get_payed_detail. mPayRecordDetailList has the same element type but is filled by
     * get_unpayed_infos; here the two are kept apart.
     */
    List<OutpatientPayRecordDetailItemBean> mOrderDetailInfoList;
    HospitalizationDayExpense dayExpensesList;
    OrderInfoBean mOrderInfo;
    ECardBalanceBean eCardBalanceBean;
    /**
     * Set by action_get_qryoutpatientinfo and returned by getPatientOutInfoBean.
     */
    PatientOutInfoBean his_pat_id;

    public PayStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public PatientOutInfoBean getPatientOutInfoBean() {
        return his_pat_id;
    }

    public ECardBalanceBean getECardBalanceInfo() {
        return eCardBalanceBean;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public HospitalizationDayExpense getDayExpensesList() {
        return dayExpensesList;
    }

    public List<PatientExpenseBean> getMlist() {
        return mlist;
    }

    public List<OrderInfoBean> getOrderInfoList() {
        return mOrderInfoList;
    }

    public List<OutpatientPayRecordDetailItemBean> getOrderDetailInfoList() {
        return mOrderDetailInfoList;
    }

    public List<OutpatientPayRecordDetailItemBean> getPayRecordDetailList() {
        return mPayRecordDetailList;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type=action.getType();
        // Each cast below trusts success_data to match the target type. A mismatched single bean
        // throws ClassCastException at the cast, while a mismatched list fails only when its
        // elements are read.
        switch (type){
            case "request_start":
                emitStoreChange("request_start");
                break;
            case "request_end":
                emitStoreChange("request_end");
                break;
            case "common_fail":
                Object error=action.getData().get("error_msg");
                emitStoreChange("common_fail",error);
                break;
            // Every result is stored before its event is emitted, so a listener reacting to that
            // event reads the new value through the getter.
            case "get_hos_prepaiddayexpense":{
                dayExpensesList=(HospitalizationDayExpense)action.getData().get("success_data");
                emitStoreChange("get_hos_prepaiddayexpense");
                break;
            }
            case "get_hos_payed":{
                mlist=(List<PatientExpenseBean>)action.getData().get("success_data");
                emitStoreChange("get_hos_payed");
                break;
            }
            case "get_payed":
                mOrderInfoList=(List<OrderInfoBean>)action.getData().get("success_data");
                emitStoreChange("get_payed");
                break;
            case "get_payed_detail":
                mOrderDetailInfoList=(List<OutpatientPayRecordDetailItemBean>)action.getData().get("success_data");
                emitStoreChange("get_payed_detail");
                break;
            case "get_unpayed_infos":
                mPayRecordDetailList=(List<OutpatientPayRecordDetailItemBean>)action.getData().get("success_data");
                emitStoreChange("get_unpayed_infos");
                break;
            case "get_default_patient":
                mSelectedPatient=(PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;
            case "prepay_order":
                mOrderInfo=(OrderInfoBean)action.getData().get("success_data");
                emitStoreChange("prepay_order");
                break;
            case "action_get_qryoutpatientinfo":
                his_pat_id=(PatientOutInfoBean)action.getData().get("success_data");
                emitStoreChange("action_get_qryoutpatientinfo");
                break;
            case "get_clinicnolist":
                mClinicnolist=(List<OutpatientPayClinicnolistBean>)action.getData().get("success_data");
                emitStoreChange("get_clinicnolist");
                break;
            case "get_unpayed":{
                mOutpatientPayList=(List<OutpatientPayItemBean>) action.getData().get("success_data");
                emitStoreChange("get_unpayed");
                break;
            }
            case "get_unpayed_hos":
                hospitalizationPayBean=(HospitalizationPayBean)action.getData().get("success_data");
                emitStoreChange("get_unpayed_hos");
                break;
            // The balance is replaced on every query_ecardbalance; no earlier value is kept.
            case "query_ecardbalance":{
                eCardBalanceBean=(ECardBalanceBean)action.getData().get("success_data");
                emitStoreChange("query_ecardbalance");
                break;
            }
        }
    }

    public List<OutpatientPayClinicnolistBean> getClinicnolist() {
        return mClinicnolist;
    }

    public List<OutpatientPayItemBean> getOutpatientPayList() {
        return mOutpatientPayList;
    }

    public HospitalizationPayBean getHospitalizationPayBean() {
        return hospitalizationPayBean;
    }
}
