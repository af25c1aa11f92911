/*
 * Shows a two-entry report menu. Either entry opens ReportInfoActivity and passes on this screen's
 * report_scope and mPatient extras unchanged, with query_type "1" or "2" depending on which entry
 * was tapped.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

public class ReportListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reportlist);
        ButterKnife.bind(this);

        initViews();
    }
    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("取报告单");
        headerBar.setDefaultBackIcon();

        findViewById(R.id.txt_report1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReportListActivity.this,ReportInfoActivity.class);
                // The extras are read from the launching intent at click time, not in onCreate. A
                // missing extra is passed on as null.
                intent.putExtra("report_scope",getIntent().getStringExtra("report_scope"));
                intent.putExtra("query_type","1");
                intent.putExtra("mPatient",getIntent().getSerializableExtra("mPatient"));
                startActivity(intent);
            }
        });

        findViewById(R.id.txt_report2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first entry except that query_type is "2"; the order of the putExtra
                // calls has no effect.
                Intent intent = new Intent(ReportListActivity.this,ReportInfoActivity.class);
                intent.putExtra("report_scope",getIntent().getStringExtra("report_scope"));
                intent.putExtra("mPatient",getIntent().getSerializableExtra("mPatient"));
                intent.putExtra("query_type","2");
                startActivity(intent);
            }
        });
    }
}
