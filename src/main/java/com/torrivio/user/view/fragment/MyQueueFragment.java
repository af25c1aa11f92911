/*
 * Shows the queue tab. As soon as its view is created, it asks the actions creator for the queue
 * reminder records. Store change events then switch the loading indicator and show failure
 * messages as toasts.
 */
package com.torrivio.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.QueueUpActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.QueueStore;
import com.torrivio.user.stores.Store;

public class MyQueueFragment extends BaseFragment<QueueUpActionsCreator,QueueStore> {

    /**
     * Takes no arguments; the fragment needs no state passed in.
     */
    public static MyQueueFragment newInstance(){
        return new MyQueueFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_queue,container,false);
        ButterKnife.bind(this,rootView);
        // Issued from onCreateView, so a new request goes out each time the view is created again,
        // not each time the tab is shown.
        mActions.getQueueRemindRecord();
        return rootView;
    }

    /**
     * Called with events from the QueueStore made by createStore.
     */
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
                // Failure events must carry a String message, or this cast throws.
                showToast((String)event.getEventData());
                break;
            case PatientActions.ACTION_GET_QUEUE_REMINDRECORD:
                break;

        }
    }

    @Override
    protected QueueStore createStore(Dispatcher dispatcher) {
        // Provides the store for this fragment's generic store type QueueStore.
        return new QueueStore(dispatcher);
    }

    @Override
    protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
        // Provides the actions creator used above as mActions.
        return new QueueUpActionsCreator(dispatcher);
    }
}
