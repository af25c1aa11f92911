/*
 * Shows a map search for an address passed in by the caller. onCreate reads the "address" extra
 * and hands it to showHospitalMap. That method turns on scripting and storage in the WebView,
 * URL-encodes the address into a Baidu mobile map search URL and loads it. A WebViewClient is set
 * so that links followed inside the page load in the same WebView.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Description：医院地址-地图展示
 */
public class HospitalMapActivity extends AppCompatActivity {

    private String address;
    @BindView(R.id.wv_hospital_local)
    WebView mHospitalMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_map);

        // Binding must come before showHospitalMap, which uses mHospitalMapView.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.map_guide);

        address = getIntent().getStringExtra("address");

        // Every Java platform must support UTF-8, so this catch exists only to satisfy the checked
        // exception.
        try {
            showHospitalMap(address);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void showHospitalMap(String address) throws UnsupportedEncodingException {

        WebSettings settings = mHospitalMapView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);

        // URLEncoder uses form encoding, so a space becomes "+" and a line break becomes "%0A".
        // For example, "A B" becomes "A+B".
        String encodedAddress = URLEncoder.encode(address, "UTF-8");
        System.out.println(address + "------------>" + encodedAddress);
        String url =
                "http://map.baidu.com/mobile/#place/list/qt=s&wd=" + encodedAddress
                        + "&c=119&searchFlag=bigBox&bigBoxIndex=0/" +
                        "vt=map&i=0";

        // Returning false lets the WebView load each requested URL itself rather than passing it
        // to another app.
        mHospitalMapView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                return false;
            }
        });
        mHospitalMapView.loadUrl(url);
    }
}
