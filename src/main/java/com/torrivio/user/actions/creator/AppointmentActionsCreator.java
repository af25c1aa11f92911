/*
 * Turns appointment requests into ApiWrapper calls and reports each outcome as a dispatched
 * action, using mDispatcher and the addSubscription(observable, callback) helper from
 * BaseRxAction. Most request methods first dispatch ACTION_REQUEST_START. On success they dispatch
 * a result action with the payload under "success_data", on failure a fail action under
 * "error_msg", and ACTION_REQUEST_END in onFinish; getFastAppointment sends neither start nor end.
 * A few methods make no request and dispatch at once, and several success handlers filter or patch
 * the server data before passing it on.
 */
package com.torrivio.user.actions.creator;

import android.text.TextUtils;

import appframe.network.response.CommonListResponse;
import appframe.network.response.ErrorBean;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.TimeUtils;

import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCategory;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleSourceBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.PatientOutInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.projectutils.ScheduleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no state of its own: the constructor only hands the dispatcher to BaseRxAction, which
 * supplies mDispatcher and the subscription helper used by every request method.
 */
public class AppointmentActionsCreator extends BaseRxAction {

    public AppointmentActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 保存就诊人信息
     *
     * @param person_info
     */
    public void savePatientInfo(PatientInfoBean person_info) {
        // Dispatches at once with no network call. The payload key "patientDetailsInfo" differs
        // from the "success_data" used by the query methods, so a receiver must read this key.
        mDispatcher.dispatch(UserActions.ACTION_SET_PATIENT, "patientDetailsInfo", person_info);
    }

    /**
     * 保存就诊时段信息
     *
     * @param visit_info
     */
    public void selectVisitTime(VisitTimeBean visit_info) {
        // Like savePatientInfo, this only relays the chosen slot, under "visitTime"; nothing is
        // checked, so a null bean is dispatched as it is.
        mDispatcher.dispatch(AppointmentActions.ACTION_SELECT_VISIT_TIME, "visitTime", visit_info);
    }

    /**
     * 查询就诊人列表，并寻找选中的就诊人
     *
     * @param selected_patient_id
     */
    public void getDefaultPatient(final String selected_patient_id) {
        // Picks one patient from the full list. With a non-empty id it takes the first patient
        // whose patient_id equals it; with a null or empty id it takes the first one flagged
        // is_default. Example: id "7" with patients 3, 7 and 9 dispatches patient 7, while no id
        // and no default flag falls through to the failure message.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryPatientList(),
                new MyCallBack<CommonListResponse<PatientInfoBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<PatientInfoBean> response) {
                        List<PatientInfoBean> patients = response.list;
                        // A null or empty list skips both searches and reaches the failure
                        // dispatch below.
                        if (patients != null && patients.size() != 0) {
                            if (!TextUtils.isEmpty(selected_patient_id)) {
                                for (PatientInfoBean each : patients) {
                                    if (selected_patient_id.equals(each.patient_id)) {
                                        mDispatcher.dispatch(UserActions.ACTION_GET_DEFAULT_PATIENT, "success_data", each);
                                        // Returning here keeps the fallback failure below from
                                        // also being dispatched once a match has been sent.
                                        return;
                                    }
                                }
                            } else {
                                for (PatientInfoBean each : patients) {
                                    if (each.is_default) {
                                        mDispatcher.dispatch(UserActions.ACTION_GET_DEFAULT_PATIENT, "success_data", each);
                                        return;
                                    }
                                }
                            }
                        }

                        // Reached when the list is empty, when a given id matches nobody, or when
                        // no patient is default. A given id never falls back to the default
                        // patient.
                        mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", "未查询到就诊人信息");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 查询医院科室
     */
    public void getHospitalDepartment() {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryDepartmentList(),
                new MyCallBack<CommonListResponse<DepartmentCategory>>() {
                    @Override
                    public void onSuccess(CommonListResponse<DepartmentCategory> response) {
                        // An empty or null list is reported as a failure with a fixed message, not
                        // as an empty success. Listeners of ACTION_GET_DEPARTMENT_LIST therefore
                        // only ever receive a non-empty list from this method.
                        if (response != null &&
                                response.list != null &&
                                response.list.size() != 0) {
                            mDispatcher.dispatch(AppointmentActions.ACTION_GET_DEPARTMENT_LIST,
                                    "success_data", response.list);
                        } else {
                            mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL,
                                    "error_msg", "未查询到医院科室列表");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL,
                                "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 查询急速预约数据，最多保留前三条
     */
    public void getFastAppointment() {
        // Requests the list with a null patient id and a count of 3, and trims on the client as
        // well in case more records come back. No ACTION_REQUEST_START or ACTION_REQUEST_END is
        // sent, so no loading state is toggled for this request.
        addSubscription(ApiWrapper.getInstance().queryRegisterList(null, 3),
                new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> response) {
                        List<SubscriptionRegisterInfoBean> fast_appoint_lists = response.list;
                        if (fast_appoint_lists != null && fast_appoint_lists.size() > 3) {
                            // subList is a view over the response list, not a copy; for example, 5
                            // items keep indices 0 to 2. A null list passes through and is
                            // dispatched as null.
                            fast_appoint_lists = fast_appoint_lists.subList(0, 3);
                        }
                        mDispatcher.dispatch(AppointmentActions.ACTION_GET_FAST_APPOINT, "success_data", fast_appoint_lists);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    // Empty, matching the missing ACTION_REQUEST_START above; dispatching
                    // ACTION_REQUEST_END here would close a start that was never sent.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 筛选指定日期有号源的医生排班
     */
    public void getDoctorScheduleByDate(Date pick_date, List<DepartmentDoctorScheduleInfoBean> doctor_list) {
        // Filters locally with no request. It keeps each doctor who has at least one source entry
        // on the picked date with has_num equal to "1". A null date or an empty or null doctor
        // list yields an empty list, which is still dispatched as a success under
        // ACTION_GET_SCHEDULE_BY_DAY.
        List<DepartmentDoctorScheduleInfoBean> doctor_schedule_by_day = new ArrayList<>();
        if (pick_date != null && doctor_list != null && doctor_list.size() > 0) {
            // The match is plain string equality, so clinic_date must be in exactly the format
            // TimeUtils.dateToStr produces; any other formatting never matches.
            String date_as_key = TimeUtils.dateToStr(pick_date);
            for (DepartmentDoctorScheduleInfoBean single : doctor_list) {
                if (single.scheduleSourceList == null || single.scheduleSourceList.size() <= 0) {
                    continue;
                }
                int size = single.scheduleSourceList.size();
                for (int index = 0; index < size; index++) {
                    DepartmentScheduleSourceBean schedule_time = single.scheduleSourceList.get(index);
                    // has_num is compared with the string "1", so any other value, null included,
                    // does not qualify the entry.
                    if (date_as_key.equals(schedule_time.clinic_date) && "1".equals(schedule_time.has_num)) {
                        doctor_schedule_by_day.add(single);
                        // The break adds each doctor at most once, even when several entries that
                        // day qualify. For example, a morning and an afternoon entry both with "1"
                        // still add the doctor a single time.
                        break;
                    }
                }
            }
        }
        mDispatcher.dispatch(AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY,
                "success_data", doctor_schedule_by_day);
    }

    /**
     * 查询门诊患者信息
     *
     * @param real_name
     * @param patient_card
     */
    public void qryOutPatientInfo(String real_name, String patient_card) {
        // The result goes out under PatientActions.ACTION_GET_QRYOUTPATIENTINFO rather than an
        // appointment key. The println lines only write to standard output and change no dispatch.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().qryOutPatientInfo(real_name, patient_card),
                new MyCallBack<PatientOutInfoBean>() {
                    @Override
                    public void onSuccess(PatientOutInfoBean user_info) {
                        System.out.println("onSuccess:");
                        mDispatcher.dispatch(PatientActions.ACTION_GET_QRYOUTPATIENTINFO, "success_data", user_info);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        System.out.println("LoginActionsCreator: login onFailure");
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);

                    }

                    @Override
                    public void onFinish() {
                        System.out.println("LoginActionsCreator: login onFinish");
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);

                    }
                });
    }

    /**
     * 查询科室排班
     *
     * @param dept_code
     * @param startTime
     * @param endTime
     */
    public void queryDepartmentScheduleByPeriod(final String dept_code,
                                                final String startTime, final String endTime, String sub_type,
                                                String doctor_id, String search_condition) {
        // All six arguments go straight to queryScheduleByPeriod; only startTime and endTime are
        // used again, inside onSuccess.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryScheduleByPeriod(dept_code, startTime, endTime, sub_type, doctor_id, search_condition),
                new MyCallBack<DepartmentScheduleInfoBean>() {
                    @Override
                    public void onSuccess(DepartmentScheduleInfoBean schedule_info) {
                        // Runs on schedule_info with the same period bounds as the request, before
                        // the dispatch, so listeners receive the bean as ScheduleUtils leaves it.
                        ScheduleUtils.ensureScheduleListData(startTime, endTime, schedule_info);
                        mDispatcher.dispatch(AppointmentActions.ACTION_GET_DOCTOR_SCHEDULE_LIST, "success_data", schedule_info);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 根据dept_code和doctor_code查询指定日期的出诊信息
     *
     * @param date
     */
    public void queryScheduleByDay(final String dept_code, final String doctor_code, String date, String pay_type) {
        // With a doctor_code, success yields only that doctor's entry under
        // ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR, or two failure actions when the doctor is
        // absent. Without one, the whole doctorList goes out under ACTION_GET_SCHEDULE_BY_DAY,
        // even when it is null or empty.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryScheduleByDay(dept_code, doctor_code, date, pay_type),
                new MyCallBack<DepartmentScheduleInfoBean>() {
                    @Override
                    public void onSuccess(DepartmentScheduleInfoBean schedule_info) {
                        List<DepartmentDoctorScheduleInfoBean> doctor_info_list = schedule_info.doctorList;
                        if (!TextUtils.isEmpty(doctor_code) && doctor_info_list != null && doctor_info_list.size() > 0) {//查了医生后就有数据
                            for (DepartmentDoctorScheduleInfoBean bean : doctor_info_list) {
                                if (doctor_code.equals(bean.doctor_id)) {
                                    mDispatcher.dispatch(AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR, "success_data", bean);
                                    // Returning here stops the failure branch below once the
                                    // doctor has been found.
                                    return;
                                }
                            }
                        }
                        // Example: doctor_code "D1" with doctors "D2" and "D3" finds no match and
                        // lands in the else branch. An empty doctor_code skips the loop and
                        // dispatches the list unchanged.
                        if (TextUtils.isEmpty(doctor_code)) {
                            mDispatcher.dispatch(AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY, "success_data", doctor_info_list);
                        } else {//查了医生后没数据,提示未查询到数据，调用UNIQUE_ACTION_FAIL 提示
                            mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", "无排班数据");
                            // UNIQUE_ACTION_FAIL is sent with no payload, after the
                            // COMMON_ACTION_FAIL that carries the message, so listeners get both
                            // in that order.
                            mDispatcher.dispatch(BaseActions.UNIQUE_ACTION_FAIL);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 查询就诊时段
     *
     * @param clinic_date
     * @param doctor_code
     */
    public void queryVisitTime(final String clinic_date, final String doctor_code, String clinic_time) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryVisitTime(clinic_date, doctor_code, clinic_time),
                new MyCallBack<CommonListResponse<VisitTimeBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<VisitTimeBean> response) {
                        // response.list is dispatched as it is, so a null or empty list reaches
                        // listeners as a success and not as a failure.
                        mDispatcher.dispatch(AppointmentActions.ACTION_GET_VISIT_TIME, "success_data", response.list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    public void getAppointmentAndRegisterList(String hospital_code, String patient_id, int pageCount) {
        // Sends patient_id and pageCount to queryRegisterList, the same request getFastAppointment
        // makes with a null id and 3, and dispatches the list untouched as history.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryRegisterList(patient_id, pageCount),
                new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> response) {
                        mDispatcher.dispatch(AppointmentActions.ACTION_GET_APPOINTMENT_HISTORY_LIST,
                                "success_data", response.list);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 增加预约接口
     *
     * @param patient_id
     * @param schedule_id 返回数据缺少排班id时使用
     * @param registration_type
     * @param visit_time
     */
    public void addSubscription(String patient_id, final String schedule_id, String registration_type, String visit_time) {
        // This overload takes four strings and shares its name with the inherited
        // addSubscription(observable, callback) called just below. Java picks the inherited method
        // by argument types, so the inner call is not recursive.
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().addSubscription(patient_id, schedule_id, registration_type, visit_time),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(SubscriptionRegisterInfoBean subscription_info) {
                        // When the server's bean lacks schedule_id (null or empty), the caller's
                        // schedule_id is written into it before dispatch. Listeners therefore see
                        // a schedule_id whenever either side supplied one.
                        if (TextUtils.isEmpty(subscription_info.schedule_id)) {
                            subscription_info.schedule_id = schedule_id;
                        }
                        mDispatcher.dispatch(AppointmentActions.ACTION_ADD_SUBSCRIPTION_SUCCESS, "success_data", subscription_info);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A non-zero code travels with its message in an ErrorBean under
                        // UNIQUE_ACTION_FAIL, and code 0 falls back to the plain message under
                        // COMMON_ACTION_FAIL. Example: code 1002 sends ErrorBean(1002, msg), while
                        // code 0 sends only msg.
                        if (code != 0) {
                            ErrorBean errorBean = new ErrorBean(code, msg);
                            mDispatcher.dispatch(BaseActions.UNIQUE_ACTION_FAIL, "error_msg", errorBean);
                        } else {
                            mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    public void subscription2RegisterPay(String patient_id, String schedule_id, String visit_time) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        // Calls addRegister with an empty string as the third argument and dispatches the returned
        // bean unchanged under ACTION_ADD_REGIST_SUCCESS. Unlike addSubscription, it does not fill
        // in a missing schedule_id.
        addSubscription(ApiWrapper.getInstance().addRegister(patient_id, schedule_id, "", visit_time),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(SubscriptionRegisterInfoBean subscription_info) {
                        mDispatcher.dispatch(AppointmentActions.ACTION_ADD_REGIST_SUCCESS, "success_data", subscription_info);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Same split as addSubscription, except that code 0 drops the server
                        // message and shows a fixed one instead.
                        if (code != 0) {
                            ErrorBean errorBean = new ErrorBean(code, msg);
                            mDispatcher.dispatch(BaseActions.UNIQUE_ACTION_FAIL, "error_msg", errorBean);
                        } else {
                            mDispatcher.dispatch(UserActions.COMMON_ACTION_FAIL, "error_msg", "错误，请联系管理员处理");
                        }
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

    /**
     * 获取预约信息详情
     *
     * @param type
     * @param register_id
     */
    public void queryRegSubDetail(String type, String register_id) {
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryRegSubDetail(type, register_id),
                new MyCallBack<SubscriptionRegisterInfoBean>() {
                    @Override
                    public void onSuccess(SubscriptionRegisterInfoBean data) {
                        // Uses the same ACTION_QUERY_SUB_DETAIL key as
                        // getAppointmentDetailFromList, so listeners of that key receive results
                        // from either path.
                        mDispatcher.dispatch(AppointmentActions.ACTION_QUERY_SUB_DETAIL, "success_data", data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }


    /**
     * Finds one record by scanning the patient's list instead of calling a detail endpoint. It
     * requests queryRegisterList(patient_id, 0) and dispatches the first entry whose id or
     * subscription_id equals sub_id.
     */
    public void getAppointmentDetailFromList(String patient_id, final String sub_id, String dept_id, String doctor_id) {
        // An empty sub_id or patient_id returns before ACTION_REQUEST_START, so no start, end or
        // failure action is dispatched.
        if (TextUtils.isEmpty(sub_id) || TextUtils.isEmpty(patient_id)) {
            return;
        }
        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
        addSubscription(ApiWrapper.getInstance().queryRegisterList(patient_id, 0),
                new MyCallBack<CommonListResponse<SubscriptionRegisterInfoBean>>() {
                    @Override
                    public void onSuccess(CommonListResponse<SubscriptionRegisterInfoBean> response) {
                        List<SubscriptionRegisterInfoBean> appointment_and_register_items = response.list;
                        // When the list is null or empty, or nothing matches, success dispatches
                        // nothing, and listeners receive only ACTION_REQUEST_END.
                        if (appointment_and_register_items != null && appointment_and_register_items.size() > 0) {
                            for (SubscriptionRegisterInfoBean each : appointment_and_register_items) {
                                // Either id field can match, so sub_id may be a register id or a
                                // subscription id; the first matching entry in list order wins.
                                if (sub_id.equals(each.id) || sub_id.equals(each.subscription_id)) {
                                    mDispatcher.dispatch(AppointmentActions.ACTION_QUERY_SUB_DETAIL, "success_data", each);
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", msg);
                    }

                    @Override
                    public void onFinish() {
                        mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
                    }
                });
    }

}
