/*
 * Shows a patient's inpatient amounts: total, used and remaining. initViews reads the selected
 * patient from the intent, fills the name and card fields, and requests the unpaid hospitalization
 * data. onStoreChange handles loading, toasts errors, and writes the three amounts when the data
 * arrives. Tapping the pay button opens HosToPayActivity with the same patient.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.HospitalizationPayBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

public class SelfHospitalActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.real_name)
    TextView real_name;

    @BindView(R.id.id_card)
    TextView id_card;

    @BindView(R.id.patient_card)
    TextView patient_card;

    @BindView(R.id.totle_amt)
    TextView totle_amt;

    @BindView(R.id.used_amt)
    TextView used_amt;
    @BindView(R.id.remain_amt)
    TextView remain_amt;

    @BindView(R.id.btn_topay)
    TextView btn_topay;


    /**
     * Set from the intent in initViews and passed on again by onClick.
     */
    PatientInfoBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_hospital);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("住院费用");
        bar.setDefaultBackIcon();
        // If the extra is missing, bean is null and the setText calls below throw.
        bean=(PatientInfoBean)getIntent().getSerializableExtra("selectedPatient");
        real_name.setText(bean.real_name);
        id_card.setText(CommonUtils.hideMiddleString(bean.id_card,4,4));
        patient_card.setText(bean.patient_card);

        // The reply is handled in onStoreChange under ACTION_GET_UNPAYED_HOS_INFO.
        mActions.doSelectUnPayHos(bean.patient_id ,bean.serial_number);
    }

    /**
     * The generated binding wires this method to the pay button; the switch has only one case, so
     * the missing break has no effect.
     */
    @OnClick({R.id.btn_topay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topay:
                Intent intent=new Intent(SelfHospitalActivity.this,HosToPayActivity.class);
                intent.putExtra("selectedPatient",bean);
                startActivity(intent);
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


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String)event.getEventData());
                break;
            case PatientActions.ACTION_GET_UNPAYED_HOS_INFO:
                HospitalizationPayBean hospitalizationPayBean=mStore.getHospitalizationPayBean();
                // Each amount is shown as stored with "元" appended, so "100" displays as "100元".
                totle_amt.setText(hospitalizationPayBean.totle_amt+"元");
                used_amt.setText(hospitalizationPayBean.used_amt+"元");
                remain_amt.setText(hospitalizationPayBean.remain_amt+"元");
                break;

        }

    }
}
