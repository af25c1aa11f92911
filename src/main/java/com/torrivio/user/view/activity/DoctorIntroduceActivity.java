package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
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
 * 医生介绍页面：先显示列表带来的医生信息，详情返回后补上擅长与简介；可去预约该医生。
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
    @BindView(R.id.btn_go_appointment_register)
    Button mGoAppointmentRegister;

    /**
     * The list item from DoctorListActivity, whose department_name is already filled in.
     */
    DoctorInfoBean mDoctorInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_introduce);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.doctor_introduce);
        headerBar.setDefaultBackIcon();

        mDoctorInfo = (DoctorInfoBean) getIntent().getSerializableExtra("doctorInfo");
        mDoctorName.setText(mDoctorInfo.doctor_name);
        mDoctorTitle.setText(mDoctorInfo.cli_job_title);
        mDepartmentName.setText(mDoctorInfo.department_name);
        mDoctorSpecialty.setText(mDoctorInfo.doctor_specialty);
        showPhoto(mDoctorInfo.photo);

        // The result arrives as "get_doctor_info".
        mActions.getDoctorIntroduce(mDoctorInfo.doctor_id);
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
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "get_doctor_info":
                setDoctorData(mStore.getDoctorInfo());
                break;
        }
    }

    @OnClick({R.id.btn_go_appointment_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_appointment_register:
                // Nothing happens until the doctor's details, with the department id, have loaded.
                DoctorDetailInfo doctorInfo = mStore.getDoctorInfo();
                if (doctorInfo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(DoctorIntroduceActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", doctorInfo.department_id);
                intent.putExtra("department_name", mDoctorInfo.department_name);
                intent.putExtra("doctorId", doctorInfo.doctor_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * A null detail keeps what the list item showed. The department name stays the list's one
     * when the detail has none.
     */
    private void setDoctorData(DoctorDetailInfo info) {
        if (info == null) return;
        mDoctorName.setText(info.doctor_name);
        mDoctorTitle.setText(info.cli_job_title);
        if (!TextUtils.isEmpty(info.department_name)) {
            mDepartmentName.setText(info.department_name);
        }
        mDoctorSpecialty.setText(info.doctor_specialty);
        mDoctorSummary.setText(info.doctor_summary);
        showPhoto(info.photo);
    }

    private void showPhoto(String photo) {
        Glide.with(this)
                .load(photo)
                .dontAnimate()
                .placeholder(R.drawable.pic_default_doctor)
                .error(R.drawable.pic_default_doctor)
                .into(mDoctorLogo);
    }
}
