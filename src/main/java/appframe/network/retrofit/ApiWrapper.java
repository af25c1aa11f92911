/*
 * Turns plain arguments from the app's screens into typed request bodies for a hospital
 * patient-services backend. It covers accounts, patients and cards, schedules and booking,
 * reports, payments, site content, queues, pregnancy reminders and surveys. Each public method
 * fills a fresh params object, wraps it in RequestParams (or PageRequestParams with a page number
 * and size), calls the matching ApiService method, and returns that Observable after the base
 * class's applySchedulers. getValidCode, validCode, register, updatePwd, qryPatientsByUName and
 * syncLogin use the service from prepareApiService with an empty token; every other method except
 * login, which reuses syncLogin, goes through getApiServiceProxy with the token held by
 * MyApplication. The lazily built singleton is the only state shared across calls, and no response
 * is stored here.
 */
package appframe.network.retrofit;

import appframe.network.NetPathConstants;
import appframe.network.request.AppointmentParams;
import appframe.network.request.AppraiseItemParams;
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

import com.torrivio.user.app.MyApplication;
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

import java.util.List;

/**
 * 数据请求API接口包装类.
 */
public class ApiWrapper extends Api {

    /**
     * The one shared instance. It stays null until the first getInstance call, and every later
     * call returns that same object.
     */
    private static ApiWrapper mInstance;

    /**
     * Private so that getInstance is the only way to get a wrapper, which keeps every caller on
     * the single instance.
     */
    private ApiWrapper() {
    }

    public static ApiWrapper getInstance() {
        // The class lock is taken on every call, not just the first. Two threads racing on first
        // use therefore still build exactly one instance, at the cost of a lock per call.
        synchronized (ApiWrapper.class) {
            if (mInstance == null)
                mInstance = new ApiWrapper();
            return mInstance;
        }
    }

    /**
     * Asks the base class for a service bound to NetPathConstants.SERVER_URL each time it runs.
     * The six calls that send an empty token use this result directly, without the proxy.
     */
    private ApiService prepareApiService() {
        return getService(NetPathConstants.SERVER_URL);
    }

    /**
     * Passes the service from prepareApiService to the base class's getProxy and returns what
     * comes back. Every method that sends the stored session token gets its service from here.
     */
    private ApiService getApiServiceProxy() {
        return getProxy(prepareApiService());
    }

    /**
     * 获取注册/修改密码验证码
     * @param user_name           用户名/手机号
     * @param info_type           1代表注册，2代表修改密码，3代表修改手机号，4代表动态登录
     */
    public Observable<MResponse<Object>> getValidCode(String user_name, String info_type) {
        // Sent before any sign-in, so the token is left empty and the plain service is used
        // instead of the proxy. The info_type given here lines up with values hard-coded later in
        // this class: register sends "1", updatePwd "2", updateMobile "3" and dynamicLogin "4".
        CommonParams param = new CommonParams();
        param.user_name = user_name;
        param.info_type = info_type;
        param.hospital_id="example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken= "";
        request.requestData=param;
        Observable<MResponse<Object>> observable = prepareApiService().getValidCode(request);
        return applySchedulers(observable);
    }

    /**
     * Checks a code the user typed. Like getValidCode it runs without a session, so the token is
     * empty and prepareApiService supplies the service. info_type is forwarded unchanged, so the
     * caller decides which purpose the code is checked against.
     */
    public Observable<MResponse<Object>> validCode(String user_name, String valid_code, String info_type) {
        CommonParams param = new CommonParams();
        param.user_name = user_name;
        param.valid_code = valid_code;
        param.hospital_id="example_hospital_id";
        param.info_type = info_type;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = "";
        request.requestData = param;
        Observable<MResponse<Object>> observable = prepareApiService().validCode(request);
        return applySchedulers(observable);

    }


    /**
     * 注册
     * user_type:1代表医生，2代表患者
     */
    public Observable<MResponse<Object>> register(String user_name, String user_password, String valid_code) {
        // Password and code go out in one body. info_type is fixed to "1", the registration value
        // listed on getValidCode, so the code checked here is one requested with that same value.
        // Like the other account calls it uses an empty token and the plain service.
        CommonParams param = new CommonParams();
        param.hospital_id="example_hospital_id";
        param.user_name = user_name;
        param.user_password = user_password;
        param.valid_code = valid_code;
        param.user_type = "2";
        param.info_type = "1";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = "";
        request.requestData = param;
        Observable<MResponse<Object>> observable = prepareApiService().register(request);
        return applySchedulers(observable);
    }

    /**
     * 重设密码
     */
    public Observable<MResponse<Object>> updatePwd(String user_name, String user_password, String valid_code) {
        // Password reset runs without a session (empty token, plain service). It pins info_type to
        // "2", the reset value listed on getValidCode, and unlike register it sets no user_type.
        CommonParams param = new CommonParams();
        param.hospital_id="example_hospital_id";
        param.user_name = user_name;
        param.user_password = user_password;
        param.valid_code = valid_code;
        param.info_type = "2";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = "";
        request.requestData = param;
        Observable<MResponse<Object>> observable = prepareApiService().updatePwd(request);
        return applySchedulers(observable);

    }

    /**
     * 判断此人目前是否存在此患者了
     * 直接返回对应的患者信息就可以
     */
    public Observable<MResponse<IsExistsBean>> qryPatientsByUName(String user_name, String patient_name) {
        // Runs before sign-in like the account calls above, with an empty token and the plain
        // service. The lookup is by user_name together with patient_name under the fixed hospital
        // id, and the reply is a single IsExistsBean.
        CommonParams param = new CommonParams();
        param.hospital_id ="example_hospital_id";
        param.user_name = user_name;
        param.patient_name = patient_name;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = "";
        request.requestData = param;
        Observable<MResponse<IsExistsBean>> observable = prepareApiService().qryPatientsByUName(request);
        return applySchedulers(observable);
    }

    /**
     * 修改手机号
     *
     * @param valid_code           验证码
     * @param user_name            用户名 / 手机号
     */
    public Observable<MResponse<Object>> updateMobile(String user_name, String valid_code) {
        // Unlike the earlier account calls this one needs a signed-in user: it reads the current
        // token from MyApplication and goes through the proxy. info_type "3" is the mobile-change
        // value listed on getValidCode.
        CommonParams param = new CommonParams();
        param.hospital_id ="example_hospital_id";
        param.valid_code = valid_code;
        param.user_name = user_name;
        param.info_type = "3";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<Object>> observable = getApiServiceProxy().updateMobile(request);
        return applySchedulers(observable);

    }

    /**
     * 修改设置密码
     */
    public Observable<MResponse<Object>> updateSettingPassword(String user_name, String pwd_old, String pwd_digest) {
        // Sends user_name, the old password and pwd_digest under the session token. The strings go
        // out exactly as passed; no hashing or comparison happens in this class.
        CommonParams param = new CommonParams();
        param.pwd_old = pwd_old;
        param.pwd_digest = pwd_digest;
        param.user_name = user_name;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<Object>> observable = getApiServiceProxy().updateSettingPassword(request);
        return applySchedulers(observable);

    }

    /**
     * 科室列表
     */
    public Observable<MResponse<CommonListResponse<DepartmentCategory>>> queryDepartmentList() {
        // The token is read when this method runs, not when the Observable is subscribed. An
        // Observable built before the stored token changes therefore carries the old one, and the
        // same holds for every token-bearing method in this class.
        CommonParams param = new CommonParams();
        param.hospital_id="example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<DepartmentCategory>>> observable = getApiServiceProxy().queryDepartmentList(request);
        return applySchedulers(observable);
    }


    /**
     * 按时间段查询医生的排班，无挂号序号。
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByPeriod(String department_id, String start, String end, String subType, String doctor_id, String search_condition) {
        // Uses the paged wrapper but always asks for page 1 with 50 rows, so this method cannot
        // reach later pages. start and end bound the period; subType, doctor_id and
        // search_condition are forwarded unchanged.
        AppointmentParams param = new AppointmentParams();
        param.hospital_id = "example_hospital_id";
        param.department_id = department_id;
        param.start = start;
        param.end = end;
        param.subType = subType;
        param.doctor_id = doctor_id;
        param.search_condition = search_condition;
        PageRequestParams<AppointmentParams> request = new PageRequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        request.pageNumber = 1;
        request.pageSize = 50;
        Observable<MResponse<DepartmentScheduleInfoBean>> observable = getApiServiceProxy().queryScheduleByPeriod(request);
        return applySchedulers(observable);
    }

    /**
     * 查询科室当天各医生的排班，包括挂号序号。
     *
     * @param type          （通过什么方式查询号源spiderUrl为诊疗时段，his为从his上直接获取(用于在医院未挂号的情况)，空为自动选择）
     */
    public Observable<MResponse<DepartmentScheduleInfoBean>> queryScheduleByDay(String department_id, String doctor_id, String clinic_date, String type) {
        // Pages the same way as queryScheduleByPeriod (page 1, 50 rows). search_condition is set
        // to null explicitly, so a day query carries no filter text. type is forwarded as given.
        AppointmentParams param = new AppointmentParams();
        param.hospital_id = "example_hospital_id";
        param.department_id = department_id;
        param.clinic_date = clinic_date;
        param.doctor_id = doctor_id;
        param.search_condition = null;
        param.type = type;
        PageRequestParams<AppointmentParams> request = new PageRequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        request.pageNumber = 1;
        request.pageSize = 50;
        Observable<MResponse<DepartmentScheduleInfoBean>> observable = getApiServiceProxy().queryScheduleByDay(request);
        return applySchedulers(observable);
    }

    /**
     * 根据clinic_date,doctor_code,clinic_time获得具体的AM1，PM2....
     */
    public Observable<MResponse<CommonListResponse<VisitTimeBean>>> queryVisitTime(String clinic_date, String doctor_code, String clinic_time) {
        // Narrows a schedule to concrete slots. clinic_date, doctor_code and clinic_time go in,
        // and an unpaged list of VisitTimeBean comes back. The request uses the plain
        // RequestParams wrapper, not the paged one.
        AppointmentParams param = new AppointmentParams();
        param.hospital_id = "example_hospital_id";
        param.clinic_time = clinic_time;
        param.clinic_date = clinic_date;
        param.doctor_code = doctor_code;
        RequestParams<AppointmentParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<VisitTimeBean>>> observable = getApiServiceProxy().queryVisitTime(request);
        return applySchedulers(observable);
    }


    /**
     * 获取用户信息
     */
    public Observable<MResponse<UserInfoBean>> queryUserInfo() {
        // Sends an empty CommonParams with no hospital id, so the session token is the only thing
        // in this request that identifies the user.
        CommonParams param = new CommonParams();
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<UserInfoBean>> observable = getApiServiceProxy().queryUserInfo(request);
        return applySchedulers(observable);
    }

    /**
     * 重设用户信息
     */
    public Observable<MResponse<Object>> modifyUserInfo(UserInfoBean userInfoBean) {
        // The caller's UserInfoBean becomes the request body without copying or filtering.
        // Whatever fields it holds at call time are exactly what is sent.
        RequestParams<UserInfoBean> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = userInfoBean;
        Observable<MResponse<Object>> observable = getApiServiceProxy().modifyUserInfo(request);
        return applySchedulers(observable);
    }

    /**
     * 修改头像
     *
     * @param fileContent 头像文件内容
     */
    public Observable<MResponse<Object>> changeHeadPic(String fileContent, String fileExtName) {
        // The image travels inside the JSON body as the fileContent string, with fileExtName
        // naming its extension. The whole file is therefore held in memory as one String while the
        // request is built.
        CommonUserActionParams param = new CommonUserActionParams();
        param.fileContent = fileContent;
        param.fileExtName = fileExtName;
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<Object>> observable = getApiServiceProxy().changeHeadPic(request);
        return applySchedulers(observable);
    }

    /**
     * 查看用户就诊名单
     */
    public Observable<MResponse<CommonListResponse<PatientInfoBean>>> queryPatientList() {
        // Only the fixed hospital id and the token are sent. The reply is the account's patient
        // list as PatientInfoBean entries.
        CommonParams param = new CommonParams();
        param.hospital_id = "example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<PatientInfoBean>>> observable = getApiServiceProxy().queryPatientList(request);
        return applySchedulers(observable);
    }

    /**
     * 调整默认就诊人信息
     */
    public Observable<MResponse<Object>> updateDefaultPatient(String patient_id, boolean is_default) {
        // is_default is a primitive boolean, so the body always holds true or false, never an
        // absent value. patient_id picks which patient the flag applies to.
        CommonUserActionParams param = new CommonUserActionParams();
        param.patient_id = patient_id;
        param.is_default = is_default;
        param.hospital_id = "example_hospital_id";
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<Object>> observable = getApiServiceProxy().updateDefaultPatient(request);
        return applySchedulers(observable);
    }

    /**
     * 批量查询病历信息
     */
    public Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> queryPatientCardList(String patient_id) {
        // Only patient_id is set. No hospital id goes into this body, so the request itself does
        // not limit the card list to one hospital.
        CommonUserActionParams param = new CommonUserActionParams();
        param.patient_id = patient_id;
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<PatientCardInfoBean>>> observable = getApiServiceProxy().queryPatientCardList(request);
        return applySchedulers(observable);
    }



    /**
     * 新就诊人增加病历信息
     */
    public Observable<MResponse<Object>> addPatientCard(String patient_id, String hospital_id, String patient_card) {
        // Unlike most calls here, hospital_id comes from the caller rather than the fixed value. A
        // card can therefore be linked for any hospital the caller names, with patient_id,
        // hospital_id and patient_card together describing it.
        CommonUserActionParams param = new CommonUserActionParams();
        param.patient_id = patient_id;
        param.hospital_id = hospital_id;
        param.patient_card = patient_card;
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<Object>> observable = getApiServiceProxy().addPatientCard(request);
        return applySchedulers(observable);
    }

    /**
     * 老就诊人删除病历信息
     */
    public Observable<MResponse<Object>> deletePatientCard(String patient_id, String hospital_id, String patient_card) {
        // Mirrors addPatientCard field for field, including the caller-supplied hospital_id; only
        // the service method called differs.
        CommonUserActionParams param = new CommonUserActionParams();
        param.patient_id = patient_id;
        param.hospital_id = hospital_id;
        param.patient_card = patient_card;
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<Object>> observable = getApiServiceProxy().deletePatientCard(request);
        return applySchedulers(observable);
    }

    /**
     * 重设就诊人信息
     */
    public Observable<MResponse<Object>> updatePatientInfo(CommonUserActionParams params) {
        // Writes the fixed hospital id into the caller's own params object before sending. The
        // caller's instance is changed in place, and any hospital_id it already held is
        // overwritten.
        params.hospital_id = "example_hospital_id";
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<Object>> observable = getApiServiceProxy().updatePatientInfo(request);
        return applySchedulers(observable);
    }

    /**
     * 删除就诊人
     */
    public Observable<MResponse<Object>> deletePatient( String patient_id) {
        // Sends only patient_id and the fixed hospital id under the session token. The reply
        // carries no typed data, only the MResponse wrapper.
        CommonUserActionParams param = new CommonUserActionParams();
        param.patient_id = patient_id;
        param.hospital_id = "example_hospital_id";
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<Object>> observable = getApiServiceProxy().deletePatient(request);
        return applySchedulers(observable);
    }

    //根据姓名和身份证号查询就诊卡
    public Observable<MResponse<PatientCardInfoBean>> queryPatientCard(String real_name, String id_card) {
        // Looks up a card by real name and ID number instead of patient_id, under the fixed
        // hospital id. The reply is a single PatientCardInfoBean rather than a list.
        CommonUserActionParams param = new CommonUserActionParams();
        param.hospital_id = "example_hospital_id";
        param.real_name = real_name;
        param.id_card = id_card;
        RequestParams<CommonUserActionParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<PatientCardInfoBean>> observable = getApiServiceProxy().queryPatientCard(request);
        return applySchedulers(observable);


    }


    /**
     * 查询 HIS 报告列表
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportList(String hospital_id,String query_type,String patient_id,String report_scope,String medical_no,String report_time) {
        // All six filters come from the caller, including hospital_id. query_type, report_scope,
        // report_time and medical_no are forwarded unchanged, and the reply is a list of
        // ReportBean.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id=hospital_id;
        params.query_type=query_type;
        params.patient_id=patient_id;
        params.report_scope=report_scope;
        params.report_time=report_time;
        params.medical_no=medical_no;
        RequestParams<CommonReportParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<ReportBean>>> observable = getApiServiceProxy().queryReportList(request);
        return applySchedulers(observable);
    }


    /**
     * Shares its name with the six-argument version and is told apart only by arity. It calls
     * queryReportMainPh and yields PhysicalResultBean rows, with just hospital_id, report_scope
     * and medical_no set.
     */
    public Observable<MResponse<CommonListResponse<PhysicalResultBean>>> queryReportList( String hospital_id, String report_scope, String medical_no) {
        CommonReportParams params = new CommonReportParams();
        params.hospital_id =hospital_id;
        params.report_scope = report_scope;
        params.medical_no= medical_no;
        RequestParams<CommonReportParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<PhysicalResultBean>>> observable = getApiServiceProxy().queryReportMainPh(request);
        return applySchedulers(observable);
    }

    /**
     * 查询体检报告列表
     */
    public Observable<MResponse<CommonListResponse<ReportBean>>> queryReportPhList( String patient_card,String patient_id, String query_type) {
        // Calls the same queryReportList service method as the six-argument HIS list. It fills
        // patient_card, patient_id and query_type under the fixed hospital id, and the two uses
        // differ only in which fields are filled.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id = "example_hospital_id";
        params.query_type=query_type;
        params.patient_card = patient_card;
        params.patient_id= patient_id;
        RequestParams<CommonReportParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<ReportBean>>> observable = getApiServiceProxy().queryReportList(request);
        return applySchedulers(observable);
    }



    /**
     * 查询HIS 报告详情
     */
    public Observable<MResponse<ReportDetailBean>> queryReportDetail( String hospital_id,String patient_id, String report_type, String report_id) {
        // One report is picked by report_type and report_id for the given patient, under a
        // caller-supplied hospital_id. The reply is a single ReportDetailBean.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id =hospital_id;
        params.report_type= report_type;
        params.report_id=report_id;
        params.patient_id=patient_id;

        RequestParams<CommonReportParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<ReportDetailBean>> observable = getApiServiceProxy().queryReportDetail(request);
        return applySchedulers(observable);
    }

    /**
     * 查询体检报告详情
     */
    public Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> queryReportPhDetail( String hospital_id,String patient_id, String report_type, String report_id) {
        // Takes the same four values as queryReportDetail but calls queryReportPhDetail. It
        // returns a list of PhysicalDetailBean instead of one bean.
        CommonReportParams params = new CommonReportParams();
        params.hospital_id =hospital_id;
        params.report_type= report_type;
        params.report_id=report_id;
        params.patient_id=patient_id;

        RequestParams<CommonReportParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<PhysicalDetailBean>>> observable = getApiServiceProxy().queryReportPhDetail(request);
        return applySchedulers(observable);
    }


    /**
     * 查询门诊缴费记录
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayItemBean>>> queryOutpatientPayRecord(String patient_id,String clinic_no) {
        // patient_id and the fixed hospital id select the records. clinic_no is the only optional
        // narrowing field in this body.
        CommonPayParams param = new CommonPayParams();
        param.patient_id = patient_id;
        param.hospital_id = "example_hospital_id";
        param.clinic_no = clinic_no;     //可空，带这个参数是获取单个数据用的
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<OutpatientPayItemBean>>> observable = getApiServiceProxy().queryOutpatientPayRecord(request);
        return applySchedulers(observable);
    }

    /**
     * 查询门诊费用详情
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryOutpatientFeeDetail(String his_id, String patient_id) {
        // One outpatient charge's detail lines are keyed by his_id together with patient_id, under
        // the fixed hospital id.
        CommonPayParams param = new CommonPayParams();
        param.his_id = his_id;
        param.patient_id = patient_id;
        param.hospital_id = "example_hospital_id";
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> observable = getApiServiceProxy().queryOutpatientFeeDetail(request);
        return applySchedulers(observable);
    }

    /**
     * 获取门诊号列表
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> queryClinicnolist( String patient_id) {
        // Only patient_id and the fixed hospital id are sent. The reply is a list of
        // OutpatientPayClinicnolistBean entries.
        CommonPayParams param = new CommonPayParams();
        param.patient_id = patient_id;
        param.hospital_id = "example_hospital_id";
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<OutpatientPayClinicnolistBean>>> observable = getApiServiceProxy().queryClinicnolist(request);
        return applySchedulers(observable);
    }


    /**
     * 查询住院预缴费列表
     */
    public Observable<MResponse<HospitalizationPayBean>> queryPrepaidRecord(String hospital_id,String patient_id, String serial_number) {
        // hospital_id is supplied by the caller here, unlike most of the neighbouring payment
        // calls, which fix it. serial_number and patient_id complete the body.
        CommonPayParams param = new CommonPayParams();
        param.patient_id = patient_id;
        param.serial_number = serial_number;   //住院流水号
        param.hospital_id = hospital_id;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<HospitalizationPayBean>> observable = getApiServiceProxy().queryPrepaidRecord(request);
        return applySchedulers(observable);
    }

    /**
     * 查询住院费用
     */
    public Observable<MResponse<HospitalizationDayExpense>> queryPrepaidDayExpense(String patient_id, String real_name, String patient_card, String id_card, String serial_number, String fee_date) {
        // The wrapper's name and the service's name differ: this calls queryDayExpense. fee_date
        // picks the day, and the patient is described by id, real name, card number and ID number
        // together with serial_number.
        CommonPayParams param = new CommonPayParams();
        param.patient_id = patient_id;
        param.fee_date = fee_date;
        param.real_name = real_name;
        param.patient_card = patient_card;
        param.id_card = id_card;
        param.serial_number = serial_number;   //这个住院流水号就是调用住院就诊信息查询接口用到的
        param.hospital_id = "example_hospital_id";
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<HospitalizationDayExpense>> observable = getApiServiceProxy().queryDayExpense(request);
        return applySchedulers(observable);
    }



    /**
     * 查询住院就诊信息
     */
    public Observable<MResponse<PatientOutInfoBean>> qryOutPatientInfo(String real_name, String patient_card) {
        // Only the patient's real name, card number and the fixed hospital id are sent. The reply
        // is a single PatientOutInfoBean.
        CommonPayParams param = new CommonPayParams();
        param.real_name = real_name;
        param.patient_card = patient_card;
        param.hospital_id = "example_hospital_id";
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<PatientOutInfoBean>> observable = getApiServiceProxy().qryOutPatientInfo(request);
        return applySchedulers(observable);
    }

    /**
     * 创建 HIS 订单
     * 参数biz_id对于住院费用缴费来说就是流水号
     * @param data_src     1代表门诊服务，例如体检
     *                      2代表入住费用缴费
     *                      3代表门诊住院
     *                      4门诊跌打损伤
     * @param biz_id        住院就住信息里面的TRADE_NO
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patient_id, String totle_amt, String data_src, String biz_id, String real_name, String id_card) {
        // biz_id is copied into both biz_id and visit_id, so the server gets the same value
        // whichever field it reads for the given data_src. The amount is a String sent exactly as
        // passed, with no parsing or rounding here; "120.50" goes out as "120.50".
        CommonPayParams param = new CommonPayParams();
        param.patient_id = patient_id;
        param.hospital_id = "example_hospital_id";
        param.totle_amt = totle_amt;//预缴费的时候,是预缴费列表中那一项所传过来的缴费金额
        param.data_src = data_src;  //住院预缴费data_src是2，门诊缴费是3，体检1
        param.biz_id = biz_id;    //门诊缴费是传之前门诊缴费列表里面查询出来的SERIAL_NUMBER客户那边都叫流水号
        param.visit_id = biz_id;    //住院预缴费由于只能整笔交，传住院信息的TRADE_NO
        param.real_name = real_name;  //下列两个参数：对于门诊缴费可为空，对于住院预缴费必传!!!
        param.id_card = id_card;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<OrderInfoBean>> observable = getApiServiceProxy().createOrder(request);
        return applySchedulers(observable);
    }

    /**
     * 创建体检 HIS 订单
     *   biz_id对于体检来说就是流水号
     * @param data_src     1代表门诊服务，例如体检
     *                      2代表入住费用缴费
     *                      3代表门诊住院
     *                      4门诊跌打损伤
     * @param biz_id        住院就住信息里面的TRADE_NO
     */
    public Observable<MResponse<OrderInfoBean>> createOrder(String patient_id, String totle_amt, String data_src, String biz_id, String real_name, String id_card,String clinic_no) {
        // Identical to the six-argument createOrder except that clinic_no is also set. Both
        // overloads call the same service method, so only this one sends a clinic number.
        CommonPayParams param = new CommonPayParams();
        param.patient_id = patient_id;
        param.hospital_id = "example_hospital_id";
        param.totle_amt = totle_amt;//预缴费的时候,是预缴费列表中那一项所传过来的缴费金额
        param.data_src = data_src;  //体检data_src是1
        param.biz_id = biz_id;    //门诊缴费是传之前门诊缴费列表里面查询出来的SERIAL_NUMBER客户那边都叫流水号
        param.visit_id = biz_id;    //住院预缴费由于只能整笔交，传住院信息的TRADE_NO
        param.real_name = real_name;  //下列两个参数：对于门诊缴费可为空，对于住院预缴费必传!!!
        param.id_card = id_card;
        param.clinic_no=clinic_no;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<OrderInfoBean>> observable = getApiServiceProxy().createOrder(request);
        return applySchedulers(observable);
    }




    /**
     * 查询订单状态(这个接口是第三方支付）
     */
    public Observable<MResponse<OrderInfoBean>> queryOrderStatus(String hospital_id,String trade_no) {
        // Checks one order by trade_no under a caller-supplied hospital_id. The reply reuses
        // OrderInfoBean, the same type createOrder returns.
        CommonPayParams param = new CommonPayParams();
        param.hospital_id =hospital_id;
        param.trade_no = trade_no;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<OrderInfoBean>> observable = getApiServiceProxy().queryOrderStatus(request);
        return applySchedulers(observable);
    }

    /**
     * 查询已缴费的费用列表(门诊缴费/住院预缴费）
     * @param qry_type     1门诊缴费 2住院预缴费
     */
    public Observable<MResponse<CommonListResponse<OrderInfoBean>>> queryPaidOrder(String qry_type, String patient_id, String trade_no) {
        // qry_type, patient_id and trade_no are forwarded unchanged with the fixed hospital id.
        // The reply is a list of OrderInfoBean.
        CommonPayParams param = new CommonPayParams();
        param.hospital_id ="example_hospital_id";
        param.trade_no = trade_no;
        param.qry_type = qry_type;   //qry_type 1代表已经缴纳的门诊费用，2代表已经缴纳的住院费用
        param.patient_id = patient_id;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<OrderInfoBean>>> observable = getApiServiceProxy().queryPaidOrder(request);
        return applySchedulers(observable);
    }

    /**
     * 查询已缴费的费用列表(住院费用）
     * @param month_from     yyyy-mm
     */
    public Observable<MResponse<CommonListResponse<PatientExpenseBean>>> queryInhospitalPaidOrder(String month_from, String patient_card,String real_name) {
        // Inpatient paid expenses are found by month, card number and real name, not by
        // patient_id. month_from is sent as the text given, with no format check in this method.
        CommonPayParams param = new CommonPayParams();
        param.hospital_id ="example_hospital_id";
        param.month_from = month_from;//月份
        param.patient_card = patient_card;//ID
        param.real_name=real_name;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<PatientExpenseBean>>> observable = getApiServiceProxy().queryInhospitalPaidOrder(request);
        return applySchedulers(observable);
    }

    /**
     * 查询已缴费的费用详情(  门诊缴费   入院预缴费）
     * @param his_id             流水号
     * @param trade_no           volist.TRADE_NO
     */
    public Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> queryPaidOrderDetail(String his_id, String patient_id, String trade_no) {
        // his_id, patient_id and trade_no together pick one paid order. The rows come back as
        // OutpatientPayRecordDetailItemBean, the same type queryOutpatientFeeDetail returns.
        CommonPayParams param = new CommonPayParams();
        param.hospital_id ="example_hospital_id";
        param.trade_no = trade_no;
        param.patient_id = patient_id;
        param.his_id = his_id;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<OutpatientPayRecordDetailItemBean>>> observable = getApiServiceProxy().queryPaidOrderDetail(request);
        return applySchedulers(observable);
    }

    /**
     * 选择支付渠道
     * @param id       区分缴费和预缴费，缴费传0，预缴费传1
     * @param trade_no queryOrders接口中返回{data: [OUT_TRADE_NO]}
     * @param order_amount createOrder时候请求返回的totle_amt
     *  @param pay_type     1代表缴费，2代表住院预缴费，3代表微信缴费，4代表支付宝缴费
     */
    public Observable<MResponse<OrderChannelInfoBean>> selectPayChannel(String id, String trade_no, String order_amount, String pay_type) {
        // The four values are forwarded as strings without validation, and the fixed hospital id
        // is added. The reply is a single OrderChannelInfoBean.
        CommonPayParams param = new CommonPayParams();
        param.hospital_id = "example_hospital_id";
        param.id = id;
        param.trade_no = trade_no;
        param.order_amount = order_amount;
        param.pay_type = pay_type;
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<OrderChannelInfoBean>> observable = getApiServiceProxy().selectPayChannel(request);
        return applySchedulers(observable);
    }


    /**
     * 查询一卡通余额
     */
    public Observable<MResponse<ECardBalanceBean>> qryECardBalance(String phone, String real_name, String extra, String id_card, String patient_id) {
        // phone, real_name, id_card and patient_id are sent with the fixed hospital id, and the
        // reply is a single ECardBalanceBean.
        CommonPayParams param = new CommonPayParams();
        param.phone = phone;//手机号非必填
        param.hospital_id = "example_hospital_id";
        param.real_name = real_name;
        param.id_card = id_card;//身份证
        param.patient_id = patient_id;//就诊人ID
        RequestParams<CommonPayParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<ECardBalanceBean>> observable = getApiServiceProxy().qryECardBalance(request);
        return applySchedulers(observable);
    }


    /**
     * 登录请求，不切换线程
     */
    public Observable<MResponse<LoginInfoBean>> syncLogin(String user_name, String user_password, String client_version) {
        // Sent before a session exists, so the token is empty and the plain service from
        // prepareApiService is used. The base class's keepToken wraps the login Observable, and
        // applySchedulers is deliberately not applied here.
        LoginParams params = new LoginParams();
        params.user_name = user_name;
        params.client_version = client_version;
        params.user_password = user_password;
        params.hospital_id = "example_hospital_id";
        RequestParams<LoginParams> request = new RequestParams<>();
        request.requestToken = "";
        request.requestData = params;
        return keepToken(prepareApiService().login(request));
    }

    /**
     * 登录
     */
    public Observable<MResponse<LoginInfoBean>> login(String user_name, String user_password, String client_version) {

        // The only difference from syncLogin is the applySchedulers wrapping. keepToken has
        // already been applied inside syncLogin, so the result is wrapped once by each, keepToken
        // first.
        return applySchedulers(syncLogin(user_name, user_password, client_version));
    }

    /**
     * Unlike getValidCode, this variant sends the stored token, goes through the proxy, and types
     * its reply as LoginInfoBean. infoType is forwarded as given.
     */
    public Observable<MResponse<LoginInfoBean>> sendValidCode(String userName, String infoType) {
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        params.user_name = userName;
        params.info_type = infoType;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<LoginInfoBean>> observable = getApiServiceProxy().sendValidCode(request);
        return applySchedulers(observable);
    }

    /**
     * Phone number plus code, with info_type fixed to "4". The reply passes through keepToken
     * first and applySchedulers second, the same order login gets through syncLogin, but unlike
     * syncLogin this sends the stored token and uses the proxy.
     */
    public Observable<MResponse<LoginCodeBean>> dynamicLogin(String phoneNumber, String validCode) {
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        params.user_name = phoneNumber;
        params.valid_code = validCode;
        params.info_type = "4";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<LoginCodeBean>> observable = keepToken(getApiServiceProxy().dynamicLogin(request));
        return applySchedulers(observable);

    }



    //获取科室详情介绍

    public Observable<MResponse<DepartmentDetailInfo>> getDepartmentInfo(String departId) {
        // Only department_id is set; no hospital id goes on this DepartmentParams.
        DepartmentParams params = new DepartmentParams();
        params.department_id = departId;
        RequestParams<DepartmentParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<DepartmentDetailInfo>> observable = getApiServiceProxy().getDepartmentInfo(request);
        return applySchedulers(observable);
    }

    /**
     * Lists doctors for a department under the fixed hospital id, unpaged. search_condition is
     * forwarded unchanged.
     */
    public Observable<MResponse<CommonListResponse<DoctorInfoBean>>> getDoctorList(String department_id, String search_condition) {
        DepartmentParams params = new DepartmentParams();
        params.hospital_id = "example_hospital_id";
        params.department_id = department_id;
        params.search_condition = search_condition;
        RequestParams<DepartmentParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<DoctorInfoBean>>> observable = getApiServiceProxy().getDoctorList(request);
        return applySchedulers(observable);
    }

    /**
     * 按科室查询排班表
     */
    public Observable<MResponse<CommonListResponse<TablesByDeptBean>>> queryScheduleTablesByDept() {
        // Takes no arguments. The fixed hospital id and the token make up the whole request, and
        // the reply is a list of TablesByDeptBean.
        CommonParams param = new CommonParams();
        param.hospital_id="example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<TablesByDeptBean>>> observable = getApiServiceProxy().queryScheduleTablesByDept(request);
        return applySchedulers(observable);
    }

    /**
     * 获取医生详情介绍
     */
    public Observable<MResponse<DoctorDetailInfo>> getDoctorInfo(String doctorId) {
        // Mirrors getDepartmentInfo: only doctor_id is set, with no hospital id.
        DoctorParams params = new DoctorParams();
        params.doctor_id = doctorId;
        RequestParams<DoctorParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<DoctorDetailInfo>> observable = getApiServiceProxy().getDoctorInfo(request);
        return applySchedulers(observable);
    }

    /***
     * 提交预约
     *
     * @param patient_id        必填，当天时填subscription_id
     * @param schedule_id       号源ID
     * @param registration_type ‘1’=预约,2=当天挂号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addSubscription(String patient_id, String schedule_id, String registration_type, String visit_time) {
        // visit_time is set alongside schedule_id, registration_type and patient_id. All of them
        // are strings forwarded unchanged with the fixed hospital id.
        SubscriptionRegisterParams param = new SubscriptionRegisterParams();
        param.patient_id = patient_id;
        param.schedule_id = schedule_id;
        param.registration_type = registration_type;
        param.hospital_id="example_hospital_id";
        param.visit_time= visit_time;
        RequestParams<SubscriptionRegisterParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<SubscriptionRegisterInfoBean>> observable = getApiServiceProxy().addSubscription(request);
        return applySchedulers(observable);

    }

    /***
     * 取消预约
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelSubscription(String subscription_id) {
        // Cancels by subscription_id alone, with the fixed hospital id.
        SubscriptionRegisterParams param = new SubscriptionRegisterParams();
        param.subscription_id = subscription_id;
        param.hospital_id="example_hospital_id";
        RequestParams<SubscriptionRegisterParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<SubscriptionRegisterInfoBean>> observable = getApiServiceProxy().cancelSubscription(request);
        return applySchedulers(observable);

    }

    /***
     * 提交挂号
     *
     * @param patient_id      必填,当天时subscription_id
     * @param schedule_id     号源ID
     * @param subscription_id 查询预约时出现的ID，必填，用于生成挂号订单号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patient_id, String schedule_id, String subscription_id) {
        // This three-argument form leaves visit_time unset. The four-argument overload below adds
        // it, and both call the same addRegister service method.
        SubscriptionRegisterParams param = new SubscriptionRegisterParams();
        param.patient_id = patient_id;
        param.schedule_id = schedule_id;
        param.subscription_id = subscription_id;
        param.hospital_id="example_hospital_id";
        RequestParams<SubscriptionRegisterParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<SubscriptionRegisterInfoBean>> observable = getApiServiceProxy().addRegister(request);
        return applySchedulers(observable);
    }
    /***
     * 提交挂号
     *
     * @param patient_id      必填,当天时subscription_id
     * @param schedule_id     号源ID
     * @param subscription_id 查询预约时出现的ID，必填，用于生成挂号订单号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> addRegister(String patient_id, String schedule_id, String subscription_id,String visitTime) {
        // Same body as the three-argument addRegister plus visit_time, sent to the same service
        // method.
        SubscriptionRegisterParams param = new SubscriptionRegisterParams();
        param.patient_id = patient_id;
        param.schedule_id = schedule_id;
        param.subscription_id = subscription_id;
        param.visit_time=visitTime;
        param.hospital_id="example_hospital_id";
        RequestParams<SubscriptionRegisterParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<SubscriptionRegisterInfoBean>> observable = getApiServiceProxy().addRegister(request);
        return applySchedulers(observable);
    }

    /***
     * 取消挂号
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> cancelRegister(String register_id) {
        // Cancels by register_id alone. The reply reuses SubscriptionRegisterInfoBean, the same
        // type the booking calls return.
        SubscriptionRegisterParams param = new SubscriptionRegisterParams();
        param.register_id = register_id;
        param.hospital_id="example_hospital_id";
        RequestParams<SubscriptionRegisterParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<SubscriptionRegisterInfoBean>> observable = getApiServiceProxy().cancelRegister(request);
        return applySchedulers(observable);

    }

    /**
     * The wrapper is named queryRegisterList but calls the service's queryRegister. total is an
     * int copied into the body, and no hospital id is set.
     */
    public Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> queryRegisterList(String patient_id, int total) {
        SubscriptionRegisterParams param = new SubscriptionRegisterParams();
        param.total = total;
        param.patient_id = patient_id;
        RequestParams<SubscriptionRegisterParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<CommonListResponse<SubscriptionRegisterInfoBean>>> observable = getApiServiceProxy().queryRegister(request);
        return applySchedulers(observable);
    }


    /***
     * 查询挂号/预约详情
     *
     * @param status           0=预约，1=挂号
     * @param id               挂号Id或预约Id
     */
    public Observable<MResponse<SubscriptionRegisterInfoBean>> queryRegSubDetail(String status, String id) {
        // The status argument is stored in the body's type field, so the doc's 0 or 1 travels
        // under the name type, with id holding the matching record id.
        SubscriptionRegisterParams param = new SubscriptionRegisterParams();
        param.id = id;
        param.type = status;
        param.hospital_id="example_hospital_id";
        RequestParams<SubscriptionRegisterParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = param;
        Observable<MResponse<SubscriptionRegisterInfoBean>> observable = getApiServiceProxy().queryRegSubDetail(request);
        return applySchedulers(observable);
    }


    /**
     * 查询网站栏目列表
     */
    public Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> queryWebsiteColumnList() {
        // Takes no arguments. The fixed hospital id and the token are the whole request.
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<WebsiteColumnBean>>> observable = getApiServiceProxy().queryWebsiteColumnList(request);
        return applySchedulers(observable);
    }

    /**
     * 查询医院信息
     */
    public Observable<MResponse<WebsiteHospitalInfoBean>> queryWebsiteHospitalInfo() {
        // Same shape as queryWebsiteColumnList but returns one WebsiteHospitalInfoBean instead of
        // a list.
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<WebsiteHospitalInfoBean>> observable = getApiServiceProxy().queryWebsiteHospitalInfo(request);
        return applySchedulers(observable);
    }

    /**
     * 查询新闻列表
     *
     * @param category_id 必填，1=药店，2=新闻
     */
    public Observable<MResponse<CommonListResponse<NewsBean>>> queryWebsiteNews(String category_id) {
        // Always asks for page 1 with 50 items, so this method cannot fetch news beyond the first
        // page. user_type is fixed to "3", and category_id comes from the caller.
        CommonParams params = new CommonParams();
        params.category_id = category_id;
        params.hospital_id="example_hospital_id";
        params.user_type="3";
        PageRequestParams<CommonParams> requestParams = new PageRequestParams<>();
        requestParams.pageNumber = 1;
        requestParams.pageSize = 50;
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = params;
        Observable<MResponse<CommonListResponse<NewsBean>>> observable = getApiServiceProxy().queryWebsiteNews(requestParams);
        return applySchedulers(observable);
    }

    /**
     * Sends only the feedback text under the session token; no hospital id or user fields are
     * added.
     */
    public Observable<MResponse<Object>> addSuggest(String contents) {
        CommonParams params = new CommonParams();
        params.contents = contents;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<Object>> observable = getApiServiceProxy().addSuggest(request);
        return applySchedulers(observable);
    }


    /**
     * 获取满意度模板内容
     */
    public Observable<MResponse<AppraiseDataBean>> getAppraiseTemplates(String registerId, String hospitalId) {
        // Fills the camelCase registerId and hospitalId fields of CommonParams, not register_id
        // and hospital_id. hospitalId comes from the caller instead of the fixed value.
        CommonParams params = new CommonParams();
        params.registerId = registerId;
        params.hospitalId = hospitalId;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<AppraiseDataBean>> observable = getApiServiceProxy().getAppraiseTemplates(request);
        return applySchedulers(observable);
    }

    /**
     * 病理特征数据响应
     *
     * @param suit_gender 1代表男，2代表女
     */
    public Observable<MResponse<CommonListResponse<PatientPartBean>>> getPartList(String suit_gender) {
        // suit_gender is forwarded as the string code given, with the fixed hospital id. The reply
        // lists PatientPartBean entries.
        CommonParams params = new CommonParams();
        params.suit_gender = suit_gender;
        params.hospital_id = "example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<PatientPartBean>>> observable = getApiServiceProxy().getPartList(request);
        return applySchedulers(observable);
    }

    /**
     * 疾病来源
     */
    public Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> queryOutpatientSource(String symptom_id, String suit_gender) {
        // symptom_id and suit_gender are both sent with the fixed hospital id. The reply lists
        // OutpatientSourceBean entries.
        CommonParams params = new CommonParams();
        params.symptom_id = symptom_id;
        params.suit_gender = suit_gender;
        params.hospital_id = "example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<OutpatientSourceBean>>> observable = getApiServiceProxy().queryOutpatientSource(request);
        return applySchedulers(observable);
    }

    /**
     * The caller's list of AppraiseItemParams goes into the body as given, under register_id. No
     * hospital id is added.
     */
    public Observable<MResponse<Object>> addAppraise(String register_id, List<AppraiseItemParams> list) {
        AppraiseParams params = new AppraiseParams();
        params.register_id = register_id;
        params.list = list;
        RequestParams<AppraiseParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<Object>> observable = getApiServiceProxy().addAppraise(request);
        return applySchedulers(observable);
    }


    //查询当前挂号的队列信息
    public Observable<MResponse<CommonListResponse<QueueInformationBean>>> queryQueueInformation(String department_id) {
        // Filters queue data by department_id under the fixed hospital id.
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        params.department_id = department_id;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<QueueInformationBean>>> observable = getApiServiceProxy().queryQueueInformation(request);
        return applySchedulers(observable);
    }

    //我的排队提醒
    public Observable<MResponse<CommonListResponse<QueueUpBean>>> getQueueRemindRecord() {
        // Only the fixed hospital id and the token are sent, so nothing in the body narrows which
        // reminders come back.
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<QueueUpBean>>> observable = getApiServiceProxy().getQueueRemindRecord(request);
        return applySchedulers(observable);
    }

    //设置排队提醒
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> addQueueRemindRecord(String register_id) {
        // Sends the fixed hospital id plus register_id. The body is the same as in
        // updateQueueRemindRecord; only the service method differs.
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        params.register_id = register_id;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<QueueAddBean>>> observable = getApiServiceProxy().addQueueRemindRecord(request);
        return applySchedulers(observable);
    }

    //修改排队提醒
    public Observable<MResponse<CommonListResponse<QueueAddBean>>> updateQueueRemindRecord(String register_id) {
        // Body identical to addQueueRemindRecord, sent to the update service method.
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        params.register_id = register_id;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<QueueAddBean>>> observable = getApiServiceProxy().updateQueueRemindRecord(request);
        return applySchedulers(observable);
    }


    //删除排队提醒
    public Observable<MResponse<Object>> deleteQueueRemindRecord() {
        // Sends an empty CommonParams, with no register_id or hospital id, so nothing in the body
        // names a particular reminder.
        CommonParams params = new CommonParams();
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<Object>> observable = getApiServiceProxy().deleteQueueRemindRecord(request);
        return applySchedulers(observable);
    }


    //新增孕期设置本人信息设置
    public Observable<MResponse<Object>> addCheckremind(String menstrual, String expected_date) {
        // menstrual and expected_date are sent as the strings given, with the fixed hospital id
        // and no format check.
        MotherParams params = new MotherParams();
        params.hospital_id="example_hospital_id";
        params.menstrual = menstrual;
        params.expected_date = expected_date;
        RequestParams<MotherParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<Object>> observable = getApiServiceProxy().addCheckremind(request);
        return applySchedulers(observable);
    }

    //更新孕期设置
    public Observable<MResponse<Object>> updateCheckremind(String for_check_date, boolean if_remind) {
        // if_remind is a primitive boolean, so it is always present in the body. for_check_date is
        // the string given.
        MotherParams params = new MotherParams();
        params.hospital_id="example_hospital_id";
        params.for_check_date = for_check_date;
        params.if_remind = if_remind;
        RequestParams<MotherParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<Object>> observable = getApiServiceProxy().updateCheckremind(request);
        return applySchedulers(observable);
    }

    //查询孕期的本人信息展示
    public Observable<MResponse<MotherDetailBean>> queryCheckremind() {
        // Only the fixed hospital id and the token are sent. The reply is a single
        // MotherDetailBean.
        MotherParams params = new MotherParams();
        params.hospital_id="example_hospital_id";
        RequestParams<MotherParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<MotherDetailBean>> observable = getApiServiceProxy().queryCheckremind(request);
        return applySchedulers(observable);
    }

    /**
     * Unlike the other pregnancy calls, no hospital id is set here; the body is an empty
     * MotherParams.
     */
    public Observable<MResponse<CommonListResponse<MotherBean>>> queryCheckall() {
        MotherParams params = new MotherParams();
        RequestParams<MotherParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<MotherBean>>> observable = getApiServiceProxy().queryCheckall(request);
        return applySchedulers(observable);
    }

    /**
     * 医院收费项目信息查询
     */
    public Observable<MResponse<CommonListResponse<HosChageBean>>> queryItemList(int page_number,String item_name) {
        // The only paged call whose page number comes from the caller. Page size is 20 rather than
        // the 50 used by the other paged calls, and item_name is forwarded as the search text.
        CommonParams params = new CommonParams();
        params.hospital_id="example_hospital_id";
        params.item_name = item_name;
        PageRequestParams<CommonParams> requestParams = new PageRequestParams<>();
        requestParams.requestToken = MyApplication.getInstance().getToken();
        requestParams.requestData = params;
        requestParams.pageNumber = page_number;
        requestParams.pageSize = 20;
        Observable<MResponse<CommonListResponse<HosChageBean>>> observable = getApiServiceProxy().queryItemList(requestParams);
        return applySchedulers(observable);
    }

    /**
     * 查询满意度调查问卷问题
     * @param question_type 受检人类型 0：本人 1：亲属
     */
    public Observable<MResponse<CommonListResponse<SatisfactionBean>>> surveyMyQa(String question_type) {
        // question_type is forwarded as given, with the fixed hospital id. The reply lists
        // SatisfactionBean entries.
        CommonParams params = new CommonParams();
        params.hospital_id = "example_hospital_id";
        params.question_type = question_type;
        RequestParams<CommonParams> request = new RequestParams<>();
        request.requestToken = MyApplication.getInstance().getToken();
        request.requestData = params;
        Observable<MResponse<CommonListResponse<SatisfactionBean>>> observable = getApiServiceProxy().surveyMyQa(request);
        return applySchedulers(observable);
    }


}
