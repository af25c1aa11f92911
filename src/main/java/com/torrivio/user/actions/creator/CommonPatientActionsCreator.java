/*
 * Sends patient-management requests (list, card lookup, add, edit, set default, delete) and
 * reports the results as dispatcher actions in a start, success-or-fail, end sequence. addPatient
 * and savePatient both check name, id card and phone locally before any request is made. They
 * share the updatePatientInfo endpoint; addPatient sends bind_channel, while savePatient sends
 * patient_id. setDefaultPatient chains into getCommonPatientList, so a refreshed list follows the
 * change. queryPatientCard is a quiet lookup that dispatches no loading actions and reports no
 * errors.
 */
package com.torrivio.user.actions.creator;

import android.text.TextUtils;

import appframe.network.request.CommonUserActionParams;
import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientCardInfoBean;
import com.torrivio.user.model.PatientInfoBean;

/**
 * <p>功能描述：就诊人相关Action生产者
 */

public class CommonPatientActionsCreator extends BaseRxAction{

    public CommonPatientActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取就诊人列表信息
     */
    public void getCommonPatientList(){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>(){
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> data ) {
                // Only data.list is forwarded, not the response wrapper.
                mDispatcher.dispatch(UserActions.ACTION_GET_PATIENT_LIST, "success_data", data.list);
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }
            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });

    }

    /**
     * A lookup runs only when id_card has at least 18 characters; a 15-character id returns
     * silently. No request-start is dispatched, so this call does not affect the loading state.
     */
    public void queryPatientCard(String real_name,String id_card){
        if (TextUtils.isEmpty(id_card)){
            return;
        }
        if (id_card.length()<18){
            return;
        }
        addSubscription(ApiWrapper.getInstance().queryPatientCard(real_name, id_card), new MyCallBack<PatientCardInfoBean>(){
            @Override
            public void onSuccess(PatientCardInfoBean responseData) {
                mDispatcher.dispatch(UserActions.ACTION_GET_PATIENT_CARD, "success_data", responseData);
            }

            // Lookup failures are dropped, so a failed lookup produces no action at all.
            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 添加就诊人
     */
    public void addPatient(String relationship, String real_name, String id_card, String patient_card, String phone,
                           String bind_channel, boolean is_default){
        // Checks run in the order name, id card, phone, and stop at the first failure, so each
        // call dispatches at most one error message. Here id_card is checked only for emptiness,
        // not for length.
        if (TextUtils.isEmpty(real_name)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入正确的姓名");
            return;
        }

        if (TextUtils.isEmpty(id_card)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入正确的身份证");
            return;
        }

        // A phone that is empty or fails CommonUtils.isMobileNum is rejected.
        if ((TextUtils.isEmpty(phone))||(!CommonUtils.isMobileNum(phone))){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入正确的手机号");
            return;
        }

        // patient_id is left unset here, while savePatient sets it on the same updatePatientInfo
        // call.
        CommonUserActionParams params = new CommonUserActionParams();
        params.relationship = relationship;
        params.real_name = real_name;
        params.id_card = id_card;
        params.phone = phone;
        params.patient_card = patient_card;
        params.bind_channel = bind_channel;
        params.is_default = is_default;

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

        addSubscription(ApiWrapper.getInstance().updatePatientInfo(params), new MyCallBack<Object>(){

            @Override
            public void onSuccess(Object data) {
                mDispatcher.dispatch(UserActions.ACTION_ADD_PATIENT_SUCCESS);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 设置某个就诊人为默认
     * @param patientId
     */
    public void setDefaultPatient(String patientId){
        // The default flag is sent as true on every call; this method cannot clear a default.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().updateDefaultPatient(patientId, true), new MyCallBack<Object>(){
            @Override
            public void onSuccess(Object data) {
                // On success the list is reloaded, which dispatches a second request-start with
                // its own request-end. Because onFinish is empty, the end comes either from that
                // reload or from onFailure.
                getCommonPatientList();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }

            @Override
            public void onFinish() {}
        });
    }

    /**
     * 保存就诊人信息
     */
    public void savePatient(String patient_id,String relationship, String real_name, String id_card, String patient_card, String phone, boolean is_default){
        // Uses the same validation order and messages as addPatient.
        if (TextUtils.isEmpty(real_name)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入正确的姓名");
            return;
        }

        if (TextUtils.isEmpty(id_card)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入正确的身份证");
            return;
        }

        if ((TextUtils.isEmpty(phone))||(!CommonUtils.isMobileNum(phone))){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "请输入正确的手机号");
            return;
        }

        // bind_channel is not set on this update.
        CommonUserActionParams params = new CommonUserActionParams();
        params.patient_id = patient_id;
        params.relationship = relationship;
        params.real_name = real_name;
        params.id_card = id_card;
        params.phone = phone;
        params.patient_card = patient_card;
        params.is_default = is_default;

        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

        addSubscription(ApiWrapper.getInstance().updatePatientInfo(params), new MyCallBack<Object>(){

            @Override
            public void onSuccess(Object data) {
                mDispatcher.dispatch(UserActions.ACTION_MODIFY_PATIENT_INFO);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

    /**
     * 删除就诊人
     * @param patientId
     */
    public void delPatient(String patientId){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().deletePatient(patientId), new MyCallBack<Object>(){
            @Override
            public void onSuccess(Object data) {
                // The action carries no payload, so the deleted patient's id is not included in
                // it.
                mDispatcher.dispatch(UserActions.ACTION_DELETE_PATIENT);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }
}
