/*
 * Builds the home screen from two ViewPagers: an auto-advancing banner with a dot indicator, and a
 * two-page function menu holding a shortcut grid and a "more functions" page. The login flag and
 * the "key_is_set" flag are read from SharedPreferences on creation and again each time the
 * fragment becomes visible. Click handlers use these cached flags to open either the target screen
 * or LoginActivity. For several targets they also pass a "class" extra naming the intended screen.
 * onVisible starts a 3-second timer that steps the banner forward, and onHidden cancels it and
 * clears the field.
 */
package com.torrivio.user.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import appframe.utils.DisplayHelperUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.creator.HomeActionsCreator;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseFragment;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.HomeStore;
import com.torrivio.user.view.activity.AppointmentNoticeActivity;
import com.torrivio.user.view.activity.CommonPatientActivity;
import com.torrivio.user.view.activity.DoctorFormActivity;
import com.torrivio.user.view.activity.HosSectionActivity;
import com.torrivio.user.view.activity.HospitalActivity;
import com.torrivio.user.view.activity.HospitalNavigationActivity;
import com.torrivio.user.view.activity.IntelligentActivity;
import com.torrivio.user.view.activity.LoginActivity;
import com.torrivio.user.view.activity.OneCardActivity;
import com.torrivio.user.view.activity.OutHosRecordActivity;
import com.torrivio.user.view.activity.PayHospitalActivity;
import com.torrivio.user.view.activity.PayRecordActivity;
import com.torrivio.user.view.activity.PregmentActivity;
import com.torrivio.user.view.activity.PregnantMumActivity;
import com.torrivio.user.view.activity.ReportActivity;
import com.torrivio.user.view.activity.SatisfactionActivity;
import com.torrivio.user.view.activity.SearchActivity;
import com.torrivio.user.view.activity.SelfPayActivity;
import com.torrivio.user.view.adapter.GvAdapter;
import com.torrivio.user.view.adapter.HomeGvAdapter;
import com.torrivio.user.view.adapter.MyPagerAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeActionsCreator, HomeStore> {
    @BindView(R.id.main_vp)
    ViewPager mViewPager;
    @BindView(R.id.dot_group)
    RadioGroup mDots;

    @BindView(R.id.main_gv)
    ViewPager gvViewPager;
    @BindView(R.id.dot_group_gv)
    RadioGroup gvDots;
    @BindView(R.id.ll_select_doctor)
    LinearLayout llSelectDoctor;

    /**
     * Cached copies of the preferences. Handlers read these fields, not the preferences, so they
     * stay stale until the next onVisible.
     */
    Boolean isLogin = false;
    boolean isSet = false;

    MyPagerAdapter mPagerAdapter;
    /**
     * Non-null only between onVisible and onHidden; the null check in onVisible depends on this.
     */
    CountDownTimer mCountDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_home, container, false);
        ButterKnife.bind(this, view);
        // Both flags default to false when the keys are missing, which sends the gated shortcuts
        // to LoginActivity.
        isLogin = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("islogin",false);
        isSet = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_set"
                ,false);

        HeaderBar headerBar = new HeaderBar((AppCompatActivity)getContext(),view);
        headerBar.setTitle("Example Hospital");
        headerBar.setBackImgInVisible();

        // The search icon on the right of the header opens SearchActivity.
        headerBar.setRightImage(R.drawable.nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                startActivity(intent);
            }
        });
        // Sizes and fills the banner, then builds the two menu pages and their click handlers.
        initViewPager();
        initViews();
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshed here so a login made on another screen takes effect when the user comes back.
        isLogin = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("islogin",false);
        isSet = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getBoolean("key_is_set"
                ,false);
        // The guard keeps a repeated onVisible without an onHidden in between from starting a
        // second timer.
        if(mCountDownTimer==null){
            // A Long.MAX_VALUE duration never finishes in practice, so onFinish is empty. Every
            // 3000 ms onTick moves forward by one page, for example from 300 to 301.
            mCountDownTimer = new CountDownTimer(Long.MAX_VALUE,3000) {
                @Override
                public void onTick(long param) {
                    int currentItem = mViewPager.getCurrentItem();
                    // Moves forward without wrapping; the dot indicator follows through the page
                    // listener's modulo.
                    mViewPager.setCurrentItem(currentItem+1);
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }
    @Override
    protected void onHidden() {
        super.onHidden();
        // Cancels the timer and nulls it, so the next onVisible starts a fresh one.
        if(mCountDownTimer !=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    private void initViews() {
        // Inflated with no parent because it becomes page 0 of gvViewPager.
        View homeView = LayoutInflater.from(getActivity()).inflate(R.layout.home_gv, null);
        GridView gvHome = (GridView) homeView.findViewById(R.id.gv_home);
        gvHome.setAdapter(new HomeGvAdapter(getActivity()));
        // 设置GridView 子项的点击监听器
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Grid position chooses the target screen. Positions 1 to 5 need login and
                // otherwise go to LoginActivity. Positions 1 to 3 add the "class" extra in both
                // branches, while 4 and 5 add it only for the login branch. Position 5 also adds a
                // "title" extra.
                switch (position) {
                    // 停诊公告
                    case 0:
                        intent.setClass(getActivity(), AppointmentNoticeActivity.class);
                        break;
                    case 1:
                        if (isLogin) {
                            intent.setClass(getActivity(), SelfPayActivity.class);
                        } else {
                            intent.setClass(getActivity(), LoginActivity.class);
                        }
                        intent.putExtra("class", "SelfPayActivity.class");
                        break;
                    // 一卡通
                    case 2:
                        if (isLogin) {
                            intent.setClass(getActivity(), OneCardActivity.class);
                        } else {
                            intent.setClass(getActivity(), LoginActivity.class);
                        }

                        intent.putExtra("class", "OneCardActivity.class");
                        break;
                    // 缴费记录
                    case 3:
                        if (isLogin) {
                            intent.setClass(getActivity(), PayRecordActivity.class);
                        } else {
                            intent.setClass(getActivity(), LoginActivity.class);
                        }

                        intent.putExtra("class", "PayRecordActivity.class");
                        break;
                    // 检查报告
                    case 4:
                        if (isLogin) {
                            intent.setClass(getActivity(), ReportActivity.class);
                        } else {
                            intent.setClass(getActivity(), LoginActivity.class);
                            intent.putExtra("class", "ReportActivity.class");
                        }

                        break;
                    case 5:
                        if (isLogin) {
                            intent.setClass(getActivity(), PayHospitalActivity.class);
                        } else {
                            intent.setClass(getActivity(), LoginActivity.class);
                            intent.putExtra("class", "PayHospitalActivity.class");
                        }

                        intent.putExtra("title", "体检报告");
                        break;
                    case 6:
                        intent.setClass(getActivity(), IntelligentActivity.class);
                        break;
                    // 出院记录
                    case 7:
                        intent.setClass(getActivity(), OutHosRecordActivity.class);
                        break;
                    case 8:
                        intent.setClass(getActivity(), DoctorFormActivity.class);
                        break;
                    default:
                        // Positions past 8 return without starting anything.
                        return;
                }
                startActivity(intent);
            }

        });


        // Becomes page 1 of gvViewPager.
        View moreFunctionsView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_more_fuctions, null);

        View llService = moreFunctionsView.findViewById(R.id.ll_service);
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                医院服务
                Intent i = new Intent();
                i.setClass(getActivity(), HospitalActivity.class);
                startActivity(i);
            }
        });

        View llMap = moreFunctionsView.findViewById(R.id.ll_map);
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                院内地图
                Intent i = new Intent();
                i.setClass(getActivity(), HospitalNavigationActivity.class);
                startActivity(i);
            }
        });
        View llWarn = moreFunctionsView.findViewById(R.id.ll_warn);
        llWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast instead of opening a screen.
                showToast("敬请期待");
            }
        });


        View llService1 = moreFunctionsView.findViewById(R.id.ll_service1);
        llService1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                满意度调查
                Intent i = new Intent();
                i.setClass(getActivity(), SatisfactionActivity.class);
                startActivity(i);
            }
        });

        View llMam = moreFunctionsView.findViewById(R.id.ll_mam);
        llMam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A logged-in user goes to PregmentActivity when key_is_set is true and to
                // PregnantMumActivity otherwise. A logged-out user goes to login.
                if (isLogin) {
                    if (isSet) {
                        intent.setClass(getActivity(), PregmentActivity.class);
                    } else {
                        intent.setClass(getActivity(), PregnantMumActivity.class);
                    }
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("class", "MoreFunctionsActivity.class");
                }
                startActivity(intent);
            }
        });

        View llOutHos = moreFunctionsView.findViewById(R.id.ll_out_hos);
        llOutHos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (isLogin) {
                    intent.setClass(getActivity(), CommonPatientActivity.class);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("class", "CommonPatientActivity.class");
                }
                startActivity(intent);
            }
        });
        // The order of this list fixes page indices 0 and 1, which onPageSelected maps to dot_6
        // and dot_7.
        List<View> gridViews = new ArrayList<>();
        gridViews.add(homeView);
        gridViews.add(moreFunctionsView);

        gvViewPager.setAdapter(new GvAdapter(gridViews));

        gvViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        gvDots.check(R.id.dot_6);
                        break;
                    case 1:
                        gvDots.check(R.id.dot_7);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        llSelectDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HosSectionActivity.class);
                // Starts HosSectionActivity with a where_from extra.
                intent.putExtra("where_from", 2003);
                startActivity(intent);
            }
        });
    }

    private void initViewPager() {
        int width = DisplayHelperUtils.getScreenWidth();
        // Keeps a 720:289 aspect ratio. For example, a 1080-wide screen gives 1080*289/720 = 433
        // after integer division, and multiplying first keeps that precision.
        int height = (width * 289) / 720;
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.height = height;
        mViewPager.setLayoutParams(layoutParams);

        mPagerAdapter = new MyPagerAdapter(getActivity(), mViewPager);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Maps the large page index back to a banner index. For example, page 302 with 5
                // real banners gives 302 % 5 = 2, which checks dot_3. Indices past 4 leave the
                // dots unchanged.
                switch (i % mPagerAdapter.getActualCount()) {
                    case 0:
                        mDots.check(R.id.dot_1);
                        break;
                    case 1:
                        mDots.check(R.id.dot_2);
                        break;
                    case 2:
                        mDots.check(R.id.dot_3);
                        break;
                    case 3:
                        mDots.check(R.id.dot_4);
                        break;
                    case 4:
                        mDots.check(R.id.dot_5);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });

        //        设置初始位置,方便向左滑动
        mViewPager.setCurrentItem(300);

    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Supplies the base class with a HomeStore built on the given dispatcher.
     */
    @Override
    protected HomeStore createStore(Dispatcher dispatcher) {
        return new HomeStore(dispatcher);
    }

    @Override
    protected HomeActionsCreator createAction(Dispatcher dispatcher) {
        return new HomeActionsCreator(dispatcher);
    }


}
