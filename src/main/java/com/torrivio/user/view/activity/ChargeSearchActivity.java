/*
 * Provides a search screen for charge items. Typing into a SearchHeaderBar calls getItemList on
 * the hospital action creator, and results come back through onStoreChange, which shows them in a
 * list or shows an empty view instead. While the box is empty, a search history list is shown.
 * That history lives both in the searchHistory list, which is shared with SearchHistoryAdapter,
 * and in ChargeHistoryDataManager storage, and every change rewrites the storage as a whole.
 * showSearchHistory creates the data manager the first time it runs, and onCreate calls it at its
 * end, before the text watcher or the clear button can reach dataManager.
 */
package com.torrivio.user.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.database.ChargeHistoryDataManager;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.user.model.HosChageBean;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.HosChargeAdapter;
import com.torrivio.user.view.adapter.SearchHistoryAdapter;
import com.torrivio.user.view.widget.LoadMoreListView;
import com.torrivio.user.view.widget.SearchHeaderBar;

import java.util.ArrayList;
import java.util.List;

public class ChargeSearchActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    SearchHeaderBar mSearchHeaderBar;

    @BindView(R.id.lv_search)
    LoadMoreListView mSearchList;

    @BindView(R.id.lv_search_history)
    ListView mSearchHistory;

    @BindView(R.id.rl_search_empty)
    View mSearchContentEmpty;

    @BindView(R.id.search_history)
    View mSearchHistoryContent;

    private SearchHistoryAdapter searchHistoryAdapter;
    private ArrayList<DepartmentDoctorScheduleInfoBean> mDoctorList = new ArrayList<>();
    /**
     * Newest query first. The same list object is given to SearchHistoryAdapter, so it is always
     * cleared and refilled in place and never replaced.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * Stays null until the first call to showSearchHistory.
     */
    private ChargeHistoryDataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_charge);
        ButterKnife.bind(this);
        mSearchHeaderBar = new SearchHeaderBar(this);
        mSearchHeaderBar.setDefaultBackIcon();
        mSearchHeaderBar.setHintText("请输入收费项目名称");
        // Only empties the search box; the stored history is kept.
        mSearchHeaderBar.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void afterTextChanged(Editable editable) {
                System.out.println("afterTextChanged:" + editable.toString());
                // Empty text switches back to the history panel. Any other text searches page 1
                // with that text and records it in the history.
                if (TextUtils.isEmpty(editable.toString())) {
                    mSearchHeaderBar.hideClearBtn();
                    showSearchHistory();
                } else {
                    mSearchHeaderBar.showClearBtn();
                    // The result arrives later as ACTION_GET_ITEMLIST in onStoreChange.
                    mActions.getItemList(1, editable.toString());

                    mSearchList.setVisibility(View.VISIBLE);
                    mSearchHistoryContent.setVisibility(View.GONE);

                    // A query typed on from the latest entry replaces it, so the word's
                    // beginnings are not kept. A repeated query moves to the front instead of
                    // being stored twice. For example, history [b, a] plus query "a" becomes [a, b].
                    if (!searchHistory.isEmpty() && editable.toString().startsWith(searchHistory.get(0))) {
                        searchHistory.remove(0);
                    }
                    if (searchHistory.contains(editable.toString())) {
                        searchHistory.remove(editable.toString());
                    }

                    searchHistory.add(0, editable.toString());
                    // Storage is emptied and the whole list written back, so the stored order
                    // matches searchHistory.
                    dataManager.deleteAll();
                    dataManager.add(searchHistory);
                }

            }
        });

        // The adapter has to exist before showSearchHistory runs at the end of onCreate, because
        // that method calls notifyDataSetChanged on it.
        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistory);
        mSearchHistory.setAdapter(searchHistoryAdapter);
        mSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a history entry puts its text into the search box.
                mSearchHeaderBar.setSearchContent(searchHistory.get(position));
            }
        });
        showSearchHistory();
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
     * Handles store events for this screen. Request start and end show and hide the loading
     * indicator.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        List<HosChageBean> itemList = null;
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            // On failure the error text is shown, then the history panel, and then
            // showSearchContent(null) makes the empty-result view visible, so the history and the
            // empty view end up showing together.
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                showSearchHistory();
                showSearchContent(itemList);
                break;
            case HospitalActions.ACTION_GET_ITEMLIST:
                // Reads the list the store saved for this event. A null or empty list leads to the
                // empty view.
                itemList = mStore.getItemList();
                showSearchContent(itemList);
                break;

        }

    }

    @OnClick(R.id.iv_search_delete)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_delete:
                //隐藏键盘
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when some view has focus, because the window token
                // comes from that view.
                View focus = getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The in-memory list, the storage and the adapter are cleared together so all
                // three stay in step.
                searchHistory.clear();
                dataManager.deleteAll();
                searchHistoryAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Null and empty lists are treated alike. Each non-empty result gets a new HosChargeAdapter,
     * so the shown items are replaced, not appended.
     */
    public void showSearchContent(List<HosChageBean> itemList) {
        if (itemList == null || itemList.size() == 0) {
            mSearchContentEmpty.setVisibility(View.VISIBLE);
            mSearchList.setVisibility(View.GONE);

        } else {
            mSearchList.setVisibility(View.VISIBLE);
            HosChargeAdapter adapter = new HosChargeAdapter(this, itemList);
            mSearchList.setAdapter(adapter);
            mSearchContentEmpty.setVisibility(View.GONE);

        }
    }


    /**
     * Shows the history panel and reloads the history from storage. The list is refilled in place
     * so the adapter sees the new entries.
     */
    public void showSearchHistory() {

        mSearchList.setVisibility(View.GONE);
        mSearchContentEmpty.setVisibility(View.GONE);
        mSearchHistoryContent.setVisibility(View.VISIBLE);
        if (dataManager == null) {
            dataManager = new ChargeHistoryDataManager(this);
        }
        searchHistory.clear();
        searchHistory.addAll(dataManager.query());
        searchHistoryAdapter.notifyDataSetChanged();
        // When the history is empty, the ListView shows rl_search_empty_lv in its place.
        mSearchHistory.setEmptyView(findViewById(R.id.rl_search_empty_lv));

    }
}
