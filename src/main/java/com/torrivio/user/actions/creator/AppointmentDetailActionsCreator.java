/*
 * Turns appointment-detail requests into ApiWrapper calls and reports their outcomes through the
 * dispatcher. Most methods follow one pattern: dispatch request-start, dispatch a typed success
 * action with the payload under "success_data" or COMMON_ACTION_FAIL with "error_msg", then
 * dispatch request-end from the callback's finish hook. Registration payment runs over several
 * steps. subscription2RegisterPay adds a register, then uses the returned fee to choose between
 * createPrepayOrder and createSpecialPayOrder. createSpecialPayOrder creates an order, selects a
 * pay channel and reloads the detail through queryRegSubDetail. In that flow the first step does
 * not send request-end on success; a later step in the flow sends it.
 */
package com.torrivio.user.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;

import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderChannelInfoBean;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * <p>功能描述：预约挂号详情Action生产者
 */

public class AppointmentDetailActionsCreator extends BaseRxAction {

    public AppointmentDetailActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Fetches the full patient list and picks one entry locally. The id is used when it is given;
     * otherwise the name is matched against real_name. Passing neither returns before anything is
     * dispatched.
     */
    public void queryPatient(final String selectedPatientId, final String patientName){
        if (TextUtils.isEmpty(selectedPatientId)&&TextUtils.isEmpty(patientName)){
            return;
        }
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryPatientList(), new MyCallBack<CommonListResponse<PatientInfoBean>>(){
            @Override
            public void onSuccess(CommonListResponse<PatientInfoBean> data) {
                List<PatientInfoBean> patientList = data.list;
                // A null or empty list, or a list with no match, dispatches no patient action, so
                // only request-end reaches the stores.
                if (patientList!=null&&patientList.size()!=0){
                    if (!TextUtils.isEmpty(selectedPatientId)){
                        for (PatientInfoBean patientInfoBean : patientList){
                            // Only the first matching entry is dispatched; the break keeps a
                            // duplicate id from producing a second action.
                            if ( selectedPatientId.equals(patientInfoBean.patient_id) ){
                                mDispatcher.dispatch(PatientActions.ACTION_GET_PATIENT_INFO,"success_data" ,patientInfoBean);
                                break;
                            }
                        }
                    }else{
                        for (PatientInfoBean patientInfoBean : patientList){
                            // This branch runs only when selectedPatientId is empty, and the guard
                            // above then ensures patientName is non-empty, so equals is never
                            // called on null.
                            if ( patientName.equals(patientInfoBean.real_name) ){
                                mDispatcher.dispatch(PatientActions.ACTION_GET_PATIENT_INFO,"success_data" ,patientInfoBean);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,
                        "error_msg", msg);
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }
    /**
     * type and registerId are passed to the server unchanged; createSpecialPayOrder calls this
     * with type "2" to reload the detail after choosing a channel.
     */
    public void queryRegSubDetail(String type,String registerId){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryRegSubDetail(type,registerId), new MyCallBack<SubscriptionRegisterInfoBean>(){
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean responseData) {
                mDispatcher.dispatch(AppointmentActions.ACTION_QUERY_SUB_DETAIL,"success_data", responseData);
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
    public void cancelSubscription(String registerId){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().cancelSubscription(registerId), new MyCallBack<SubscriptionRegisterInfoBean>(){
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean responseData) {
                mDispatcher.dispatch(AppointmentActions.ACTION_CANCEL_SUBSCRIPTION, "success_data", responseData);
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
     * Dispatches the same ACTION_CANCEL_SUBSCRIPTION as cancelSubscription, so the action type
     * alone does not tell a store which of the two cancels ran.
     */
    public void cancelRegister(String registerId){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().cancelRegister(registerId), new MyCallBack<SubscriptionRegisterInfoBean>(){
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean responseData) {
                mDispatcher.dispatch(AppointmentActions.ACTION_CANCEL_SUBSCRIPTION, "success_data", responseData);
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

    public void subscription2RegisterPay(String patientId,String scheduleId,String subscriptionId){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().addRegister(patientId,scheduleId,subscriptionId), new MyCallBack<SubscriptionRegisterInfoBean>(){
            @Override
            public void onSuccess(SubscriptionRegisterInfoBean responseData) {

                // An empty fee or exactly "0" takes the special path. A value such as "0.00" is
                // not equal to "0", so it goes to createPrepayOrder.
                if (TextUtils.isEmpty(responseData.sub_diagnostic_fee)||"0".equals(responseData.sub_diagnostic_fee)){
                    createSpecialPayOrder(responseData.sub_diagnostic_fee,responseData.patient_id,"subscription",responseData.register_id);
                }else{
                    // This four-argument overload does no amount check and dispatches a second
                    // request-start of its own.
                    createPrepayOrder(responseData.sub_diagnostic_fee,responseData.patient_id,"subscription",responseData.register_id);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A non-zero error code replaces the server message with a fixed one asking the
                // user to contact an administrator; a zero code passes msg through unchanged.
                if (errorCode!=0){
                    msg = "错误，请联系管理员处理";
                    mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg",msg);
                }else{
                    mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg",msg);
                }
                // Request-end is sent here because onFinish below is empty. On success, the
                // follow-up order call sends it instead.
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void createPrepayOrder(String totalAmt,String patientId,String orderType,String registerId) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().createOrder(patientId,totalAmt,orderType,registerId,null,null), new MyCallBack<OrderInfoBean>(){
            @Override
            public void onSuccess(OrderInfoBean responseData) {
                mDispatcher.dispatch(AppointmentActions.ACTION_CREATE_PREPAY_ORDER,"success_data", responseData);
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
     * The amount is checked before request-start, so a rejected amount dispatches only
     * COMMON_ACTION_FAIL with no loading actions around it.
     */
    public void createPrepayOrder(String totalAmt,String patientId,String orderType,String registerId ,String realName,String idCard) {
        if (!CommonUtils.isTotleAmt(totalAmt)){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg","您的输入不正确，请重新输入");
            return;
        }
        // Rejects amounts that pass the format check but parse to zero, for example "0.00", which
        // becomes 0.0f.
        if (Float.parseFloat(totalAmt) == 0.0f){
            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg","金额不能为零，请重新输入");
            return;
        }
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().createOrder(patientId,totalAmt,orderType,registerId,realName,idCard), new MyCallBack<OrderInfoBean>(){
            @Override
            public void onSuccess(OrderInfoBean responseData) {
                mDispatcher.dispatch(AppointmentActions.ACTION_CREATE_PREPAY_ORDER,"success_data", responseData);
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

    public void createSpecialPayOrder(String totalAmt,String patientId,String orderType , final String registerId ){
        // Runs createOrder and then selectPayChannel as one chain. The created order's id and
        // trade_no feed the channel request, and only the channel result reaches the callback
        // below.
        addSubscriptionChain(ApiWrapper.getInstance().createOrder(patientId, totalAmt, orderType, registerId, null, null), new Function<MResponse<OrderInfoBean>, Observable<MResponse<OrderChannelInfoBean>>>() {
            @Override
            public Observable<MResponse<OrderChannelInfoBean>> apply(MResponse<OrderInfoBean> response) throws Exception {
                OrderInfoBean responseData = response.responseData;
                return ApiWrapper.getInstance().selectPayChannel(responseData.id, responseData.trade_no, "0", "wechatApp");
            }
        }, new MyCallBack<OrderChannelInfoBean>(){
            @Override
            public void onSuccess(OrderChannelInfoBean data) {
                // A successful channel selection reloads the register detail with type "2", which
                // dispatches its own request-start and request-end.
                queryRegSubDetail("2",registerId);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", errorMsg);
                // Request-end is dispatched here because this callback's onFinish is empty.
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
