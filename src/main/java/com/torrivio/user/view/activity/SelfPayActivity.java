/*
 * Offers two payment entries, outpatient and inpatient, and each opens PayHospitalActivity with a
 * different "title" extra. The screen has no store or actions of its own.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 自助缴费：门诊缴费、住院缴费
 */
public class SelfPayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_pay);
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("自助缴费");
        bar.setDefaultBackIcon();
        // Each entry passes the title PayHospitalActivity uses as its mode.
        findViewById(R.id.rl_outpatient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries target the same activity, so the string passed under "title" is the
                // only thing that tells the two apart.
                Intent intent = new Intent(SelfPayActivity.this, PayHospitalActivity.class);
                intent.putExtra("title", "门诊缴费");
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_hos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelfPayActivity.this, PayHospitalActivity.class);
                intent.putExtra("title", "住院缴费");
                startActivity(intent);
            }
        });
    }
}
