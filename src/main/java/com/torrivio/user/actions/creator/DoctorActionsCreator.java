package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.TablesByDeptBean;

/**
 * Loads the department schedule tables and dispatches them as get_doctor_table.
 */
public class DoctorActionsCreator extends BaseRxAction {

    public DoctorActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void getDoctorForm(){
        mDispatcher.dispatch("request_start");
        addSubscription(ApiWrapper.getInstance().queryScheduleTablesByDept(), new MyCallBack<CommonListResponse<TablesByDeptBean>>(){
            @Override
            public void onSuccess(CommonListResponse<TablesByDeptBean> data) {
                System.out.println("getDoctorForm onSuccess:");
                // data.list is passed through unchecked and may be null.
                mDispatcher.dispatch("get_doctor_table", "success_data", data.list);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch("common_fail","error_msg", msg );
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch("request_end");
            }
        });
    }

}
