/*
 * Shows a list of entries fetched with getHospitalNavigation for a fixed id, using
 * HospitalNavigationListAdapter. The adapter is built over mNavigationListData, and the store
 * event adds the fetched NewsBean items to that same list and refreshes the adapter. Tapping a row
 * opens HospitalNavigationContentActivity with that entry's title and content.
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
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.NewsBean;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.HospitalNavigationListAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity<HospitalActionsCreator, HospitalStore>{
    @BindView(R.id.lv_hospital_navigation)
    ListView mList;
    private HospitalNavigationListAdapter mAdapter;
    /**
     * Shared by reference with the adapter. It must be changed in place and followed by
     * notifyDataSetChanged, because assigning a new list would leave the adapter on the old one.
     */
    private ArrayList<NewsBean> mNavigationListData = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("信息反馈");
        // The default back icon is used here, unlike screens that install their own back handler.
        headerBar.setDefaultBackIcon();

        mAdapter = new HospitalNavigationListAdapter(this,mNavigationListData);
        mList.setAdapter(mAdapter);


        // The reply arrives asynchronously as ACTION_GET_NAVIGATION in onStoreChange.
        mActions.getHospitalNavigation("2970adea03484786a66a4d696dcf50ef");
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
            case HospitalActions.ACTION_GET_NAVIGATION:
                // Appends the store's list to the entries already shown instead of replacing them,
                // then tells the adapter to redraw.
                mNavigationListData.addAll(mStore.getNewsList());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * position is used directly as an index into mNavigationListData, the same list the adapter
     * displays.
     */
    @OnItemClick(R.id.lv_hospital_navigation)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        Intent intent = new Intent(this,HospitalNavigationContentActivity.class);
        intent.putExtra("title",mNavigationListData.get(position).title);
        intent.putExtra("content",mNavigationListData.get(position).content);
        startActivity(intent);

    }
}
