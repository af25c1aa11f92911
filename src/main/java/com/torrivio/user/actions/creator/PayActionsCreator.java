/*
 * Issues payment and billing queries and creates prepay orders, turning each network response into
 * dispatcher actions. Every network method dispatches ACTION_REQUEST_START and subscribes an
 * ApiWrapper call through the inherited addSubscription. Its MyCallBack then dispatches a result
 * action with the payload under "success_data", COMMON_ACTION_FAIL with the message under
 * "error_msg", or ACTION_REQUEST_END from onFinish. Result actions come from PatientActions,
 * UserActions or AppointmentActions depending on the method, so consumers react to action keys
 * rather than to this class. Some methods forward a list field of CommonListResponse and others
 * forward the whole response bean. getDefaultPatient and the six-argument createPrepayOrder add
 * local checks that can end in COMMON_ACTION_FAIL with no server error.
 */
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

public class PayActionsCreator extends BaseRxAction {

	public PayActionsCreator(Dispatcher dispatcher) {
		super(dispatcher);
	}
	/*
	 * 查询已支付订单列表
	 */
	public void doSelectPayed(String qry_type , String patient_id , String trade_no) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		// The three arguments are forwarded to queryPaidOrder unchanged and in the same order.
		addSubscription(ApiWrapper.getInstance().queryPaidOrder(qry_type,patient_id,trade_no),
		new MyCallBack<CommonListResponse<OrderInfoBean>>() {

			@Override
			public void onSuccess(CommonListResponse<OrderInfoBean> result) {
				System.out.println("onSuccess:");
				// Forwards result.list, not the response wrapper, under ACTION_GET_PAYED_INFO.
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
	public void doSelectPayedDetail(String his_id, String patient_id, String trade_no) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		addSubscription(ApiWrapper.getInstance().queryPaidOrderDetail(his_id,patient_id,trade_no),
				new MyCallBack<CommonListResponse<OutpatientPayRecordDetailItemBean>>() {

					@Override
					public void onSuccess(CommonListResponse<OutpatientPayRecordDetailItemBean> result) {
						System.out.println("onSuccess:");
						// Uses the same detail bean type as queryOutpatientFeeDetail but a
						// separate action key, so listeners can tell paid-order details from
						// unpaid ones.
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
	public void queryInhospitalPaidOrder(String month_from, String patient_card, String real_name) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		// Unlike the outpatient queries, this one is keyed by month, card number and name instead
		// of a patient id.
		addSubscription(ApiWrapper.getInstance().queryInhospitalPaidOrder(month_from,patient_card,real_name),
				new MyCallBack<CommonListResponse<PatientExpenseBean>>() {

					@Override
					public void onSuccess(CommonListResponse<PatientExpenseBean> result) {
						System.out.println("onSuccess:");
						// The in-hospital records arrive in inHospitalRecodeHisList rather than
						// list, so that field is the one forwarded.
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
	public void queryPrepaidDayExpense(String patient_id, String real_name, String patient_card, String id_card,
			String serial_number, String fee_date) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);

		// All six arguments pass straight through; no date or id checks happen here.
		addSubscription(ApiWrapper.getInstance().queryPrepaidDayExpense(patient_id,real_name,patient_card,id_card,serial_number,fee_date),
				new MyCallBack<HospitalizationDayExpense>() {

					@Override
					public void onSuccess(HospitalizationDayExpense result) {
						System.out.println("onSuccess:");
						// The whole HospitalizationDayExpense bean is dispatched, because the
						// callback type is the bean itself rather than a list wrapper.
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
	 * param patient_id 就诊人id
	 * param clinic_no 门诊号
	 */
	public void doSelectUnPayRecord(String patient_id , String clinic_no) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryOutpatientPayRecord(patient_id,clinic_no),
				new MyCallBack<CommonListResponse<OutpatientPayItemBean>>() {

					@Override
					public void onSuccess(CommonListResponse<OutpatientPayItemBean> result) {
						// Forwards result.list as the unpaid outpatient records for the given
						// patient id and clinic number.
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
	public void queryClinicnolist(String patient_id) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryClinicnolist(patient_id),
				new MyCallBack<CommonListResponse<OutpatientPayClinicnolistBean>>() {
					@Override
					public void onSuccess(CommonListResponse<OutpatientPayClinicnolistBean> result) {
						// Forwards result.list under ACTION_GET_CLINICNOLIST for the single
						// patient id sent.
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
	public void doSelectUnPayHos(String patient_id , String serial_number) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		// The first argument is a fixed operator string, not a parameter, so every call sends the
		// same value ahead of patient_id and serial_number.
		addSubscription(ApiWrapper.getInstance().queryPrepaidRecord("example_operator" ,patient_id,serial_number),
				new MyCallBack<HospitalizationPayBean>() {

					@Override
					public void onSuccess(HospitalizationPayBean result) {
						// The whole HospitalizationPayBean is dispatched, not a list.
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
	 * param his_id HIS流水号
	 * param patient_id 就诊人id
	 */
	public void queryOutpatientFeeDetail( String his_id , String patient_id) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryOutpatientFeeDetail(his_id,patient_id),
				new MyCallBack<CommonListResponse<OutpatientPayRecordDetailItemBean>>() {

					@Override
					public void onSuccess(CommonListResponse<OutpatientPayRecordDetailItemBean> result) {
						// The key is ACTION_GET_UNPAYED_INFOS, distinct from
						// ACTION_GET_UNPAYED_INFO, which doSelectUnPayRecord uses for the record
						// list itself.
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
		// Requests the full patient list; the default patient is picked locally in onSuccess.
		addSubscription(ApiWrapper.getInstance().queryPatientList(),
				new MyCallBack<CommonListResponse<PatientInfoBean>>(){
					@Override
					public void onSuccess(CommonListResponse<PatientInfoBean> result) {
						List<PatientInfoBean> list = result.list;
						// A null or empty list skips the loop and falls through to the failure
						// dispatch below.
						if(list!=null&&list.size() != 0){
							for(PatientInfoBean bean : list){
								// 分发第一个默认就诊人
								if(bean.is_default){
									mDispatcher.dispatch(UserActions.ACTION_GET_DEFAULT_PATIENT , "success_data" , bean);
									// Returning here skips the failure dispatch; with beans [A not
									// default, B default, C default], only B is dispatched.
									return;
								}
							}
						}

						// Reached when the list is null, empty or has no bean with is_default set;
						// this is reported through COMMON_ACTION_FAIL just like a network error.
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
	 * @param patient_id
	 * @param data_src
	 * @param biz_id
	 */
	public void createPrepayOrder(String paidin_amount , String patient_id , String data_src ,
								  String biz_id , String real_name , String id_card , String clinic_no){
		// This overload does no amount checks and also sends clinic_no. The six-argument overload
		// below validates the amount first.
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		// The argument order differs from the parameter list: patient_id goes first, then
		// paidin_amount.
		addSubscription(ApiWrapper.getInstance().createOrder(patient_id , paidin_amount  ,data_src , biz_id ,real_name ,  id_card,clinic_no),
				new MyCallBack<OrderInfoBean>(){

					@Override
					public void onSuccess(OrderInfoBean result) {
						// Both overloads dispatch the created order bean under the same
						// ACTION_CREATE_PREPAY_ORDER, so a listener cannot tell which overload
						// produced it.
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
	public void createPrepayOrder(String paidin_amount , String patient_id , String data_src ,
								  String biz_id , String real_name , String id_card) {
		// The format check runs before any request. On rejection, COMMON_ACTION_FAIL is sent
		// without ACTION_REQUEST_START, so no START/END pair is dispatched.
		if(!CommonUtils.isTotleAmt(paidin_amount)){
			mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , "您的输入不正确，请重新输入");
			return;
		}
		// Inputs such as "0", "0.0" or "0.00" all parse to 0.0f and are rejected, while "0.01"
		// parses to a nonzero float and passes.
		if(Float.parseFloat(paidin_amount)==0.00f){
			mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL,"error_msg" , "金额不能为零，请重新输入");
			return;
		}

		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		// Same call as the seven-argument overload but without clinic_no, with patient_id again
		// placed ahead of the amount.
		addSubscription(ApiWrapper.getInstance().createOrder(patient_id , paidin_amount  ,data_src , biz_id ,real_name , id_card),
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
	 * @param phone 手机号
	 * @param real_name  姓名
	 */
	public void qryECardBalance(String phone , String real_name , String patient_card , String id_card, String patient_id){
		// patient_id is passed through to the API unchanged.
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().qryECardBalance(phone,real_name,patient_card,id_card,patient_id),
				new MyCallBack<ECardBalanceBean>(){

					@Override
					public void onSuccess(ECardBalanceBean result) {
						// The balance bean goes out under
						// AppointmentActions.ACTION_QUERY_ECARDBALANCE rather than a
						// PatientActions key.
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
	 * @param real_name  姓名
	 * @param patient_card 就诊卡号
	 */
	public void qryOutPatientInfo(String real_name , String patient_card) {
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		// Looks the person up by name and card number only, with no patient id.
		addSubscription(ApiWrapper.getInstance().qryOutPatientInfo(real_name,patient_card),
				new MyCallBack<PatientOutInfoBean>() {

					@Override
					public void onSuccess(PatientOutInfoBean result) {
						System.out.println("onSuccess:");
						// The whole PatientOutInfoBean is dispatched under
						// ACTION_GET_QRYOUTPATIENTINFO.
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
