/*
 * Shows the hospital home screen, where each of seven tiles opens a different hospital screen.
 * After ButterKnife.bind, clicks on the ids in the @OnClick list reach onClick. onClick fills one
 * Intent according to the clicked view's id and starts it. The culture, honor and permit tiles all
 * open HosCultureActivity and differ only in the "title" extra they pass.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * Description：医院功能-首页
 */
public class HospitalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);

        // Binding has to come after setContentView, because the tile views that get listeners are
        // looked up in the inflated layout.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // The header bar is configured once here, and no reference to it is kept.
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("走进医院");
        headerBar.setDefaultBackIcon();
    }

    @OnClick({R.id.hos_introduce, R.id.hos_depart, R.id.hos_culture, R.id.hos_honor, R.id.hos_charge, R.id.hos_permit, R.id.hos_feedback})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.hos_introduce:
                //医院概述
                intent.setClass(this, HospitalDetailActivity.class);
                break;
            case R.id.hos_depart:
                //重点科室
                intent.setClass(this, HosSectionActivity.class);
                intent.putExtra("where_from", 2002);
                break;
            case R.id.hos_culture:    //看板【医院文化】
                intent.setClass(this, HosCultureActivity.class);
                intent.putExtra("title", "医院文化");
                break;
            case R.id.hos_honor:    //看板【医院荣誉】
                intent.setClass(this, HosCultureActivity.class);
                intent.putExtra("title", "医院荣誉");
                break;
            case R.id.hos_permit: //看板【执业许可证】
                intent.setClass(this, HosCultureActivity.class);
                intent.putExtra("title", "执业许可证");
                break;
            case R.id.hos_charge:
                intent.setClass(this, HosChargeActivity.class);
                break;
            case R.id.hos_feedback:
                intent.setClass(this, FeedBackActivity.class);
                break;
        }
        // Each of the seven bound ids has a case above, so the intent's target class is always set
        // by now. Any id added to @OnClick needs a matching case as well.
        startActivity(intent);
    }
}
