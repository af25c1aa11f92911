package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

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
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().surveyMyQa(question_type),
                new MyCallBack<CommonListResponse<SatisfactionBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<SatisfactionBean> result) {
                        mDispatcher.dispatch("action_survey_myqa", "success_data", result.list);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mDispatcher.dispatch("common_fail", "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch("request_end");
                    }
                });
    }
}
