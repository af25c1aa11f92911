/*
 * Loads the URL from the WebUrl extra into a WebView with DOM storage and JavaScript enabled.
 * Links the page follows load inside the same WebView.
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

public class SatisfactionWebActivity extends AppCompatActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_satisfaction_web);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("满意度调查");
        headerBar.setDefaultBackIcon();

        initViews();
    }
    private void initViews() {
        // The URL comes only from the launching intent. SatisfactionActivity supplies it from a
        // survey's request_url.
        final String webUrl = getIntent().getStringExtra("WebUrl");

        WebSettings settings = mWebView.getSettings();

        // 设置可以存储DOM,默认是关闭的．
        settings.setDomStorageEnabled(true);
        // 设置是否能够执行Javascript
        settings.setJavaScriptEnabled(true);

        // Network images and network loads are explicitly allowed, so the page's remote resources
        // are fetched.
        settings.setBlockNetworkImage(false);

        settings.setBlockNetworkLoads(false);

        //WebViewClient主要帮助WebView处理各种通知、请求事件的
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                System.out.println("shouldOverrideUrlLoading---------------------------");
                return false;
            }
        });

        mWebView.loadUrl(webUrl);
    }
}
