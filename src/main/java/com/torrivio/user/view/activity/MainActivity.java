/*
 * Hosts four tab pages under a RadioGroup and keeps at most one of them visible. A checked change
 * on the group, or a direct switchFrag call, leads to showFragment. showFragment hides the other
 * pages, creates the chosen page on first use and shows it. Pages are found again through tags
 * built from the radio button ids, so a restored activity reuses the pages the fragment manager
 * kept.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.creator.MainActionsCreator;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.EmptyStore;
import com.torrivio.user.view.fragment.DiscoverFragment;
import com.torrivio.user.view.fragment.HomeFragment;
import com.torrivio.user.view.fragment.MineFragment;
import com.torrivio.user.view.fragment.NoticeFragment;

/**
 * 主页：首页、消息、发现、我的四个标签。切换时只显示/隐藏已添加的页面，
 * 页面由 onHiddenChanged 得到 onVisible / onHidden。
 */
public class MainActivity extends BaseActivity<MainActionsCreator, EmptyStore> {

    /**
     * The ids serve two purposes: they are the set of tabs to hide, and, converted with
     * String.valueOf, they are the fragment tags.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_notice, R.id.rb_discover, R.id.rb_mine};

    @BindView(R.id.rg_tab)
    RadioGroup mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Registered before switchFrag runs, because switchFrag may rely on this listener to show
        // the first page.
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showFragment(checkedId);
            }
        });
        // After a restart the fragment manager has restored the pages and the checked tab,
        // so only the first start picks the home tab.
        if (savedInstanceState == null) {
            switchFrag(R.id.rb_home);
        }
    }

    /**
     * 切换到 id 对应的标签页（rb_home、rb_notice、rb_discover、rb_mine）。
     */
    public void switchFrag(int id) {
        // RadioGroup.check on the button that is already checked does not fire the listener, so
        // this case calls showFragment itself.
        if (mTabs.getCheckedRadioButtonId() == id) {
            showFragment(id);
        } else {
            // Checking the button calls showFragment through the listener.
            mTabs.check(id);
        }
    }

    private void showFragment(int id) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int tabId : TAB_IDS) {
            Fragment page = manager.findFragmentByTag(String.valueOf(tabId));
            // Only pages that exist and are visible get hidden. For example, switching to rb_mine
            // hides the visible home page and leaves never-created pages untouched.
            if (tabId != id && page != null && !page.isHidden()) {
                transaction.hide(page);
            }
        }
        String tag = String.valueOf(id);
        Fragment target = manager.findFragmentByTag(tag);
        if (target == null) {
            transaction.add(R.id.fl_content, createFragment(id), tag);
        } else {
            transaction.show(target);
        }
        // Runs the transaction at once, so the next findFragmentByTag already sees a page added
        // here; it also does not throw if state has already been saved.
        transaction.commitNowAllowingStateLoss();
    }

    private Fragment createFragment(int id) {
        switch (id) {
            case R.id.rb_notice:
                return NoticeFragment.newInstance();
            case R.id.rb_discover:
                return DiscoverFragment.newInstance();
            case R.id.rb_mine:
                return MineFragment.newInstance();
            // Any id outside the three cases, rb_home included, yields the home page.
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }
}
