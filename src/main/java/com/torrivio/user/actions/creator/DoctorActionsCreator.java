/*
 * Fetches the schedule tables grouped by department and dispatches the list as
 * ACTION_GET_DOCTOR_TABLE. The call is wrapped in request-start and request-end actions, and
 * failures are reported as COMMON_ACTION_FAIL.
 */
package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;

import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.TablesByDeptBean;

public class DoctorActionsCreator extends BaseRxAction {

    public DoctorActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void getDoctorForm(){
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryScheduleTablesByDept(), new MyCallBack<CommonListResponse<TablesByDeptBean>>(){
            @Override
            public void onSuccess(CommonListResponse<TablesByDeptBean> data) {
                // Writes a line to standard output before dispatching; only data.list is
                // forwarded, not the wrapper.
                System.out.println("getDoctorForm onSuccess:");
                mDispatcher.dispatch(HospitalActions.ACTION_GET_DOCTOR_TABLE, "success_data", data.list);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg", msg );
            }

            @Override
            public void onFinish() {
                mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
            }
        });
    }

}
