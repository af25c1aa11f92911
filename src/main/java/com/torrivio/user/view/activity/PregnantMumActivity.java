/*
 * Sets up the pregnancy record for the first time from two dates the user picks in a popup: last
 * period and expected date. No request is made on create. The save click checks that both texts
 * are non-empty, then sends them. When ACTION_ADD_CHECKREMIND arrives, the activity records
 * key_is_set in preferences, opens PregmentActivity and finishes itself. Request start and end
 * toggle loading, and failures show their message.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.torrivio.user.stores.MotherStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.SelectDatePopwindow;

import java.util.Calendar;
import java.util.Locale;

/**
 * 孕妈档案-首次设置：末次月经日期与预产期。保存后记下 key_is_set，以后直接进入 PregmentActivity。
 */
public class PregnantMumActivity extends BaseActivity<MotherCreator, MotherStore> {

    /**
     * These views are set by ButterKnife.bind, and the save click reads their texts as the values
     * to send.
     */
    @BindView(R.id.tv_menstrual)
    TextView tvMenstrual;
    @BindView(R.id.tv_expected_date)
    TextView tvExpectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnant_mum);
        ButterKnife.bind(this);

        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("孕妈档案");
        bar.setDefaultBackIcon();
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
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case PatientActions.ACTION_ADD_CHECKREMIND:
                // Written only after the server has accepted the dates, so a failed save leaves
                // the flag unset.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("key_is_set", true);
                startActivity(new Intent(this, PregmentActivity.class));
                // Finishing removes this screen from the back stack, so going back from
                // PregmentActivity does not return to setup.
                finish();
                break;
        }
    }

    @OnClick({R.id.tv_menstrual, R.id.tv_expected_date, R.id.btn_save})
    public void onClick(View view) {
        // Computed on every click, though only the two picker branches use it.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        switch (view.getId()) {
            case R.id.tv_menstrual:
                // The last period may fall in the previous year.
                selectDate(tvMenstrual, year - 1, year);
                break;
            case R.id.tv_expected_date:
                // The expected date can be chosen in this year or the next.
                selectDate(tvExpectedDate, year, year + 1);
                break;
            case R.id.btn_save:
                // The period date is checked first, so with both fields empty only its toast
                // appears.
                String menstrual = tvMenstrual.getText().toString();
                String expectedDate = tvExpectedDate.getText().toString();
                if (TextUtils.isEmpty(menstrual)) {
                    showToast("请选择末次月经日期");
                    return;
                }
                if (TextUtils.isEmpty(expectedDate)) {
                    showToast("请选择预产期");
                    return;
                }
                // The result arrives as "action_add_checkremind".
                mActions.addCheckremind(menstrual, expectedDate);
                break;
        }
    }

    /**
     * Opens the year/month/day picker on today and writes the pick as yyyy-MM-dd.
     */
    private void selectDate(final TextView target, int startYear, int endYear) {
        Calendar today = Calendar.getInstance();
        // Today's year, month and day are passed as strings, with month taken as Calendar's
        // zero-based value plus one and both padded, e.g. July 5 gives "07" and "05".
        SelectDatePopwindow popwindow = new SelectDatePopwindow(this, String.valueOf(startYear), String.valueOf(endYear),
                String.valueOf(today.get(Calendar.YEAR)),
                String.format(Locale.US, "%02d", today.get(Calendar.MONTH) + 1),
                String.format(Locale.US, "%02d", today.get(Calendar.DAY_OF_MONTH)));
        popwindow.setBirthdayListener(new SelectDatePopwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // target is the TextView the popup was opened for, which lets both date fields
                // share this method.
                target.setText(year + "-" + month + "-" + day);
            }
        });
        // Anchored to the field being edited and placed at the bottom of the screen.
        popwindow.showAtLocation(target, Gravity.BOTTOM, 0, 0);
    }
}
