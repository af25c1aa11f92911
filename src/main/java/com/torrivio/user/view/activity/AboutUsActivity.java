/*
 * Shows the about-us screen: inflates its layout, then builds a HeaderBar over this activity with
 * the default back icon and the about_us string as its title.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 关于我们
 */

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.about_us);
    }
}
