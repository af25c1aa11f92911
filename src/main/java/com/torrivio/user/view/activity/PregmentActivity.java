/*
 * Shows the user's pregnancy record: last period date, expected date, the next check date with its
 * reminder switch, and a list of check items. onCreate first shows the check date and switch as
 * last saved in preferences, then requests the reminder settings and the check list. Server
 * answers overwrite both the views and the preferences. A user change, either picking a date or
 * toggling the switch, goes through updateRemind, which keeps the pending pair in mPendingDate and
 * mPendingRemind. Only ACTION_UPDATE_CHECKREMIND writes that pair to the view and preferences. A
 * failure event resets the switch to its saved value.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.MotherCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.MotherBean;
import com.torrivio.user.model.MotherDetailBean;
import com.torrivio.user.stores.MotherStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.PregmentAdapter;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.SelectDatePopwindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 孕妈档案：本人孕期信息、下次产检日期与提醒开关、产检项目表。
 * 下次产检日期与提醒开关也存在偏好 txtDate / key_is_remind 中（退出登录时保留）。
 */
public class PregmentActivity extends BaseActivity<MotherCreator, MotherStore> {

    /**
     * These views are set by ButterKnife.bind and cleared by PregmentActivity_ViewBinding.unbind.
     */
    @BindView(R.id.tv_menstrual)
    TextView tvMenstrual;
    @BindView(R.id.tv_expected_date)
    TextView tvExpectedDate;
    @BindView(R.id.tv_check_date)
    TextView tvCheckDate;
    @BindView(R.id.sw_remind)
    Switch swRemind;
    @BindView(R.id.lst_check)
    ListView lstCheck;

    /**
     * The adapter holds this list object, so it is refilled in place.
     */
    List<MotherBean> mCheckList = new ArrayList<>();
    PregmentAdapter mAdapter;
    /**
     * What the last updateCheckremind sent; kept in the preferences once the server accepts it.
     */
    String mPendingDate;
    /**
     * Paired with mPendingDate; each updateRemind overwrites both, so the success handler stores
     * the latest pair.
     */
    boolean mPendingRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregment);
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("孕妈档案");
        bar.setDefaultBackIcon();

        // Shown until the server's values arrive as "action_query_checkremind".
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        // Shows an empty date when none was saved; the switch defaults to on when key_is_remind is
        // unset.
        tvCheckDate.setText(prefs.getString("txtDate", ""));
        swRemind.setChecked(prefs.getBoolean("key_is_remind", true));

        mAdapter = new PregmentAdapter(this, mCheckList);
        lstCheck.setAdapter(mAdapter);

        // Each of the two answers has its own case below, so either may come first.
        mActions.queryCheckremind();
        mActions.queryCheckall();
    }

    @Override
    protected MotherStore createStore(Dispatcher dispatcher) {
        return new MotherStore(dispatcher);
    }

    @Override
    protected MotherCreator createAction(Dispatcher dispatcher) {
        return new MotherCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Looked up once per event and used by the failure, query and update cases.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                // The reset below runs for every failure event, whichever request failed.
                showToast((String) event.getEventData());
                // A refused update leaves the switch as last saved.
                swRemind.setChecked(prefs.getBoolean("key_is_remind", true));
                break;
            case PatientActions.ACTION_QUERY_CHECKREMIND:
                MotherDetailBean detail = mStore.getMotherDetailBean();
                // With no detail nothing changes, so the preference values shown in onCreate
                // remain.
                if (detail == null) break;
                tvMenstrual.setText(detail.menstrual);
                tvExpectedDate.setText(detail.expected_date);
                // An empty server date keeps the current text and saved value instead of blanking
                // them, and a null if_remind likewise leaves the switch and its preference alone.
                if (!TextUtils.isEmpty(detail.for_check_date)) {
                    tvCheckDate.setText(detail.for_check_date);
                    prefs.putString("txtDate", detail.for_check_date);
                }
                if (detail.if_remind != null) {
                    swRemind.setChecked(detail.if_remind);
                    prefs.putBoolean("key_is_remind", detail.if_remind);
                }
                break;
            case PatientActions.ACTION_QUERY_CHECKALL:
                // Refilled in place because the adapter holds this list; a null store list leaves
                // it empty.
                mCheckList.clear();
                if (mStore.getMotherBeenList() != null)
                    mCheckList.addAll(mStore.getMotherBeenList());
                mAdapter.notifyDataSetChanged();
                break;
            case PatientActions.ACTION_UPDATE_CHECKREMIND:
                // Stores the values kept by updateRemind, not event data. The switch is not set
                // here because the user has already moved it.
                tvCheckDate.setText(mPendingDate);
                prefs.putString("txtDate", mPendingDate);
                prefs.putBoolean("key_is_remind", mPendingRemind);
                showToast("设置成功");
                break;
        }
    }

    @OnClick({R.id.tv_check_date, R.id.sw_remind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_date:
                Calendar today = Calendar.getInstance();
                int year = today.get(Calendar.YEAR);
                // The month is Calendar's zero-based value plus one, padded to two digits, so
                // March has MONTH 2 and is sent as "03", and day 5 becomes "05".
                SelectDatePopwindow popwindow = new SelectDatePopwindow(this, String.valueOf(year), String.valueOf(year + 1),
                        String.format(Locale.US, "%02d", today.get(Calendar.MONTH) + 1),
                        String.format(Locale.US, "%02d", today.get(Calendar.DAY_OF_MONTH)));
                popwindow.setBirthdayListener(new SelectDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        // The picked parts are joined as year-month-day and sent with the switch's
                        // current state, so picking a date keeps the reminder setting.
                        updateRemind(year + "-" + month + "-" + day, swRemind.isChecked());
                    }
                });
                popwindow.showAtLocation(tvCheckDate, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.sw_remind:
                // The switch has already toggled when the click arrives.
                updateRemind(tvCheckDate.getText().toString(), swRemind.isChecked());
                break;
        }
    }

    /**
     * The result arrives as "action_update_checkremind".
     */
    private void updateRemind(String checkDate, boolean remind) {
        // Kept before the request so the success case knows what to save; until then the view and
        // preferences keep their old values.
        mPendingDate = checkDate;
        mPendingRemind = remind;
        mActions.updateCheckremind(checkDate, remind);
    }
}
