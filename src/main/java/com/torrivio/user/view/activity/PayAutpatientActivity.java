/*
 * Shows one patient's paid records and lets the user switch to another patient. initViews first
 * derives recordType and the header from the "title" extra. It then either queries at once for the
 * "selectedPatient" extra or asks for the default patient. Results come back through
 * onStoreChange. A default-patient event, like a patient picked in CommonPatientActivity, goes
 * through setPatientInfo, which stores patient_id and queries again. A paid-info event rebuilds
 * the list adapter from PayStore. Tapping a row opens PayedInfoActivity with the current
 * patient_id, except for record type "3".
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.PayAutAdapter;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * Lists paid records for one patient. The kind of record is chosen only by the "title" extra, and
 * `recordType` carries that choice into every query and into the adapter.
 */
public class PayAutpatientActivity extends BaseActivity<PayActionsCreator, PayStore>{

    @BindView(R.id.list_pay)
    ListView lstPay;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_patient)
    TextView txtPatient;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.txt_warn)
    TextView txt_warn;

    /**
     * Holds the current patient's id, set from the intent patient or by setPatientInfo. It is
     * passed to PayedInfoActivity as a String under the "PatientInfoBean" key.
     */
    private String patient_id;
    private String recordType;
    /**
     * Replaced by a new adapter on each paid-info event. The row listener always reads from
     * whichever adapter is current.
     */
    PayAutAdapter mAdapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_autpatient);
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

    private void initViews(){
        String title = getIntent().getStringExtra("title");
        PatientInfoBean patient= (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        Log.i("mPatientInfoBean",""+patient);
        // This is the default label. Only the top-up branch below replaces it, with the title
        // itself.
        txt_warn.setText("缴费记录");
        // Example: the title "一卡通充值记录" fails the first test, matches the second and gives "3". Any
        // other title, including one not listed here, falls to "2".
        if (title.equals("门诊缴费费用")) {
            recordType = "1";
        }else if(title.equals("一卡通充值记录")){
            recordType = "3";
            txt_warn.setText(title);
        }else{
            recordType = "2";
        }
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(title);
        headerBar.setDefaultBackIcon();
        // The listener is attached before any data arrives. Until an adapter is set, the list has
        // no rows to click.
        lstPay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Type "3" rows open nothing. Other rows pass the tapped adapter item and the
                // patient_id held at click time, so a later patient switch is reflected.
                if(!recordType.equals("3")) {
                    Intent details = new Intent(PayAutpatientActivity.this, PayedInfoActivity.class);
                    details.putExtra("Payed", mAdapter.getItem(position));
                    details.putExtra("PatientInfoBean", patient_id);
                    startActivity(details);
                }
            }

        });



        // With a patient in the intent, the query runs now. Without one, the default patient is
        // requested, and the query waits for ACTION_GET_DEFAULT_PATIENT, which routes through
        // setPatientInfo.
        if (patient!=null){
            txtName.setText(patient.real_name);
            txtPatient.setText(patient.patient_card);
            patient_id=patient.patient_id;

            // The delay notice shows only on this first load, not when the patient is switched
            // later.
            Toast toast = Toast.makeText(this, "最新的缴费记录可能有延迟显示，请您稍后查询", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();

            mActions.doSelectPayed(recordType,patient.patient_id,"");
        }else{
            mActions.getDefaultPatient();
        }

        findViewById(R.id.txt_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayAutpatientActivity.this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "6");
                intent.putExtra("where_from",10010101);
                // onActivityResult does not check request code 1. Any RESULT_OK with data is taken
                // as a newly chosen patient.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null intent keeps the current patient and list. A missing
        // "patientDetailsInfo" extra arrives as null and is dropped by setPatientInfo.
        if(resultCode==RESULT_OK&&data!=null){
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        switch (storeChangeEvent.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                setPatientInfo(mStore.getSelectedPatient());
                break;
            // A failed request shows the error text and then the empty-state view, whatever record
            // type is shown.
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) storeChangeEvent.getEventData());
                showNoDataView(this, rl_empty, true, "暂无数据");
                break;
            case PatientActions.ACTION_GET_PAYED_INFO:

                // Each result builds a fresh adapter from the store's list and the current
                // recordType, so rows are drawn for that kind of record. A count of zero switches
                // to the empty view.
                mAdapter = new PayAutAdapter(this, mStore.getOrderInfoList(),recordType);
                lstPay.setAdapter(mAdapter);

                if (mAdapter.getCount()<=0){
                    showNoDataView(this, rl_empty, true, "暂无数据");
                }else{
                    showNoDataView(this, rl_empty, false, null);
                }
                break;
        }
    }

    /**
     * Shared end point for the default-patient event and for a patient chosen in
     * CommonPatientActivity. Null is ignored. Otherwise the id, name and card replace the shown
     * ones, and records of the same recordType are queried again.
     */
    private void setPatientInfo(PatientInfoBean patientInfoBean){
        if(patientInfoBean == null){
            return;
        }
        this.patient_id = patientInfoBean.patient_id;

        txtName.setText(patientInfoBean.real_name);
        txtPatient.setText(patientInfoBean.patient_card);
        mActions.doSelectPayed(recordType,patientInfoBean.patient_id,"");

    }
}
