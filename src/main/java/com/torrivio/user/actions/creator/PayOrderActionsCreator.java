/*
 * Drives a payment from channel selection through the WeChat or Alipay SDK to server-side
 * confirmation. selectPayChannel resets the two poll counters and fetches channel data, which is
 * dispatched together with the chosen pay type. startWeiXinPay hands an OrderChannelInfoBean to
 * the WeChat API. startZhiFuBaoPay runs the Alipay task on a worker thread and posts its result
 * map to mHandler, which turns the status code into ACTION_QUERY_PAY_RESULT or a failure action.
 * queryOrderStatus then polls the server, re-querying after a one-second sleep while the order is
 * pending or refunding, until a final status or a poll limit is reached.
 */
package com.torrivio.user.actions.creator;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.network.retrofit.callback.MyCallBack;
import appframe.utils.LogUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PayOrderActions;
import com.torrivio.user.alipay.PayResult;
import com.torrivio.user.app.Constants;
import com.torrivio.user.base.BaseRxAction;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderChannelInfoBean;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.wxapi.WXPayEntryActivity;

import java.util.Map;

/**
 * 充值，门诊缴费，住院预缴费
 * 微信，支付宝支付处理
 */

public class PayOrderActionsCreator extends BaseRxAction {

	/**
	 * Message code that ties the message posted by the Alipay worker to the matching branch in
	 * mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Both counters live on the instance and start again at each new payment. Pending states allow
	 * 60 polls and the refunding state allows 10.
	 */
	int mPendingPollCount = 0;//查询订单状态次数
	int mRefundingPollCount = 0;//查询记录退费
	public PayOrderActionsCreator(Dispatcher dispatcher) {
		super(dispatcher);
	}

	/**
	 * 选择支付通道
	 *
	 * @param orderId    //订单id
	 * @param tradeNo    //交易流水
	 * @param orderAmount //金额
	 * @param pay_type     //支付类型
	 */
	public void selectPayChannel(String orderId, String tradeNo, String orderAmount, @NonNull final String pay_type) {
		// Reset here so a new payment gets fresh poll limits; queryOrderStatus itself never resets
		// them.
		mPendingPollCount = 0;
		mRefundingPollCount = 0;
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().selectPayChannel(orderId, tradeNo, orderAmount, pay_type),
				new MyCallBack<OrderChannelInfoBean>() {
					@Override
					public void onSuccess(OrderChannelInfoBean result) {
						// payType travels with the channel data so the receiver knows which SDK to
						// start with it.
						mDispatcher.dispatch(PayOrderActions.ACTION_SELECT_PAY_CHANNEL, "success_data", result, "payType", pay_type);
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						mDispatcher.dispatch(BaseActions.COMMON_ACTION_FAIL, "error_msg", errorMsg);
					}

					@Override
					public void onFinish() {
						mDispatcher.dispatch(BaseActions.ACTION_REQUEST_END);
					}
				});
	}

	public void startWeiXinPay(IWXAPI api, OrderChannelInfoBean bean){
		// Writes the app id into the static Constants.WX_APP_ID, which is shared across the app;
		// registerApp then uses that value.
		Constants.WX_APP_ID = bean.appid;

		// 将该app注册到微信
		api.registerApp(Constants.WX_APP_ID);

		//提交订单给微信服务器
		System.out.println(bean);
		PayReq req = new PayReq();
		req.appId = bean.appid;  //应用ID
		req.partnerId = bean.partnerid;  //微信支付分配的商户号
		req.prepayId = bean.prepayid;  //预支付订单ID
		req.nonceStr = bean.noncestr;  //随机字符串
		req.timeStamp = bean.timestamp;  //时间戳
		// Fixed package value that the WeChat SDK expects for app payment; every other field comes
		// from the server's channel bean.
		req.packageValue = "Sign=WXPay";  //扩展字段
		req.sign = bean.sign;  //签名
		LogUtils.i("d","调起支付的package串：" + req.packageValue);
		// 新的支付开始前清掉上一次的支付结果
		WXPayEntryActivity.sPaySuccess = false;
		api.sendReq(req);

	}


	/**
	 * Created without a Looper argument, so it binds to the looper of the thread that constructs
	 * this creator, and Alipay results are handled there rather than on the worker thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					// The cast matches what startZhiFuBaoPay posts, namely the map returned by
					// payV2.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					// Only 9000 and 8000 lead to a server status query; any other status is
					// reported as failure at once.
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						mDispatcher.dispatch(PayOrderActions.ACTION_QUERY_PAY_RESULT);
					} else if (TextUtils.equals(resultStatus, "8000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						mDispatcher.dispatch(PayOrderActions.ACTION_QUERY_PAY_RESULT);
					} else {
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED,"error_msg" , "支付失败");
					}
					break;
				}
			}
		}
	};
	/**
	 * 支付宝支付
	 *
	 */
	public void startZhiFuBaoPay(final Activity activity, final String payInfo){
		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(activity);
				System.out.println("payInfo:" + payInfo);
				// Blocks until the Alipay flow returns its result map, which is then posted to
				// mHandler instead of being dispatched from this worker.
				Map<String, String> result = alipay.payV2(payInfo, true);
				LogUtils.i("=======", "===result====" + result.toString());

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		// 必须异步调用
		new Thread(payRunnable).start();
	}

	/**
	 * 查询订单状态
	 * @param hospital_no
	 * @param tradeno
	 */
	public void queryOrderStatus(final String hospital_no , final String tradeno){
		mDispatcher.dispatch(BaseActions.ACTION_REQUEST_START);
		addSubscription(ApiWrapper.getInstance().queryOrderStatus(hospital_no,tradeno),
				new MyCallBack<OrderInfoBean>() {

					@Override
					public void onSuccess(OrderInfoBean result) {
						System.out.println("queryOrderStatus:" +result.order_status);
						// An empty or null status returns here with no dispatch at all.
						if(TextUtils.isEmpty(result.order_status))return;
						switch (result.order_status) {
							/**支付成功*/
							case "9": {
								mDispatcher.dispatch(PayOrderActions.ACTION_PAY_SUCCEED);
								break;
							}
							/**支付失败*/
							case "7": {
								mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "很抱歉，系统将在1~7个工作日内自动退费到原支付帐户。");
								break;
							}
							/**正在退款1~7个工作日内自动退费到原支付帐户*/
							case "2": {
								// The check reads the counter before this reply's increment, so
								// counts 0 to 9 trigger another query and a count of 10 or more
								// ends with the refund message.
								if (mRefundingPollCount < 10) {
									// Sleeps the callback's thread for one second before the next
									// query, which dispatches its own ACTION_REQUEST_START.
									SystemClock.sleep(1000);
									queryOrderStatus(hospital_no, tradeno);
								}else{
									mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "很抱歉，系统将在1~7个工作日内自动退费到原支付帐户。");
								}
								mRefundingPollCount++;
								break;
							}
							/**初始状态*/
							case "1":
							/**待交款*/
							case "6": {

								// Statuses 1 and 6 share this counter: counts 0 to 59 re-query
								// after one second, and from 60 on the payment is reported as
								// failed.
								if (mPendingPollCount < 60) {
									SystemClock.sleep(1000);
									queryOrderStatus(hospital_no, tradeno);
								}else{
									mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "支付失败");
								}
								mPendingPollCount++;
								break;
							}
							// Any status not listed above ends polling with a system-error failure
							// message.
							default: {
								mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED, "error_msg", "由于系统异常，充值失败，请稍后重试。");
							}

						}
					}

					@Override
					public void onFailure(int errorType, String errorMsg) {
						// Network failures go out as UNIQUE_ERROR_PAY_FAILED rather than
						// COMMON_ACTION_FAIL, so they take the same payment-failure path as a
						// failed status.
						mDispatcher.dispatch(PayOrderActions.UNIQUE_ERROR_PAY_FAILED , "error_msg" ,errorMsg);

					}

					@Override
					public void onFinish() {
					}
				});
	}
}
