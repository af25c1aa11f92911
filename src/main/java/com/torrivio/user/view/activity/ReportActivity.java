/*
 * Lets the user pick a patient and a report scope, then opens the report list for that pair. On
 * start it asks the action creator for the default patient; when the store announces it,
 * setPatientInfo fills the name and card fields, saves the patient and enables the next button.
 * The patient can be swapped through a patient picker opened for result, whose answer goes through
 * the same setPatientInfo. The scope is changed through a popup, and both values travel to
 * ReportListActivity as intent extras.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.PopWindowReport;

/**
 * explain: 报告页面
 */

public class ReportActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.report_type)
    TextView report_type;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_card)
    TextView txtPatient;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Null until setPatientInfo receives a non-null patient; the next button passes it on as it
     * stands.
     */
    PatientInfoBean mPatient;
    PopupWindow mPop;
    /**
     * Starts at "1", the value the outpatient choice in the popup sets; the inpatient choice sets
     * "2".
     */
    String report_scope = "1";
   String  patient_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar hb = new HeaderBar(this);
        hb.setTitle("取报告单");
        hb.setDefaultBackIcon();
        // The result arrives later as a store event, handled in onStoreChange.
        mActions.getDefaultPatient();
        findViewById(R.id.txt_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(ReportActivity.this, CommonPatientActivity.class);
                it.putExtra("bindChannel", "6");
                it.putExtra("where_from", 10010101);
                // onActivityResult does not check this request code, so any OK result carrying
                // patient data is applied.
                startActivityForResult(it, 1);
            }
        });

    }

    @OnClick({R.id.rl_select, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                Intent it = new Intent(this, ReportListActivity.class);
                it.putExtra("report_scope",report_scope);
                it.putExtra("mPatient",mPatient);

                startActivity(it);
                break;

            case R.id.rl_select:
                // The popup is kept in a field so its own item listener can dismiss it after a
                // choice; that listener only runs on a click, by which time the field is set.
                mPop = PopWindowReport.createSelectReportTypePop(this,
                        report_type.getText().toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.txt_report:
                                report_type.setText("门诊报告");
                                report_scope = "1";

                                break;

                            case R.id.txt_hos_report:
                                report_type.setText("住院报告");
                                report_scope = "2";
                                break;
                        }
                        // Dismisses whether or not the clicked id matched one of the two cases.
                        mPop.dismiss();
                    }
                });
                mPop.showAtLocation(rlSelect, Gravity.BOTTOM, 0, 0);
                break;
        }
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
                // Any failure, including a failed default-patient request, leaves the next button
                // unclickable until a non-null patient is set.
                btnNext.setClickable(false);
                break;
            //获取就诊人成功
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                setPatientInfo(mStore.getSelectedPatient());
                break;

        }
    }
    private void setPatientInfo(PatientInfoBean patient) {
        // A null patient, from the store or the picker, keeps the next button disabled and leaves
        // the previous name, card and saved patient as they were.
        if (patient == null) {
            btnNext.setClickable(false);
            showToast("请选择就诊人");
            return;
        }
        btnNext.setClickable(true);
        txtName.setText(patient.real_name);
        txtPatient.setText(patient.patient_card);
        this.mPatient = patient;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            PatientInfoBean patient = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            setPatientInfo(patient);
        }
    }



}
