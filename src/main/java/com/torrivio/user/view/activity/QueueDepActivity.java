/*
 * Shows the waiting-queue entries of one department. onCreate builds the header and list, then
 * asks the actions creator for the department id passed under "department_id". The answer comes
 * back as store change events, which onStoreChange turns into the loading indicator, a failure
 * toast or a refreshed list. The list container and the empty view are switched by whether the
 * store returned any entries.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.QueueUpActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.QueueInformationBean;
import com.torrivio.user.stores.QueueStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.QueueDepAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室排队信息：各医生诊室的当前就诊号与等候人数
 */
public class QueueDepActivity extends BaseActivity<QueueUpActionsCreator, QueueStore> {

    @BindView(R.id.lst_queue)
    ListView lstQueue;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_list)
    RelativeLayout llList;

    /**
     * The adapter holds this list object, so it is refilled in place.
     */
    List<QueueInformationBean> mQueueList = new ArrayList<>();
    QueueDepAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_dep);
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("排队信息");
        bar.setDefaultBackIcon();

        // The adapter gets mQueueList itself, so later changes to that list appear once
        // notifyDataSetChanged is called.
        mAdapter = new QueueDepAdapter(this, mQueueList);
        lstQueue.setAdapter(mAdapter);

        // The result arrives as "query_queue_information".
        mActions.queryQueueInformation(getIntent().getStringExtra("department_id"));
    }

    @Override
    protected QueueStore createStore(Dispatcher dispatcher) {
        return new QueueStore(dispatcher);
    }

    @Override
    protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
        return new QueueUpActionsCreator(dispatcher);
    }

    /**
     * Receives every store change event; event types not listed in the switch are ignored.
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
                // The failure event carries its message text as the event data.
                showToast((String) event.getEventData());
                break;
            case PatientActions.ACTION_QUERY_QUEUE_INFORMATION:
                // Refills in place; a null list from the store leaves it empty, so the empty state
                // follows.
                mQueueList.clear();
                if (mStore.getQueueInformationList() != null)
                    mQueueList.addAll(mStore.getQueueInformationList());
                mAdapter.notifyDataSetChanged();
                // With zero entries the list container is GONE and showNoDataView is told the list
                // is empty, along with the no-data text; with one or more entries the container is
                // VISIBLE.
                llList.setVisibility(mQueueList.isEmpty() ? View.GONE : View.VISIBLE);
                showNoDataView(this, rlEmpty, mQueueList.isEmpty(), "暂无排队信息");
                break;
        }
    }
}
