/*
 * Caches the data used to pick a department and slot: the department list, a department's doctor
 * schedule, quick appointments, per-day doctor schedules, and the visit times with the one
 * selected. onAction stores each payload and emits an event named after the action. Both per-day
 * schedule actions and UNIQUE_ACTION_FAIL instead emit ACTION_GET_SCHEDULE_BY_DAY, so a single
 * listener refreshes from getDayScheduleList whichever of them arrived. getDoctorListByTitle
 * splits the cached schedule's doctors by whether their title contains "副".
 */
package com.torrivio.user.stores;

import android.text.TextUtils;

import com.torrivio.user.actions.Action;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCategory;
import com.torrivio.user.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.model.VisitTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @dw  记录预约科室数据
 */

public class AppointmentRegisterStore extends Store {

    List<DepartmentCategory> mDepartmentList;
    List<SubscriptionRegisterInfoBean> mFastAppointmentList;
    DepartmentScheduleInfoBean mScheduleBean;
    /**
     * Holds only doctors whose specialScheduleList is non-empty. The two schedule actions each
     * build a fresh list, but a unique failure clears the current list in place, so a list handed
     * out earlier by getDayScheduleList empties too.
     */
    List<DepartmentDoctorScheduleInfoBean> mDoctorScheduleByDay;//挂号时间
    VisitTimeBean mSelectedVisitTime;//选择的坐诊时间
    List<VisitTimeBean> mVisitTimeList;//坐诊时间表

    public AppointmentRegisterStore(Dispatcher dispatcher) {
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
                // A unique failure leaves an empty, non-null day list and reports it under the
                // day-schedule event. For example, a day list of 3 doctors drops to 0 and
                // listeners see it as empty rather than keeping the stale entries.
                if(mDoctorScheduleByDay==null){
                    mDoctorScheduleByDay = new ArrayList<>();
                }else {
                    mDoctorScheduleByDay.clear();
                }
                eventName = AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY;
                break;
            case AppointmentActions.ACTION_GET_DEPARTMENT_LIST:
                mDepartmentList = (List<DepartmentCategory>) action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_GET_DEPARTMENT_LIST;
                break;

            case AppointmentActions.ACTION_GET_DOCTOR_SCHEDULE_LIST:
                mScheduleBean = (DepartmentScheduleInfoBean) action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_GET_DOCTOR_SCHEDULE_LIST;
                break;

            case AppointmentActions.ACTION_GET_FAST_APPOINT:
                mFastAppointmentList = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_GET_FAST_APPOINT;
                break;

            case AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY:
                // The new empty list comes first, so a null or empty payload still yields an
                // empty, non-null result.
                mDoctorScheduleByDay = new ArrayList<>();
                List<DepartmentDoctorScheduleInfoBean> doctorList = (List<DepartmentDoctorScheduleInfoBean>)
                        action.getData().get("success_data");
                if(doctorList!=null && doctorList.size()>0){
                    int schedule_size = doctorList.size();
                    List<DepartmentCommonScheduleDetailBean> commonScheduleList;
                    // Keeps only doctors with at least one special schedule entry. For three
                    // doctors whose lists are of size 2, size 0 and null, only the first is added.
                    for(int i=0;i<schedule_size;i++){
                        commonScheduleList = doctorList.get(i).specialScheduleList;
                        if(commonScheduleList!=null && commonScheduleList.size()>0){
                            mDoctorScheduleByDay.add(doctorList.get(i));
                        }
                    }
                }
                eventName = AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY;
                break;

            case AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR:
                DepartmentDoctorScheduleInfoBean infoBean = (DepartmentDoctorScheduleInfoBean) action.getData().get("success_data");
                // A single doctor's result becomes a one-element list, or stays empty when that
                // doctor has no special schedule. It is emitted under the per-day event so it
                // follows the same listener path as the multi-doctor case.
                mDoctorScheduleByDay = new ArrayList<>();
                if(infoBean!=null && infoBean.specialScheduleList!=null && infoBean.specialScheduleList.size()>0){
                    mDoctorScheduleByDay.add(infoBean);
                }
                eventName = AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY;
                break;
            case AppointmentActions.ACTION_GET_VISIT_TIME:
                mVisitTimeList  = (List<VisitTimeBean>)action.getData().get("success_data");
                eventName = AppointmentActions.ACTION_GET_VISIT_TIME;
                break;
            case AppointmentActions.ACTION_SELECT_VISIT_TIME:
                // The selected time is read from the "visitTime" key rather than "success_data".
                mSelectedVisitTime = (VisitTimeBean)action.getData().get("visitTime");
                eventName = AppointmentActions.ACTION_SELECT_VISIT_TIME;
                break;
        }
        if (eventName == null) return;
        emitStoreChange(eventName);
    }

    public VisitTimeBean getSelectedVisitTime() {return mSelectedVisitTime;}

    public  List<VisitTimeBean> getVisitTimeList(){
        return mVisitTimeList;
    }
    public List<DepartmentDoctorScheduleInfoBean> getDayScheduleList(){
        return mDoctorScheduleByDay;
    }

    public List<DepartmentCategory> getDepartmentList(){
        return mDepartmentList;
    }

    public List<SubscriptionRegisterInfoBean> getFastAppointmentList(){
        return mFastAppointmentList;
    }

    public DepartmentScheduleInfoBean getScheduleBean(){
        return mScheduleBean;
    }


    //region 区分正、副主任医师
    public List<DepartmentDoctorScheduleInfoBean> getDoctorListByTitle(boolean isVice){
        // Returns null when no schedule or doctor list is cached, otherwise a new list. Doctors
        // with a null or empty cli_job_title are skipped. isVice true keeps titles containing "副",
        // and false keeps every other non-empty title, so each titled doctor lands in exactly one
        // of the two lists.
        List<DepartmentDoctorScheduleInfoBean> result = new ArrayList<>();
        if(mScheduleBean==null|| mScheduleBean.doctorList==null) return null;

        DepartmentDoctorScheduleInfoBean item;


        int size = mScheduleBean.doctorList.size();
        for(int i=0;i<size;i++){
            item = mScheduleBean.doctorList.get(i);
            if(TextUtils.isEmpty(item.cli_job_title)) continue;
            if(isVice){
                if(item.cli_job_title.contains("副")){
                    result.add(item);
                }
            }else {
                if(!item.cli_job_title.contains("副")){
                    result.add(item);
                }
            }
        }
        return result;
    }
    //endregion
}
