/*
 * Shows a two-level department picker: a left list of department categories and a right list of
 * the departments inside the selected category. Each onResume asks the action creator for hospital
 * departments. The store then raises change events, and onStoreChange shows or hides loading,
 * toasts a failure message, or refills both lists from the store. Both adapters are built once
 * over the two list fields, so their contents are changed in place and the adapters told to
 * refresh. Tapping a category swaps the right list, and tapping a department opens
 * QueueDepActivity with its id.
 */
package com.torrivio.user.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentCategory;
import com.torrivio.user.model.DepartmentInfoBean;
import com.torrivio.user.stores.AppointmentRegisterStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.activity.QueueDepActivity;
import com.torrivio.user.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.user.view.adapter.HospitalSecondDepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室挂号页面
 */
public class DepartmentFragment extends BaseFragment<AppointmentActionsCreator,
        AppointmentRegisterStore> {
    /**
     * Comes from the shared layout and is hidden in onCreateView.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * These lists are owned by this fragment, and the adapters hold these exact instances. They
     * must be cleared and refilled, never reassigned, or the adapters would keep showing the old
     * objects.
     */
    private List<DepartmentCategory> mParentDepartmentList = new ArrayList<>();
    private List<DepartmentInfoBean> mChildDepartmentList = new ArrayList<>();
    private HospitalFirstDepartmentAdapter mParentDepartmentAdapter;
    private HospitalSecondDepartmentAdapter mChildDepartmentAdapter;
    @BindView(R.id.list_parent)
    ListView mListParent;
    @BindView(R.id.list_child)
    ListView mListChild;
    /**
     * Row highlighted in the left list. It is reset to 0 on every department reload and set to the
     * tapped row on a category click.
     */
    private int firstDepartmentIndex = 0;

    public DepartmentFragment() {
    }

    public static DepartmentFragment newInstance() {
        return new DepartmentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout carries its own toolbar, which is hidden right after binding.
        View view = inflater.inflate(R.layout.activity_appoint_doctor, container, false);
        ButterKnife.bind(this, view);
        toolbar.setVisibility(View.GONE);
        // Must run after ButterKnife.bind, because it uses the bound mListParent and mListChild.
        initViews();
        return view;
    }

    private void initViews() {

        mParentDepartmentAdapter = new HospitalFirstDepartmentAdapter(getActivity(), mParentDepartmentList);
        mListParent.setAdapter(mParentDepartmentAdapter);
        mChildDepartmentAdapter = new HospitalSecondDepartmentAdapter(getActivity(), mChildDepartmentList);
        mListChild.setAdapter(mChildDepartmentAdapter);

    }

    /**
     * Receives store change events. Loading and failure events only drive the progress indicator
     * and a toast; the department event rebuilds both lists.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case AppointmentActions.ACTION_GET_DEPARTMENT_LIST:
                // A reload always goes back to the first category. For example, with categories
                // [A, B] and B showing, a reload highlights A and fills the right list with A's
                // departmentList.
                firstDepartmentIndex = 0;
                mParentDepartmentList.clear();
                // If the store returns null, both lists end up empty.
                if (mStore.getDepartmentList() != null) {
                    mParentDepartmentList.addAll(mStore.getDepartmentList());
                }
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);

                mChildDepartmentList.clear();
                // mParentDepartmentList is never null here; the size check is what keeps an empty
                // category list from throwing on get(0).
                if (mParentDepartmentList != null && mParentDepartmentList.size() > 0
                        && mParentDepartmentList.get(0).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(0).departmentList);

                }

                // The right adapter wraps the refilled list, so notifying it is enough to redraw.
                mChildDepartmentAdapter.notifyDataSetChanged();

                break;
        }

    }

    /**
     * Both lists share this handler, and parent.getId() tells which list was tapped.
     */
    @OnItemClick({R.id.list_parent,R.id.list_child})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.list_parent:
                firstDepartmentIndex = position;
                mChildDepartmentList.clear();

                // A category whose departmentList is null leaves the right list empty.
                if (mParentDepartmentList.get(position).departmentList != null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(position).departmentList);
                }

                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
            case R.id.list_child:
                intent.setClass(getActivity(), QueueDepActivity.class);
                // position indexes mChildDepartmentList, the same list the right adapter displays.
                intent.putExtra("department_id", mChildDepartmentList.get(position).department_id);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the lists are reloaded after returning from another
        // screen.
        mActions.getHospitalDepartment();
    }

    /**
     * Supplies the base class with the store that mStore refers to, built on the given dispatcher.
     */
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
