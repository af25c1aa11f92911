/*
 * Security-centre menu with three rows, each opening its own screen (password change, mobile
 * change, about) through a plain intent with no extras. The screen keeps no state and stays open
 * when a row is tapped.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 安全中心：修改密码、更换手机号、关于我们
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("安全中心");

        // findViewById results are used directly, so each of these ids must exist in
        // activity_settings or setup throws a NullPointerException.
        findViewById(R.id.rl_modify_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, ModifyPwdActivity.class));
            }
        });
        findViewById(R.id.rl_change_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, ChangeMobileActivity.class));
            }
        });
        findViewById(R.id.rl_about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, AboutUsActivity.class));
            }
        });
    }
}
