/*
 * Holds the server base URL and the request paths the app calls, one constant per endpoint, with
 * no logic beyond a log line at class initialization. Every path constant other than SERVER_URL
 * and URL_APP_UPDATE is relative with no leading slash, while SERVER_URL ends with one, so base
 * plus path concatenates to a URL with a single slash between them. MockDataInterceptor reads two
 * of these constants to decide which paths get mock data.
 */
package appframe.network;

public class NetPathConstants {

    /**
     * As a compile-time constant this value is inlined into other classes, so a change takes
     * effect only in code that is recompiled against it.
     */
    public static final String SERVER_URL = "https://server.example/eHospital2/";

    /**
     * The auth/ paths cover login, registration, validation codes and password changes; they are
     * grouped by prefix only, and the order of the constants has no effect.
     */
    public static final String URL_LOGIN                            = "auth/appLogin";
    public static final String URL_REGISTER                         = "auth/registerUser";
    public static final String URL_QRY_ECARDBALANCE                 = "eCard/qryECardBalance";
    /**
     * MockDataInterceptor mocks any path containing this value in debug builds, so the mock
     * follows any change to it.
     */
    public static final String URL_QUERY_PATIENT_LIST               = "patient/patientList";
    /**
     * URL_CODE_LOGIN and URL_GET_VALID_CODE hold the same path, so a substring match cannot tell
     * them apart, and changing one leaves the other as it is.
     */
    public static final String URL_CODE_LOGIN                       = "auth/sendValidCode";
    public static final String URL_QUERY_USER_INFO                  = "userinfo/qryUserInfo";
    public static final String URL_QUERY_PAID_RECORD                = "order/qryPaidRecord";
    public static final String URL_QUERY_INHOSPITAL_RECORD          = "inhospital/getPatientExpenseByDate";
    public static final String URL_GET_VALID_CODE                   = "auth/sendValidCode";
    public static final String URL_UPDATE_PASSWORD                  = "auth/updatePwd";
    public static final String URL_UPDATE_MOBILE                    = "userinfo/updateLoginName";
    /**
     * Because MockDataInterceptor matches by substring, any new path that contains
     * patient/patientList or register/queryRegisterByCusId would also be mocked in debug builds.
     */
    public static final String URL_PATIENT_CARD_LIST                = "patient/qryPatientCardList";
    public static final String URL_QUERY_PATIENT_CARD               = "patient/qryPatientCardByIdCard";
    public static final String URL_QUERY_ALL_DEPART                 = "department/qryAllDepartment";
    public static final String URL_QUERY_CITY_LIST                  = "cities/qryCitiesByPCode";
    public static final String URL_QUERY_HOSPITAL_LIST              = "hospital/qryHospitalListByPHospitalId";
    public static final String URL_QUERY_WEBSITE_HOSPITAL_INFO      = "hospital/qryHospitalById";
    public static final String URL_QUERY_PAID_RECORD_DETAIL         = "outpatient/qryOutpatientPaidDetails";
    public static final String URL_UPDATE_PATIENT_INFO              = "patient/updatePatient";
    public static final String URL_QUERY_ITEMLIST                   = "department/queryItemList";
    public static final String URL_QUERY_WEBSITE_CONTENT_LIST       = "content/queryCategories";
    public static final String URL_QUERY_PREPAID_RECORD             = "inhospital/qryPrepaidRecord";

    /**
     * URL_QUERY_OUTPATIENT_SOURCE further down shares the smartGuide/ prefix with this path.
     */
    public static final String URL_GET_PART_LIST                    = "smartGuide/getPartList";//部位咨询接口
    public static final String URL_GET_DOCTOR_LIST_BY_DEPARTMENT    = "doctor/qryDoctorsByDepartmentId";
    public static final String URL_DEPARTMENT_INFO                  = "department/qryDeptIntroduce";
    public static final String URL_DOCTOR_INFO                      = "doctor/qryDocIntroduce";
    public static final String URL_QUERY_PREPAID_DAY_EXPENSE        = "inhospital/qryDayExpense";
    public static final String URL_DELETE_PATIENT                   = "patient/delPatient";
    public static final String URL_CREATE_ORDER                     = "order/createOrder";
    /**
     * The capital U is part of the value, and substring checks such as those in
     * MockDataInterceptor use String.contains, which is case-sensitive.
     */
    public static final String URL_SELECT_PAY_CHANNEL               = "order/UnifiedOrder";
    /**
     * Four schedule/ constants follow; each is a distinct endpoint and none shares a value with
     * another.
     */
    public static final String URL_QUERY_SCHEDULE_BY_DATE           = "schedule/qrySchedule";
    public static final String URL_QUERY_SCHEDULE_TABLESBYDEPT      = "schedule/qryScheduleTablesByDept";
    public static final String URL_QUERY_SCHEDULE_BY_PERIOD         = "schedule/qryByClinicDate";
    public static final String URL_QUERY_VISIT_DATE                 = "schedule/qryVisitTime";
    public static final String URL_CHANGE_HEAD_PIC                  = "userinfo/changeHeadPic";
    public static final String URL_QUERY_OUTPATIENTINFO             = "patient/qryOutPatientInfo";
    public static final String URL_SURVEY_MYQA                      = "survey/myQa";
    public static final String URL_SEND_DYNAMICLOGIN                = "auth/dynamicLogin";
    public static final String URL_QUERY_REPORT_LIST                = "report/reportList";
    public static final String URL_QUERY_REPORT_DETAIL              = "report/reportDetail";
    public static final String URL_QUERY_OUTPATIENT_FEE_DETAIL      = "outpatient/qryOutpatientPayDetails";//订单明细列表
    public static final String URL_ADD_SUBSCRIPTION                 = "subscription/addSubscription";//约号--挂号
    public static final String URL_SETTING_UPDATE_PASSWORD          = "userinfo/modifyPassword";
    public static final String URL_ADD_SUGGEST                      = "suggest/addSuggestInfo";//意见建议

    public static final String URL_QUERY_CLINICNOLIST               = "outpatient/qryClinicNoList";
    public static final String URL_ADD_APPRAISE                     = "appraise/addAppraise";
    public static final String URL_GET_APPRAISE_ITEMS               = "appraise/getAppraiseTemplate";
    public static final String URL_QUERY_ORDER_STATUS               = "order/qryOrderStatus";

    /**
     * The queueRemind/ block holds one queue query path plus add, get, update and delete paths for
     * remind records.
     */
    public static final String URL_QUERY_QUEUE_INFORMATION            = "queueRemind/queryQueueInformation";
    public static final String URL_ADD_QUEUE_REMINDRECORD             = "queueRemind/addQueueRemindRecord";
    public static final String URL_GET_QUEUE_REMINDRECORD             = "queueRemind/getQueueRemindRecord";
    public static final String URL_UPDATE_QUEUE_REMINDRECORD          = "queueRemind/updateQueueRemindRecord";
    public static final String URL_DELETE_QUEUE_REMINDRECORD          = "queueRemind/deleteQueueRemindRecord";
    public static final String URL_ADD_PATIENT_CARD                   = "patient/addPatientCard";
    public static final String URL_DELETE_PATIENT_CARD                = "patient/deletePatientCard";
    public static final String URL_UPDATE_DEFAULT_PATIENT             = "patient/updateDefaultPatient";
    public static final String URL_QUERY_REG_SUB_DETAIL               = "register/queryRegSubDetailById";
    public static final String URL_AUTH_PATIENTS_NAME                 = "auth/qryPatientsByUName";
    /**
     * MockDataInterceptor matches this path by substring in debug builds. It reads this constant,
     * so the mock follows any change to the value.
     */
    public static final String URL_QUERY_REGISTER                     = "register/queryRegisterByCusId";//预约记录
    /**
     * URL_ADD_REGISTER and URL_CANCEL_REGISTER share the register/ prefix, but neither contains
     * queryRegisterByCusId, so neither is mocked.
     */
    public static final String URL_ADD_REGISTER                       = "register/addRegister";//预约挂号
    /**
     * This path and URL_SEND_VERIFY_CODE sit under ed/, while the matching validation call,
     * URL_VALIDATE_VERIFY_CODE, is under auth/.
     */
    public static final String URL_SET_PASSWORD                          = "ed/edReg";
    public static final String URL_CANCEL_SUBSCRIPTION                  = "subscription/cancelSubscription";
    public static final String URL_SEND_VERIFY_CODE                     = "ed/shortInfo";
    public static final String URL_VALIDATE_VERIFY_CODE                 = "auth/validateShort";
    /**
     * The forcheck/ constants are split by a blank line and cover adding, updating and querying
     * remind records plus the check list query.
     */
    public static final String URL_UPDATE_CHECKREMIND               = "forcheck/updForCheckRemind";
    public static final String URL_QUERY_CHECKALL                   = "forcheck/qryForCheck";//查检列表，已检

    public static final String URL_ADD_CHECKREMIND                  = "forcheck/addForCheckRemind";
    public static final String URL_CANCEL_REGISTER                  = "register/cancelRegister";
    public static final String URL_QUERY_CHECKREMIND                = "forcheck/qryForCheckRemind";
    /**
     * Unlike the other paths, this one is a full URL on its own host, so appending it to
     * SERVER_URL would give a malformed address.
     */
    public static final String URL_APP_UPDATE                       = "https://update.example/pub/app/q/client.json";

    public static final String URL_QUERY_OUTPATIENT_PAY_RECORD      = "outpatient/qryOutpatientPayRecords";//门诊缴费记录查询
    public static final String URL_MODIFY_USER_INFO                 = "userinfo/modifyUserInfo";//修改用户信息
    /**
     * These report/ and content/ paths join earlier ones with the same prefixes, such as
     * URL_QUERY_REPORT_LIST and URL_QUERY_WEBSITE_CONTENT_LIST.
     */
    public static final String URL_QUERY_REPORT_MAIN_PH             = "report/reportMainPh";//体检总检结果
    public static final String URL_QUERY_REPORT_PH_DETAIL           = "report/reportPhDetail";//体检明细
    public static final String URL_QUERY_OUTPATIENT_SOURCE          = "smartGuide/queryOutpatientSource";//症状对应疾病来源
    public static final String URL_QUERY_WEBSITE_COLUMN_LIST        = "content/queryColumnList";//网站栏目列表

    static {
        // Runs once when the class is first initialized; reading only these compile-time constants
        // from elsewhere does not initialize the class, so the line may never print.
        System.out.println("SERVER_URL:" + SERVER_URL);
    }
}
