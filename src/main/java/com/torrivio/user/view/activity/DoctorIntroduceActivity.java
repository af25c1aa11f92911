/*
 * Displays one doctor's profile. onCreate reads the DoctorInfoBean extra "doctorInfo" and requests
 * details for its doctor_id through HospitalActionsCreator. HospitalStore then posts events to
 * onStoreChange, which drives loading and failure toasts. On the doctor-info event it fills the
 * text fields and loads the photo with Glide. The appointment button opens
 * AppointmentSelectDoctorActivity with the department id, department name and doctor id of the
 * loaded details, not of the intent extra.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DoctorDetailInfo;
import com.torrivio.user.model.DoctorInfoBean;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CircleImage;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 医生介绍页面：按列表带来的 doctor_id 查询详情并显示；可去预约该医生。
 */
public class DoctorIntroduceActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView mDoctorTitle;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_doctor_specialty)
    TextView mDoctorSpecialty;
    @BindView(R.id.tv_doctor_summary)
    TextView mDoctorSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_introduce);
        // Must come after setContentView so the bound ids can be found.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.doctor_introduce);
        headerBar.setDefaultBackIcon();

        // The result arrives as "get_doctor_info".
        mActions.getDoctorIntroduce(((DoctorInfoBean) getIntent().getSerializableExtra("doctorInfo")).doctor_id);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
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
                // The failure payload is the error message String.
                showToast((String) event.getEventData());
                break;
            case HospitalActions.ACTION_GET_DOCTOR_INFO:
                // Read from the store at event time; every text field and the photo come from this
                // one object.
                DoctorDetailInfo info = mStore.getDoctorInfo();
                mDoctorName.setText(info.doctor_name);
                mDoctorTitle.setText(info.cli_job_title);
                mDepartmentName.setText(info.department_name);
                mDoctorSpecialty.setText(info.doctor_specialty);
                mDoctorSummary.setText(info.doctor_summary);
                // dontAnimate sets the image without a fade; the default doctor picture shows
                // while loading and again if the load fails.
                Glide.with(this)
                        .load(info.photo)
                        .dontAnimate()
                        .placeholder(R.drawable.pic_default_doctor)
                        .error(R.drawable.pic_default_doctor)
                        .into(mDoctorLogo);
                break;
        }
    }

    @OnClick({R.id.btn_go_appointment_register})
    public void onClick(View view) {
        // Only one id is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_go_appointment_register:
                // Nothing happens until the doctor's details, with the department id, have loaded.
                DoctorDetailInfo doctorInfo = mStore.getDoctorInfo();
                if (doctorInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(DoctorIntroduceActivity.this, AppointmentSelectDoctorActivity.class);
                // The extras keys are "department_id", "department_name" and "doctorId"; the
                // receiving activity has to read the same names.
                intent.putExtra("department_id", doctorInfo.department_id);
                intent.putExtra("department_name", doctorInfo.department_name);
                intent.putExtra("doctorId", doctorInfo.doctor_id);
                // No result is expected back; this page stays on the back stack below the
                // selection screen.
                startActivity(intent);
                break;
        }
    }
}
