/*
 * Shows one static section of a page chosen by the "title" intent extra. onCreate inflates the
 * layout, binds the views, then initViews sets the header and makes the matching section visible.
 * The class plugs into the BaseActivity pattern by creating a HospitalStore and a
 * HospitalActionsCreator on a shared Dispatcher. onStoreChange turns request start, end and
 * failure events into loading and toast feedback.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 说明：医院文化
 */
public class HosCultureActivity extends BaseActivity<HospitalActionsCreator,HospitalStore> {

    /**
     * The three section views are alternatives that initViews reveals one at a time, depending on
     * the title.
     */
    @BindView(R.id.hospital_culture)
    View             mHospitalCulture;
    @BindView(R.id.license)
    View             mLicenseView;
    @BindView(R.id.rl_empty)
    View             mEmptyView;
    @BindView(R.id.lv_hospital_navigation)
    ListView         mList;
    String mTitleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_culture);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and initViews relies on the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        Intent intent = getIntent();
        mTitleStr = intent.getStringExtra("title");
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(mTitleStr);
        headerBar.setDefaultBackIcon();
        // Only an exact match of one of the three literal titles changes visibility. Any other
        // title leaves every section as the layout defines it.
        switch (mTitleStr){
            case "医院文化":
                mHospitalCulture.setVisibility(View.VISIBLE);
                break;
            case "医院荣誉":
                // The second title reveals the empty-state view rather than a content section.
                mEmptyView.setVisibility(View.VISIBLE);
                break;
            case "执业许可证":
                mLicenseView.setVisibility(View.VISIBLE);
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

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                // Failure events carry their message as a String payload, which is cast and shown
                // as a toast.
                showToast((String)event.getEventData());
                break;
            case HospitalActions.ACTION_GET_NAVIGATION:

                break;
        }

    }
}
