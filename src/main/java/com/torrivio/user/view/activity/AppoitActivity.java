/*
 * Marked deprecated, this activity only shows the activity_appoit layout and has no other logic.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.user.R;

@Deprecated
public class AppoitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoit);
    }
}
