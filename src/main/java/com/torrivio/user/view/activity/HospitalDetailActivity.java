/*
 * Shows the hospital overview: logo, website, phone, address, transport notes and summary.
 * onCreate asks HospitalActionsCreator for the hospital info. The request's start, end, failure
 * and result arrive in onStoreChange as store events, and the result event has setHospitalInfo
 * copy mStore's bean into the bound views. The phone, address and website rows read either the
 * stored bean or the text already shown, so they do nothing until data has loaded. Calling goes
 * through a confirm dialog, then PermissionManager's CALL_PHONE request, then the handler
 * annotated as granted.
 */
package com.torrivio.user.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.permission.PermissionDenied;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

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
 * Description：医院概述
 */
public class HospitalDetailActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {

    /**
     * setHospitalInfo fills these six views. The click handlers and callPhonePermissionGranted
     * later read the website, address and phone back from the displayed text.
     */
    @BindView(R.id.iv_hospital_logo)
    ImageView mHospitalLogo;
    @BindView(R.id.tv_hospital_url_content)
    TextView mHospitalUrl;
    @BindView(R.id.tv_hospital_phone_content)
    TextView mHospitalPhone;
    @BindView(R.id.tv_hospital_address_content)
    TextView mHospitalAddress;
    @BindView(R.id.tv_hospital_transport)
    TextView mHospitalTransport;
    @BindView(R.id.tv_hospital_brief)
    TextView mHospitalBrief;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_inner);

        // Views are bound before the request is sent, so they exist when its result is applied.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("医院介绍");
        headerBar.setDefaultBackIcon();
        // The outcome does not come back from this call. It arrives as store events handled in
        // onStoreChange.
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
        // Event types not listed here are ignored. The failure case casts the event data to
        // String, so failure events must carry a message string, or the cast throws
        // ClassCastException.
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
                // Takes the bean from mStore rather than from the event data.
                setHospitalInfo(mStore.getHospitalInfo());
                break;
        }
    }

    @OnClick({R.id.rl_mobile, R.id.rl_address, R.id.rl_website})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mobile:    //拨打电话
                // The tap does nothing until info with a non-empty tel has loaded.
                if(mStore.getHospitalInfo() == null || TextUtils.isEmpty(mStore.getHospitalInfo().tel)){
                    return;
                }
                // The dialog message shows the tel from the store, but the call dials the text in
                // mHospitalPhone. Both come from the same tel field through setHospitalInfo.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.alert_title)
                        .setMessage(getString(R.string.call_phone_message,mStore.getHospitalInfo().tel))
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming only requests the permission. The call itself is
                                // placed in callPhonePermissionGranted once PermissionManager
                                // reports a grant for REQUEST_CALL_PHONE.
                                PermissionManager.requestCallPhonePermission(HospitalDetailActivity.this);
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.rl_address:    //查看地图
                // Reads the address as displayed, with tabs already turned into line breaks by
                // setHospitalInfo, so the map search receives that multi-line text.
                String address = mHospitalAddress.getText()
                        .toString();
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                Intent intent = new Intent(this, HospitalMapActivity.class);
                intent.putExtra("address", address);
                startActivity(intent);
                break;
            case R.id.rl_website:    //查看网址
                String url = mHospitalUrl.getText()
                        .toString();
                // The field is empty when no info has loaded yet or when the website is blank.
                if (TextUtils.isEmpty(url)) { return; }
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                // If no installed app handles this VIEW intent, startActivity throws
                // ActivityNotFoundException, which is caught to show a toast instead.
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    showToast("未找到可以打开网址的应用");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result is handed to PermissionManager, and the handlers below carry
        // request code PermissionManager.REQUEST_CALL_PHONE.
        PermissionManager.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @PermissionGranted(requestCode = PermissionManager.REQUEST_CALL_PHONE)
    public void callPhonePermissionGranted(){
        System.out.println("callPhonePermissionGranted");
        // The permission is checked again before ACTION_CALL, which requires CALL_PHONE. The
        // number comes from the displayed phone text, so text "1234" gives the Uri tel:1234.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Uri data = Uri.parse("tel:"
                    + mHospitalPhone.getText()
                    .toString());
            startActivity(new Intent(Intent.ACTION_CALL, data));
        }

    }

    /**
     * A denial is only logged, and the user sees no message.
     */
    @PermissionDenied(requestCode = PermissionManager.REQUEST_CALL_PHONE)
    public void callPhonePermissionDenied(){
        System.out.println("callPhonePermissionDenied");

    }

    private void setHospitalInfo(WebsiteHospitalInfoBean infoBean) {
        // A null bean leaves every view unchanged.
        if (infoBean == null) { return; }

        // Joins the two address parts with no separator, treats a null part as empty and turns
        // each tab into a line break. For example, addr "A\tB" and addr2 "C" give "A\nBC".
        String hospitalAddress =
                (infoBean.hospital_addr == null ? "" : infoBean.hospital_addr.replace("\t", "\n"))
                        + (infoBean.hospital_addr2 == null ? "" : infoBean.hospital_addr2.replace(
                        "\t", "\n"));
        // A null logo URL is replaced with an empty string, so load never receives null. The
        // banner1 placeholder shows while the image loads.
        Glide.with(this)
                .load(infoBean.hospital_logo == null ? "" : infoBean.hospital_logo)
                .dontAnimate()
                .placeholder(R.drawable.banner1)
                .into(mHospitalLogo);
        // website, tel and summary are shown unchanged. A null value shows as empty text.
        mHospitalUrl.setText(infoBean.website);
        mHospitalAddress.setText(hospitalAddress);
        mHospitalPhone.setText(infoBean.tel);
        // Removes every space, turns tabs into line breaks, then trims the ends. For example, "
        // Bus 1\tMetro " becomes "Bus1\nMetro". A null value shows as empty.
        mHospitalTransport.setText(infoBean.hospital_traffic == null ? "" : infoBean.hospital_traffic.replaceAll(" ", "")
                .replaceAll("\t", "\n")
                .trim());
        mHospitalBrief.setText(infoBean.hospital_summary);
    }
}
