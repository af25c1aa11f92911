/*
 * Shows one department's details. onCreate reads the department id and options from the intent and
 * requests the details. When the store reports ACTION_GET_DEPARTMENT_INFO, setDepartmentData fills
 * in the name, address, feature, summary and phone. There are two ways onward: a header button
 * opens the doctor list, and a page button opens appointment doctor selection. Both read the
 * loaded details from the store and do nothing while the store holds none.
 */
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

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentDetailInfo;
import com.torrivio.user.model.DepartmentInfoBean;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CircleImage;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;

/**
 * 科室介绍页面
 */

public class DepartmentIntroduceActivity extends BaseActivity<HospitalActionsCreator,HospitalStore> {

    @BindView(R.id.iv_department_logo)
    CircleImage mDepartmentLogo;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_department_address)
    TextView mDepartmentAddress;
    @BindView(R.id.tv_department_feature)
    TextView mDepartmentFeature;
    @BindView(R.id.tv_department_feature_content)
    TextView mDepartmentFeatureContent;
    @BindView(R.id.tv_department_brief)
    TextView mDepartmentBrief;
    @BindView(R.id.tv_department_brief_content)
    TextView mDepartmentBriefContent;
    @BindView(R.id.tv_department_cost)
    TextView mDepartmentCost;
    @BindView(R.id.btn_go_appointment_register)
    Button mGoAppointmentRegister;
    @BindView(R.id.department_phone)
    TextView mDepartmentPhone;
    /**
     * Taken from "where_from" and 0 when missing; only 2003 changes anything here, by leaving out
     * the header doctor-list button.
     */
    private int where_from;
    /**
     * Sent with the details request; if the extra is missing it stays null and is still sent.
     */
    private String departmentId;
    /**
     * Passed on unchanged to the doctor list screen; this screen does not read it.
     */
    private ArrayList<DepartmentInfoBean> mChildDepartmentList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_department_introduce);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("科室介绍");
        headerBar.setDefaultBackIcon();
        Intent intent = getIntent();
        if(intent!=null){
            where_from=intent.getIntExtra("where_from",0);
            departmentId = intent.getStringExtra("department_id");
            mChildDepartmentList= (ArrayList<DepartmentInfoBean>) intent.getSerializableExtra("child_depart_list");
        }
        // Any other value, including the default 0, gets the header button.
        if(where_from!= 2003) {
            headerBar.setRightText(R.string.department_doctor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the store holds no department details, the tap does nothing.
                    DepartmentDetailInfo departmentInfo = mStore.getDepartmentInfo();
                    if(departmentInfo == null){
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(DepartmentIntroduceActivity.this ,DoctorListActivity.class);
                    // The doctor list gets the name under "departmentName", but the appointment
                    // screen gets "department_name"; each receiver must read its own key.
                    intent.putExtra("department_id",departmentInfo.department_id);
                    intent.putExtra("departmentName",departmentInfo.department_name);
                    intent.putExtra("child_depart_list",mChildDepartmentList);
                    startActivity(intent);

                }
            });
        }

        // Sent after the header is set up. The answer is not returned here; it arrives later as a
        // store event in onStoreChange.
        mActions.getDepartmentIntroduce(departmentId);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }
    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }
    /**
     * Request start and end show and hide the loading indicator. Failure data is cast to String
     * for the toast, and a details event fills the views from the store.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();;
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String)event.getEventData());
                break;
            case HospitalActions.ACTION_GET_DEPARTMENT_INFO:
                setDepartmentData(mStore.getDepartmentInfo());
                break;

        }
    }
    /**
     * Uses the same null guard as the header button, so the appointment screen opens only once the
     * details are in the store.
     */
    @OnClick({R.id.btn_go_appointment_register})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_go_appointment_register:
                DepartmentDetailInfo departmentInfo = mStore.getDepartmentInfo();
                if(departmentInfo == null){
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(DepartmentIntroduceActivity.this,AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id",departmentInfo.department_id);
                intent.putExtra("department_name",departmentInfo.department_name);
                startActivity(intent);
                break;
        }
    }
    /**
     * Name, address, feature and summary are set straight from info. The phone line is written
     * only when dep_phone is not empty, so otherwise the view keeps its layout text.
     */
    private void setDepartmentData(DepartmentDetailInfo info){
        mDepartmentName.setText(info.department_name);
        mDepartmentAddress.setText(info.department_address);
        mDepartmentFeatureContent.setText(info.department_feature);
        mDepartmentBriefContent.setText(info.department_summary);
        if (!TextUtils.isEmpty(info.dep_phone)) {
            mDepartmentPhone.setText("科室咨询电话:" + info.dep_phone);
        }
    }
}
