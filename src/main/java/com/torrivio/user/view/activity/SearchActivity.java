/*
 * Drives a schedule search screen. While the search box is empty it lists saved past searches.
 * When text is typed it queries schedules between the dates from TimeUtils.addDay(1) and addDay(7)
 * and shows the results in titled groups. The store's ACTION_GET_DOCTOR_SCHEDULE_LIST event brings
 * each result to showSearchContent, which also records the term in history. The history is kept
 * both in searchHistory and in SearchHistoryDataManager. Tapping a doctor's schedule needs a login
 * token; without one, the login screen is started for a result and onActivityResult resumes the
 * booking.
 */
package com.torrivio.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.creator.AppointmentActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.database.SearchHistoryDataManager;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentDetailInfo;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleInfoBean;
import com.torrivio.user.model.DepartmentScheduleSourceBean;
import com.torrivio.user.stores.AppointmentRegisterStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.SearchContentAdapter;
import com.torrivio.user.view.adapter.SearchHistoryAdapter;
import com.torrivio.user.view.listener.OnSearchContentClickListener;
import com.torrivio.user.view.widget.SearchContentDecoration;
import com.torrivio.user.view.widget.SearchHeaderBar;

import java.util.ArrayList;

/**
 * Function: 挂号查询
 */
public class SearchActivity extends BaseActivity<AppointmentActionsCreator,AppointmentRegisterStore> {

    SearchHeaderBar mSearchHeaderBar;
    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;
    @BindView(R.id.search_list)
    RecyclerView mSearchContentList;
    @BindView(R.id.rl_search_empty)
    View mSearchContentEmpty;
    @BindView(R.id.search_history)
    View mSearchHistoryContent;

    /**
     * The doctor and schedule chosen before a login detour. They are kept so onActivityResult can
     * go on to the booking screen.
     */
    DepartmentScheduleSourceBean mTempScheduleSourceBean;
    DepartmentDoctorScheduleInfoBean mTempDoctorsBean;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Created lazily in showSearchHistory, which onCreate calls, so it exists before any result or
     * delete click uses it.
     */
    private SearchHistoryDataManager dataManager;
    /**
     * In-memory copy of the saved history, newest first. The history adapter shares this same list
     * object, so the list is cleared and refilled in place, never replaced.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    private SearchContentAdapter mSearchContentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text goes through the text watcher, which hides the clear button
                // and switches back to the history view.
                mSearchHeaderBar.setSearchContent("");
            }
        });
        mSearchHeaderBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged:"+s.toString());
                // Runs on every edit, so each change that leaves text sends a new schedule query.
                // An empty box instead reloads history from storage.
                if(TextUtils.isEmpty(s.toString())){
                    mSearchHeaderBar.hideClearBtn();
                    showSearchHistory();
                }else{
                    mSearchHeaderBar.showClearBtn();
                    String startDateStr = TimeUtils.dateToStr(TimeUtils.addDay(1));
                    String endDateStr = TimeUtils.dateToStr(TimeUtils.addDay(7));
                    // Only the typed text differs between queries. The result arrives later as a
                    // store event handled in onStoreChange.
                    mActions.queryDepartmentScheduleByPeriod(null,startDateStr,endDateStr,"3",null,s.toString());
                    // Only history is hidden here. showSearchContent decides between the result
                    // list and the empty view when the result arrives.
                    mSearchHistoryContent.setVisibility(View.GONE);
                }
            }
        });

        mSearchContentList.setLayoutManager(new LinearLayoutManager(this));
        mSearchContentAdapter = new SearchContentAdapter(this);
        // The decoration asks for a title per position and groups rows by the adapter's view type.
        // Types 0, 1 and 2 map to the three title strings, and any other type gets null.
        mSearchContentList.addItemDecoration(new SearchContentDecoration(this, new SearchContentDecoration.DecorationCallback() {
            @Override
            public String getGroupTitle(int pos) {
                switch (getGroupId(pos)) {
                    case 0:
                        return getString(R.string.depart);
                    case 1:
                        return  getString(R.string.txt_places);
                    case 2:
                        return getString(R.string.doctor);
                }
                return null;
            }

            @Override
            public int getGroupId(int pos) {
                return mSearchContentAdapter.getItemViewType(pos);
            }

        }));
        mSearchContentList.setAdapter(mSearchContentAdapter);
        mSearchContentAdapter.setOnSearchItemClickListener(new OnSearchContentClickListener() {
            @Override
            public void onDepartmentItemClick(int position, DepartmentDetailInfo bean) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, DepartmentIntroduceActivity.class);
                intent.putExtra("department_id",bean.department_id);
                startActivity(intent);

            }

            @Override
            public void onClinicItemClick(int position, DepartmentDetailInfo bean) {
                Intent intent = new Intent();
                intent.setClass(SearchActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id",bean.department_id);
                intent.putExtra("department_name",bean.department_name);
                startActivity(intent);
            }

            @Override
            public void onDoctorScheduleClick(int position, DepartmentDoctorScheduleInfoBean doctorsBean) {

                mTempDoctorsBean = doctorsBean;
                // position is used as an index into this doctor's own scheduleSourceList to pick
                // the tapped schedule source.
                mTempScheduleSourceBean = mTempDoctorsBean.scheduleSourceList.get(position);

                // An empty token sends the user to login with canBack set. onActivityResult then
                // continues to the booking screen on RESULT_OK.
                if(TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                    Intent intent = new Intent(SearchActivity.this,LoginActivity.class);
                    intent.putExtra("canBack",true);
                    startActivityForResult(intent,1);
                }else{
                    Intent intent = new Intent(SearchActivity.this,AppointmentSelectTimeActivity.class);
                    intent.putExtra("doctorScheduleInfo",mTempDoctorsBean);
                    intent.putExtra("scheduleSourceBean",mTempScheduleSourceBean);
                    startActivity(intent);
                }
            }
        });

        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSearchHeaderBar.setSearchContent(searchHistory.get(position));
            }
        });
        showSearchHistory();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Booking resumes only if the result is RESULT_OK and a doctor and schedule were
        // remembered earlier; otherwise nothing happens.
        if (resultCode == RESULT_OK && mTempDoctorsBean!=null && mTempScheduleSourceBean!=null) {
            Intent intent = new Intent(this,AppointmentSelectTimeActivity.class);
            intent.putExtra("doctorScheduleInfo",mTempDoctorsBean);
            intent.putExtra("scheduleSourceBean",mTempScheduleSourceBean);
            startActivity(intent);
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
            case AppointmentActions.ACTION_GET_DOCTOR_SCHEDULE_LIST:
                showSearchContent(mStore.getScheduleBean());
                break;
        }
    }

    @OnClick({R.id.iv_search_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchHistory.clear();
                // dataManager is non-null here because onCreate's call to showSearchHistory
                // created it.
                dataManager.deleteAll();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Called for each search result. It records the current box text in history before showing the
     * results, so history grows only from searches whose result came back.
     */
    public void showSearchContent(DepartmentScheduleInfoBean infoBean){
        String searchContent = mSearchHeaderBar.getSearchContent();
        if(!TextUtils.isEmpty(searchContent)) {
            // A term typed on from the latest entry replaces it, so the word's beginnings are not
            // kept. A repeated term moves to the front instead of being listed twice; e.g. history
            // [b, a] plus search "a" gives [a, b].
            if (!searchHistory.isEmpty() && searchContent.startsWith(searchHistory.get(0))) {
                searchHistory.remove(0);
            }
            if (searchHistory.contains(searchContent)) {
                searchHistory.remove(searchContent);
            }
            searchHistory.add(0, searchContent);
            // Storage is rewritten from the whole list, so the saved order matches searchHistory.
            dataManager.deleteAll();
            dataManager.add(searchHistory);
        }
        mSearchContentAdapter.setData(infoBean);

        // The adapter's item count after setData decides between the result list and the
        // empty-result view.
        if(mSearchContentAdapter.getItemCount()>0){
            mSearchContentList.setVisibility(View.VISIBLE);
            mSearchContentEmpty.setVisibility(View.GONE);
        }else{
            mSearchContentList.setVisibility(View.GONE);
            mSearchContentEmpty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows only the history panel and reloads it from storage. Called from onCreate and whenever
     * the search box becomes empty.
     */
    public void showSearchHistory(){
        mSearchContentList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);

        if(dataManager==null) {
            dataManager = new SearchHistoryDataManager(this);
        }
        // Refilled in place because the adapter holds this same list object.
        searchHistory.clear();
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();
        // The list's empty view shows when no history is saved.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));
    }
}
