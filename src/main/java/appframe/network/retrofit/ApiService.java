/*
 * Declares each server endpoint as a Retrofit POST. Its JSON body is a RequestParams or
 * PageRequestParams that wraps a parameter class for that call, and its result is an Observable of
 * MResponse. Api builds the implementation, and its token proxy treats the first argument as the
 * body whose requestToken it rewrites, which is why every method takes exactly one @Body. Paths
 * are compile-time constants from NetPathConstants, resolved against the server URL. List results
 * arrive in a CommonListResponse, in whichever of its list fields the server fills.
 */
package appframe.network.retrofit;

import appframe.network.NetPathConstants;
import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseParams;
import appframe.network.request.CommonParams;
import appframe.network.request.CommonPayParams;
import appframe.network.request.CommonReportParams;
import appframe.network.request.CommonUserActionParams;
import appframe.network.request.DepartmentParams;
import appframe.network.request.DoctorParams;
import appframe.network.request.LoginParams;
import appframe.network.request.MotherParams;
import appframe.network.request.PageRequestParams;
import appframe.network.request.RequestParams;
import appframe.network.request.SubscriptionRegisterParams;
import appframe.network.response.CommonListResponse;
import appframe.network.response.MResponse;

import com.torrivio.user.model.AppraiseDataBean;
import com.torrivio.user.model.DepartmentCategory;
import com.torrivio.user.model.DepartmentDetailInfo;
import com.torrivio.user.model.DepartmentScheduleInfoBean;
import com.torrivio.user.model.DoctorDetailInfo;
import com.torrivio.user.model.DoctorInfoBean;
import com.torrivio.user.model.ECardBalanceBean;
import com.torrivio.user.model.HosChageBean;
import com.torrivio.user.model.HospitalizationDayExpense;
import com.torrivio.user.model.HospitalizationPayBean;
import com.torrivio.user.model.IsExistsBean;
import com.torrivio.user.model.LoginCodeBean;
import com.torrivio.user.model.LoginInfoBean;
import com.torrivio.user.model.MotherBean;
import com.torrivio.user.model.MotherDetailBean;
import com.torrivio.user.model.NewsBean;
import com.torrivio.user.model.OrderChannelInfoBean;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.OutpatientPayClinicnolistBean;
import com.torrivio.user.model.OutpatientPayItemBean;
import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.user.model.OutpatientSourceBean;
import com.torrivio.user.model.PatientCardInfoBean;
import com.torrivio.user.model.PatientExpenseBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.PatientOutInfoBean;
import com.torrivio.user.model.PatientPartBean;
import com.torrivio.user.model.PhysicalDetailBean;
import com.torrivio.user.model.PhysicalResultBean;
import com.torrivio.user.model.QueueAddBean;
import com.torrivio.user.model.QueueInformationBean;
import com.torrivio.user.model.QueueUpBean;
import com.torrivio.user.model.ReportBean;
import com.torrivio.user.model.ReportDetailBean;
import com.torrivio.user.model.SatisfactionBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.model.TablesByDeptBean;
import com.torrivio.user.model.UserInfoBean;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.model.WebsiteColumnBean;
import com.torrivio.user.model.WebsiteHospitalInfoBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 接口定义：每个请求都以 JSON 请求体 POST 到 SERVER_URL + 对应路径
 */
public interface ApiService {

    /**
     * The result is untyped, so Gson turns any responseData into maps, lists, strings or numbers;
     * callers rely on the status and message.
     */
    @POST(NetPathConstants.URL_GET_VALID_CODE)
    Observable<MResponse<Object>> getValidCode(@Body RequestParams<CommonParams> request);

    /**
     * Uses the same CommonParams body and untyped result as the code request above.
     */
    @POST(NetPathConstants.URL_VALIDATE_VERIFY_CODE)
    Observable<MResponse<Object>> validCode(@Body RequestParams<CommonParams> request);

    /**
     * The result is untyped, so success is judged from responseStatus alone.
     */
    @POST(NetPathConstants.URL_REGISTER)
    Observable<MResponse<Object>> register(@Body RequestParams<CommonParams> request);

    /**
     * The result is untyped, and the body type matches the other account calls.
     */
    @POST(NetPathConstants.URL_UPDATE_PASSWORD)
    Observable<MResponse<Object>> updatePwd(@Body RequestParams<CommonParams> request);

    /**
     * The one account call here whose responseData is parsed into a typed bean, IsExistsBean.
     */
    @POST(NetPathConstants.URL_AUTH_PATIENTS_NAME)
    Observable<MResponse<IsExistsBean>> qryPatientsByUName(@Body RequestParams<CommonParams> request);

    /**
     * The result is untyped and the body is the shared CommonParams.
     */
    @POST(NetPathConstants.URL_UPDATE_MOBILE)
    Observable<MResponse<Object>> updateMobile(@Body RequestParams<CommonParams> request);

    /**
     * Uses a different path from updatePwd, although the body and result types are the same.
     */
    @POST(NetPathConstants.URL_SETTING_UPDATE_PASSWORD)
    Observable<MResponse<Object>> updateSettingPassword(@Body RequestParams<CommonParams> request);

    /**
     * Categories come back inside a CommonListResponse, and the server decides which list field is
     * filled.
     */
    @POST(NetPathConstants.URL_QUERY_ALL_DEPART)
    Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList(@Body RequestParams<CommonParams> request);

    /**
     * Paged, so pageNumber and pageSize travel alongside the AppointmentParams data.
     */
    @POST(NetPathConstants.URL_QUERY_SCHEDULE_BY_PERIOD)
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(@Body PageRequestParams<AppointmentParams> request);

    /**
     * Same paged body and result type as queryScheduleByPeriod, on a different path.
     */
    @POST(NetPathConstants.URL_QUERY_SCHEDULE_BY_DATE)
    Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByDay(@Body PageRequestParams<AppointmentParams> request);

    /**
     * Not paged, although it shares the AppointmentParams data type with the two schedule calls.
     */
    @POST(NetPathConstants.URL_QUERY_VISIT_DATE)
    Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(@Body RequestParams<AppointmentParams> request);

    /**
     * Returns a UserInfoBean, which modifyUserInfo accepts back as its request data.
     */
    @POST(NetPathConstants.URL_QUERY_USER_INFO)
    Observable<MResponse<UserInfoBean>> queryUserInfo(@Body RequestParams<CommonParams> request);

    /**
     * The model class UserInfoBean also serves as the request data here.
     */
    @POST(NetPathConstants.URL_MODIFY_USER_INFO)
    Observable<MResponse<Object>> modifyUserInfo(@Body RequestParams<UserInfoBean> request);

    /**
     * Uses the base64 file content and extension fields of CommonUserActionParams.
     */
    @POST(NetPathConstants.URL_CHANGE_HEAD_PIC)
    Observable<MResponse<Object>> changeHeadPic(@Body RequestParams<CommonUserActionParams> request);

    /**
     * Patients arrive as a list wrapper of PatientInfoBean.
     */
    @POST(NetPathConstants.URL_QUERY_PATIENT_LIST)
    Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList(@Body RequestParams<CommonParams> request);

    /**
     * is_default is a primitive boolean, so Gson always sends it, as false when it is unset.
     */
    @POST(NetPathConstants.URL_UPDATE_DEFAULT_PATIENT)
    Observable<MResponse<Object>> updateDefaultPatient(@Body RequestParams<CommonUserActionParams> request);

    /**
     * Returns PatientCardInfoBean items inside a list wrapper, whereas queryPatientCard returns a
     * single card.
     */
    @POST(NetPathConstants.URL_PATIENT_CARD_LIST)
    Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(@Body RequestParams<CommonUserActionParams> request);

    /**
     * The result is untyped and the body is CommonUserActionParams.
     */
    @POST(NetPathConstants.URL_ADD_PATIENT_CARD)
    Observable<MResponse<Object>> addPatientCard(@Body RequestParams<CommonUserActionParams> request);

    /**
     * The result is untyped, and the body type is the same as for addPatientCard.
     */
    @POST(NetPathConstants.URL_DELETE_PATIENT_CARD)
    Observable<MResponse<Object>> deletePatientCard(@Body RequestParams<CommonUserActionParams> request);

    /**
     * The result is untyped and uses the same patient body type.
     */
    @POST(NetPathConstants.URL_UPDATE_PATIENT_INFO)
    Observable<MResponse<Object>> updatePatientInfo(@Body RequestParams<CommonUserActionParams> request);

    /**
     * The result is untyped, so the response carries no patient data back.
     */
    @POST(NetPathConstants.URL_DELETE_PATIENT)
    Observable<MResponse<Object>> deletePatient(@Body RequestParams<CommonUserActionParams> request);

    /**
     * Returns a single card object that is not wrapped in a CommonListResponse.
     */
    @POST(NetPathConstants.URL_QUERY_PATIENT_CARD)
    Observable<MResponse<PatientCardInfoBean>> queryPatientCard(@Body RequestParams<CommonUserActionParams> request);

    /**
     * Per its field comments, query_type and report_scope in CommonReportParams pick the report
     * kind and scope.
     */
    @POST(NetPathConstants.URL_QUERY_REPORT_LIST)
    Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(@Body RequestParams<CommonReportParams> request);

    /**
     * Returns a list of PhysicalResultBean for the report body.
     */
    @POST(NetPathConstants.URL_QUERY_REPORT_MAIN_PH)
    Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryReportMainPh(@Body RequestParams<CommonReportParams> request);

    /**
     * Returns a single ReportDetailBean rather than a list wrapper.
     */
    @POST(NetPathConstants.URL_QUERY_REPORT_DETAIL)
    Observable<MResponse<ReportDetailBean>> queryReportDetail(@Body RequestParams<CommonReportParams> request);

    /**
     * Detail rows come back as a list, unlike queryReportDetail.
     */
    @POST(NetPathConstants.URL_QUERY_REPORT_PH_DETAIL)
    Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail(@Body RequestParams<CommonReportParams> request);

    /**
     * The first of the calls whose body is CommonPayParams.
     */
    @POST(NetPathConstants.URL_QUERY_OUTPATIENT_PAY_RECORD)
    Observable<MResponse<CommonListResponse<OutpatientPayItemBean>>> queryOutpatientPayRecord(@Body RequestParams<CommonPayParams> request);

    /**
     * Its fee rows use the same OutpatientPayRecordDetailItemBean type as queryPaidOrderDetail.
     */
    @POST(NetPathConstants.URL_QUERY_OUTPATIENT_FEE_DETAIL)
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a list of OutpatientPayClinicnolistBean for the payment body.
     */
    @POST(NetPathConstants.URL_QUERY_CLINICNOLIST)
    Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a single HospitalizationPayBean rather than a list.
     */
    @POST(NetPathConstants.URL_QUERY_PREPAID_RECORD)
    Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a single HospitalizationDayExpense for the payment body.
     */
    @POST(NetPathConstants.URL_QUERY_PREPAID_DAY_EXPENSE)
    Observable<MResponse<HospitalizationDayExpense>> queryDayExpense(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a single PatientOutInfoBean for the payment body.
     */
    @POST(NetPathConstants.URL_QUERY_OUTPATIENTINFO)
    Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns an OrderInfoBean, the same type that queryOrderStatus returns.
     */
    @POST(NetPathConstants.URL_CREATE_ORDER)
    Observable<MResponse<OrderInfoBean>> createOrder(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns the same OrderInfoBean type as createOrder, on the status path.
     */
    @POST(NetPathConstants.URL_QUERY_ORDER_STATUS)
    Observable<MResponse<OrderInfoBean>> queryOrderStatus(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a list of OrderInfoBean items, the list form of createOrder's result.
     */
    @POST(NetPathConstants.URL_QUERY_PAID_RECORD)
    Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a list of PatientExpenseBean for the payment body.
     */
    @POST(NetPathConstants.URL_QUERY_INHOSPITAL_RECORD)
    Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(@Body RequestParams<CommonPayParams> request);

    /**
     * Uses the same row type, OutpatientPayRecordDetailItemBean, as queryOutpatientFeeDetail.
     */
    @POST(NetPathConstants.URL_QUERY_PAID_RECORD_DETAIL)
    Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryPaidOrderDetail(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a single OrderChannelInfoBean for the payment body.
     */
    @POST(NetPathConstants.URL_SELECT_PAY_CHANNEL)
    Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(@Body RequestParams<CommonPayParams> request);

    /**
     * Returns a single ECardBalanceBean for the payment body.
     */
    @POST(NetPathConstants.URL_QRY_ECARDBALANCE)
    Observable<MResponse<ECardBalanceBean>> qryECardBalance(@Body RequestParams<CommonPayParams> request);

    /**
     * Its LoginInfoBean result is the type keepToken accepts, and keepToken reads
     * responseData.token from it.
     */
    @POST(NetPathConstants.URL_LOGIN)
    Observable<MResponse<LoginInfoBean>> login(@Body RequestParams<LoginParams> request);

    /**
     * Also yields a LoginInfoBean, so its token can be stored through keepToken too.
     */
    @POST(NetPathConstants.URL_CODE_LOGIN)
    Observable<MResponse<LoginInfoBean>> sendValidCode(@Body RequestParams<CommonParams> request);

    /**
     * Yields a LoginCodeBean rather than a LoginInfoBean.
     */
    @POST(NetPathConstants.URL_SEND_DYNAMICLOGIN)
    Observable<MResponse<LoginCodeBean>> dynamicLogin(@Body RequestParams<CommonParams> request);

    /**
     * Returns a single DepartmentDetailInfo for the DepartmentParams body.
     */
    @POST(NetPathConstants.URL_DEPARTMENT_INFO)
    Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(@Body RequestParams<DepartmentParams> request);

    /**
     * Shares its DepartmentParams body with getDepartmentInfo.
     */
    @POST(NetPathConstants.URL_GET_DOCTOR_LIST_BY_DEPARTMENT)
    Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(@Body RequestParams<DepartmentParams> request);

    /**
     * Takes a CommonParams body, unlike the other department calls.
     */
    @POST(NetPathConstants.URL_QUERY_SCHEDULE_TABLESBYDEPT)
    Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept(@Body RequestParams<CommonParams> request);

    /**
     * Only DoctorParams.doctor_id is sent as request data.
     */
    @POST(NetPathConstants.URL_DOCTOR_INFO)
    Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(@Body RequestParams<DoctorParams> request);

    /**
     * All the subscription and register calls below take a SubscriptionRegisterParams body.
     */
    @POST(NetPathConstants.URL_ADD_SUBSCRIPTION)
    Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(@Body RequestParams<SubscriptionRegisterParams> request);

    /**
     * Returns the same bean type as addSubscription.
     */
    @POST(NetPathConstants.URL_CANCEL_SUBSCRIPTION)
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(@Body RequestParams<SubscriptionRegisterParams> request);

    /**
     * Uses the same body and result types as the subscription calls.
     */
    @POST(NetPathConstants.URL_ADD_REGISTER)
    Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(@Body RequestParams<SubscriptionRegisterParams> request);

    /**
     * Uses the same body and result types as addRegister.
     */
    @POST(NetPathConstants.URL_CANCEL_REGISTER)
    Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(@Body RequestParams<SubscriptionRegisterParams> request);

    /**
     * The list form of SubscriptionRegisterInfoBean.
     */
    @POST(NetPathConstants.URL_QUERY_REGISTER)
    Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegister(@Body RequestParams<SubscriptionRegisterParams> request);

    /**
     * Returns a single SubscriptionRegisterInfoBean rather than a list.
     */
    @POST(NetPathConstants.URL_QUERY_REG_SUB_DETAIL)
    Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(@Body RequestParams<SubscriptionRegisterParams> request);

    /**
     * Website columns come back in a list wrapper.
     */
    @POST(NetPathConstants.URL_QUERY_WEBSITE_COLUMN_LIST)
    Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList(@Body RequestParams<CommonParams> request);

    /**
     * Returns a single WebsiteHospitalInfoBean.
     */
    @POST(NetPathConstants.URL_QUERY_WEBSITE_HOSPITAL_INFO)
    Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo(@Body RequestParams<CommonParams> request);

    /**
     * Paged, unlike the other website calls.
     */
    @POST(NetPathConstants.URL_QUERY_WEBSITE_CONTENT_LIST)
    Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(@Body PageRequestParams<CommonParams> request);

    /**
     * The result is untyped and the body is CommonParams.
     */
    @POST(NetPathConstants.URL_ADD_SUGGEST)
    Observable<MResponse<Object>> addSuggest(@Body RequestParams<CommonParams> request);

    /**
     * Returns a single AppraiseDataBean for the CommonParams body.
     */
    @POST(NetPathConstants.URL_GET_APPRAISE_ITEMS)
    Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(@Body RequestParams<CommonParams> request);

    /**
     * Returns PatientPartBean items inside a list wrapper.
     */
    @POST(NetPathConstants.URL_GET_PART_LIST)
    Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(@Body RequestParams<CommonParams> request);

    /**
     * Returns OutpatientSourceBean items inside a list wrapper.
     */
    @POST(NetPathConstants.URL_QUERY_OUTPATIENT_SOURCE)
    Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(@Body RequestParams<CommonParams> request);

    /**
     * The body carries one register_id and a list of scored items.
     */
    @POST(NetPathConstants.URL_ADD_APPRAISE)
    Observable<MResponse<Object>> addAppraise(@Body RequestParams<AppraiseParams> request);

    /**
     * Returns QueueInformationBean items inside a list wrapper.
     */
    @POST(NetPathConstants.URL_QUERY_QUEUE_INFORMATION)
    Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(@Body RequestParams<CommonParams> request);

    /**
     * Returns QueueUpBean items inside a list wrapper.
     */
    @POST(NetPathConstants.URL_GET_QUEUE_REMINDRECORD)
    Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord(@Body RequestParams<CommonParams> request);

    /**
     * Returns a list wrapper of QueueAddBean, the same as the update call.
     */
    @POST(NetPathConstants.URL_ADD_QUEUE_REMINDRECORD)
    Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(@Body RequestParams<CommonParams> request);

    /**
     * Returns the same result type as addQueueRemindRecord.
     */
    @POST(NetPathConstants.URL_UPDATE_QUEUE_REMINDRECORD)
    Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(@Body RequestParams<CommonParams> request);

    /**
     * The result is untyped, so unlike add and update it returns no list.
     */
    @POST(NetPathConstants.URL_DELETE_QUEUE_REMINDRECORD)
    Observable<MResponse<Object>> deleteQueueRemindRecord(@Body RequestParams<CommonParams> request);

    /**
     * The body is MotherParams, whose primitive if_remind is always sent, as false when it is
     * unset.
     */
    @POST(NetPathConstants.URL_ADD_CHECKREMIND)
    Observable<MResponse<Object>> addCheckremind(@Body RequestParams<MotherParams> request);

    /**
     * Takes the same MotherParams body as addCheckremind and returns an untyped result.
     */
    @POST(NetPathConstants.URL_UPDATE_CHECKREMIND)
    Observable<MResponse<Object>> updateCheckremind(@Body RequestParams<MotherParams> request);

    /**
     * Returns a single MotherDetailBean for the MotherParams body.
     */
    @POST(NetPathConstants.URL_QUERY_CHECKREMIND)
    Observable<MResponse<MotherDetailBean>> queryCheckremind(@Body RequestParams<MotherParams> request);

    /**
     * Returns MotherBean items inside a list wrapper.
     */
    @POST(NetPathConstants.URL_QUERY_CHECKALL)
    Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall(@Body RequestParams<MotherParams> request);

    /**
     * Takes a paged CommonParams body.
     */
    @POST(NetPathConstants.URL_QUERY_ITEMLIST)
    Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(@Body PageRequestParams<CommonParams> request);

    /**
     * Returns SatisfactionBean items inside a list wrapper.
     */
    @POST(NetPathConstants.URL_SURVEY_MYQA)
    Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(@Body RequestParams<CommonParams> request);
}
