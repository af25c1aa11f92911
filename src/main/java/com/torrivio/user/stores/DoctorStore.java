package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.TablesByDeptBean;

import java.util.List;

/**
 * @dw  记录医院期班表
 */

public class DoctorStore extends Store {

    /**
     * Replaced whole by each get_doctor_table action. A null payload clears it.
     */
    List<TablesByDeptBean> tablesByDeptList;

    public DoctorStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        String type = action.getType();
        String eventName = null;
        switch (type) {
            case "request_start":
                eventName = "request_start";
                break;

            case "request_end":
                eventName = "request_end";
                break;

            case "common_fail":
                eventName = "common_fail";
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;

            case "get_doctor_table":
                tablesByDeptList = (List<TablesByDeptBean>) action.getData().get("success_data");
                eventName = "get_doctor_table";
                break;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public List<TablesByDeptBean> getTablesByDeptList(){
        return tablesByDeptList;
    }
}
