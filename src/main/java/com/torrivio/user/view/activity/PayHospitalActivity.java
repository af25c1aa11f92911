/*
 * Shows the selected patient and one action button whose label, warning text and click action
 * depend on the "title" extra. The extra selects one of four modes: hospitalization fee query,
 * outpatient payment, physical exam report or hospitalization payment. On start it asks the
 * actions creator for the default patient, and store change events then fill in the patient and
 * toggle loading. For outpatient and hospitalization payment, those events also open the next
 * screen when records exist. The patient can be swapped through CommonPatientActivity, whose
 * result replaces selectedPatient. A title that matches no branch keeps the layout defaults and
 * leaves the button with no action.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.torrivio.user.model.OutpatientPayClinicnolistBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.List;

/**
 * 住院缴费页面
 * */
public class PayHospitalActivity extends BaseActivity<PayActionsCreator,PayStore>{

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.txt_comm_name)
    TextView txtServiceName;
    @BindView(R.id.txt_name)
    TextView txtPatientName;
    @BindView(R.id.txt_patient)
    TextView txtPatient;
    @BindView(R.id.txt_warn)
    TextView txt_warn;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    /**
     * Starts as an empty bean so the click handlers never read a null patient before one is
     * loaded, and setPatientInfo replaces it.
     */
    PatientInfoBean selectedPatient=new PatientInfoBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_hospital);
        // bind must come after setContentView, because the views are looked up in that layout, and
        // before initViews, which uses them.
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
        // Read once and reused by the click handler below. A missing "title" extra makes the first
        // equals call throw NullPointerException.
        final String titleName=getIntent().getStringExtra("title");
        HeaderBar bar=new HeaderBar(this);
        bar.setTitle(titleName);
        bar.setDefaultBackIcon();
        txtServiceName.setText(titleName);
        // The answer comes back later through onStoreChange as ACTION_GET_DEFAULT_PATIENT.
        mActions.getDefaultPatient();
        if(titleName.equals("住院缴费费用")){
            btnNext.setText("住院缴费查询");
            txt_warn.setText(getString(R.string.txt_pay_warn1));
            txt_warn.setVisibility(View.VISIBLE);
        }else if(titleName.equals("门诊缴费")){
            btnNext.setText(titleName);
            txt_warn.setVisibility(View.VISIBLE);
            txt_warn.setText(getString(R.string.txt_pay_warn));
        }else if(titleName.equals("体检报告")){
            btnNext.setText("查看报告");
            img_icon.setImageResource(R.drawable.icon_view_report);
            txtServiceName.setText("查看报告");
            txt_warn.setVisibility(View.GONE);
        }else if(titleName.equals("住院缴费")){
            btnNext.setText(titleName);
            txt_warn.setVisibility(View.VISIBLE);
            txt_warn.setText(getString(R.string.txt_pay_warn2));
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Two titles open a screen right away. The outpatient and hospitalization titles
                // only send a request, and onStoreChange switches screens once the store answers.
                if(titleName.equals("住院缴费费用")){
                    intent=new Intent(PayHospitalActivity.this,PayHosListActivity.class);
                    intent.putExtra("class",getIntent().getStringExtra("class"));
                    intent.putExtra("selectedPatient",selectedPatient);
                    startActivity(intent);
                }else if(titleName.equals("门诊缴费")){
                    mActions.queryClinicnolist(selectedPatient.patient_id);
                }else if(titleName.equals("体检报告")){
                    intent=new Intent(PayHospitalActivity.this, PhysicalExamActivity.class);
                    intent.putExtra("selectedPatient",selectedPatient);
                    startActivity(intent);
                }else if(titleName.equals("住院缴费")){
                    mActions.doSelectUnPayHos(selectedPatient.patient_id,selectedPatient.serial_number);
                }

            }
        });
        findViewById(R.id.ll_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PayHospitalActivity.this,CommonPatientActivity.class);
                // onActivityResult ignores the request code, so any OK result that carries data is
                // taken as the patient choice.
                intent.putExtra("bindChannel", "6");
                intent.putExtra("where_from",10010101);
                PayHospitalActivity.this.startActivityForResult(intent,1);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the "patientDetailsInfo" extra is absent, setPatientInfo receives null and disables
        // the button.
        if(resultCode==RESULT_OK &&data!=null){
            setPatientInfo((PatientInfoBean)data.getSerializableExtra("patientDetailsInfo"));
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
            // A failed request disables the button until setPatientInfo next receives a non-null
            // patient.
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String)event.getEventData());
                btnNext.setClickable(false);
                break;
            case UserActions.ACTION_GET_DEFAULT_PATIENT://初始化患者信息
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case PatientActions.ACTION_GET_UNPAYED_HOS_INFO:
                // A null bean from the store means there is no unpaid hospitalization record, so a
                // toast is shown instead of opening the next screen.
                if(mStore.getHospitalizationPayBean()==null){
                    showToast("暂无住院记录");
                }else{
                    Intent intent=new Intent(PayHospitalActivity.this,SelfHospitalActivity.class);
                    intent.putExtra("selectedPatient",selectedPatient);
                    startActivity(intent);
                }
                break;
            case PatientActions.ACTION_GET_CLINICNOLIST:
                List<OutpatientPayClinicnolistBean> list = mStore.getClinicnolist();
                // A null list shows nothing. A non-empty list opens the outpatient screen, and an
                // empty list shows a toast.
                if (list == null) {

                } else if (list.size() > 0) {
                    Intent intentTo = new Intent(PayHospitalActivity.this, SelfOutpatientActivity.class);
                    intentTo.putExtra("selectedPatient",selectedPatient);
                    startActivity(intentTo);
                } else {
                    showToast("暂无门诊记录");
                }
                break;
        }
    }
    /**
     * On null this keeps the previous selectedPatient and its labels, but disables the button and
     * prompts the user to choose a patient. On a non-null item it re-enables the button and shows
     * the name and card.
     */
    private void setPatientInfo(PatientInfoBean item){
        if(item==null){
            btnNext.setClickable(false);
            showToast("请选择就诊人");
        }else{
            btnNext.setClickable(true);
            selectedPatient=item;
            txtPatientName.setText(item.real_name);
            txtPatient.setText(item.patient_card);
        }
    }
}
