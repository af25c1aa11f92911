/*
 * Inflates the address layout and does nothing else; it has no header bar, fields or listeners of
 * its own.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.user.R;

/**
 * 地址
 */

public class AddressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

    }
}
