/*
 * Caches payment data: outpatient unpaid items, clinic numbers, paid and unpaid record details,
 * hospitalization expenses, prepay orders, e-card balance and outpatient info. onAction maps each
 * data action type to exactly one field, casts the "success_data" payload into it, then emits that
 * same type; the value is read back through the matching getter. Fields start null, are replaced
 * by each new action of their type and are never cleared, so a getter may return data from an
 * earlier request. Request start, end and common failure are forwarded without touching any field.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.UserActions;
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

public class PayStore extends Store {
    /**
     * Filled only by ACTION_GET_UNPAYED_INFO; the similarly named ACTION_GET_UNPAYED_INFOS fills
     * mPayRecordDetailList instead.
     */
    List<OutpatientPayItemBean> mOutpatientPayList;
    List<OutpatientPayClinicnolistBean> mClinicnolist;
    /**
     * Set by UserActions.ACTION_GET_DEFAULT_PATIENT, the only UserActions type this store handles.
     */
    PatientInfoBean mSelectedPatient;
    /**
     * Shares its element type with mOrderDetailInfoList, but the two come from different actions:
     * this one from ACTION_GET_UNPAYED_INFOS, the other from ACTION_GET_PAYED_DETAIL_INFO.
     * getPayRecordDetailList and getOrderDetailInfoList each return their own list.
     */
    List<OutpatientPayRecordDetailItemBean> mPayRecordDetailList;
    List<PatientExpenseBean> mHosPaidList;
    HospitalizationPayBean hospitalizationPayBean;
    List<OrderInfoBean> mOrderInfoList;
    List<OutpatientPayRecordDetailItemBean> mOrderDetailInfoList;
    HospitalizationDayExpense mDayExpense;
    /**
     * Holds the prepay order from AppointmentActions.ACTION_CREATE_PREPAY_ORDER, separate from the
     * paid-order list in mOrderInfoList.
     */
    OrderInfoBean mOrderInfo;
    ECardBalanceBean eCardBalanceBean;
    PatientOutInfoBean mPatientOutInfo;

    public PayStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public PatientOutInfoBean getPatientOutInfoBean() {
        return mPatientOutInfo;
    }

    public ECardBalanceBean getECardBalanceInfo() {
        return eCardBalanceBean;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public HospitalizationDayExpense getDayExpense() {
        return mDayExpense;
    }

    public List<PatientExpenseBean> getHosPaidList() {
        return mHosPaidList;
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
        // Because this is a String switch, every case constant, including those from
        // AppointmentActions and UserActions, must be a compile-time constant whose value differs
        // from the others, or the class would not compile; a null type throws
        // NullPointerException.
        String type=action.getType();
        switch (type){
            case BaseActions.ACTION_REQUEST_START:
                emitStoreChange(BaseActions.ACTION_REQUEST_START);
                break;
            case BaseActions.ACTION_REQUEST_END:
                emitStoreChange(BaseActions.ACTION_REQUEST_END);
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                emitStoreChange(BaseActions.COMMON_ACTION_FAIL,action.getData().get("error_msg"));
                break;
            case PatientActions.ACTION_GET_PREPAIDDAYEXPENSE:{
                mDayExpense=(HospitalizationDayExpense)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_PREPAIDDAYEXPENSE);
                break;
            }
            case PatientActions.ACTION_GET_HOSPAYED_INFO:{
                // Unchecked cast: only List is checked here, so a wrong element type surfaces as
                // ClassCastException when callers read items.
                mHosPaidList=(List<PatientExpenseBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_HOSPAYED_INFO);
                break;
            }
            case PatientActions.ACTION_GET_PAYED_INFO:
                mOrderInfoList=(List<OrderInfoBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_PAYED_INFO);
                break;
            case PatientActions.ACTION_GET_PAYED_DETAIL_INFO:
                mOrderDetailInfoList=(List<OutpatientPayRecordDetailItemBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_PAYED_DETAIL_INFO);
                break;
            case PatientActions.ACTION_GET_UNPAYED_INFOS:
                mPayRecordDetailList=(List<OutpatientPayRecordDetailItemBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_UNPAYED_INFOS);
                break;
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                mSelectedPatient=(PatientInfoBean) action.getData().get("success_data");
                emitStoreChange(UserActions.ACTION_GET_DEFAULT_PATIENT);
                break;
            case AppointmentActions.ACTION_CREATE_PREPAY_ORDER:
                // Unlike the list cases, this cast is checked at once, so a payload of another
                // type throws ClassCastException before any change is emitted.
                mOrderInfo=(OrderInfoBean)action.getData().get("success_data");
                emitStoreChange(AppointmentActions.ACTION_CREATE_PREPAY_ORDER);
                break;
            case PatientActions.ACTION_GET_QRYOUTPATIENTINFO:
                mPatientOutInfo=(PatientOutInfoBean)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_QRYOUTPATIENTINFO);
                break;
            case PatientActions.ACTION_GET_CLINICNOLIST:
                mClinicnolist=(List<OutpatientPayClinicnolistBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_CLINICNOLIST);
                break;
            case PatientActions.ACTION_GET_UNPAYED_INFO:{
                mOutpatientPayList=(List<OutpatientPayItemBean>) action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_UNPAYED_INFO);
                break;
            }
            // Stores a single HospitalizationPayBean, not a list, unlike the outpatient unpaid
            // case above.
            case PatientActions.ACTION_GET_UNPAYED_HOS_INFO:
                hospitalizationPayBean=(HospitalizationPayBean)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_GET_UNPAYED_HOS_INFO);
                break;
            case AppointmentActions.ACTION_QUERY_ECARDBALANCE:{
                eCardBalanceBean=(ECardBalanceBean)action.getData().get("success_data");
                emitStoreChange(AppointmentActions.ACTION_QUERY_ECARDBALANCE);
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
