/*
 * Shows the doctors of one department and lets the user narrow the list by department or by title.
 * onCreate reads the extras, sets up the header and the RecyclerView, then asks the action creator
 * for the department's doctors. Results come back as store change events; on
 * ACTION_GET_DOCTOR_LIST, onStoreChange calls showDoctorsByTitle(null), which reapplies whatever
 * title the title selector currently shows. The department and title drop-downs share the mPop
 * field. A department choice fetches a new list, while a title choice only filters the store's
 * current list. Tapping a doctor opens DoctorIntroduceActivity.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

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
import com.torrivio.user.model.DepartmentInfoBean;
import com.torrivio.user.model.DoctorInfoBean;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.DoctorListAdapter;
import com.torrivio.user.view.listener.OnItemClickListener;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.ListViewDecoration;
import com.torrivio.user.view.widget.PopWindowGenerator;

import java.util.List;

public class DoctorListActivity extends BaseActivity<HospitalActionsCreator,HospitalStore>{

    @BindView(R.id.doctor_list)
    RecyclerView mDoctorList;
    @BindView(R.id.department)
    CheckedTextView mSelectDepartment;
    @BindView(R.id.select_doctor_title)
    CheckedTextView mSelectDoctorTitle;
    @BindView(R.id.rl_empty)
    View mEmptyView;
    @BindView(R.id.ll_select)
    View mSelectViews;

    /**
     * Receives every list that showDoctorsByTitle produces, and its item count decides whether the
     * empty view is shown.
     */
    DoctorListAdapter mDoctorListAdapter;

    /**
     * Holds whichever popup was opened last; the click and dismiss callbacks inside each popup
     * reach it through this field, so opening one popup replaces the other.
     */
    PopupWindow mPop;
    /**
     * Comes unchecked from the "child_depart_list" extra and is handed as-is to the department
     * popup; it stays null when there is no intent or no such extra.
     */
    List<DepartmentInfoBean> mDepartmentList;

    /**
     * Defaults to 0 when the extra is absent; only the value 2003 changes the layout below.
     */
    private int where_from;//进入页面时在那个页面操作进来
    /**
     * Used for the first fetch and forwarded to DepartmentIntroduceActivity; if the extra is
     * missing it is null, and getDoctorList(null) is sent, the same call the "不限" choice makes.
     */
    private String departmentId;
    /**
     * Fills the header title (2003 case), the department selector text, and any doctor bean that
     * has no department name.
     */
    private String departmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_list);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.doctor_introduce);

        Intent intent = getIntent();
        // Without an intent, every field keeps its default, so where_from stays 0 and the normal
        // layout with the filter bar is used.
        if(intent != null){
            where_from = intent.getIntExtra("where_from", 0);
            departmentId = intent.getStringExtra("department_id");
            departmentName = intent.getStringExtra("departmentName");
            mDepartmentList = (List<DepartmentInfoBean>)intent.getSerializableExtra("child_depart_list");
        }

        // In this mode the filter bar is hidden, and the right header text opens the department
        // introduction with the same department id and where_from value.
        if(where_from == 2003){
            headerBar.setTitle(departmentName);
            mSelectViews.setVisibility(View.GONE);
            headerBar.setRightText(R.string.hos_depart, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(DoctorListActivity.this,DepartmentIntroduceActivity.class);
                    intent.putExtra("department_id",departmentId);
                    intent.putExtra("where_from",2003);
                    startActivity(intent);
                }
            });
        }
        // Set even when the filter bar is hidden, so the selector text always starts as the
        // incoming department name.
        mSelectDepartment.setText(departmentName);

        mDoctorList.setLayoutManager(new LinearLayoutManager(this));
        mDoctorListAdapter = new DoctorListAdapter(new OnItemClickListener<DoctorInfoBean>() {
            @Override
            public void onItemClick(int position, DoctorInfoBean data) {
                Intent intent = new Intent(DoctorListActivity.this,DoctorIntroduceActivity.class);
                if(TextUtils.isEmpty(data.department_name)){//没有科室名时使用当前科室名
                    data.department_name = departmentName;
                }
                intent.putExtra("doctorInfo",data);
                startActivity(intent);
            }
        });
        mDoctorList.setAdapter(mDoctorListAdapter);
        mDoctorList.addItemDecoration(new ListViewDecoration(28));

        // The fetch is asynchronous; the list is shown only when onStoreChange receives
        // ACTION_GET_DOCTOR_LIST.
        mActions.getDoctorList(departmentId);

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
     * Receives clicks from both selectors, which the binding class routes here through debounced
     * listeners.
     */
    @OnClick({R.id.department,R.id.select_doctor_title})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.department:
                showDepartmentPop();
                break;
            case R.id.select_doctor_title:
                showSelectDoctorTitlePop();
                break;
        }
    }

    /**
     * Loading start and end toggle the progress UI, and a failure shows the event data, cast to
     * String, as a toast. A new doctor list is passed through the current title filter, so a
     * department change keeps the chosen title.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String)event.getEventData());
                break;
            case HospitalActions.ACTION_GET_DOCTOR_LIST:
                showDoctorsByTitle(null);
                break;
        }
    }

    /**
     * The selector stays checked while the popup is open, and the dismiss listener clears it
     * again.
     */
    private void showDepartmentPop(){
        mSelectDepartment.setChecked(true);

        mPop = PopWindowGenerator.createSelectDepartmentPop(this, mDepartmentList, new OnItemClickListener<DepartmentInfoBean>() {
            @Override
            public void onItemClick(int position, DepartmentInfoBean data) {
                // Any other position fetches by data.department_id; either way the new list
                // arrives through onStoreChange and keeps the current title filter.
                if(position==0){// 全部科室
                    mSelectDepartment.setText("不限");
                    mActions.getDoctorList(null);
                }else{
                    mSelectDepartment.setText(data.department_name);
                    mActions.getDoctorList(data.department_id);
                }
                mPop.dismiss();
            }
        });
        mPop.showAsDropDown(mSelectDepartment);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectDepartment.setChecked(false);
            }
        });
    }

    /**
     * Unlike the department popup, a choice here sends no request and only filters the list
     * already held by the store.
     */
    private void showSelectDoctorTitlePop(){
        mSelectDoctorTitle.setChecked(true);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids map to filter arguments: all becomes null, director becomes false and
                // vice director becomes true. The selector text is set first, so a later null call
                // reads the same choice back.
                switch (v.getId()){
                    case R.id.doctor_title_all:
                        mSelectDoctorTitle.setText(R.string.doctor_title);
                        showDoctorsByTitle(null);
                        break;
                    case R.id.doctor_title_director:
                        mSelectDoctorTitle.setText(R.string.doctor_title_director);
                        showDoctorsByTitle(false);
                        break;
                    case R.id.doctor_title_vice_director:
                        mSelectDoctorTitle.setText(R.string.doctor_title_vice_director);
                        showDoctorsByTitle(true);
                        break;
                }
                mPop.dismiss();
            }
        };
        // The selector's current text is passed to the popup builder together with the shared
        // click listener.
        mPop = PopWindowGenerator.createSelectDoctorTitlePop(this, mSelectDoctorTitle.getText().toString(), listener);
        mPop.showAsDropDown(mSelectDepartment);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectDoctorTitle.setChecked(false);
            }
        });
    }

    /**
     * A null argument means "use the selector's text". For example, if the selector shows the
     * vice-director string, the null branch recurses with true and the adapter gets
     * getDoctorListByTitle(true). A non-null argument goes straight to the else branch, so
     * recursion is at most one level deep. Any other text, including the default title label,
     * shows the full list.
     */
    private void showDoctorsByTitle(Boolean isVice){
        if(isVice==null){
            String title = mSelectDoctorTitle.getText().toString();
            if(getString(R.string.doctor_title_director).equals(title)){
                showDoctorsByTitle(false);
                return;
            }
            if(getString(R.string.doctor_title_vice_director).equals(title)){
                showDoctorsByTitle(true);
                return;
            }
            mDoctorListAdapter.setData(mStore.getDoctorList());
        }else{
            mDoctorListAdapter.setData(mStore.getDoctorListByTitle(isVice));
        }
        // Runs after every setData, so the empty view follows both full and filtered lists.
        if(mDoctorListAdapter.getItemCount() == 0){
            mEmptyView.setVisibility(View.VISIBLE);
        }else{
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
