/*
 * Shows the latest physical-exam report of the patient passed in the intent as "selectedPatient",
 * split over three pages: total-check result, all items and abnormal items. onCreate wires the
 * detail list and the abnormal list inside the layout's fragment to two adapters, opens the result
 * tab and requests the report list. The first report in that list triggers two more requests, one
 * for the result and one for the items. The items fill both lists, the abnormal list keeping only
 * entries PhysicalExamAdapter.isAbnormal accepts, and the abnormal tab label shows their count.
 * Tab clicks go through selectTab.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.ReportActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.PhysicalDetailBean;
import com.torrivio.user.model.PhysicalResultBean;
import com.torrivio.user.model.ReportBean;
import com.torrivio.user.stores.ReportStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.PhysicalExamAdapter;
import com.torrivio.user.view.fragment.PhysicalErrFragment;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检报告：就诊人最近一份体检报告，分总检结论、体检明细、异常项目三页。
 * 异常项目页是 PhysicalErrFragment，它的列表由这里填充。
 */
public class PhysicalExamActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    /**
     * query_type of the physical-exam report list (1 检验 and 2 检查 are the HIS reports).
     */
    static final String QUERY_TYPE_PHYSICAL = "3";

    /**
     * These views are set by ButterKnife.bind and cleared by
     * PhysicalExamActivity_ViewBinding.unbind.
     */
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_tab_result)
    TextView tvTabResult;
    @BindView(R.id.tv_tab_detail)
    TextView tvTabDetail;
    @BindView(R.id.tv_tab_err)
    TextView tvTabErr;
    @BindView(R.id.sv_result)
    ScrollView svResult;
    @BindView(R.id.tv_medical_no)
    TextView tvMedicalNo;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_exam_date)
    TextView tvExamDate;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    @BindView(R.id.lst_detail)
    ListView lstDetail;
    /**
     * Container of the abnormal-items page, visible only while its tab is selected.
     */
    @BindView(R.id.fl_ph_error)
    FrameLayout flPhError;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Read from the intent in onCreate; its patient_card and patient_id key the list and detail
     * requests.
     */
    PatientInfoBean selectedPatient;
    /**
     * Both adapters hold these list objects, so they are refilled in place.
     */
    List<PhysicalDetailBean> mDetailList = new ArrayList<>();
    /**
     * Holds only the entries of mDetailList that isAbnormal accepts, as the same item objects
     * rather than copies.
     */
    List<PhysicalDetailBean> mErrList = new ArrayList<>();
    PhysicalExamAdapter mDetailAdapter;
    PhysicalExamAdapter mErrAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_exam);
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("体检报告");
        bar.setDefaultBackIcon();

        // Callers must put a PatientInfoBean under this key, because the request at the end of
        // onCreate reads its fields.
        selectedPatient = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        mDetailAdapter = new PhysicalExamAdapter(this, mDetailList);
        lstDetail.setAdapter(mDetailAdapter);
        // The fragment comes from the layout, so its view exists once setContentView returns.
        View errView = getSupportFragmentManager().findFragmentById(R.id.fg_ph_error).getView();
        // Found through the fragment's own view rather than by ButterKnife, because the list sits
        // in the fragment's layout.
        ListView errList = (ListView) errView.findViewById(R.id.lst_ph_error);
        // ListView shows this view whenever mErrList is empty, e.g. before the items arrive or
        // when no item is abnormal.
        errList.setEmptyView(errView.findViewById(R.id.tv_ph_error_empty));
        mErrAdapter = new PhysicalExamAdapter(this, mErrList);
        errList.setAdapter(mErrAdapter);
        // Starting on the result tab leaves only svResult visible.
        selectTab(R.id.tv_tab_result);

        // The result arrives as "get_report_phlist".
        mActions.getReportPhList(selectedPatient.patient_card, selectedPatient.patient_id, QUERY_TYPE_PHYSICAL);
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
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
            case PatientActions.ACTION_GET_REPORT_PHLIST_INFO:
                List<ReportBean> reports = mStore.getReportPhList();
                // Null and empty both count as no report, and the flag is passed to showNoDataView
                // in both cases before the break.
                boolean empty = reports == null || reports.isEmpty();
                showNoDataView(this, rlEmpty, empty, "暂无体检报告");
                if (empty) break;
                // The first report is the latest. Its total-check result arrives as "get_report_main"
                // (medical_no = report_id), its items as "get_report_detail".
                ReportBean report = reports.get(0);
                // Date and name are joined by two spaces, and a null name adds nothing after them.
                tvReportDate.setText(report.report_date + "  " + (report.report_name == null ? "" : report.report_name));
                // Each of the two answers is handled in its own case, so neither depends on the
                // other arriving first.
                mActions.getReportMain(report.report_scope, report.report_id);
                mActions.getReportPhDetail(selectedPatient.patient_id, report.report_type, report.report_id);
                break;
            case PatientActions.ACTION_GET_REPORT_PHLIST_MAIN:
                PhysicalResultBean result;
                // Any RuntimeException from the store ends this case early and leaves the result
                // fields unchanged.
                try {
                    result = mStore.getPhysicalResultBean();
                } catch (RuntimeException e) {
                    // No total-check result for this report (null or empty list).
                    break;
                }
                tvMedicalNo.setText(result.medical_no);
                // Name, gender and age are joined by two spaces each.
                tvPerson.setText(result.real_name + "  " + result.gender + "  " + result.age);
                tvExamDate.setText(result.exam_date);
                tvSummary.setText(result.summary);
                tvAdvice.setText(result.advice);
                break;
            case PatientActions.ACTION_GET_REPORT_PHLIST_DETAIL:
                // Clearing first makes a repeated answer replace the lists rather than append to
                // them. For 10 items of which 3 are abnormal, the lists end with 10 and 3 entries
                // and the label reads 异常项目(3). A null list leaves both empty, and the label reads
                // 异常项目(0).
                mDetailList.clear();
                mErrList.clear();
                if (mStore.getPhysicalDetailList() != null) {
                    for (PhysicalDetailBean item : mStore.getPhysicalDetailList()) {
                        mDetailList.add(item);
                        if (PhysicalExamAdapter.isAbnormal(item)) mErrList.add(item);
                    }
                }
                // Both adapters wrap these list objects, which were changed in place, so both must
                // be told to redraw.
                mDetailAdapter.notifyDataSetChanged();
                mErrAdapter.notifyDataSetChanged();
                tvTabErr.setText("异常项目(" + mErrList.size() + ")");
                break;
        }
    }

    @OnClick({R.id.tv_tab_result, R.id.tv_tab_detail, R.id.tv_tab_err})
    public void onClick(View view) {
        // The view id is one of the three tab ids, which selectTab compares against.
        selectTab(view.getId());
    }

    /**
     * For a tab id, shows only that tab's page and colours that tab tx_color_32b06b and the other
     * two tx_color_333333. An id that matches no tab hides all three pages.
     */
    private void selectTab(int tabId) {
        svResult.setVisibility(tabId == R.id.tv_tab_result ? View.VISIBLE : View.GONE);
        lstDetail.setVisibility(tabId == R.id.tv_tab_detail ? View.VISIBLE : View.GONE);
        flPhError.setVisibility(tabId == R.id.tv_tab_err ? View.VISIBLE : View.GONE);
        int selected = getResources().getColor(R.color.tx_color_32b06b);
        int normal = getResources().getColor(R.color.tx_color_333333);
        tvTabResult.setTextColor(tabId == R.id.tv_tab_result ? selected : normal);
        tvTabDetail.setTextColor(tabId == R.id.tv_tab_detail ? selected : normal);
        tvTabErr.setTextColor(tabId == R.id.tv_tab_err ? selected : normal);
    }
}
