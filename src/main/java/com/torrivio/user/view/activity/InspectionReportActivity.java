/*
 * Shows the details of one inspection report. onCreate sets the layout, binds the views and sends
 * a detail request with ids read from the launching intent. Results come back as store change
 * events to onStoreChange, which calls showLoading and hideLoading around requests, shows failures
 * as toasts, and on the report-detail event copies fields from mStore's ReportDetailBean into the
 * views. The views are bound before the request goes out, because the handler writes to them.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 检查报告详情
 */
public class InspectionReportActivity extends BaseActivity<ReportActionsCreator, ReportStore> {
    /**
     * Filled by InspectionReportActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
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
    @BindView(R.id.report_result)
    TextView report_result;
    @BindView(R.id.report_result_name)
    TextView report_result_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report);
        // Binding must come after setContentView, because the lookups search the decor view and
        // throw when an id is not present yet.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("检查报告详情");
        headerBar.setDefaultBackIcon();
        requestReportDetail();
    }

    private void requestReportDetail() {

        // A missing extra arrives as null and is passed to getReportDetail unchanged.
        String patient_id = getIntent().getStringExtra("patient_id");
        String report_type = getIntent().getStringExtra("report_type");
        String report_id = getIntent().getStringExtra("report_id");
        mActions.getReportDetail(patient_id, report_type, report_id);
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
                // Failure events carry their message as a String in the event data.
                showToast((String) event.getEventData());
                break;
            case PatientActions.ACTION_GET_REPORT_DETAIL_INFO:
                ReportDetailBean detail = mStore.getReportDetail();
                // With no detail in the store, the views keep whatever they showed before.
                if (null==detail){
                    return;
                }
                // The name shown comes from the intent extra name, not from the report.
                txtRename.setText(getIntent().getStringExtra("name"));
                real_name.setText(detail.real_name);
                age.setText(detail.age);
                // The result label appears only for a value that is non-null, non-empty and not
                // the text "null". Otherwise its visibility stays as the layout or an earlier
                // event left it.
                if(detail.report_result!=null&&!detail.report_result.equals("")&&!detail.report_result.equals("null")){
                    report_result_name.setVisibility(View.VISIBLE);
                    report_result_name.setText(detail.report_result);
                }
                // An empty or missing gender uses INVISIBLE rather than GONE, so the sex view keeps
                // its space in the row.
                if(TextUtils.isEmpty(detail.gender)){
                    sex.setVisibility(View.INVISIBLE);
                }else{
                    sex.setVisibility(View.VISIBLE);
                    sex.setText(detail.gender);
                }

                // Date and message are set without checks, so a null field shows as empty text.
                inspect_date.setText(detail.report_date);
                report_result.setText(detail.report_message);
                break;
        }
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        // Supplies a ReportStore on the given dispatcher, the store type named in this class's
        // BaseActivity parameters.
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
