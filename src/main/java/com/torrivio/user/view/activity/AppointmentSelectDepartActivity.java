/*
 * Shows a two-level department picker and, for logged-in users, a list of fast appointments, then
 * opens the doctor-selection screen for the chosen department. onCreate binds views, builds
 * adapters over two lists owned by this class and starts the department request. onResume asks for
 * fast appointments only when a token is present. Store events reach onStoreChange, which refills
 * those lists in place and notifies the adapters. A first-level click swaps the second-level list,
 * while a second-level or fast-appointment click starts AppointmentSelectDoctorActivity with
 * department extras.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.AppointmentActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCategory;
import com.torrivio.user.model.DepartmentInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.stores.AppointmentRegisterStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.FastAppointmentAdapter;
import com.torrivio.user.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.user.view.adapter.HospitalSecondDepartmentAdapter;
import com.torrivio.user.view.listener.OnItemClickListener;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.ListViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description:根据科室挂号
 */
public class AppointmentSelectDepartActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.faster_appointment_list)
    RecyclerView mFasterAppointmentList;
    @BindView(R.id.ll_faster_appointment)
    LinearLayout mFasterAppointmentContent;
    @BindView(R.id.list_parent)
    ListView mListParent;
    @BindView(R.id.list_child)
    ListView mListChild;
    /**
     * The adapters are given these exact list objects, so the code only clears and refills
     * mParentDepartmentList and mChildDepartmentList and never assigns new lists to them.
     */
    private HospitalFirstDepartmentAdapter mParentDepartmentAdapter;
    private HospitalSecondDepartmentAdapter mChildDepartmentAdapter;
    private List<DepartmentCategory> mParentDepartmentList = new ArrayList<>();
    private List<DepartmentInfoBean> mChildDepartmentList = new ArrayList<>();
    /**
     * Position of the selected first-level department; it survives reloads and falls back to 0
     * when a reload has too few entries for it.
     */
    private int firstDepartmentIndex = 0;
    FastAppointmentAdapter mFastAppointmentAdapter;

    /**
     * ButterKnife.bind must run before initViews, which sets adapters on the bound list views; the
     * department request comes last, so its result finds the adapters already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_doctor);
        ButterKnife.bind(this);
        initViews();
        mActions.getHospitalDepartment();
    }

    /**
     * Runs on every return to this screen, so a token obtained while away takes effect here;
     * without a token no request is made and the fast section keeps its current visibility.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            mActions.getFastAppointment();
        }
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    /**
     * Sets up the header with a search icon, the two department lists and the vertical
     * fast-appointment list. A fast-appointment click forwards department_id, department_name and
     * doctorId, the same keys the doctor screen reads; a non-empty doctorId there switches its
     * title to the fast-appointment string.
     */
    private void initViews() {
        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("预约挂号");
        header.setRightImage(R.drawable.nav_search, listener);

        mParentDepartmentAdapter = new HospitalFirstDepartmentAdapter(
                this,
                mParentDepartmentList);
        mListParent.setAdapter(mParentDepartmentAdapter);
        mChildDepartmentAdapter = new HospitalSecondDepartmentAdapter(this, mChildDepartmentList);
        mListChild.setAdapter(mChildDepartmentAdapter);
        mFasterAppointmentList.setLayoutManager(new LinearLayoutManager(this));
        mFasterAppointmentList.addItemDecoration(new ListViewDecoration(0));
        mFastAppointmentAdapter = new FastAppointmentAdapter(new OnItemClickListener<SubscriptionRegisterInfoBean>() {
            @Override
            public void onItemClick(int position, SubscriptionRegisterInfoBean data) {
                Intent intent = new Intent();
                intent.setClass(AppointmentSelectDepartActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", data.department_id);
                intent.putExtra("department_name", data.department_name);
                intent.putExtra("doctorId", data.doctor_id);
                startActivity(intent);
            }
        });
        mFasterAppointmentList.setAdapter(mFastAppointmentAdapter);
    }

    /**
     * Opens SearchActivity from the header's right-hand icon; as a field initializer it already
     * exists when initViews passes it to setRightImage.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AppointmentSelectDepartActivity.this, SearchActivity.class);
            startActivity(intent);
        }
    };


    /**
     * Dispatches store events by type: request start and end toggle the loading indicator, and a
     * failure shows the event data, cast to String, as a toast.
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
            case AppointmentActions.ACTION_GET_DEPARTMENT_LIST:
                // The first level is reloaded in place; a null list from the store leaves it
                // empty.
                mParentDepartmentList.clear();
                if (mStore.getDepartmentList() != null) {
                    mParentDepartmentList.addAll(mStore.getDepartmentList());
                }
                // Keeps the remembered index in range: with firstDepartmentIndex 3 and a reload of
                // 2 entries, 2 - 1 = 1 < 3, so it resets to 0; an empty reload gives -1 < 0 and
                // also yields 0.
                if ((mParentDepartmentList.size() - 1) < firstDepartmentIndex) {
                    firstDepartmentIndex = 0;
                }
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);

                // The second level shows the departments of the selected first-level entry; the
                // size check keeps get(firstDepartmentIndex) off an empty list, and a null
                // departmentList leaves the second level empty.
                mChildDepartmentList.clear();
                //显示选中一级科室下的科室
                if (mParentDepartmentList != null && mParentDepartmentList.size() > 0
                        && mParentDepartmentList.get(firstDepartmentIndex).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(firstDepartmentIndex).departmentList);
                }
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
            case AppointmentActions.ACTION_GET_FAST_APPOINT:
                // The adapter gets the store's list as is, null included; the whole fast section
                // is hidden when the list is null or empty and shown otherwise.
                List<SubscriptionRegisterInfoBean> list = mStore.getFastAppointmentList();
                mFastAppointmentAdapter.setData(list);
                if (null == list || list.size() == 0) {
                    mFasterAppointmentContent.setVisibility(View.GONE);
                } else {
                    mFasterAppointmentContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * One handler serves both lists, told apart by the parent view id. A first-level click stores
     * the index and rebuilds the second level from that entry. A second-level click reads the
     * department at that position in mChildDepartmentList, which is what the child adapter
     * displays, and opens the doctor screen without a doctorId extra.
     */
    @OnItemClick({R.id.list_parent, R.id.list_child})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.list_parent : {
                //医院医学专科种类
                firstDepartmentIndex = position;
                mChildDepartmentList.clear();
                if (mParentDepartmentList.get(position).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(position).departmentList);
                }
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
            }

            case R.id.list_child : {
                //医院医学专科种类:具体科室
                intent.setClass(this, AppointmentSelectDoctorActivity.class);
                DepartmentInfoBean info = mChildDepartmentList.get(position);
                intent.putExtra("department_id", info.department_id);
                intent.putExtra("department_name", info.department_name);
                startActivity(intent);
                break;
            }
            default:
                break;
        }

    }
}
