/*
 * Lists a patient's outpatient visits so that one can be chosen for payment. onCreate reads the
 * patient from the intent and requests that patient's visit list. The store's result event refills
 * the list held by the adapter. Tapping a row opens SelfAutListActivity with that visit and the
 * same patient. Loading, failure and empty states are handled in the same store event handler.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OutpatientPayClinicnolistBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.SelfOutListAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊缴费-就诊记录列表，选中一次就诊后进入该次就诊的待缴费用。
 */
public class SelfOutpatientActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.lst_clinic)
    ListView mList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * The adapter holds this list object, so it is refilled in place.
     */
    List<OutpatientPayClinicnolistBean> mClinicList = new ArrayList<>();
    SelfOutListAdapter mAdapter;
    /**
     * Read once in onCreate and reused both for the visit query and as an extra for the next
     * screen.
     */
    PatientInfoBean selectedPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_outpatient);
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("门诊缴费");
        bar.setDefaultBackIcon();

        // The caller must supply a PatientInfoBean under "selectedPatient": its patient_id is read
        // right away, so a missing extra fails with a NullPointerException.
        selectedPatient = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        mAdapter = new SelfOutListAdapter(this, mClinicList);
        mList.setAdapter(mAdapter);

        // The result arrives as "get_clinicnolist".
        mActions.queryClinicnolist(selectedPatient.patient_id);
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
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case PatientActions.ACTION_GET_CLINICNOLIST:
                // Cleared and refilled rather than replaced, because the adapter holds this list
                // object; a null store list yields the empty view.
                mClinicList.clear();
                if (mStore.getClinicnolist() != null)
                    mClinicList.addAll(mStore.getClinicnolist());
                mAdapter.notifyDataSetChanged();
                showNoDataView(this, rlEmpty, mClinicList.isEmpty(), "暂无门诊记录");
                break;
        }
    }

    /**
     * position indexes mClinicList directly, which matches the rows because the adapter shows that
     * same list.
     */
    @OnItemClick(R.id.lst_clinic)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, SelfAutListActivity.class);
        intent.putExtra("OutpatientPayClinicnolistBean", mClinicList.get(position));
        // The patient is passed on under the same key this screen read it from.
        intent.putExtra("selectedPatient", selectedPatient);
        startActivity(intent);
    }
}
