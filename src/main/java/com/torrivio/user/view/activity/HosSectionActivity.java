/*
 * Shows a two-level department picker: a parent list of DepartmentCategory entries, and a child
 * list holding the DepartmentInfoBean entries of the selected parent. Each onResume asks the
 * action creator for departments. When the store emits ACTION_GET_DEPARTMENT_LIST, onStoreChange
 * copies the data into the parent list and fills the child list from the first category. A parent
 * tap swaps the child list, and a child tap opens a screen chosen by the where_from extra. The
 * adapters hold the very list objects the activity mutates, so the lists are cleared and refilled
 * in place, never reassigned.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.AppointmentActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCategory;
import com.torrivio.user.model.DepartmentInfoBean;
import com.torrivio.user.stores.AppointmentRegisterStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.user.view.adapter.HospitalSecondDepartmentAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：科室介绍
 */
public class HosSectionActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.list_parent)
    ListView                          mListParent;
    @BindView(R.id.list_child)
    ListView                          mListChild;
    private HospitalFirstDepartmentAdapter mParentDepartmentAdapter;
    private HospitalSecondDepartmentAdapter                     mChildDepartmentAdapter;
    /**
     * Both lists are handed to the adapters in initViews, so replacing the list objects would
     * leave the adapters showing stale data.
     */
    private List<DepartmentCategory>      mParentDepartmentList = new ArrayList<>();
    /**
     * Declared as ArrayList so it can be passed whole to Intent.putExtra's Serializable overload
     * on child taps.
     */
    private ArrayList<DepartmentInfoBean>      mChildDepartmentList  = new ArrayList<>();
    /**
     * Index of the highlighted parent category. It is reset to 0 on every reload and set to the
     * tapped position on parent clicks.
     */
    private int                       firstDepartmentIndex  = 0;
    /**
     * Mode read from the caller: 2002 and 2003 pick the header title and the child-tap
     * destination, and any other value leaves the title unset.
     */
    private int                       where_from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_section);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Stays 0 when the extra is missing, because of the default argument here.
            where_from = intent.getIntExtra("where_from", 0);
        }

        initViews();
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
     * Opens SearchActivity from the header's right icon. As an instance field it is initialized
     * before onCreate runs, so it is ready when initViews passes it on.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HosSectionActivity.this,SearchActivity.class);
            startActivity(intent);
        }
    };

    private void initViews(){
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setRightImage(R.drawable.nav_search,listener);

        if(where_from == 2002){
            headerBar.setTitle("科室介绍");
        }else if(where_from == 2003){
            headerBar.setTitle("找医生");
        }
        mParentDepartmentAdapter = new HospitalFirstDepartmentAdapter(this, mParentDepartmentList);//父选科
        mListParent.setAdapter(mParentDepartmentAdapter);
        mChildDepartmentAdapter = new HospitalSecondDepartmentAdapter(this, mChildDepartmentList);//二级
        mListChild.setAdapter(mChildDepartmentAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume reloads departments every time the screen returns to the
        // foreground, and each reload resets the selection to the first category.
        mActions.getHospitalDepartment();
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
                showToast((String) event.getEventData());
                break;
            case AppointmentActions.ACTION_GET_DEPARTMENT_LIST://科室
                // A reload always starts from the first category, so an earlier parent selection
                // is dropped.
                firstDepartmentIndex = 0;
                mParentDepartmentList.clear();
                if (mStore.getDepartmentList() != null) {
                    mParentDepartmentList.addAll(mStore.getDepartmentList());
                }
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);
                mChildDepartmentList.clear();
                // Example: with three categories whose first has a null departmentList, the child
                // list ends up empty. With a null store list, both lists are empty and the child
                // adapter refreshes to show nothing.
                if (mParentDepartmentList != null && mParentDepartmentList.size() > 0
                        && mParentDepartmentList.get(0).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(0).departmentList);
                }
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnItemClick({R.id.list_child, R.id.list_parent})
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.list_child:
                // position indexes mChildDepartmentList, the same list the child adapter displays.
                DepartmentInfoBean child = mChildDepartmentList.get(position);
                if(where_from == 2002){
                    intent.setClass(HosSectionActivity.this,DepartmentIntroduceActivity.class);
                    intent.putExtra("department_id", child.department_id);
                    // The whole current child list travels along, so the next screen receives the
                    // sibling departments of the tapped one.
                    intent.putExtra("child_depart_list",mChildDepartmentList);
                }else if(where_from == 2003) {
                    intent.setClass(HosSectionActivity.this, DoctorListActivity.class);
                    intent.putExtra("where_from", 2003);
                    intent.putExtra("department_id", child.department_id);
                    intent.putExtra("child_depart_list", mChildDepartmentList);
                    intent.putExtra("departmentName",child.department_name);
                }
                startActivity(intent);
                break;
            case R.id.list_parent:
                // Example: tapping parent position 2 sets the index to 2, replaces the children
                // with category 2's departmentList (or nothing if that is null), then updates the
                // highlight and refreshes the child list.
                firstDepartmentIndex = position;
                mChildDepartmentList.clear();
                if (mParentDepartmentList.get(position).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(position).departmentList);
                }
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
        }
    }
}
