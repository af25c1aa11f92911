/*
 * Shows an order's amount, lets the user pick a payment channel, starts the payment and routes to
 * a follow-up screen once it succeeds. The "payOrder" extra must be present, since onCreate
 * formats its amount immediately. Pressing the pay button asks the actions creator to select a
 * channel. The resulting ACTION_SELECT_PAY_CHANNEL event then starts the "wechatApp" or
 * "alipayApp" payment with the store's unified order. For "wechatApp", onResume checks the static
 * WXPayEntryActivity.sPaySuccess flag and either queries the order status or closes the screen. A
 * pay-succeeded event leads to go2NextPage.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.AppManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PayOrderActions;
import com.torrivio.user.actions.creator.PayOrderActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.Constants;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayOrderStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;

/**
 * Describe: 确认支付界面
 */

public class PayConfirmActivity extends BaseActivity<PayOrderActionsCreator, PayOrderStore> {

    @BindView(R.id.tv_total_money)
    TextView mTotalMoney;
    @BindView(R.id.pay_group)
    RadioGroup mPayGroup;
    /**
     * Read once in onCreate. Its id, trade_no, order_amount, hospital_id, patient_id and data_src
     * drive every later request and the routing in go2NextPage.
     */
    private OrderInfoBean mOrderInfo;
    /**
     * Only forwarded as an extra to the screens opened by go2NextPage.
     */
    PatientInfoBean mPatientInfoBean;
    /**
     * Created with Constants.WX_APP_ID in onCreate. It is handed to startWeiXinPay when the
     * "wechatApp" channel is selected.
     */
    IWXAPI mWechatApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("订单提交成功");
        mOrderInfo = (OrderInfoBean)getIntent().getSerializableExtra("payOrder");
        mPatientInfoBean=(PatientInfoBean)getIntent().getSerializableExtra("PatientInfoBean");
        // Appending "" turns order_amount into a string whatever its type, and "0.00" fixes two
        // decimals. For example, 12.5 is shown as 12.50 inside the count_num template.
        mTotalMoney.setText(getString(R.string.count_num, new DecimalFormat("0.00").format(Double.parseDouble(mOrderInfo.order_amount + ""))));

        //注册微信 APPID
        mWechatApi = WXAPIFactory.createWXAPI(PayConfirmActivity.this, Constants.WX_APP_ID);
    }

    @Override
    protected PayOrderStore createStore(Dispatcher dispatcher) {
        return new PayOrderStore(dispatcher);
    }

    @Override
    protected PayOrderActionsCreator createAction(Dispatcher dispatcher) {
        return new PayOrderActionsCreator(dispatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. Only a selected "wechatApp" channel acts here: a
        // success flag leads to an order-status query, and no flag closes the screen. Other
        // channel values do nothing.
        String channel_id = mStore.getSelectedPayChannel();
        if(!TextUtils.isEmpty(channel_id)){
            switch (channel_id){
                case "wechatApp":
                    if(WXPayEntryActivity.sPaySuccess){
                        mActions.queryOrderStatus(mOrderInfo.hospital_id,mOrderInfo.trade_no);
                    }else{
                        AppManager.getAppManager().finishActivity(PayConfirmActivity.this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.btn_go_pay)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_go_pay:
                // The checked button picks the channel string sent with the order id, trade number
                // and amount. With nothing checked, RadioGroup returns -1, which falls to the
                // default prompt. "rb_long_pay" only shows a toast.
                switch (mPayGroup.getCheckedRadioButtonId()){
                    case R.id.rb_wechat_pay:
                        mActions.selectPayChannel(mOrderInfo.id, mOrderInfo.trade_no, mOrderInfo.order_amount, "wechatApp");
                        break;
                    case R.id.rb_ali_pay:
                        mActions.selectPayChannel(mOrderInfo.id, mOrderInfo.trade_no, mOrderInfo.order_amount, "alipayApp");
                        break;
                    case R.id.rb_long_pay:
                        showToast("暂不支持龙支付！");
                        break;

                    default:
                        showToast("请选择一个支付方式！");
                        break;
                }
                break;
            default:break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        switch (storeChangeEvent.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) storeChangeEvent.getEventData());
                break;
            // Closes this screen and opens PayedFailedActivity. The message is passed under that
            // class's simple name as the extra key.
            case PayOrderActions.UNIQUE_ERROR_PAY_FAILED:
                hideLoading();
                showToast((String) storeChangeEvent.getEventData());
                Intent intent = new Intent(this, PayedFailedActivity.class);
                intent.putExtra(PayedFailedActivity.class.getSimpleName(), (String) storeChangeEvent.getEventData());
                startActivity(intent);
                finish();
                break;
            case PayOrderActions.ACTION_PAY_SUCCEED:
                go2NextPage();
                break;
            // Any channel other than "wechatApp" goes to startZhiFuBaoPay. That path receives this
            // activity and only the body field of the unified order.
            case PayOrderActions.ACTION_SELECT_PAY_CHANNEL:
                String channel_id = mStore.getSelectedPayChannel();
                if("wechatApp".equals(channel_id)){
                    mActions.startWeiXinPay(mWechatApi, mStore.getUnifiedOrderInfo());
                }else{
                    mActions.startZhiFuBaoPay(this, mStore.getUnifiedOrderInfo().body);
                }
                break;
            // Each pay-result event triggers another status query with the same hospital id and
            // trade number.
            case PayOrderActions.ACTION_QUERY_PAY_RESULT:
                mActions.queryOrderStatus(mOrderInfo.hospital_id,mOrderInfo.trade_no);
                break;
        }
    }

    /**
     * Routes by the order's data_src. "hisSrc" reopens PayAutpatientActivity with the outpatient
     * title, so it lists type "1" records. "prepaySrc" opens the inpatient list. "subscription"
     * and "register" open appointment history for the order's patient_id. "eCardPay" opens the
     * card success page with the amount. Any other or null value opens nothing, and the screen is
     * always finished.
     */
    public  void go2NextPage(){
        hideLoading();
        showToast("支付成功");

        String payway = mOrderInfo.data_src;
        System.out.println("go2NextPage payway:" + payway);
        if ("hisSrc".equals(payway)){
            //门诊跳转到支付的详情页面
            Intent intent = new Intent(this, PayAutpatientActivity.class);
            intent.putExtra("where_from", "1");
            intent.putExtra("title", "门诊缴费费用");//缴费列表根据标题来判断是哪个页面过来的
            // PayAutpatientActivity queries at once with this patient. If it is null, that screen
            // falls back to requesting the default patient.
            intent.putExtra("selectedPatient", mPatientInfoBean);
            startActivity(intent);

        }else if ("prepaySrc".equals(payway)){
            //住院跳转到住院缴费列表
            Intent intent = new Intent(this, PayHosListActivity.class);
            intent.putExtra("where_from", "2");
            // PayHosListActivity needs this bean to be non-null, because its first query reads the
            // card number and name.
            intent.putExtra("selectedPatient", mPatientInfoBean);
            startActivity(intent);
        }else if("subscription".equals(payway) || "register".equals(payway)){
            //跳转到挂号和预约列表页
            Intent intent = new Intent(this, AppointmentHistoryActivity.class);
            intent.putExtra("patientId",mOrderInfo.patient_id);
            startActivity(intent);
        }else if("eCardPay".equals(payway)) {
            //跳转到一卡通支付成功页
            Intent intent = new Intent(this, ECardSuccessActivity.class);
            intent.putExtra("txt_money", mOrderInfo.order_amount);
            intent.putExtra("PatientInfoBean", mPatientInfoBean);
            startActivity(intent);
        }
        finish();
    }

}
