/*
 * Caches the state for completing one appointment: one doctor's schedule entries for a day, the
 * visit times and the chosen one, the selected patient, and the subscription returned after
 * booking. onAction stores the payload for each known action and emits an event of the same name.
 * It also forwards UNIQUE_ACTION_FAIL with its "error_msg". ACTION_SET_PATIENT updates the patient
 * without an event, so screens see the change only when they next call getSelectedPatient.
 */
package com.torrivio.user.stores;

import android.text.TextUtils;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.model.VisitTimeBean;

import java.util.List;

public class AppointmentScheduleStore extends Store {
    SubscriptionRegisterInfoBean mSubscriptionInfo;
    VisitTimeBean mSelectedVisitTime;
    List<VisitTimeBean> mVisitTimeList;
    PatientInfoBean mSelectedPatient;
    /**
     * Holds the schedule entries of a single doctor, not a list of doctors.
     */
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
            case BaseActions.ACTION_REQUEST_START:
                eventName = BaseActions.ACTION_REQUEST_START;
                break;

            case BaseActions.ACTION_REQUEST_END:
                eventName = BaseActions.ACTION_REQUEST_END;
                break;

            case BaseActions.COMMON_ACTION_FAIL:
                eventName = BaseActions.COMMON_ACTION_FAIL;
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;

            case BaseActions.UNIQUE_ACTION_FAIL:
                eventName = BaseActions.UNIQUE_ACTION_FAIL;
                // Unique failures carry their message with the event and return, so the trailing
                // no-argument emit does not also fire.
                emitStoreChange(eventName,action.getData().get("error_msg"));
                return;
            case AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR:
                DepartmentDoctorScheduleInfoBean doctorScheduleInfoBean =
                        (DepartmentDoctorScheduleInfoBean) action.getData().get("success_data");
                // Stores the doctor's specialScheduleList as it is, which may be null or empty,
                // and getDoctorSchedule returns exactly that.
                mDoctorSchedule = doctorScheduleInfoBean.specialScheduleList;
                eventName = AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR;
                break;
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                mSelectedPatient  = (PatientInfoBean) action.getData().get("success_data");
                eventName = UserActions.ACTION_GET_DEFAULT_PATIENT;
                break;
            case UserActions.ACTION_SET_PATIENT:
                mSelectedPatient =  (PatientInfoBean) action.getData().get("patientDetailsInfo");
                return;
            case AppointmentActions.ACTION_GET_VISIT_TIME:
                mVisitTimeList  = (List<VisitTimeBean>)action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_GET_VISIT_TIME;
                break;
            case AppointmentActions.ACTION_SELECT_VISIT_TIME:
                mSelectedVisitTime = (VisitTimeBean)action.getData().get("visitTime");
                eventName = AppointmentActions.ACTION_SELECT_VISIT_TIME;
                break;
            case AppointmentActions.ACTION_ADD_SUBSCRIPTION_SUCCESS:
                mSubscriptionInfo = (SubscriptionRegisterInfoBean)action.getData().get("success_data");
                // A subscription result whose type is null or empty gets type "1" before listeners
                // are told, so readers after this event see a non-empty type. The registration
                // case below applies no such default.
                if(TextUtils.isEmpty(mSubscriptionInfo.type))
                    mSubscriptionInfo.type = "1";
                eventName = AppointmentActions.ACTION_ADD_SUBSCRIPTION_SUCCESS;
                break;
            case AppointmentActions.ACTION_ADD_REGIST_SUCCESS:
                // Registration success caches the subscription and also hands the same object to
                // listeners with the event, then returns to avoid a second emit.
                mSubscriptionInfo = (SubscriptionRegisterInfoBean)action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_ADD_REGIST_SUCCESS;
                emitStoreChange(eventName,action.getData().get("success_data"));
                return;
            case AppointmentActions.ACTION_QUERY_SUB_DETAIL:
                eventName = AppointmentActions.ACTION_QUERY_SUB_DETAIL;
                // Sub-detail data is passed only through the event and is not cached.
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
