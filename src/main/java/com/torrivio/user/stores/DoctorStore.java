/*
 * Caches the TablesByDeptBean list from HospitalActions.ACTION_GET_DOCTOR_TABLE and relays request
 * start, request end and common failures as store events. Each table result replaces the whole
 * list, and getTablesByDeptList returns it as stored, null until the first result.
 */
package com.torrivio.user.stores;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.TablesByDeptBean;

import java.util.List;

/**
 * @dw  记录医院期班表
 */

public class DoctorStore extends Store {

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
            case BaseActions.ACTION_REQUEST_START:
                eventName = BaseActions.ACTION_REQUEST_START;
                break;

            case BaseActions.ACTION_REQUEST_END:
                eventName = BaseActions.ACTION_REQUEST_END;
                break;

            case BaseActions.COMMON_ACTION_FAIL:
                eventName = BaseActions.COMMON_ACTION_FAIL;
                // The failure message travels with the event, and returning here keeps the closing
                // emit from sending it twice.
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;

            case HospitalActions.ACTION_GET_DOCTOR_TABLE:
                tablesByDeptList = (List<TablesByDeptBean>) action.getData().get("success_data");
                eventName = HospitalActions.ACTION_GET_DOCTOR_TABLE;
                break;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public List<TablesByDeptBean> getTablesByDeptList(){
        return tablesByDeptList;
    }
}
