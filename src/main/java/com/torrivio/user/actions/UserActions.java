/*
 * Action keys for login, passwords, phone changes, user profile and avatar, and patient
 * management. It extends BaseActions, so UserActions.COMMON_ACTION_FAIL, as the appointment
 * creator writes it, is the same inherited constant as BaseActions.COMMON_ACTION_FAIL.
 */
package com.torrivio.user.actions;

public interface UserActions extends BaseActions {
    String ACTION_LOGIN_SENDVALIDCODE = "login_sendvalidcode"; //发送验证码
    String ACTION_LOGIN_DYNAMICLOGIN = "login_dynamiclogin"; //动态登录
    String ACTION_LOGIN_SUCCESS = "login_success"; //登录返回医院，用户信息

    String ACTION_FORGET_PASSWORD = "forget_password";
    String ACTION_SET_PASSWORD = "set_password";
    String ACTION_MODIFY_PASSWORD = "modify_password";


    String ACTION_SEND_CODE_SUCCEED = "send_code_succeed";
    String ACTION_VALIDATE_CODE_SUCCEED = "validate_code_succeed";

    String ACTION_MODIFY_PHONE = "modify_phone";

    String ACTION_GET_USER_INFO = "get_user_info";
    String ACTION_UPDATE_USER_INFO = "update_user_info";


    String ACTION_PREPARE_USER_HEADER = "prepare_header";
    String ACTION_UPLOAD_USER_NEW_HEADER = "upload_header";

    String ACTION_ADD_PATIENT_SUCCESS = "add_patient";
    /**
     * The appointment creator's savePatientInfo dispatches this key with the chosen patient under
     * "patientDetailsInfo", not under "success_data".
     */
    String ACTION_SET_PATIENT = "set_patient";
    String ACTION_DELETE_PATIENT = "delete_patient";
    String ACTION_MODIFY_PATIENT_INFO = "modify_patient_info";

    String ACTION_PREPARE_PHOTO_FILE = "init_photo";

    /**
     * getDefaultPatient in the appointment creator dispatches this key with the single matched
     * patient under "success_data".
     */
    String ACTION_GET_DEFAULT_PATIENT = "get_default_patient";
    String ACTION_GET_PATIENT_LIST = "get_patient_list";
    String ACTION_GET_PATIENT_CARD = "get_patient_card";

    String ACTION_QUERY_DOCTOR_DETAIL = "query_detail";
    String ACTION_QUERY_PATIENTS_NAME = "query_patients_name";
    String ACTION_UPDATE_PERSON_SPECIALTY = "update_person_specialty";
}
