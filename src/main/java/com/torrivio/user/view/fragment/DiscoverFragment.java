/*
 * Shows a discovery tab that only inflates its layout and sets up a header bar titled "发现" with
 * the back image hidden, and supplies its pay store and action creator to the base class.
 */
package com.torrivio.user.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.view.widget.HeaderBar;

public class DiscoverFragment extends BaseFragment<PayActionsCreator, PayStore> {

    public DiscoverFragment() {
    }

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dicover,container,false);
        ButterKnife.bind(this,view);

        // Casting getContext() requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        HeaderBar headerBar = new HeaderBar((AppCompatActivity)getContext(),view);
        headerBar.setTitle("发现");
        headerBar.setBackImgInVisible();

        return view;
    }

    /**
     * Supplies the base class with a PayStore built on the given dispatcher.
     */
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }
}
