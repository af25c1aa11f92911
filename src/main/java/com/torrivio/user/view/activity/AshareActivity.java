/*
 * This activity only shows the activity_ashare layout and has no state, listeners or store.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.user.R;

public class AshareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ashare);
    }
}
