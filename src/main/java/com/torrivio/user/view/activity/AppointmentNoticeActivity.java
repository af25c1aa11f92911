/*
 * Shows the appointment notice and gates the next step on a checkbox. While the box is checked,
 * the next button is clickable, green and opens AppointmentSelectDepartActivity. While it is
 * unchecked, the button is unclickable and gray.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 预约注意事项界面
 */
public class AppointmentNoticeActivity extends AppCompatActivity {

    @BindView(R.id.check_btn)
    CheckBox checkBox;      // 勾选框
    @BindView(R.id.btn_appoint)
    Button btnNext;         // 下一步


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("预约须知");

        initViews();
    }


    private void initViews() {
        // The change listener runs only on later toggles. Each toggle to checked sets a fresh
        // click listener, and unchecking only clears clickable, leaving the old listener in place.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.selector_green_btn);
                    btnNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AppointmentNoticeActivity.this, AppointmentSelectDepartActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                }
            }
        });

        // If the box starts out checked, no change event arrives for that starting state, so the
        // click listener is set up here.
        if (checkBox.isChecked()) {
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AppointmentNoticeActivity.this, AppointmentSelectDepartActivity.class);
                    startActivity(intent);
                }
            });
        }

    }



}
