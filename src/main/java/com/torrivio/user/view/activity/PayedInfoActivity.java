/*
 * Shows one payment receipt built from the OrderInfoBean passed in the "Payed" extra. The receipt
 * shows status, patient, trade number, fee type, amount and a barcode of the patient card. After
 * filling these fields, initViews requests the itemized detail lines with doSelectPayedDetail. The
 * store's answer arrives in onStoreChange, which installs the item adapter and shows the info
 * block when there are items.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.OutpatientPayRecordDetailAdapter;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.ListViewForScrollView;

import java.util.List;

/**
 * 我的缴费详情
 */
public class PayedInfoActivity extends BaseActivity<PayActionsCreator,PayStore> {
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.detail_status)
    TextView payStatus;
    @BindView(R.id.charges)
    TextView payCharges;
    @BindView(R.id.department_name)
    TextView department_name;
    @BindView(R.id.patient_card)
    TextView patient_card;
    @BindView(R.id.fee_date)
    TextView fee_date;
    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;
    @BindView(R.id.lst_info)
    ListViewForScrollView listView;
    @BindView(R.id.trade_no)
    TextView trade_no;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.ll_line)
    LinearLayout ll_line;
    OrderInfoBean mOrderInfo;
    String patient_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_myinfo);
        ButterKnife.bind(this);
        // The "Payed" extra is required. initViews uses mOrderInfo without a null check, so a missing
        // order throws there.
        mOrderInfo=(OrderInfoBean)getIntent().getSerializableExtra("Payed");
        // Although the key is "PatientInfoBean", the value is read as a plain string id and is
        // only forwarded to the detail request.
        patient_id=getIntent().getStringExtra("PatientInfoBean");
        initViews();

    }

    private void initViews(){
        HeaderBar bar=new HeaderBar(this);
        bar.setTitle("我的缴费凭证");
        bar.setDefaultBackIcon();
        payStatus.setText(mOrderInfo.order_status);
        real_name.setText(mOrderInfo.real_name);
        trade_no.setText(mOrderInfo.trade_no);
        // Hides the trade number row when there is no number. TextUtils.isEmpty already covers
        // both null and "".
        if(TextUtils.isEmpty(mOrderInfo.trade_no)||mOrderInfo.trade_no.equals("")){
            ll_line.setVisibility(View.GONE);
        }
        txt_type.setText(mOrderInfo.fee_type);
        patient_card.setText(mOrderInfo.patient_card);
        department_name.setText(mOrderInfo.department_name);
        fee_date.setText(mOrderInfo.create_time);
        // order_amount must not be null here. An empty amount leaves the charge label unchanged.
        if(!mOrderInfo.order_amount.equals("")){
            payCharges.setText("¥"+mOrderInfo.order_amount);
        }
        // The info block starts hidden and the status label defaults to "已支付", which replaces the
        // raw status set above. Status "2" shows the block, "3" and "4" only change the label, and
        // any other code keeps the default.
        llInfo.setVisibility(View.INVISIBLE);
        payStatus.setText("已支付");
        if(mOrderInfo.order_status.equals("2")){//已支付
            payStatus.setText("已支付");
            llInfo.setVisibility(View.VISIBLE);
        }else if(mOrderInfo.order_status.equals("3")){//退费中
            payStatus.setText("退费中");
        }else if(mOrderInfo.order_status.equals("4")){//已退费
            payStatus.setText("已退费");
        }
        //生成条形码
        mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), mOrderInfo.patient_card, 760, 208, true));
        // Sent after the fixed fields are filled. Its result can show llInfo again, so for example
        // a status "3" order with two detail items still ends up with a visible block.
        mActions.doSelectPayedDetail(mOrderInfo.his_id,patient_id,mOrderInfo.trade_no);


    }
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String)event.getEventData());
                break;
            case PatientActions.ACTION_GET_PAYED_DETAIL_INFO:
                // The list is used without a null check. A size above zero shows the info block,
                // and the adapter is set even when the list is empty.
                List<OutpatientPayRecordDetailItemBean> list =mStore.getOrderDetailInfoList();
                if(list.size()>0){
                    llInfo.setVisibility(View.VISIBLE);
                }
                listView.setAdapter(new OutpatientPayRecordDetailAdapter(this,list));
                break;
        }
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

}
