/*
 * Lets the user pick a visit time and a patient for one doctor on one clinic day, then books an
 * appointment. onCreate reads the chosen schedule source and doctor info from the intent, fills
 * the header and starts the first requests. Store change events then drive the page. Schedule rows
 * fill the adapter, and tapping a row asks for visit times, which are shown in a dialog. The
 * chosen time is recorded in the store and on the adapter. Submit is enabled only once the store
 * holds both a visit time and a patient. A successful booking, or the error dialog's view button,
 * opens the appointment detail page.
 */
package com.torrivio.user.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.torrivio.user.model.DepartmentScheduleSourceBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.stores.AppointmentScheduleStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.ScheduleListAdapter;
import com.torrivio.user.view.listener.OnItemClickListener;
import com.torrivio.user.view.widget.CircleImage;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.ListViewDecoration;
import com.torrivio.user.view.widget.SelectVisitTimeDialog;

/**
 * The type arguments match the objects built by createAction and createStore below; mActions and
 * mStore, used throughout, come from BaseActivity.
 */
public class AppointmentSelectTimeActivity extends BaseActivity<AppointmentActionsCreator, AppointmentScheduleStore> {

    @BindView(R.id.tv_clinic_time)
    TextView mClinicTime;
    @BindView(R.id.tv_clinic_week)
    TextView mClinicWeek;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;
    @BindView(R.id.tv_patient_id_card)
    TextView mPatientIDCardHint;
    @BindView(R.id.tv_patient_hospital_card_content)
    TextView mPatientCard;
    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;

    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;
    @BindView(R.id.schedule_list)
    RecyclerView mScheduleList;
    @BindView(R.id.iv_patient_select)
    TextView mSelectView;

    @BindView(R.id.tv_patient_name_content)
    TextView mPatientName;
    /**
     * Replaced by each showDialog call, so it refers only to the latest error dialog.
     */
    AlertDialog mErrorDialog;

    ScheduleListAdapter mScheduleListAdapter;
    /**
     * Passed in under "scheduleSourceBean"; its clinic_date feeds the header, the day schedule
     * query and every visit-time query.
     */
    DepartmentScheduleSourceBean mSelectedScheduleSourceBean;
    /**
     * Passed in under "doctorScheduleInfo"; doctor_id is used for the day schedule query, while
     * doctor_code is used for the visit-time query.
     */
    DepartmentDoctorScheduleInfoBean mDoctorInfoBean;
    /**
     * Rebuilt on every visit-time result; kept so onPause and the dialog's own item click can
     * dismiss it.
     */
    SelectVisitTimeDialog mSelectVisitTimeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_time);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.expert_clinic);
        headerBar.setDefaultBackIcon();
        Intent intent = getIntent();
        // Both beans are read as Serializable extras and cast to their bean types; the page text
        // and both requests below read their fields.
        if(intent != null) {
            mSelectedScheduleSourceBean = (DepartmentScheduleSourceBean) intent.getSerializableExtra("scheduleSourceBean");
            mDoctorInfoBean = (DepartmentDoctorScheduleInfoBean) intent.getSerializableExtra("doctorScheduleInfo");
        }

        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleListAdapter = new ScheduleListAdapter();
        mScheduleList.setAdapter(mScheduleListAdapter);
        mScheduleList.addItemDecoration(new ListViewDecoration(0));


        // The ID card row stays hidden, although setPatientInfo still writes the masked number
        // into it.
        mPatientIDCard.setVisibility(View.GONE);//隐藏身份证
        mPatientIDCardHint.setVisibility(View.GONE);

        //调整选择按钮的右边距和下边距
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mSelectView.getLayoutParams();
        // Left and top margins become zero, and right and bottom both take the px20_margin
        // dimension.
        params.setMargins(0
                , 0
                , getResources().getDimensionPixelSize(R.dimen.px20_margin)
                , getResources().getDimensionPixelSize(R.dimen.px20_margin));
        mSelectView.setLayoutParams(params);


        //设置页面信息
        Glide.with(this).load(TextUtils.isEmpty(mDoctorInfoBean.photo) ? "" : mDoctorInfoBean.photo).dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mDoctorLogo);
        // The job title row is hidden when the title is empty, rather than shown blank.
        mDoctorName.setText(mDoctorInfoBean.doctor_name);
        if(TextUtils.isEmpty(mDoctorInfoBean.cli_job_title)) {
            mDoctorType.setVisibility(View.GONE);
        } else {
            mDoctorType.setText(mDoctorInfoBean.cli_job_title);
        }
        // Date and weekday both come from the selected schedule source, not from the schedule rows
        // fetched later.
        mClinicTime.setText(mSelectedScheduleSourceBean.clinic_date);
        mClinicWeek.setText(mSelectedScheduleSourceBean.getClinicWeekDay());

        // Starts two requests. The schedule rows come back as "get_schedule_by_day_with_doctor"
        // and the default patient as "get_default_patient".
        mActions.queryScheduleByDay(null, mDoctorInfoBean.doctor_id, mSelectedScheduleSourceBean.clinic_date, "3");
        mActions.getDefaultPatient("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A dialog left open while paused is dismissed; the next visit-time result builds a fresh
        // one.
        if(mSelectVisitTimeDialog != null && mSelectVisitTimeDialog.isShowing()) {
            mSelectVisitTimeDialog.dismiss();
        }
    }

    @Override
    protected AppointmentScheduleStore createStore(Dispatcher dispatcher) {
        return new AppointmentScheduleStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @OnClick({R.id.btn_submit_appoint
       , R.id.rl_patient_info})
    public void onClick(View view) {
        // Both ids are wired by the binding class through debounced listeners that call this
        // method.
        switch (view.getId()) {
            case R.id.btn_submit_appoint:
                // The patient and visit time come from the store, but the schedule id comes from
                // the adapter's selected row; the button is enabled only after
                // changeConfirmBtnState sees both store values set.
                String patient_id = mStore.getSelectedPatient().patient_id;
                String scheduleId = mScheduleListAdapter.getSelectedVisitTimeSchedule().schedule_id;
                String source_form = "clinic_specialist";
                String visitTime = mStore.getSelectedVisitTime().visit_time;
                mActions.addSubscription(patient_id, scheduleId, source_form, visitTime);
                break;
            case R.id.rl_patient_info:
                // Opens the patient picker, passing the current patient id only when one is
                // already selected; the result is handled in onActivityResult with request code 1.
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "2");
                if(mStore.getSelectedPatient() != null) {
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
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                // This event's data is a String message, shown as a toast.
                showToast((String) event.getEventData());
                break;
            // "unique_fail" carries an ErrorBean. Its errorMsg is handed on as the appointment id
            // used by the dialog's view button. After "无排班数据" it carries nothing.
            case BaseActions.UNIQUE_ACTION_FAIL:
                ErrorBean errorBean = (ErrorBean) event.getEventData();
                if (errorBean != null) handleAppointmentError(errorBean.errorCode, errorBean.errorMsg);
                break;
            case AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY_WITH_DOCTOR:
                // The row list and its click listener are both reset each time schedule data
                // arrives; the cost view becomes INVISIBLE, so it keeps its layout space.
                mScheduleListAdapter.setData(mStore.getDoctorSchedule());
                mScheduleListAdapter.setOnItemClickListener(new OnItemClickListener<DepartmentCommonScheduleDetailBean>() {
                    @Override
                    public void onItemClick(int position, DepartmentCommonScheduleDetailBean item) {
                        // A null row is ignored; otherwise visit times are requested for the
                        // clinic date, the doctor_code and that row's clinic_time.
                        if(item != null) {
                            mActions.queryVisitTime(mSelectedScheduleSourceBean.clinic_date, mDoctorInfoBean.doctor_code, item.clinic_time);
                        }
                    }
                });
                mDoctorCost.setVisibility(View.INVISIBLE);
                break;
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case AppointmentActions.ACTION_GET_VISIT_TIME:
                // A null or empty list only shows a toast, and no dialog is built.
                if(mStore.getVisitTimeList() == null || mStore.getVisitTimeList().size() <= 0) {
                    showToast("暂无可预约时间");
                } else {
                    // The dialog receives the current choice, or null before any time has been
                    // picked.
                    String selectedTime = null;
                    if(mStore.getSelectedVisitTime() != null) {
                        selectedTime = mStore.getSelectedVisitTime().visit_time;
                    }
                    mSelectVisitTimeDialog = new SelectVisitTimeDialog(this, selectedTime, mStore.getVisitTimeList(), new OnItemClickListener<VisitTimeBean>() {
                        @Override
                        public void onItemClick(int position, VisitTimeBean item) {
                            // The time is stored through the actions and also set on the adapter;
                            // the ACTION_SELECT_VISIT_TIME case below then re-checks the submit
                            // button.
                            mActions.selectVisitTime(item);
                            mScheduleListAdapter.setVisitTime(item);
                            mSelectVisitTimeDialog.dismiss();
                        }
                    });
                    mSelectVisitTimeDialog.show();
                }
                break;
            case AppointmentActions.ACTION_SELECT_VISIT_TIME:
                changeConfirmBtnState();
                break;
            case AppointmentActions.ACTION_ADD_SUBSCRIPTION_SUCCESS:
                //跳转到预约详情页面
                Intent intent = new Intent(this, AppointmentDetailActivity.class);
                // The booking result is taken from the store; the detail case below instead takes
                // its bean from the event data, but both use the same "sub_reg_info" key.
                intent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent);
                break;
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
        // Only resultCode and data are checked; the only request started here uses code 1. The
        // picked patient is saved through the actions and shown right away.
        if(resultCode == Activity.RESULT_OK && data != null) {
            PatientInfoBean patientInfoBean = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            mActions.savePatientInfo(patientInfoBean);
            setPatientInfo(patientInfoBean);
        }
    }

    private void setPatientInfo(PatientInfoBean patientInfoBean) {
        // A null patient leaves the views and the button state unchanged.
        if(patientInfoBean == null) return;
        mPatientName.setText(patientInfoBean.real_name);
        // The ID number is masked by CommonUtils.getHiddenIdCardString before display.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(patientInfoBean.id_card));
        mPatientCard.setText(patientInfoBean.patient_card);

        // The button is re-checked because the patient may have changed.
        changeConfirmBtnState();
    }

    //已选就诊时间和就诊人时才可提交
    private void changeConfirmBtnState() {
        // Called after a patient is shown and after each visit-time selection; both values are
        // read from the store, not from the views.
        if(mStore.getSelectedVisitTime() != null && mStore.getSelectedPatient() != null) {
            mSubmitAppointment.setEnabled(true);
        } else {
            mSubmitAppointment.setEnabled(false);
        }
    }

    /**
     * Code 1 means an unpaid appointment already exists for this department, and code 2 a paid
     * one (as in AppointmentConfirmTimeActivity). Any other code returns without a dialog.
     */
    public void handleAppointmentError(int code, String appointId) {
        // Codes 1 and 2 only change the message text; both pass type "1", and appointId goes on as
        // sub_id.
        String text = "";
        switch (code) {
            case 1:
                text = "您已有当前科室未支付的的预约记录，是否查看？";
                break;
            case 2:
                text = "您有当前科室已支付的预约记录，是否查看？";
                break;
            default:
                return;
        }
        showDialog(text, "1", appointId);
    }

    private void showDialog(String message, final String type, final String sub_id) {
        // The view button requests the appointment detail using sub_id and the selected patient's
        // id, name and card; the reply arrives as ACTION_QUERY_SUB_DETAIL and opens the detail
        // page. Cancel only closes the dialog.
        mErrorDialog = new AlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(message).setPositiveButton("查看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mActions.getAppointmentDetailFromList(mStore.getSelectedPatient().patient_id, sub_id, mStore.getSelectedPatient().real_name, mStore.getSelectedPatient().patient_card);
            }
        }).setNegativeButton(R.string.cancel, null).create();
        mErrorDialog.show();
    }
}
