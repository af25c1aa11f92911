package com.torrivio.user.stores;

import android.text.TextUtils;

import com.torrivio.user.actions.Action;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.model.VisitTimeBean;

import java.util.List;

/**
 * Holds the state for booking one slot: schedule, visit times, selected time, selected patient and
 * the created subscription.
 */
public class AppointmentScheduleStore extends Store {
    SubscriptionRegisterInfoBean mSubscriptionInfo;
    VisitTimeBean mSelectedVisitTime;
    List<VisitTimeBean> mVisitTimeList;
    PatientInfoBean mSelectedPatient;
    List<DepartmentCommonScheduleDetailBean> mDoctorSchedule;//挂号时间

    public AppointmentScheduleStore(Dispatcher dispatcher) {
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

            // Here unique_fail is forwarded as its own event carrying error_msg.
            // AppointmentRegisterStore instead turns it into an empty day schedule.
            case "unique_fail":
                eventName = "unique_fail";
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;
            case "get_schedule_by_day_with_doctor":
                DepartmentDoctorScheduleInfoBean doctorScheduleInfoBean =
                        (DepartmentDoctorScheduleInfoBean) action.getData().get("success_data");
                // Only the bean's specialScheduleList is kept, so the payload is expected to be
                // non-null.
                mDoctorSchedule = doctorScheduleInfoBean.specialScheduleList;
                eventName = "get_schedule_by_day_with_doctor";
                break;
            case "get_default_patient":
                mSelectedPatient  = (PatientInfoBean) action.getData().get("success_data");
                eventName = "get_default_patient";
                break;
            // Updates the selection without emitting an event. Listeners must read
            // getSelectedPatient on their own.
            case "set_patient":
                mSelectedPatient =  (PatientInfoBean) action.getData().get("patientDetailsInfo");
                return;
            case "get_visit":
                mVisitTimeList  = (List<VisitTimeBean>)action.getData().get("success_data");
                eventName = "get_visit";
                break;
            case "select_visit_time":
                mSelectedVisitTime = (VisitTimeBean)action.getData().get("visitTime");
                eventName = "select_visit_time";
                break;
            case "add_subscription_sc":
                mSubscriptionInfo = (SubscriptionRegisterInfoBean)action.getData().get("success_data");
                // An empty type is set to "1" before listeners are notified. The payload is
                // expected to be non-null.
                if(TextUtils.isEmpty(mSubscriptionInfo.type))
                    mSubscriptionInfo.type = "1";
                eventName = "add_subscription_sc";
                break;
            case "action_add_regist_success":
                // Both stores the subscription and sends the same payload with the event.
                mSubscriptionInfo = (SubscriptionRegisterInfoBean)action.getData().get("success_data");
                eventName = "action_add_regist_success";
                emitStoreChange(eventName,action.getData().get("success_data"));
                return;
            case "query_sub_detail":
                eventName = "query_sub_detail";
                emitStoreChange(eventName,action.getData().get("success_data"));
                return;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public SubscriptionRegisterInfoBean getSubscriptionInfo() {return mSubscriptionInfo; }

    public VisitTimeBean getSelectedVisitTime() {return mSelectedVisitTime;}

    public  List<VisitTimeBean> getVisitTimeList(){
        return mVisitTimeList;
    }
    public PatientInfoBean getSelectedPatient(){
        return mSelectedPatient;
    }
    public List<DepartmentCommonScheduleDetailBean> getDoctorSchedule(){
        return mDoctorSchedule;
    }
}
