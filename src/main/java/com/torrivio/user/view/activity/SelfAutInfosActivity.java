/*
 * Shows the fee detail lines of one outpatient bill. initViews reads the bill and a patient id
 * from the launching intent and asks the pay action creator to query the detail. onStoreChange
 * then reacts to the store's events: it shows or hides loading, toasts failures, and on the detail
 * result fills the list and draws a barcode of the bill's patient card. The store and action
 * creator come from BaseActivity's createStore and createAction hooks.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.torrivio.user.model.OutpatientPayItemBean;
import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.SelfInfosAdapter;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.ListViewForScrollView;

import java.util.List;

public class SelfAutInfosActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.list_infos)
    ListViewForScrollView lstInfos;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;

    /**
     * Set in initViews and read again when the result arrives, for the barcode's patient card.
     */
    OutpatientPayItemBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_autinfos);
        // Views must be bound before any store event arrives, because onStoreChange writes to
        // them.
        ButterKnife.bind(this);


        initViews();
    }

    private void initViews() {
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("费用明细");
        bar.setDefaultBackIcon();
        // If the extra is missing, bean is null and the query on the next lines throws
        // NullPointerException.
        bean=(OutpatientPayItemBean) getIntent().getSerializableExtra("OutpatientPayItemBean");
        String patient_id = getIntent().getStringExtra("patient_id");
        // The reply is handled in onStoreChange.
        mActions.queryOutpatientFeeDetail(bean.his_id,patient_id);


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
                // Failure data is cast to String for the toast, and the empty placeholder is shown
                // as well.
                showToast((String)event.getEventData());
                showNoDataView(this,rl_empty,true,"暂无数据！");
                break;
            case PatientActions.ACTION_GET_UNPAYED_INFOS:
                List<OutpatientPayRecordDetailItemBean> list=mStore.getPayRecordDetailList();
                // A null or empty list shows the placeholder instead of the list and barcode.
                if(null==list ||list.size()<=0){
                    showNoDataView(this,rl_empty,true,"暂无数据！");
                }else{
                    showNoDataView(this,rl_empty,false,"");
                    // The barcode encodes the bill's patient_card, drawn at 760 by 208 into the
                    // image view.
                    mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), bean.patient_card, 760, 208, true));

                    // Each result builds a new adapter, replacing whatever the list showed before.
                    SelfInfosAdapter adapter=new SelfInfosAdapter(this,list);
                    lstInfos.setAdapter(adapter);
                }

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
