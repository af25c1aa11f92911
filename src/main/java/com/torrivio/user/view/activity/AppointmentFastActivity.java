/*
 * Shows one doctor's bookable schedule so a past appointment can be booked again quickly. onCreate
 * reads the SubscriptionRegisterInfoBean from the "sub_reg_info" extra and shows its name and
 * photo at once. Every onResume asks the action creator for the department's schedule, and the
 * store answers through onStoreChange. When the ACTION_GET_DOCTOR_SCHEDULE_LIST event arrives,
 * setFastAppointmentData picks that doctor out of the result and fills the horizontal list or
 * shows the empty view. Tapping a schedule item opens AppointmentSelectTimeActivity with the
 * doctor and the chosen schedule source.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.DisplayHelperUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.AppointmentActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleSourceBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.stores.AppointmentRegisterStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.HospitalDepartmentDataPagerAdapter;
import com.torrivio.user.view.widget.CircleImage;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷预约界面
 */
@Deprecated
public class AppointmentFastActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.iv_doctor_logo)
    CircleImage mFastAppointLogo;
    @BindView(R.id.tv_doctor_name)
    TextView mFastAppointName;
    @BindView(R.id.doc_title)
    TextView mDoctorTitle;
    @BindView(R.id.tv_doctor_des)
    TextView mFeature;
    @BindView(R.id.iv_arrow_des)
    ImageView mShowMoreArrow;


    @BindView(R.id.rv_appointment_data)
    RecyclerView mScheduleList;
    /**
     * The adapter is given this same list instance in onCreate. After that the list is only
     * cleared and refilled, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<DepartmentScheduleSourceBean> mScheduleSourceList = new ArrayList<>();
    HospitalDepartmentDataPagerAdapter mFastAdapter;
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;

    @BindView(R.id.appointment_data_empty)
    View mEmptyView;

    /**
     * Width the specialty text may use when it is shortened: the screen width minus the px29 and
     * px24 margin dimensions. It is computed once in onCreate and read by
     * changeShowDoctorSpecialty.
     */
    float mTextViewWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_fast);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.btn_appoint);

        // Both preShowDoctorInfo and onResume read this bean without a null check, so every caller
        // must supply the "sub_reg_info" extra.
        mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("sub_reg_info");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Schedule items scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mScheduleList.setLayoutManager(linearLayoutManager);
        mFastAdapter = new HospitalDepartmentDataPagerAdapter(this,
                mScheduleSourceList);
        mScheduleList.setAdapter(mFastAdapter);

        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px29_margin) - getResources().getDimensionPixelSize(R.dimen.px24_margin);

        // Fills the header from the passed bean before any schedule data arrives, so the screen is
        // not blank while the request runs.
        preShowDoctorInfo(mSubscriptionRegisterInfo);
    }


    /**
     * Shows what is known before the schedule loads: the doctor name and photo, a hidden job title
     * and the placeholder specialty "擅长：暂无". The highlight range 0 to 3 colours the
     * three-character prefix "擅长：".
     */
    private void preShowDoctorInfo(SubscriptionRegisterInfoBean subscriptionRegisterInfo) {
        mFastAppointName.setText(TextUtils.isEmpty(mSubscriptionRegisterInfo.doctor_name) ? "" : mSubscriptionRegisterInfo.doctor_name);
        // INVISIBLE, unlike GONE, keeps the title's layout space, so the header does not shift
        // when the title is filled in later.
        mDoctorTitle.setVisibility(View.INVISIBLE);
        Glide.with(this)
                .load(TextUtils.isEmpty(subscriptionRegisterInfo.photo) ? "" : subscriptionRegisterInfo.photo)
                .dontAnimate()
                .placeholder(R.drawable.pic_default_doctor)
                .into(mFastAppointLogo);
        mFeature.setText(CommonUtils.getHighLightText("擅长：暂无", ContextCompat.getColor(this, R.color.tx_color_32b06b), 0, 3));
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The range runs from TimeUtils.addDay(1) to TimeUtils.addDay(7), formatted by dateToStr.
        // The query repeats on every resume, so returning from the time picker reloads the
        // schedule.
        String startDate = TimeUtils.dateToStr(TimeUtils.addDay(1));
        String endDate = TimeUtils.dateToStr(TimeUtils.addDay(7));
        mActions.queryDepartmentScheduleByPeriod(mSubscriptionRegisterInfo.department_id, startDate, endDate, "3",null,null);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        // Request start and end toggle the loading indicator, and a failure shows the event's
        // message as a toast. The schedule event hands the store's current schedule bean to
        // setFastAppointmentData.
        switch (storeChangeEvent.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) storeChangeEvent.getEventData());
                break;
            case AppointmentActions.ACTION_GET_DOCTOR_SCHEDULE_LIST:
                setFastAppointmentData(mStore.getScheduleBean());
                break;
        }
    }

    /**
     * 设置数据
     */
    public void setFastAppointmentData(DepartmentScheduleInfoBean departmentScheduleInfo) {
        // Walks doctorList and stops at the first entry whose doctor_id equals the booked doctor's
        // id. If the list is null or empty, or no entry matches, control falls through to the
        // empty state. Each entry's doctor_id must be non-null, because equals is called on it.
        if (departmentScheduleInfo.doctorList != null && departmentScheduleInfo.doctorList.size() > 0){
            for (int i = 0, size = departmentScheduleInfo.doctorList.size(); i < size; i++) {
                final DepartmentDoctorScheduleInfoBean doctorsBean = departmentScheduleInfo.doctorList.get(i);
                if (doctorsBean.doctor_id.equals(mSubscriptionRegisterInfo.doctor_id)){
                    showDoctorScheduleInfo(doctorsBean);
                    return;
                }
            }
        }

        // Empty state: the list is cleared and the adapter notified, so items from an earlier load
        // do not stay on screen.
        mScheduleSourceList.clear();
        mScheduleList.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        if (mFastAdapter != null){
            mFastAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Fills the header and schedule list from the matched doctor. The arrow and the specialty text
     * share one listener that flips the bean's shouldEllipsisSpecialty flag and redraws the text.
     * Both listeners are replaced on each call.
     */
    private void showDoctorScheduleInfo(final DepartmentDoctorScheduleInfoBean doctorsBean) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorsBean.shouldEllipsisSpecialty = !doctorsBean.shouldEllipsisSpecialty;
                changeShowDoctorSpecialty(doctorsBean);
            }
        };
        mShowMoreArrow.setOnClickListener(clickListener);
        mFeature.setOnClickListener(clickListener);

        changeShowDoctorSpecialty(doctorsBean);

        mFastAppointName.setText(doctorsBean.doctor_name);
        if (TextUtils.isEmpty(doctorsBean.cli_job_title)) {
            mDoctorTitle.setVisibility(View.INVISIBLE);
        } else {
            mDoctorTitle.setVisibility(View.VISIBLE);
            mDoctorTitle.setText(doctorsBean.cli_job_title);
        }
        Glide.with(this).load(doctorsBean.photo).dontAnimate().placeholder(R.drawable.pic_default_doctor).into(mFastAppointLogo);

        // The shared list is cleared first, so a reload replaces the items rather than adding to
        // them.
        mScheduleSourceList.clear();
        if (doctorsBean.scheduleSourceList == null || doctorsBean.scheduleSourceList.size() <= 0){
            mScheduleList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            if (mFastAdapter != null){
                mFastAdapter.notifyDataSetChanged();
            }
            return;
        }

        mScheduleSourceList.addAll(doctorsBean.scheduleSourceList);
        mScheduleList.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        // The position is looked up in doctorsBean.scheduleSourceList. That works because
        // mScheduleSourceList was filled from it with addAll, so both lists hold the same items in
        // the same order.
        mFastAdapter.setOnItemClickListener(new HospitalDepartmentDataPagerAdapter.setOnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(int position) {
                DepartmentScheduleSourceBean bean = doctorsBean.scheduleSourceList.get(position);
                Intent intent = new Intent(AppointmentFastActivity.this, AppointmentSelectTimeActivity.class);
                intent.putExtra("doctorScheduleInfo", doctorsBean);
                intent.putExtra("scheduleSourceBean", bean);
                intent.putExtra("where_from", 100101);
                startActivity(intent);
            }
        });

        if (mFastAdapter != null){
            mFastAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds "擅长：" followed by the doctor's specialty, or "暂无" when the specialty is empty. When
     * shouldEllipsisSpecialty is true, the text is shortened with getShowMoreSubString and the
     * arrow points down. Otherwise the full text shows and the arrow points up. The first three
     * characters are highlighted either way.
     */
    private void changeShowDoctorSpecialty(DepartmentDoctorScheduleInfoBean doctorsBean) {
        String doctorSpecialty = "擅长：" + (TextUtils.isEmpty(doctorsBean.doctor_specialty) ? "暂无" : doctorsBean.doctor_specialty);
        if (doctorsBean.shouldEllipsisSpecialty) {
            // getShowMoreSubString receives the TextView, mTextViewWidth, 2 and one third of the
            // screen width.
            doctorSpecialty = CommonUtils.getShowMoreSubString(mFeature, doctorSpecialty, mTextViewWidth, 2, DisplayHelperUtils.getScreenWidth() / 3);

            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_down);
        } else {
            mShowMoreArrow.setImageResource(R.drawable.icon_arrow_up);

        }
        mFeature.setText(CommonUtils.getHighLightText(doctorSpecialty, ContextCompat.getColor(this, R.color.tx_color_32b06b), 0, 3));
    }
}
