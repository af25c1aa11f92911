/*
 * Shows one article: the caller's "title" extra becomes the header text, and its "content" extra
 * is rendered as an HTML page in a WebView.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 信息反馈-文章内容
 */
public class HospitalNavigationContentActivity extends AppCompatActivity {

    @BindView(R.id.wv_hospital_navigation)
    WebView mHospitalNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_navigation_content);
        ButterKnife.bind(this);

        // FeedBackActivity passes the article's title and its HTML content.
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(getIntent().getStringExtra("title"));

        // The HTML is decoded as UTF-8, and the null base URL gives relative links or images in it
        // no page to resolve against.
        mHospitalNavigation.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }
}
