package com.torrivio.user.actions.creator;

import appframe.network.response.CommonListResponse;
import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.CommonUtils;

import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.ECardBalanceBean;
import com.torrivio.user.model.HospitalizationDayExpense;
import com.torrivio.user.model.HospitalizationPayBean;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.OutpatientPayClinicnolistBean;
import com.torrivio.user.model.OutpatientPayItemBean;
import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.user.model.PatientExpenseBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.PatientOutInfoBean;

import java.util.List;

/**
 * Each method here sends request_start, calls one ApiWrapper endpoint, and then dispatches one of
 * three things. On success it sends a named action carrying the payload under success_data. On
 * failure it sends common_fail with error_msg. In onFinish it sends request_end.
 */
public class PayActionsCreator extends BaseRxAction {

	public PayActionsCreator(Dispatcher dispatcher) {
		super(dispatcher);
	}
	/*
	 * 查询已支付订单列表
	 */
	public void doSelectPayed(String hospital_no , String his_tradeno , String pay_amt) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		addSubscription(ApiWrapper.getInstance().queryPaidOrder(hospital_no,his_tradeno,pay_amt),
		new MyCallBack<CommonListResponse<OrderInfoBean>>() {

			@Override
			public void onSuccess(CommonListResponse<OrderInfoBean> result) {
				System.out.println("onSuccess:");
				// The list is forwarded with no null or empty check; listeners of get_payed must
				// handle both.
				mDispatcher.dispatch(PatientActions.ACTION_GET_PAYED_INFO ,"success_data" , result.list);
			}

			@Override
			public void onFailure(int errorType, String errorMsg) {
				System.out.println("LoginActionsCreator: login onFailure");
				mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
			}

			@Override
			public void onFinish() {
				System.out.println("LoginActionsCreator: login onFinish");
				mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
			}
		});
	}
	/*
	 * 查询已支付订单详细信息
	 */
	public void doSelectPayedDetail(String hospital_no, String his_tradeno, String pay_amount) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		addSubscription(ApiWrapper.getInstance().queryPaidOrderDetail(hospital_no,his_tradeno,pay_amount),
				new MyCallBack<CommonListResponse<OutpatientPayRecordDetailItemBean>>() {

					@Override
					public void onSuccess(CommonListResponse<OutpatientPayRecordDetailItemBean> result) {
						System.out.println("onSuccess:");
						mDispatcher.dispatch(PatientActions.ACTION_GET_PAYED_DETAIL_INFO ,"success_data" , result.list);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}
	/*
	 * 查询住院已缴费信息
	 */
	public void queryInhospitalPaidOrder(String hispital_no, String his_tradeno, String pay_amount) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		addSubscription(ApiWrapper.getInstance().queryInhospitalPaidOrder(hispital_no,his_tradeno,pay_amount),
				new MyCallBack<CommonListResponse<PatientExpenseBean>>() {

					@Override
					public void onSuccess(CommonListResponse<PatientExpenseBean> result) {
						System.out.println("onSuccess:");
						// This endpoint returns its rows in inHospitalRecodeHisList rather than
						// list.
						mDispatcher.dispatch(PatientActions.ACTION_GET_HOSPAYED_INFO ,"success_data" , result.inHospitalRecodeHisList);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}
	/*
	 * 查询住院每日费用信息
	 */
	public void queryPrepaidDayExpense(String hospital_no, String his_tradeno, String identitycard, String softorderid,
			String start_time, String end_time) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		addSubscription(ApiWrapper.getInstance().queryPrepaidDayExpense(hospital_no,his_tradeno,identitycard,softorderid,start_time,end_time),
				new MyCallBack<HospitalizationDayExpense>() {

					@Override
					public void onSuccess(HospitalizationDayExpense result) {
						System.out.println("onSuccess:");
						// The whole response bean is dispatched, not a list field.
						mDispatcher.dispatch(PatientActions.ACTION_GET_PREPAIDDAYEXPENSE ,"success_data" , result);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}

	/*
	 * 查询待支付订单列表
	 * param hospital_no 医院代码
	 * param tradeno 交易流水号
	 */
	public void doSelectUnPayRecord(String hospital_no , String tradeno) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryOutpatientPayRecord(hospital_no,tradeno),
				new MyCallBack<CommonListResponse<OutpatientPayItemBean>>() {

					@Override
					public void onSuccess(CommonListResponse<OutpatientPayItemBean> result) {
						mDispatcher.dispatch(PatientActions.ACTION_GET_UNPAYED_INFO ,"success_data" , result.list);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}
	/**
	 * 查询就诊卡号列表信息
	 */
	public void queryClinicnolist(String hospital_no) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryClinicnolist(hospital_no),
				new MyCallBack<CommonListResponse<OutpatientPayClinicnolistBean>>() {
					@Override
					public void onSuccess(CommonListResponse<OutpatientPayClinicnolistBean> result) {
						mDispatcher.dispatch(PatientActions.ACTION_GET_CLINICNOLIST ,"success_data" , result.list);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}
	/*
	 * 查询待支付住院费用
	 */
	public void doSelectUnPayHos(String hospital_no , String tradeno) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		// The operator argument is a fixed string, not taken from the caller.
		addSubscription(ApiWrapper.getInstance().queryPrepaidRecord("example_operator" ,hospital_no,tradeno),
				new MyCallBack<HospitalizationPayBean>() {

					@Override
					public void onSuccess(HospitalizationPayBean result) {
						mDispatcher.dispatch(PatientActions.ACTION_GET_UNPAYED_HOS_INFO ,"success_data" , result);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}
	/*
	 * 查询待支付订单详细列表
	 * param hospital_no 医院代码
	 * param clinic_no 就诊卡号
	 */
	public void queryOutpatientFeeDetail( String hospital_no , String clinic_no) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryOutpatientFeeDetail(hospital_no,clinic_no),
				new MyCallBack<CommonListResponse<OutpatientPayRecordDetailItemBean>>() {

					@Override
					public void onSuccess(CommonListResponse<OutpatientPayRecordDetailItemBean> result) {
						mDispatcher.dispatch(PatientActions.ACTION_GET_UNPAYED_INFOS ,"success_data" , result.list);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}

	/**
	 * 获取默认就诊人信息
	 */
	public void getDefaultPatient(){
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryPatientList(),
				new MyCallBack<CommonListResponse<PatientInfoBean>>(){
					@Override
					public void onSuccess(CommonListResponse<PatientInfoBean> result) {
						// The list may be null or empty; both cases fall through to the failure
						// dispatch below.
						List<PatientInfoBean> list = result.list;
						if(list!=null&&list.size() != 0){
							for(PatientInfoBean bean : list){
								// 分发第一个默认就诊人
								if(bean.is_default){
									mDispatcher.dispatch(UserActions.ACTION_GET_DEFAULT_PATIENT , "success_data" , bean);
									// Return stops the loop at the first default patient and skips
									// the failure dispatch.
									return;
								}
							}
						}

						// Reached when the list is null or empty, or when no entry has is_default
						// set.
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL ,"error_msg" , "未查询到就诊人信息");
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}

	/**
	 * 创建充值订单
	 *
	 * @param paidin_amount
	 * @param hospital_no
	 * @param patient_id
	 * @param card_no
	 */
	public void createPrepayOrder(String paidin_amount , String hospital_no , String patient_id ,
								  String card_no , String ecard_no , String card_type , String paidin_type){
		// This overload does no amount checks and also sends card_type. The six-argument overload
		// below validates the amount first.
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		// The argument order differs from the parameter list: hospital_no goes first, then
		// paidin_amount.
		addSubscription(ApiWrapper.getInstance().createOrder(hospital_no , paidin_amount  ,patient_id , card_no ,ecard_no ,  card_type,paidin_type),
				new MyCallBack<OrderInfoBean>(){

					@Override
					public void onSuccess(OrderInfoBean result) {
						mDispatcher.dispatch(AppointmentActions.ACTION_CREATE_PREPAY_ORDER , "success_data" , result);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}
	public void createPrepayOrder(String paidin_amount , String hospital_no , String patient_id ,
								  String card_no , String ecard_no , String paidin_type) {
		// Both checks run before request_start, so rejected input sends only common_fail, with no
		// request_start or request_end pair.
		if(!CommonUtils.isTotleAmt(paidin_amount)){
			mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , "您的输入不正确，请重新输入");
			return;
		}
		// This runs after the format check, so parseFloat only sees strings that isTotleAmt
		// accepted. "0" and "0.00" both parse to 0.0f and are rejected; "0.01" passes.
		if(Float.parseFloat(paidin_amount)==0.00f){
			mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , "金额不能为零，请重新输入");
			return;
		}

		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().createOrder(hospital_no , paidin_amount  ,patient_id , card_no ,ecard_no , paidin_type),
				new MyCallBack<OrderInfoBean>(){

					@Override
					public void onSuccess(OrderInfoBean result) {
						mDispatcher.dispatch(AppointmentActions.ACTION_CREATE_PREPAY_ORDER , "success_data" , result);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}

	/**
	 * 查询一卡通余额
	 * @param hospitalId 院区id
	 * @param clinicNo  就诊卡号
	 */
	public void qryECardBalance(String hospitalId , String clinicNo , String identitycard , String softorderid, String extra){
		// extra is passed through to the API unchanged.
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().qryECardBalance(hospitalId,clinicNo,identitycard,softorderid,extra),
				new MyCallBack<ECardBalanceBean>(){

					@Override
					public void onSuccess(ECardBalanceBean result) {
						mDispatcher.dispatch(AppointmentActions.ACTION_QUERY_ECARDBALANCE , "success_data" , result);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}

	/**
	 * 非医院病人信息查询
	 * @param hos_no  hospital_no
	 * @param tradeno 交易流水号
	 */
	public void qryOutPatientInfo(String hos_no , String tradeno) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().qryOutPatientInfo(hos_no,tradeno),
				new MyCallBack<PatientOutInfoBean>() {

					@Override
					public void onSuccess(PatientOutInfoBean result) {
						System.out.println("onSuccess:");
						// Unlike the other actions here, this action name carries the action_
						// prefix.
						mDispatcher.dispatch(PatientActions.ACTION_GET_QRYOUTPATIENTINFO ,"success_data" , result);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						System.out.println("LoginActionsCreator: login onFailure");
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , errorMsg);
					}

					@Override
					public void onFinish() {
						System.out.println("LoginActionsCreator: login onFinish");
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}


}
