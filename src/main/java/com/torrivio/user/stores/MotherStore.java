package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.MotherBean;
import com.torrivio.user.model.MotherDetailBean;

import java.util.List;

/**
 * Holds check-reminder data: one detail bean and the full list. Each keeps its value until the
 * next matching query replaces it.
 */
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
            case "request_start":
                emitStoreChange("request_start", null);
                break;
            case "request_end":
                emitStoreChange("request_end", null);
                break;
            case "common_fail":
                Object error=action.getData().get("error_msg");
                emitStoreChange("common_fail",error);
                break;
            // Add and update only notify listeners. The stored detail and list are left as they
            // were, so the getters still return the last queried values.
            case "action_add_checkremind":
                emitStoreChange("action_add_checkremind");
                break;
            case "action_update_checkremind":
                emitStoreChange("action_update_checkremind");
                break;
            case "action_query_checkremind":
                motherDetailBean=(MotherDetailBean)action.getData().get("success_data");
                emitStoreChange("action_query_checkremind");
                break;
            case "action_query_checkall":
                // The cast is unchecked, so a payload with the wrong element type fails only when
                // items are read.
                motherBeenList=(List<MotherBean>)action.getData().get("success_data");
                emitStoreChange("action_query_checkall");
                break;

        }
    }

    public List<MotherBean> getMotherBeenList() {
        return motherBeenList;
    }
}
