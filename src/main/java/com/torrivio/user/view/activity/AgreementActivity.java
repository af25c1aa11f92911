/*
 * Shows the registration agreement screen. It inflates its layout and sets up a HeaderBar with the
 * default back icon and a fixed title literal rather than a string resource.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("注册协议");
    }

}
