/*
 * Keeps the latest queue information list and relays queue-reminder actions. Only
 * ACTION_QUERY_QUEUE_INFORMATION stores data, casting "success_data" into queueInformationList
 * before emitting. Getting, adding, updating and deleting a reminder record just emit their type,
 * so no reminder data is kept here. Request start, end and common failure are forwarded, and any
 * other type is ignored because the switch has no default.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.QueueInformationBean;

import java.util.List;

public class QueueStore extends Store {
    /**
     * Null until the first queue query, then replaced whole by each later one;
     * getQueueInformationList returns this same list.
     */
    List<QueueInformationBean> queueInformationList;
    public QueueStore(Dispatcher dispatcher) {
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
            case PatientActions.ACTION_QUERY_QUEUE_INFORMATION: {
                // The cast is unchecked, so a list of another element type passes here and fails
                // only when an item is read.
                queueInformationList=(List<QueueInformationBean>)action.getData().get("success_data");
                emitStoreChange(PatientActions.ACTION_QUERY_QUEUE_INFORMATION);
                break;
            }
            case PatientActions.ACTION_GET_QUEUE_REMINDRECORD:
                emitStoreChange(PatientActions.ACTION_GET_QUEUE_REMINDRECORD);
                break;
            case PatientActions.ACTION_ADD_QUEUE_REMINDRECORD:
                emitStoreChange(PatientActions.ACTION_ADD_QUEUE_REMINDRECORD);
                break;
            case PatientActions.ACTION_UPDATE_QUEUE_REMINDRECORD:
                emitStoreChange(PatientActions.ACTION_UPDATE_QUEUE_REMINDRECORD);
                break;
            case PatientActions.ACTION_DELETE_QUEUE_REMINDRECORD:
                emitStoreChange(PatientActions.ACTION_DELETE_QUEUE_REMINDRECORD);
                break;
        }
    }

    public List<QueueInformationBean> getQueueInformationList() {
        return queueInformationList;
    }
}
