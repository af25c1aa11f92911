/*
 * Loads the satisfaction questionnaire for a question type and dispatches it on the page's
 * Dispatcher: ACTION_REQUEST_START first, then ACTION_SURVEY_MYQA with the list under
 * "success_data" or COMMON_ACTION_FAIL with "error_msg", then ACTION_REQUEST_END.
 */
package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.SatisfactionBean;

/**
 * 满意度调查
 */
public class SatisfactionCreator extends BaseRxAction {

    public SatisfactionCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 查询满意度调查问卷
     */
    public void surveyMyQa(String question_type) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // question_type goes to the API unchanged; dispose cancels the subscription when the page
        // is destroyed.
        addSubscription(ApiWrapper.getInstance().surveyMyQa(question_type),
                new MyCallBack<CommonListResponse<SatisfactionBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<SatisfactionBean> result) {
                        // Only result.list reaches subscribers; if it is null, they receive null
                        // under "success_data".
                        mDispatcher.dispatch(PatientActions.ACTION_SURVEY_MYQA, "success_data", result.list);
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
}
