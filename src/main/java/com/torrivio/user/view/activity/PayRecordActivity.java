/*
 * A menu of payment records whose three rows each open another screen. The outpatient row and the
 * one-card row both open PayAutpatientActivity, each with its own title. The hospitalization row
 * opens PayHospitalActivity with the title "住院缴费费用", which puts that screen into its fee query
 * mode. That row also passes this screen's "class" extra along.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 我的缴费
 */
public class PayRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record);
        // The class declares no bound fields, so the rows are wired below with findViewById.
        ButterKnife.bind(this);
        HeaderBar bar=new HeaderBar(this);
        bar.setTitle("我的缴费记录");
        bar.setDefaultBackIcon();
        findViewById(R.id.rl_common_patient).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PayRecordActivity.this,PayAutpatientActivity.class);
                intent.putExtra("title","门诊缴费费用");
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_hos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PayRecordActivity.this,PayHospitalActivity.class);
                // The title must match exactly the string PayHospitalActivity compares against,
                // otherwise its button gets no action there.
                intent.putExtra("title","住院缴费费用");
                // Forwarded unchanged so that PayHospitalActivity can pass it on to
                // PayHosListActivity.
                intent.putExtra("class",getIntent().getStringExtra("class"));
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_one_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PayRecordActivity.this,PayAutpatientActivity.class);
                intent.putExtra("title","一卡通充值记录");
                startActivity(intent);
            }
        });
    }
}
