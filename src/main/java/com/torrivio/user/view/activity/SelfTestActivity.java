/*
 * Shows the diseases and departments suggested for one symptom and lets the user pick a department
 * to book in. onCreate reads the symptom from the intent, shows its name and requests the matching
 * sources. onStoreChange turns the resulting store events into loading, failure toasts or a
 * refilled list. Tapping a row opens AppointmentSelectDoctorActivity for that row's department.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.PatientActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OutpatientSourceBean;
import com.torrivio.user.model.PatientPartSymptomBean;
import com.torrivio.user.stores.CommonPatientStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.SelfTestAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能导诊-自测结果：所选症状可能的疾病及推荐科室，点选后去该科室预约挂号。
 */
public class SelfTestActivity extends BaseActivity<PatientActionsCreator, CommonPatientStore> {

    @BindView(R.id.tv_symptom_name)
    TextView mSymptomName;
    @BindView(R.id.lst_source)
    ListView mList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * The adapter holds this list object, so it is refilled in place.
     */
    List<OutpatientSourceBean> mSourceList = new ArrayList<>();
    SelfTestAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test);
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("自测结果");
        bar.setDefaultBackIcon();

        // The caller must pass a PatientPartSymptomBean under "symptom_info"; its name and id are
        // read at once, so a missing extra ends in a NullPointerException.
        PatientPartSymptomBean symptom = (PatientPartSymptomBean) getIntent().getSerializableExtra("symptom_info");
        mSymptomName.setText(symptom.symptom_name);
        // The adapter shares mSourceList, which this class only clears and refills and never
        // replaces.
        mAdapter = new SelfTestAdapter(this, mSourceList);
        mList.setAdapter(mAdapter);

        // The second argument is sent as suit_gender; "3" is the same value IntelligentActivity
        // loads the body parts with. The result arrives as "query_outpatient_source".
        mActions.queryOutpatientSourceList(symptom.symptom_id, "3");
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected PatientActionsCreator createAction(Dispatcher dispatcher) {
        return new PatientActionsCreator(dispatcher);
    }

    /**
     * Events other than the four handled types fall through the switch untouched.
     */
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
            case PatientActions.ACTION_QUERY_OUTPATIENT_SOURCE:
                // A null list from the store leaves the list empty, and showNoDataView is then
                // told there is nothing to show.
                mSourceList.clear();
                if (mStore.getOutpatientSourceList() != null)
                    mSourceList.addAll(mStore.getOutpatientSourceList());
                mAdapter.notifyDataSetChanged();
                showNoDataView(this, rlEmpty, mSourceList.isEmpty(), "暂无相关疾病信息");
                break;
        }
    }

    @OnItemClick(R.id.lst_source)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes the same list the adapter draws from, so the row and the
        // bean match.
        OutpatientSourceBean bean = mSourceList.get(position);
        Intent intent = new Intent(this, AppointmentSelectDoctorActivity.class);
        // Only the department id and name are passed; the disease shown on the row is not carried
        // to the booking screen.
        intent.putExtra("department_id", bean.department_id);
        intent.putExtra("department_name", bean.department_name);
        startActivity(intent);
    }
}
