/*
 * Confirms a specialist booking before it is sent. onCreate reads the doctor, schedule and
 * visit-time beans from the intent extras and uses the schedule's clinic date to choose between an
 * appointment for another day and a same-day registration. It then fills the doctor, time and fee
 * views and asks the action creator for the default patient. Results come back through
 * onStoreChange, which fills the patient views, opens AppointmentDetailActivity on success, or
 * shows a conflict dialog on a coded failure. The flag set in onCreate decides which request the
 * submit button sends.
 */
package com.torrivio.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.network.response.ErrorBean;
import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.AppointmentActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.stores.AppointmentScheduleStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CircleImage;
import com.torrivio.user.view.widget.HeaderBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppointmentConfirmTimeActivity extends BaseActivity<AppointmentActionsCreator, AppointmentScheduleStore> {

    /**
     * 医生
     */
    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;
    /**
     * 预约时间
     */
    @BindView(R.id.tv_clinic_time_content)
    TextView mVisitTime;
    @BindView(R.id.tv_clinic_date_content)
    TextView mClinicDate;
    @BindView(R.id.tv_clinic_fee_content)
    TextView mClinicFee;
    /**
     * 患者信息
     */
    @BindView(R.id.tv_patient_name_content)
    TextView mPatientName;
    @BindView(R.id.tv_patient_hospital_card_content)
    TextView mPatientCard;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;
    @BindView(R.id.tv_patient_id_card)
    TextView mPatientIDCardHint;
    @BindView(R.id.iv_patient_select)
    TextView mSelectView;

    /**
     * Doctor shown in the header card, read from the doctorInfo extra; the photo, name and job
     * title come from it.
     */
    DepartmentDoctorScheduleInfoBean mDoctorInfoBean;
    /**
     * Schedule slot from the doctorScheduleInfo extra. It supplies the clinic date for the
     * appointment-or-registration choice, the fee, and the schedule_id sent with either request.
     */
    DepartmentCommonScheduleDetailBean mSpecialScheduleSourceBean;

    /**
     * Chosen visit slot from the visitTime extra. Its visit_time goes into both submit requests,
     * and its presence is half of the confirm button's enable rule.
     */
    VisitTimeBean mVisitTimeBean;

    /**
     * Keeps a reference to the conflict dialog built in showDialog after it has been shown.
     */
    AlertDialog mErrorDialog;

    /**
     * "1" sends an appointment and "2" a same-day registration; it stays empty until onCreate
     * picks one.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_confirm_time);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.expert_clinic);
        headerBar.setDefaultBackIcon();

        Intent intent = getIntent();
        mDoctorInfoBean = (DepartmentDoctorScheduleInfoBean) intent.getSerializableExtra("doctorInfo");
        mSpecialScheduleSourceBean = (DepartmentCommonScheduleDetailBean) intent.getSerializableExtra("doctorScheduleInfo");
        mVisitTimeBean = (VisitTimeBean) intent.getSerializableExtra("visitTime");

        //判断 1-预约 2-挂号
        if (mSpecialScheduleSourceBean.clinic_date.equals(getToday())) {
            flag = "2";
            mSubmitAppointment.setText("确认挂号");
        } else {
            flag = "1";
            mSubmitAppointment.setText("确认预约");
        }

        // The answer arrives as ACTION_GET_DEFAULT_PATIENT in onStoreChange, which fills the
        // patient views and updates the confirm button.
        mActions.getDefaultPatient("");

        // An empty or null photo is passed to Glide as an empty string, so the default doctor
        // picture set as placeholder is what shows.
        Glide.with(this).load(TextUtils.isEmpty(mDoctorInfoBean.photo) ? "" : mDoctorInfoBean.photo)
                .dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mDoctorLogo);
        mDoctorName.setText(mDoctorInfoBean.doctor_name);
        // A missing job title hides the view instead of leaving an empty label.
        if (TextUtils.isEmpty(mDoctorInfoBean.cli_job_title)) {
            mDoctorType.setVisibility(View.GONE);
        } else {
            mDoctorType.setText(mDoctorInfoBean.cli_job_title);
        }

        mClinicDate.setText(mVisitTimeBean.clinic_date);
        mVisitTime.setText(mVisitTimeBean.visit_time);

        // A non-empty money wins over clinic_fee; for example, money empty and clinic_fee set
        // gives clinic_fee. If the chosen value is still empty, the fee view keeps its layout
        // text.
        String fee = "";
        if (mSpecialScheduleSourceBean != null) {
            if (TextUtils.isEmpty(mSpecialScheduleSourceBean.money)) {
                fee = mSpecialScheduleSourceBean.clinic_fee;
            } else {
                fee = mSpecialScheduleSourceBean.money;
            }
        }
        if (!TextUtils.isEmpty(fee)) {
            mClinicFee.setText(getString(R.string.count_num, fee));
        }

        // The ID card row is hidden on this screen, though setPatientInfo still writes the masked
        // number into it.
        mPatientIDCard.setVisibility(View.GONE);
        mPatientIDCardHint.setVisibility(View.GONE);

        // Sets the select marker's right and bottom margins to px20_margin and zeroes the left and
        // top ones; the cast requires the view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSelectView.getLayoutParams();
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.px20_margin), getResources().getDimensionPixelSize(R.dimen.px20_margin));
        mSelectView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator each time the screen returns to the foreground, for example
        // after coming back from CommonPatientActivity.
        hideLoading();
    }

    /**
     * 获取当前日期
     */
    private String getToday() {
        // Local date in the same yyyy-MM-dd form that the clinic_date comparison in onCreate
        // expects.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Store factory taking the dispatcher; the getters this class calls on mStore (selected
     * patient, subscription info) belong to AppointmentScheduleStore.
     */
    @Override
    protected AppointmentScheduleStore createStore(Dispatcher dispatcher) {
        return new AppointmentScheduleStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @OnClick({R.id.rl_patient_info, R.id.btn_submit_appoint})
    public void onClick(View v) {
        switch (v.getId()) {
            //预约 挂号
            case R.id.btn_submit_appoint:
                // Flag "1" books an appointment typed clinic_specialist; otherwise a same-day
                // registration with payment is requested. Both read the store's selected patient,
                // which changeConfirmBtnState requires before it enables this button.
                if (flag.equals("1")) {
                    mActions.addSubscription(mStore.getSelectedPatient().patient_id,
                            mSpecialScheduleSourceBean.schedule_id, "clinic_specialist", mVisitTimeBean.visit_time);
                } else {
                    mActions.subscription2RegisterPay(mStore.getSelectedPatient().patient_id,
                            mSpecialScheduleSourceBean.schedule_id, mVisitTimeBean.visit_time);
                }
                break;
            case R.id.rl_patient_info:
                // Opens the patient picker with bindChannel "2" and, when a patient is already
                // selected, that patient's id; the pick comes back to onActivityResult under
                // request code 1.
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "2");
                if (mStore.getSelectedPatient() != null) {
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Request start and end toggle the loading indicator. Plain failures show their message as
        // a toast, while coded failures carry an ErrorBean that may raise the conflict dialog.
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
            case BaseActions.UNIQUE_ACTION_FAIL:
                ErrorBean errorBean = (ErrorBean) event.getEventData();
                handleAppointmentError(errorBean.errorCode, errorBean.errorMsg);
                break;
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                setPatientInfo(mStore.getSelectedPatient());
                break;
            // Both success events open the detail screen with the store's subscription info; flag
            // "1" marks an appointment and "2" a registration, matching this activity's flag
            // values.
            case AppointmentActions.ACTION_ADD_SUBSCRIPTION_SUCCESS:
                Intent appointIntent = new Intent(this, AppointmentDetailActivity.class);
                appointIntent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                appointIntent.putExtra("flag", "1");
                startActivity(appointIntent);
                break;
            case AppointmentActions.ACTION_ADD_REGIST_SUCCESS:
                Intent registerIntent = new Intent(this, AppointmentDetailActivity.class);
                registerIntent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                registerIntent.putExtra("flag", "2");
                startActivity(registerIntent);
                break;
            // Reached after 详情 in the conflict dialog. The existing record comes in the event
            // itself and is opened without a flag extra.
            case AppointmentActions.ACTION_QUERY_SUB_DETAIL:
                Intent detailIntent = new Intent(this, AppointmentDetailActivity.class);
                detailIntent.putExtra("sub_reg_info", (SubscriptionRegisterInfoBean) event.getEventData());
                startActivity(detailIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. The picked patient is saved through the action creator and
        // shown at once, which also re-evaluates the confirm button.
        if (resultCode == RESULT_OK && data != null) {
            PatientInfoBean patientInfoBean = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            mActions.savePatientInfo(patientInfoBean);
            setPatientInfo(patientInfoBean);
        }
    }

    /**
     * Codes 1 and 2 mean an existing appointment (type "1"), and codes 3 and 4 an existing
     * registration (type "2"). For example, code 3 shows the complete-or-cancel registration
     * message with type "2". Any other code returns without a dialog. The second argument, fed
     * from the ErrorBean's errorMsg, is the id handed to the detail query.
     */
    public void handleAppointmentError(int code, final String subId) {
        String msg = "";
        String type = "";
        switch (code) {
            case 1:
                msg = "同一时间段内，您已存在一笔当前科室的预约记录，请点击详情完成预约或取消预约！";
                type = "1";
                break;
            case 2:
                msg = "同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约！";
                type = "1";
                break;
            case 3:
                msg = "同一时间段内，您已存在一笔当前科室的挂号记录，请点击详情完成挂号或取消挂号！";
                type = "2";
                break;
            case 4:
                msg = "同一时间段内，您已存在一笔当前科室的挂号记录，不允许再次挂号！";
                type = "2";
                break;
            default:
                return;
        }
        showDialog(msg, type, subId);
    }

    private void setPatientInfo(PatientInfoBean info) {
        // A null patient leaves the views and the confirm button's state untouched.
        if(info == null){
            return;
        }
        mPatientName.setText(info.real_name);
        // The ID card is masked through CommonUtils before display.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(info.id_card));
        mPatientCard.setText(info.patient_card);
        changeConfirmBtnState();
    }

    private void changeConfirmBtnState() {
        // Enabled only when both a visit slot and a selected patient exist.
        mSubmitAppointment.setEnabled(mVisitTimeBean != null && mStore.getSelectedPatient() != null);
    }

    /**
     * 详情 queries the existing record by type and id; the result arrives as ACTION_QUERY_SUB_DETAIL
     * and opens the detail screen. Cancel has no listener, so it only closes the dialog.
     */
    private void showDialog(String msg, final String type, final String id) {
        mErrorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage(msg)
                .setPositiveButton("详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.queryRegSubDetail(type, id);
                    }
                }).setNegativeButton(R.string.cancel, null)
                .create();
        mErrorDialog.show();
    }

}
