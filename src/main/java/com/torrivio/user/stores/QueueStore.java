package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.QueueInformationBean;

import java.util.List;

/**
 * Holds the queue information list. Remind-record actions only notify listeners and store nothing.
 */
public class QueueStore extends Store {
    List<QueueInformationBean> queueInformationList;
    public QueueStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type=action.getType();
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
            // The whole list is replaced on each query and is null until the first
            // query_queue_information. The cast is unchecked, so a wrong element type surfaces
            // only when items are read.
            case "query_queue_information": {
                queueInformationList=(List<QueueInformationBean>)action.getData().get("success_data");
                emitStoreChange("query_queue_information");
                break;
            }
            case "get_queue_remindrecord":
                emitStoreChange("get_queue_remindrecord");
                break;
            case "add_queue_remindrecord":
                emitStoreChange("add_queue_remindrecord");
                break;
            case "update_queue_remindrecord":
                emitStoreChange("update_queue_remindrecord");
                break;
            case "delete_queue_remindrecord":
                emitStoreChange("delete_queue_remindrecord");
                break;
        }
    }

    public List<QueueInformationBean> getQueueInformationList() {
        return queueInformationList;
    }
}
