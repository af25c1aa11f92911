/*
 * Shows the appointment and registration history of one selected patient. onCreate asks for a
 * default patient, using the "patientId" extra if one was passed. The default-patient event calls
 * setPatientInfo, which shows the patient and requests the history list, and the history event
 * fills the adapter and toggles the empty view. Choosing another patient through
 * CommonPatientActivity comes back in onActivityResult, which saves that patient and reloads the
 * list. Back, from the header or the device, always returns to MainActivity.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.AppointmentActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.stores.AppointmentStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.AppointmentHistoryAdapter;
import com.torrivio.user.view.listener.OnAppointmentHistoryItemClickListener;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.SpaceItemDecoration;

import java.util.List;

/**
 * 预约历史界面
 */
public class AppointmentHistoryActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {

    @BindView(R.id.appointment_history_list)
    RecyclerView mAppointmentHistoryList;
    AppointmentHistoryAdapter mAdapter;

    @BindView(R.id.tv_patient_name_content)
    TextView mPatientName;

    @BindView(R.id.tv_patient_hospital_card_content)
    TextView mPatientCard;

    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;

    @BindView(R.id.rl_empty)
    View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_history);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.my_appointment_title);
        // The header icon calls onBackPressed, so the header back button and the device back
        // button both go to MainActivity.
        headerBar.setDefaultBackIcon(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAppointmentHistoryList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppointmentHistoryAdapter();
        // "Detail" opens AppointmentDetailActivity with the chosen record. "Fast appointment"
        // opens AppointmentSelectDoctorActivity with the record's department and doctor.
        mAdapter.setOnItemClickListener(new OnAppointmentHistoryItemClickListener() {
            @Override
            public void onDetailClick(int position, SubscriptionRegisterInfoBean subscriptionRegisterInfo) {
                //跳转到详情页面
                Intent intent = new Intent(AppointmentHistoryActivity.this, AppointmentDetailActivity.class);
                intent.putExtra("sub_reg_info", subscriptionRegisterInfo);
                intent.putExtra("where_from", "FROM_APPOINTMENT_LIST_TO_APPOINTMENT_HISTORY");
                startActivity(intent);
            }

            @Override
            public void onFastAppointmentClick(int position, SubscriptionRegisterInfoBean subscriptionRegisterInfo) {
                //跳转到选择医生界面
                Intent intent = new Intent();
                intent.setClass(AppointmentHistoryActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", subscriptionRegisterInfo.department_id);
                intent.putExtra("department_name", subscriptionRegisterInfo.department_name);
                intent.putExtra("doctorId", subscriptionRegisterInfo.doctor_id);
                startActivity(intent);
            }
        });
        mAppointmentHistoryList.addItemDecoration(new SpaceItemDecoration(18));
        mAppointmentHistoryList.setAdapter(mAdapter);

        Intent intent = getIntent();
        // A missing intent sends an empty string as the patient id.
        String selectedPatientId = intent != null ? intent.getStringExtra("patientId") : "";
        mActions.getDefaultPatient(selectedPatientId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is requested until the store holds a selected patient. On first launch, the list
        // is requested by setPatientInfo once the default-patient event arrives.
        if (mStore.getSelectedPatient() != null) {
            mActions.getAppointmentAndRegisterList(null, mStore.getSelectedPatient().patient_id, 0);
        }
    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity to the front and removes the
     * activities above it. finish() also closes this screen.
     */
    @Override
    public void onBackPressed() {
        //回到首页
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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

            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                //获取默认就诊人信息
                setPatientInfo(mStore.getSelectedPatient());
                break;

            // The adapter receives the list even when it is null or empty. The empty view shows in
            // both of those cases and hides otherwise.
            case AppointmentActions.ACTION_GET_APPOINTMENT_HISTORY_LIST:
                List<SubscriptionRegisterInfoBean> appointmentHistoryList = mStore.getAppointmentHistoryList();
                mAdapter.setData(appointmentHistoryList);
                if (appointmentHistoryList == null || appointmentHistoryList.size() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the patient picker for a result with request code 1. The current patient's id is
     * passed along only when one is selected.
     */
    @OnClick(R.id.rl_patient_info)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_patient_info:
                //跳转到常见就诊人界面
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "6");
                if (mStore.getSelectedPatient() != null){
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any OK result that carries data is read as a
        // PatientInfoBean under "patientDetailsInfo".
        if (resultCode == RESULT_OK && data != null) {
            PatientInfoBean patientBean = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");

            // Saves the patient through the actions, then shows it. setPatientInfo also reloads
            // that patient's history.
            mActions.savePatientInfo(patientBean);
            setPatientInfo(patientBean);
        }
    }

    /**
     * 设置就诊人信息
     */
    private void setPatientInfo(PatientInfoBean patientBean) {
        // A null patient leaves both the screen and the list as they are.
        if (patientBean == null) {
            return;
        }

        mPatientName.setText(patientBean.real_name);
        // The identity card number is shown in the form returned by getHiddenIdCardString rather
        // than as stored.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(patientBean.id_card));
        mPatientCard.setText((patientBean.patient_card));
        mActions.getAppointmentAndRegisterList(null, patientBean.patient_id, 0);

    }
}
