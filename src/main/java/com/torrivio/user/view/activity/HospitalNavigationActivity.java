/*
 * Shows visit guidance: the hospital's logo, name, address, phone and route. The data is requested
 * through HospitalActionsCreator and read back from HospitalStore. onStoreChange shows or hides
 * the loading indicator, toasts failures and, on the info event, fills the views from mStore's
 * bean. Of the three guide buttons, only the map button opens a screen: it passes the stored
 * hospital_addr to HospitalMapActivity. The other two show a fixed toast.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.WebsiteHospitalInfoBean;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * Description：就诊指引界面
 */
public class HospitalNavigationActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    @BindView(R.id.hospital_logo)
    ImageView               mHospitalLogo;
    @BindView(R.id.hospital_name)
    TextView                mHospitalName;
    @BindView(R.id.hospital_addr)
    TextView                mHospitalAddr;
    @BindView(R.id.hospital_tel)
    TextView mHospitalTel;
    @BindView(R.id.hospital_route)
    TextView mHospitalRoute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_navigation);

        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.more_guide);
        headerBar.setDefaultBackIcon();

        // The result arrives as store events handled in onStoreChange.
        mActions.getHospitalInfo();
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
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Unlisted event types are ignored. The failure case needs a String as event data for its
        // cast.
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
            case HospitalActions.ACTION_GET_HOSPITAL_INFO:
                WebsiteHospitalInfoBean hospitalInfo = mStore.getHospitalInfo();
                // This return leaves onStoreChange entirely, so the views are simply not filled
                // when the store has no bean.
                if (hospitalInfo == null) { return; }

                // TextUtils.isEmpty treats null and empty the same, so load always gets a non-null
                // string. The pic_default_doctor placeholder shows while loading.
                Glide.with(this)
                        .load(TextUtils.isEmpty(hospitalInfo.hospital_logo) ? "" : hospitalInfo.hospital_logo)
                        .dontAnimate()
                        .placeholder(R.drawable.pic_default_doctor)
                        .into(mHospitalLogo);
                mHospitalName.setText(hospitalInfo.hospital_name);
                mHospitalAddr.setText(hospitalInfo.hospital_addr);
                mHospitalTel.setText(hospitalInfo.tel);
                // The route is inserted into the R.string.traffic format unchanged. It keeps its
                // spaces and tabs, unlike on the overview screen.
                mHospitalRoute.setText(getString(R.string.traffic,hospitalInfo.hospital_traffic));
                break;
        }
    }

    @OnClick({R.id.around_guide, R.id.hospital_guide, R.id.map_guide})
    public void onClick(View view) {
        // Only the map case uses this intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            // around_guide falls through to hospital_guide, so both buttons show the same toast.
            case R.id.around_guide: //周边指引
            case R.id.hospital_guide:     //院内指引
                showToast("功能正在开发中，敬请期待");
                break;
            case R.id.map_guide:          //地图指引
                // Until info has loaded, the map button does nothing.
                if(mStore.getHospitalInfo() == null){
                    return;
                }
                intent.setClass(this, HospitalMapActivity.class);
                // Sends the raw hospital_addr from the bean. It leaves out hospital_addr2 and the
                // tab-to-line-break conversion applied on the overview screen.
                intent.putExtra("address",mStore.getHospitalInfo().hospital_addr);
                startActivity(intent);
                break;
        }
    }
}
