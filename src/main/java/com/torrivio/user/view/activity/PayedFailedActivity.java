/*
 * Shows a payment failure message, taken from the intent extra keyed "PayedFailedActivity", under
 * a header bar with a back icon.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 支付失败页面
 */
public class PayedFailedActivity extends AppCompatActivity {

    @BindView(R.id.txt_warn)
    TextView txt_warn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_failed);
        ButterKnife.bind(this);
        HeaderBar bar=new HeaderBar(this);
        bar.setDefaultBackIcon();
        // If the extra is missing, the text is set to null and TextView shows empty text.
        txt_warn.setText(getIntent().getStringExtra("PayedFailedActivity"));
    }
}
