/*
 * Fetches patient-side reference data from the network and turns each response into dispatcher
 * actions. Both request methods follow one sequence. They dispatch ACTION_REQUEST_START, then hand
 * the ApiWrapper observable and a MyCallBack to the inherited addSubscription. From the callback
 * they dispatch a method-specific action with the payload under "success_data", or
 * COMMON_ACTION_FAIL with the message under "error_msg", and finally ACTION_REQUEST_END from
 * onFinish. The class declares no fields of its own; mDispatcher comes from BaseRxAction.
 */
package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OutpatientSourceBean;
import com.torrivio.user.model.PatientPartBean;

/**
 * 就诊人网络处理类，将请求的数据通过dispatcher分发出去
 * 就诊人部分的
 */

public class PatientActionsCreator extends BaseRxAction {

    public PatientActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取院区信息
     */
    public void getPartList(String suit_gender){
        // Dispatched before the request is subscribed, so it comes ahead of every action the
        // callback dispatches for this call.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().getPartList(suit_gender),
                new MyCallBack<CommonListResponse<PatientPartBean>>(){
                    @Override
                    public void onSuccess(CommonListResponse<PatientPartBean> result) {
                        // Only the partList field of the response is forwarded, not the response
                        // wrapper itself.
                        mDispatcher.dispatch(PatientActions.ACTION_GET_PART_LIST , "success_data" , result.partList);
                    }

                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }

                });
    }

    /**
     * 查询对应号源信息
     */
    public void queryOutpatientSourceList(String symptom_id , String suit_gender){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryOutpatientSource(symptom_id, suit_gender),
                new MyCallBack<CommonListResponse<OutpatientSourceBean>>(){
                    @Override
                    public void onSuccess(CommonListResponse<OutpatientSourceBean> result) {
                        // Reads outpatientSourceList, a different field of the same
                        // CommonListResponse type than getPartList reads; the symptom id and
                        // gender go to the API unchanged and in the order received.
                        mDispatcher.dispatch(PatientActions.ACTION_QUERY_OUTPATIENT_SOURCE , "success_data" , result.outpatientSourceList);
                    }

                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }

                });
    }
}
