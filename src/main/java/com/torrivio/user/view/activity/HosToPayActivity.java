/*
 * Lets the user type or pick a prepayment amount for a patient passed in as "selectedPatient",
 * then creates a prepay order and moves to PayConfirmActivity. onCreate fills the name, masked ID
 * number and patient card from the PatientInfoBean. The preset buttons write 500, 1000 or 3000
 * into the editable amount field, and the pay button sends whatever text the field holds to
 * createPrepayOrder. When the store reports ACTION_CREATE_PREPAY_ORDER, onStoreChange forwards the
 * store's order info and the same bean to the confirmation screen.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.AppointmentDetailStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

public class HosToPayActivity extends BaseActivity<AppointmentDetailActionsCreator, AppointmentDetailStore> {

    @BindView(R.id.txt_money)
    EditText txt_money;
    @BindView(R.id.btn_one)
    Button btn_one;
    @BindView(R.id.btn_two)
    Button btn_two;
    @BindView(R.id.btn_three)
    Button btn_three;
    /**
     * Read once in onCreate and reused both for the order request and for the forwarded intent, so
     * one patient is used throughout.
     */
    PatientInfoBean bean;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.patient_card)
    TextView patient_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_to_pay);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("预缴住院费用");
        headerBar.setDefaultBackIcon();
        // Binding must follow setContentView, because the fields filled just below are looked up
        // in the inflated layout.
        ButterKnife.bind(this);


        // The activity requires this extra, since its fields are read immediately after.
        bean = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        real_name.setText(bean.real_name);
        id_card.setText(CommonUtils.hideMiddleString(bean.id_card,4, 4));
        patient_card.setText(bean.patient_card);

    }



    @Override
    protected AppointmentDetailStore createStore(Dispatcher dispatcher) {
        return new AppointmentDetailStore(dispatcher);
    }

    @Override
    protected AppointmentDetailActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentDetailActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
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
            // Only a successful order creation reaches this case. Failures arrive as
            // COMMON_ACTION_FAIL and only show a toast.
            case AppointmentActions.ACTION_CREATE_PREPAY_ORDER:
                {
                    Intent intent = new Intent(HosToPayActivity.this, PayConfirmActivity.class);
                    // The order is read from the store when the event fires, so it reflects the
                    // store's state at that moment.
                    intent.putExtra("payOrder", mStore.getOrderInfo());
                    intent.putExtra("PatientInfoBean", bean);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnClick({R.id.btn_one,R.id.btn_two,R.id.btn_three, R.id.btn_go_pay})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.btn_one:
                setBg(btn_one,"500");

                break;

            case R.id.btn_two:
                setBg(btn_two,"1000");

                break;

            case R.id.btn_three:
                setBg(btn_three,"3000");
               
                break;

            case R.id.btn_go_pay:
                // The amount is sent as the field's raw text. Example: tapping the 1000 preset and
                // then pay sends "1000", while a hand-typed value is sent as typed.
                mActions.createPrepayOrder(txt_money.getText().toString(),bean.patient_id,"prepaySrc","",bean.real_name, bean.id_card);
                break;
        }
    }

    /**
     * Resets all three presets to the gray style, then highlights the chosen one in green and
     * writes its amount, so at most one preset is highlighted at a time. Editing the field by hand
     * afterwards leaves the last highlight in place.
     */
    private void setBg(TextView selectedButton,String money){
        btn_one.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_two.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_three.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_one.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_two.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_three.setTextColor(getResources().getColor(R.color.tx_color_999999));
        selectedButton.setBackgroundResource(R.drawable.shape_rec_green_r50);
        selectedButton.setTextColor(getResources().getColor(R.color.tx_color_32b06b));
        txt_money.setText(money);
    }
}
