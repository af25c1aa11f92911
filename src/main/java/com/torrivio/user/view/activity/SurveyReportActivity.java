/*
 * Shows one lab report. It reads the patient and report identifiers from the launching intent and
 * asks ReportActionsCreator to fetch the report detail. The result arrives later, when the store
 * announces it. onStoreChange toggles the loading indicator and toasts failures. On the
 * report-detail event it reads the bean from ReportStore and fills the header fields and result
 * list. The two names come from the intent rather than the fetched data, so they are kept in
 * fields until the report arrives.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.ReportActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.ReportDetailBean;
import com.torrivio.user.stores.ReportStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.SurveyAdapter;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * Descriptions : 化验报告单
 */
public class SurveyReportActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    @BindView(R.id.txt_rename)
    TextView txtRename;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.inspect_date)
    TextView inspect_date;
    @BindView(R.id.list_result)
    ListView list_result;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    /**
     * Both are set in initViews and written to the views only when the report event arrives, so
     * they must be read before the request is dispatched.
     */
    String name,str_real_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_report);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("检验报告单");
        headerBar.setDefaultBackIcon();

        // Views are bound above before the request goes out, so the handler that later fills them
        // finds non-null fields.
        initViews();
    }

    private void initViews() {
//        医院就诊人的名字
         name = getIntent().getStringExtra("name");
//        用户的真实名字
        str_real_name = getIntent().getStringExtra("real_name");
        String patient_id = getIntent().getStringExtra("patient_id");
        String report_type = getIntent().getStringExtra("report_type");
        String report_id = getIntent().getStringExtra("report_id");

        // All three ids come straight from intent extras; a missing extra is passed on as null.
        mActions.getReportDetail(patient_id,report_type,report_id);
    }


    /**
     * Receives every event the store emits; only the listed types are handled and any other type
     * falls through the switch untouched.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                this.showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                this.hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case PatientActions.ACTION_GET_REPORT_DETAIL_INFO:
                // The bean is taken from the store, not from the event payload, so it is whatever
                // ReportStore saved while handling this action.
                ReportDetailBean reportDetailBean = mStore.getReportDetail();
                txtRename.setText(name);
                real_name.setText(str_real_name);
                age.setText(reportDetailBean.age);


                // An empty gender hides the sex row with INVISIBLE, which keeps its space in the
                // layout so the rows below do not shift.
                if(reportDetailBean.gender.equals("")){
                    ll_sex.setVisibility(View.INVISIBLE);
                }else{
                    ll_sex.setVisibility(View.VISIBLE);
                    sex.setText(reportDetailBean.gender);
                }

                inspect_date.setText(reportDetailBean.inspect_date);

                // A fresh adapter is built on every report event, replacing whatever list was
                // shown before.
                SurveyAdapter adapter = new SurveyAdapter(SurveyReportActivity.this, reportDetailBean.itemList);

                list_result.setAdapter(adapter);
        }
    }

    /**
     * Supplies the store behind mStore, built on the dispatcher passed in so it sees the actions
     * the creator below sends.
     */
    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
