/*
 * Static department info screen, locked to portrait and marked @Deprecated. It extends
 * AppCompatActivity directly, without the store and action base class. initViews sets the header:
 * its right-hand text opens DoctorListActivity, and the appoint button opens
 * AppointmentSelectDoctorActivity. Neither navigation passes any extras.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 说明：科室信息
 */
@Deprecated
public class HosSectionInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait for this screen whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_hos_section_info);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Field listener built at construction, so it exists when initViews hands it to the header's
     * right text.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(HosSectionInfoActivity.this,DoctorListActivity.class);
            startActivity(intent);
        }
    };

    private void initViews(){
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("科室名称");
        headerBar.setDefaultBackIcon();
        headerBar.setRightText("科室医生",listener);
    
        // The button is wired by a plain lookup rather than a bound field, so R.id.btn_appoint
        // must exist in activity_hos_section_info for this call to succeed.
        findViewById(R.id.btn_appoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(HosSectionInfoActivity.this,AppointmentSelectDoctorActivity.class);
                    startActivity(intent);
            }
        });
    }

}
