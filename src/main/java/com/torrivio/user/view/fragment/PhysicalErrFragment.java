/*
 * Shows the fragment_ph_error layout and binds it. It gives BaseFragment a PayStore and a
 * PayActionsCreator, and makes no requests or event handling of its own.
 */
package com.torrivio.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.PayStore;

public class PhysicalErrFragment extends BaseFragment<PayActionsCreator,PayStore>{

    /**
     * Takes no arguments; the fragment carries no state.
     */
    public static PhysicalErrFragment newInstance() {
        return new PhysicalErrFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ph_error,container,false);
        // Binding runs even though the view is otherwise shown as inflated.
        ButterKnife.bind(this,rootView);

        return rootView;
    }
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        // Provides the store for this fragment's generic store type PayStore.
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        // Provides the actions creator for the generic type PayActionsCreator.
        return new PayActionsCreator(dispatcher);
    }
}
