/*
 * Shows a menu of extra features and sends each tap to another screen. onResume refreshes two
 * flags from shared preferences, and onClick reads them to choose the destination. The ll_mam row
 * requires login and then picks one of two screens by isSet, payment records require login, and
 * navigation opens without any check. The store wiring and change handler only drive the loading
 * indicator and failure toasts, and no request is started from this class.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.HospitalActions;
import com.torrivio.user.actions.creator.HospitalActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.HospitalStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

public class MoreFunctionsActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {
    /**
     * Both flags stay false until the first onResume, which the lifecycle runs before any tap can
     * reach onClick.
     */
    boolean isSet = false;
    Boolean isLogin = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_fuctions);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("更多功能");
        headerBar.setDefaultBackIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags are read again on each return, so a login or setting made on another screen
        // counts at the next tap.
        isLogin = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("islogin", false);
        isSet = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_set", false);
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
    protected void onStoreChange(final Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                return;
            case HospitalActions.ACTION_GET_HOSPITAL_INFO:

                break;
        }
    }

    @OnClick({R.id.ll_warn, R.id.ll_map, R.id.ll_service, R.id.ll_mam})
    public void onClick(View v) {
        // One intent is built per tap and only gets a target class inside a branch. The ll_warn
        // branch starts nothing.
        Intent intent= new Intent();
        switch (v.getId()) {
            case R.id.ll_warn:
                break;
            case R.id.ll_mam://孕妈档案
                // When not logged in, the login screen opens with a 'class' extra naming this
                // screen. When logged in, isSet picks the record screen. Example: isLogin true and
                // isSet false opens PregnantMumActivity.
                if (isLogin) {
                    if (isSet) {
                        intent.setClass(MoreFunctionsActivity.this, PregmentActivity.class);

                    }else {
                        intent.setClass(MoreFunctionsActivity.this, PregnantMumActivity.class);
                    }
                }else {
                    intent.setClass(MoreFunctionsActivity.this, LoginActivity.class);
                    intent.putExtra("class","MoreFunctionsActivity.class");
                }
                startActivity(intent);
                break;
            case R.id.ll_service://查询缴费
                if (isLogin) {

                    intent.setClass(MoreFunctionsActivity.this, PayRecordActivity.class);

                }else {
                    intent.setClass(MoreFunctionsActivity.this, LoginActivity.class);
                }
                // This extra is added on both branches, so PayRecordActivity also receives it when
                // the user is already logged in.
                intent.putExtra("class","PayRecordActivity.class");
                startActivity(intent);
                break;
            case R.id.ll_map://导航
                intent.setClass(MoreFunctionsActivity.this, HospitalNavigationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
