/*
 * Lists the doctor schedules of one department, optionally narrowed to one doctor, for a chosen
 * date, and leads the user to pick a visit time. Extras from the department screen set the
 * department, the title and the optional doctor id. A date tap, and every onResume with the
 * adapter's selected date, requests that day's schedule, which onStoreChange shows or replaces
 * with an empty view. A schedule tap remembers the doctor and entry, requires login first, then
 * requests visit times. These open a dialog, and a pick starts AppointmentConfirmTimeActivity.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.AppointmentActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.stores.AppointmentRegisterStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.DoctorAdapter;
import com.torrivio.user.view.adapter.HospitalSelectDateTimeAdapter;
import com.torrivio.user.view.listener.OnItemClickListener;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.RecyclerViewDecoration;
import com.torrivio.user.view.widget.SelectVisitTimeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description:根据医生挂号
 */
public class AppointmentSelectDoctorActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.lv_doctors)
    ListView mDoctorScheduleList;
    @BindView(R.id.select_doc_rank)
    CheckedTextView mSelectDoctorRank;
    /*
    职称选择
    */
    @BindView(R.id.select_doctor_title)
    CheckedTextView mSelectDoctorTitle;
    @BindView(R.id.rl_empty)
    View mEmptyView;
    //日期
    @BindView(R.id.time_list)
    RecyclerView mTimeList;
    /**
     * Backs mDoctorAdapter; it is refilled in place on each schedule event, and the positions the
     * adapter reports on a click index into it.
     */
    private List<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    private DoctorAdapter mDoctorAdapter;
    //日期adapter
    HospitalSelectDateTimeAdapter mSelectTimeAdapter;
    /**
     * Read once from the launching intent and null when that extra is absent.
     */
    private String mDepartmentId;
    /**
     * Doctor and schedule entry from the latest tap; both are assigned in the same click, before
     * the login or visit-time request, and are later forwarded to the confirm screen.
     */
    DepartmentDoctorScheduleInfoBean mTempDoctorsBean;

    /**
     * Created only when visit times arrive; onPause dismisses it if it is showing.
     */
    SelectVisitTimeDialog mSelectVisitTimeDialog;
    /**
     * Set only when the launcher passed doctorId, as fast-appointment clicks do; it narrows every
     * schedule query and switches the title.
     */
    private String mSelectedDoctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_doctor);
        ButterKnife.bind(this);
        // Starts empty, so the title stays empty when there is no intent.
        String departmentName = "";
        Intent intent = getIntent();
        if (null != intent) {
            mDepartmentId = intent.getStringExtra("department_id");
            departmentName = intent.getStringExtra("department_name");
            mSelectedDoctorId = intent.getStringExtra("doctorId");
        }
        HeaderBar bar = new HeaderBar(this);
        bar.setDefaultBackIcon();
        bar.setTitle(departmentName);
        // A non-empty doctor id overrides the department title with the fast-appointment string
        // resource.
        if (!TextUtils.isEmpty(mSelectedDoctorId)) {
            bar.setTitle(R.string.fast_appointment);
        }

        mSelectTimeAdapter = new HospitalSelectDateTimeAdapter();
        // Each date tap requeries the schedule with the same department, doctor id and fixed "3"
        // argument that onResume uses, with the tapped date formatted by TimeUtils.dateToStr.
        mSelectTimeAdapter.setOnClickListener(new OnItemClickListener<Date>() {
            @Override
            public void onItemClick(int position, Date data) {
                //查询号源信息
                mActions.queryScheduleByDay(
                        mDepartmentId,
                        mSelectedDoctorId,
                        TimeUtils.dateToStr(data),
                        "3");

            }
        });
        mTimeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false));
        mTimeList.addItemDecoration(new RecyclerViewDecoration(this));
        mTimeList.setAdapter(mSelectTimeAdapter);
        mDoctorAdapter = new DoctorAdapter(this, mDoctorList);
        mDoctorScheduleList.setAdapter(mDoctorAdapter);
        // The clicked doctor and schedule entry are remembered, because the visit-time dialog later
        // forwards both. When there is no token, the login screen opens with request code 1 and
        // the visit times are asked for once it comes back logged in.
        mDoctorAdapter.setOnItemClickListener(new OnItemClickListener<DepartmentCommonScheduleDetailBean>() {
            @Override
            public void onItemClick(int position, DepartmentCommonScheduleDetailBean data) {
                String token = MyApplication.getInstance().getToken();
                mTempDoctorsBean = mDoctorList.get(position);
                mTempSpecialScheduleSourceBean = data;
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(AppointmentSelectDoctorActivity.this, LoginActivity.class);
                    intent.putExtra("canBack", true);
                    startActivityForResult(intent, 1);
                } else {
                    //查询具体时间段
                    mActions.queryVisitTime(data.clinic_date, mTempDoctorsBean.doctor_code, data.clinic_time);
                }
            }
        });
    }

    DepartmentCommonScheduleDetailBean mTempSpecialScheduleSourceBean;

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }


    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    /**
     * Any result of RESULT_OK with a remembered doctor repeats the visit-time query for the saved
     * entry. mTempSpecialScheduleSourceBean is set in the same click as mTempDoctorsBean, so it is
     * present whenever mTempDoctorsBean is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != mTempDoctorsBean) {
            mActions.queryVisitTime(mTempSpecialScheduleSourceBean.clinic_date, mTempDoctorsBean.doctor_code, mTempSpecialScheduleSourceBean.clinic_time);
        }
    }

    /**
     * Runs on first display and after every return, querying with whatever date the adapter
     * reports as selected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //查询号源信息
        mActions.queryScheduleByDay(
                mDepartmentId,
                mSelectedDoctorId,
                TimeUtils.dateToStr(mSelectTimeAdapter.getSelectedDate()),
                "3");
    }

    /**
     * Closes an open visit-time dialog when the screen pauses; the next visit-time event builds a
     * new dialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != mSelectVisitTimeDialog) {
            if (mSelectVisitTimeDialog.isShowing()) {
                mSelectVisitTimeDialog.dismiss();
            }
        }
    }

    /**
     * Same handling as the department screen for loading and failure events, plus the schedule and
     * visit-time results.
     */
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

            case AppointmentActions.ACTION_GET_SCHEDULE_BY_DAY:
                // The store's list is copied in with addAll, which needs it to be non-null; zero
                // doctors swaps the list view for mEmptyView, and any doctors swap back.
                mDoctorList.clear();
                mDoctorList.addAll(mStore.getDayScheduleList());
                mDoctorAdapter.notifyDataSetChanged();
                if (mDoctorList.size() == 0) {
                    mDoctorScheduleList.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mDoctorScheduleList.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }
                break;

            case AppointmentActions.ACTION_GET_VISIT_TIME:
                // Opens the dialog only for a non-empty list, preselecting the store's current
                // visit_time when one exists; otherwise a toast reports that no time is available.
                if (null != mStore.getVisitTimeList() && mStore.getVisitTimeList().size() > 0) {
                    //弹窗显示时间段信息
                    String visitTimeStr = mStore.getSelectedVisitTime() != null ? mStore.getSelectedVisitTime().visit_time : null;
                    mSelectVisitTimeDialog = new SelectVisitTimeDialog(this, visitTimeStr, mStore.getVisitTimeList(), new
                            OnItemClickListener<VisitTimeBean>() {
                                @Override
                                public void onItemClick(int position, VisitTimeBean data) {
                                    // The chosen time goes to mActions first; then the dialog
                                    // closes and the confirm screen gets the doctor, the schedule
                                    // entry and the time under doctorInfo, doctorScheduleInfo and
                                    // visitTime.
                                    mActions.selectVisitTime(data);
                                    mSelectVisitTimeDialog.dismiss();
                                    Intent intent = new Intent(AppointmentSelectDoctorActivity.this, AppointmentConfirmTimeActivity.class);
                                    intent.putExtra("doctorInfo", mTempDoctorsBean);
                                    intent.putExtra("doctorScheduleInfo", mTempSpecialScheduleSourceBean);
                                    intent.putExtra("visitTime", data);
                                    startActivity(intent);
                                }
                            });
                    mSelectVisitTimeDialog.show();
                } else {
                    showToast("暂无可预约时间");
                }
                break;
        }
    }

}
