/*
 * Shows a screen with a header bar and a two-button radio group that swaps between a department
 * fragment and a queue-reminder fragment in one content container. Checking a button runs the
 * listener, which creates that tab's fragment on first use, shows only the matching corner image,
 * and replaces the container's fragment. The listener is attached before the department button is
 * checked, so that initial check goes through the same path and the department tab appears first.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.view.fragment.DepartmentFragment;
import com.torrivio.user.view.fragment.MyQueueFragment;
import com.torrivio.user.view.widget.HeaderBar;

public class QueueUpActivity extends AppCompatActivity {


    /**
     * Both fragments are created lazily by the check listener and kept, so switching back to a tab
     * reuses the same instance rather than building a new one.
     */
    MyQueueFragment mQueueFragment;
    DepartmentFragment depFragment;

    @BindView(R.id.top_group)
    RadioGroup mTopGroup;
    @BindView(R.id.btn_dep)
    ImageView btnDep;
    @BindView(R.id.btn_warn)
    ImageView btnWarn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_up);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("排队提醒");
        initView();
    }

    private void initView() {
        mTopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                BaseFragment to = null;
                switch (checkedId){
                    case R.id.rb_warn:
                        if (mQueueFragment == null)
                            mQueueFragment = MyQueueFragment.newInstance();
                        to = mQueueFragment;
                        btnDep.setVisibility(View.INVISIBLE);
                        btnWarn.setVisibility(View.VISIBLE);
                        break;

                    case R.id.rb_dep:
                        if(depFragment == null)
                        depFragment = DepartmentFragment.newInstance();
                        to = depFragment;
                        btnDep.setVisibility(View.VISIBLE);
                        btnWarn.setVisibility(View.INVISIBLE);
                        break;
                }
                setFrag(to);
            }
        });

        // Must come after the listener is set; checking first would change the selection without
        // loading any fragment.
        mTopGroup.check(R.id.rb_dep);
    }

    // 设置frag
    private void setFrag(Fragment frag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        // replace removes whatever fragment sits in the container before adding this one.
        t.replace(R.id.id_content, frag);
        t.commit();
    }
}
