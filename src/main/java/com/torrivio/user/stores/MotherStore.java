/*
 * Holds check-reminder data for mother records, fed by PatientActions through onAction. Querying
 * one reminder stores a MotherDetailBean, and querying all stores a list of MotherBean. Each comes
 * from the "success_data" payload and is followed by an emit of its own type. Adding and updating
 * a reminder only forward their type and leave both stored fields unchanged. Request start, end
 * and common failure are forwarded as in the other stores.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.MotherBean;
import com.torrivio.user.model.MotherDetailBean;

import java.util.List;

public class MotherStore extends Store{
    MotherDetailBean motherDetailBean;
    List<MotherBean> motherBeenList;
    public MotherStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public MotherDetailBean getMotherDetailBean() {
        return motherDetailBean;
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        System.out.println("onAction："+action.getType());
        switch (action.getType()){
            case BaseActions.ACTION_REQUEST_START:
                emitStoreChange(BaseActions.ACTION_REQUEST_START, null);
                break;
            case BaseActions.ACTION_REQUEST_END:
                emitStoreChange(BaseActions.ACTION_REQUEST_END, null);
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                emitStoreChange(BaseActions.COMMON_ACTION_FAIL,action.getData().get("error_msg"));
                break;
            case PatientActions.ACTION_ADD_CHECKREMIND:
                emitStoreChange(PatientActions.ACTION_ADD_CHECKREMIND);
                break;
            case PatientActions.ACTION_UPDATE_CHECKREMIND:
                emitStoreChange(PatientActions.ACTION_UPDATE_CHECKREMIND);
                break;
            case PatientActions.ACTION_QUERY_CHECKREMIND:
                motherDetailBean=(MotherDetailBean)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_QUERY_CHECKREMIND);
                break;
            case PatientActions.ACTION_QUERY_CHECKALL:
                // The cast to List<MotherBean> is unchecked: only the List type is tested here, so
                // an element of another type surfaces as ClassCastException later, when a caller
                // reads it.
                motherBeenList=(List<MotherBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_QUERY_CHECKALL);
                break;

        }
    }

    public List<MotherBean> getMotherBeenList() {
        return motherBeenList;
    }
}
