/*
 * Shows the discharge record of the default patient, using two requests that must run in order.
 * onCreate asks for the default patient. When the store reports ACTION_GET_DEFAULT_PATIENT,
 * onStoreChange shows that patient's name and card and uses the same two values to query the
 * discharge info. When ACTION_GET_QRYOUTPATIENTINFO follows, setRecord fills the record card or
 * shows the empty view. Request start and end events toggle the loading indicator, and failure
 * events show their message as a toast.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.PatientOutInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 出院记录：默认就诊人的住院就诊（出院）信息。
 */
public class OutHosRecordActivity extends BaseActivity<PayActionsCreator, PayStore> {

    /**
     * These views are set by ButterKnife.bind in onCreate and set back to null by
     * OutHosRecordActivity_ViewBinding.unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_patient)
    TextView txtPatient;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.serial_number)
    TextView serialNumber;
    @BindView(R.id.department_name)
    TextView departmentName;
    @BindView(R.id.hospital_time)
    TextView hospitalTime;
    @BindView(R.id.out_hospital_time)
    TextView outHospitalTime;
    @BindView(R.id.diagnosis)
    TextView diagnosis;
    /**
     * Passed to showNoDataView together with the no-record flag, as the alternative to llRecord.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_hos_record);
        // Must follow setContentView, because the binding searches the window's decor view and
        // each lookup is required to find its view.
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("出院记录");
        bar.setDefaultBackIcon();

        // The record is queried once the default patient arrives as "get_default_patient".
        mActions.getDefaultPatient();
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
                // The data of a failure event is expected to be the message String.
                showToast((String) event.getEventData());
                break;
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                // The store kept this patient from the earlier getDefaultPatient call, so the
                // discharge query below can only run after that answer has arrived.
                PatientInfoBean patient = mStore.getSelectedPatient();
                txtName.setText(patient.real_name);
                txtPatient.setText(patient.patient_card);
                mActions.qryOutPatientInfo(patient.real_name, patient.patient_card);
                break;
            case PatientActions.ACTION_GET_QRYOUTPATIENTINFO:
                // A store with no record passes null, which setRecord turns into the empty view.
                setRecord(mStore.getPatientOutInfoBean());
                break;
        }
    }

    /**
     * A null record shows the empty view instead of the record card.
     */
    private void setRecord(PatientOutInfoBean info) {
        // Both visibility calls run before the null check, so a later empty answer hides a card
        // that was filled earlier.
        llRecord.setVisibility(info == null ? View.GONE : View.VISIBLE);
        showNoDataView(this, rlEmpty, info == null, "暂无出院记录");
        // Fields are filled only for a non-null record, and each TextView gets its string as it
        // is.
        if (info == null) return;
        serialNumber.setText(info.serial_number);
        departmentName.setText(info.department_name);
        hospitalTime.setText(info.hospitalTime);
        outHospitalTime.setText(info.outHospitalTime);
        diagnosis.setText(info.diagnosis);
    }
}
