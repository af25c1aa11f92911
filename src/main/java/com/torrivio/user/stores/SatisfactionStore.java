/*
 * Holds the SatisfactionBean list returned for ACTION_SURVEY_MYQA and relays request start, end
 * and common failure. The payload is cast into list before the emit, so getList called on that
 * notice returns the new data; before the first such action it returns null.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.SatisfactionBean;

import java.util.List;

public class SatisfactionStore extends Store{
    /**
     * Package-private, and replaced rather than merged by each survey action.
     */
    List<SatisfactionBean> list;

    public SatisfactionStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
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
            case PatientActions.ACTION_SURVEY_MYQA:
                list=(List<SatisfactionBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_SURVEY_MYQA);
                break;
        }
    }

    public List<SatisfactionBean> getList() {
        return list;
    }
}
