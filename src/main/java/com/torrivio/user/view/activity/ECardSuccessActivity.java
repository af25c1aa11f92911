/*
 * Shows the result of an e-card top-up. It displays the amount from the "txt_money" extra and
 * requests the current balance for the patient passed as "PatientInfoBean". The balance appears
 * when the store emits ACTION_QUERY_ECARDBALANCE. The back icon opens OneCardActivity and finishes
 * this screen instead of returning to the previous one.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

public class ECardSuccessActivity extends BaseActivity<PayActionsCreator,PayStore>{

    @BindView(R.id.txt_sale)
    TextView txtBalance;
    @BindView(R.id.txt_money)
    TextView txt_money;
    PatientInfoBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_success);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        // The custom back handler starts OneCardActivity and then finishes this activity.
        headerBar.setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ECardSuccessActivity.this,OneCardActivity.class);
                startActivity(intent);
                ECardSuccessActivity.this.finish();
            }
        });
        headerBar.setTitle("一卡通充值");
        // String concatenation prints "null" after the prefix if the extra is absent.
        txt_money.setText("充值金额：¥" + getIntent().getStringExtra("txt_money"));
        // The bean must be present, because its phone, name, card, ID-card and patient-id fields
        // are read right away as the query arguments.
        bean = (PatientInfoBean)getIntent().getSerializableExtra("PatientInfoBean");
        mActions.qryECardBalance(bean.phone, bean.real_name, bean.patient_card, bean.id_card, bean.patient_id);


    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    /**
     * A failure event falls into an empty case, so no message is shown and the balance text keeps
     * its layout value. A balance result reads the store's ECardBalanceInfo and prefixes the
     * balance with the currency sign.
     */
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

                break;
            case AppointmentActions.ACTION_QUERY_ECARDBALANCE:
                txtBalance.setText("¥" + mStore.getECardBalanceInfo().balance);
                break;
        }
    }
}
