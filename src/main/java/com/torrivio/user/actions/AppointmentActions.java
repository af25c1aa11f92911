/*
 * Declares the string action keys for appointment work: visit times, doctor schedules,
 * departments, quick booking, booking history and detail, subscriptions, registration and prepay.
 * The appointment creator passes these values to Dispatcher.dispatch, together with a payload key
 * such as "success_data".
 */
package com.torrivio.user.actions;

public interface AppointmentActions {

    String ACTION_GET_VISIT_TIME = "get_visit";
    String ACTION_SELECT_VISIT_TIME = "select_visit_time";

    String ACTION_GET_DOCTOR_SCHEDULE_LIST = "get_schedule";
    String ACTION_GET_SCHEDULE_BY_DAY = "get_schedule_by_day";
    String ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR = "get_schedule_by_day_with_doctor";

    String ACTION_GET_DEPARTMENT_LIST = "get_department";
    String ACTION_GET_FAST_APPOINT = "fast_appoint";

    String ACTION_GET_APPOINTMENT_HISTORY_LIST = "appointment_history_list";
    String ACTION_QUERY_SUB_DETAIL = "query_sub_detail";

    String ACTION_ADD_SUBSCRIPTION_SUCCESS = "add_subscription_sc";
    String ACTION_CANCEL_SUBSCRIPTION = "cancel_subscription";

    /**
     * Unlike its neighbours, this value carries an "action_" prefix. It is the value, not the
     * constant name, that is dispatched, so a receiver comparing strings must use this exact text.
     */
    String ACTION_ADD_REGIST_SUCCESS = "action_add_regist_success";

    String ACTION_CREATE_PREPAY_ORDER = "prepay_order";
    String ACTION_QUERY_ECARDBALANCE = "query_ecardbalance";

}
