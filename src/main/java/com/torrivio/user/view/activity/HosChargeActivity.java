/*
 * Shows a paged list of charge items: onCreate requests page 1, each load-more request asks for
 * the next page, and every ACTION_GET_ITEMLIST event appends the store's latest page to the
 * adapter. The page size decides whether load-more stays on, the adapter count decides between the
 * list and the empty view, and the adapter is attached to the list on the first result. A header
 * icon opens the charge search screen.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.HosChageBean;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.HosChargeAdapter;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.LoadMoreListView;

import java.util.List;

public class HosChargeActivity extends BaseActivity<HospitalActionsCreator,HospitalStore> {
    @BindView(R.id.list)
    LoadMoreListView mList;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Built empty in onCreate and appended to on every result; pages accumulate and are never
     * cleared here.
     */
    HosChargeAdapter mAdapter;

    /**
     * Number of the last page requested; the first request uses 1, and load-more pre-increments it
     * so the second request is page 2.
     */
    int page = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_charge);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("收费项目");
        headerBar.setRightImage(R.drawable.nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HosChargeActivity.this,ChargeSearchActivity.class);
                startActivity(intent);
            }
        });
        mAdapter = new HosChargeAdapter(HosChargeActivity.this,null);
        mList.setLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onLoadMoreData() {
                System.out.println("onLoadMoreData");
                // The second argument is empty in both requests. The list's loading state is reset
                // right after the request is issued, not when the page arrives.
                mActions.getItemList(++page,"");
                mList.loadMoreComplete();
            }
        });
        mActions.getItemList(page,"");
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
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
            case HospitalActions.ACTION_GET_ITEMLIST:
                // Holds only the page just delivered; addData appends it to what the adapter
                // already has.
                List<HosChageBean> pageItems = mStore.getItemList();
                mAdapter.addData(pageItems);
                // Load-more stays on while a page returns at least 20 items, which counts as a
                // full page; a shorter page is the last.
                mList.setLoadMore(pageItems!= null && pageItems.size() >=20);

                // The count covers every page loaded so far, so the empty view appears only when
                // nothing has been returned yet.
                if(mAdapter.getCount()>0) {
                    rl_empty.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                }else {
                    rl_empty.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                }
                // Before the first result the list has no adapter; afterwards later pages only
                // feed the same adapter.
                if(mList.getAdapter()==null) {
                    mList.setAdapter(mAdapter);
                }
                break;

        }
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }
}
