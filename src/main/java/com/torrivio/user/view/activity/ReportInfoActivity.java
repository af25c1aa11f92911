/*
 * Shows a patient's report results for a chosen time range, grouped by month and day in an
 * expandable list. Five range tabs each call doChangeBg, which highlights that tab and its marker
 * image and asks the action creator for reports with the tab's range value. When the store signals
 * the report result, onStoreChange either shows the empty view or turns the store's list into
 * month headers, per-month day lists and flat report models, hands them to ReportInfoExAdapter and
 * expands every group. Date text is split at fixed character positions in getDay and getDate.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.ReportActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.model.ReportBean;
import com.torrivio.user.model.ReportModel;
import com.torrivio.user.stores.ReportStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.ReportInfoExAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * explain:  报告结果单
 */

public class ReportInfoActivity extends BaseActivity<ReportActionsCreator, ReportStore> {
    /**
     * Read from the starting intent; its patient_id is sent with every request and copied into
     * each model.
     */
    PatientInfoBean mPatient;
    @BindView(R.id.txt_month)
    TextView txt_month;
    @BindView(R.id.txt_week)
    TextView txt_week;
    @BindView(R.id.txt_year)
    TextView txt_year;
    @BindView(R.id.txt_months)
    TextView txt_months;
    @BindView(R.id.txt_years)
    TextView txt_years;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_card)
    TextView txtCard;
    @BindView(R.id.lst_info)
    ExpandableListView lstInfo;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    ReportInfoExAdapter mAdapter;
    String query_type;//1 检验报告，其他 检查报告
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_report_info);
        ButterKnife.bind(this);
        HeaderBar hb = new HeaderBar(this);
        // The starting intent must carry query_type and mPatient, since the title choice and the
        // field reads below dereference them without a null check.
        query_type = getIntent().getStringExtra("query_type");
        hb.setTitle(query_type.equals("1") ?"检验报告列表":"检查报告列表");
        hb.setDefaultBackIcon();
        mPatient = (PatientInfoBean) getIntent().getSerializableExtra("mPatient");
        txtName.setText(mPatient.real_name);
        txtCard.setText("卡号：" + mPatient.patient_card);
        // Selects the first tab and sends the first request as soon as the screen is built.
        doChangeBg(txt_week, "7",img1);

    }

    @OnClick({R.id.txt_week, R.id.txt_month, R.id.txt_months,R.id.txt_year,R.id.txt_years})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_week:
                doChangeBg(txt_week, "7",img1);
                break;

            case R.id.txt_month:
                doChangeBg(txt_month, "30",img2);
                break;

            case R.id.txt_months:
                doChangeBg(txt_months, "90",img3);
                break;

            case R.id.txt_year:
                doChangeBg(txt_year, "365",img4);
                break;
            case R.id.txt_years:
                doChangeBg(txt_years, "1095",img5);
                break;
        }
    }

    /**
     * Every call sends a new request, even when the current tab is tapped again.
     */
    private void doChangeBg(TextView selectedTab, String time,ImageView img) {
        // All five tabs and markers are reset before the chosen pair is highlighted, so exactly
        // one tab looks selected after each call.
        txt_week.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_month.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_months.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_year.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_years.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        img4.setVisibility(View.INVISIBLE);
        img5.setVisibility(View.INVISIBLE);
        img.setVisibility(View.VISIBLE);
        selectedTab.setTextColor(getResources().getColor(R.color.white));

        // report_scope is read from the starting intent on every call, and the fourth argument is
        // always an empty string.
        mActions.getReportInfo(query_type,mPatient.patient_id, getIntent().getStringExtra("report_scope"),"",time);
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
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
            case PatientActions.ACTION_GET_REPORT_HOS_INFO:

                List<ReportBean> list = mStore.getReportList();
                // An empty result hides the list and shows the empty view; the previous adapter is
                // left in place.
                if (list.size() <= 0){
                    rl_empty.setVisibility(View.VISIBLE);
                    lstInfo.setVisibility(View.GONE);
                }else {
                    rl_empty.setVisibility(View.GONE);
                    lstInfo.setVisibility(View.VISIBLE);

                    List<String> month;
                    List<List<String>> day;
                    List<ReportModel> models;
                    month = new ArrayList<>();
                    day = new ArrayList<>();
                    models = new ArrayList<>();
                    // Month groups are detected by comparing each report's year-month only with
                    // the previous group's, so reports of one month must be adjacent for that
                    // month to get a single group.
                    String lastMonth = "";
                    for (int i = 0; i < list.size(); i ++){

                        Log.i("size",""+list.size()+i+list.get(i).report_name);

                        String yearMonth = getDate(list.get(i).report_date);

                        // Every report becomes one model, whatever its month, so models keeps the
                        // store's order and length.
                        ReportModel model = new ReportModel();
                        model.day = getDay(list.get(i).report_date);
                        model.year = getDate(list.get(i).report_date);
                        model.name = list.get(i).report_name;
                        model.real_name = list.get(i).real_name;
                        model.report_type = list.get(i).report_type;
                        model.report_id = list.get(i).report_id;
                        model.patient_id = mPatient.patient_id;
                        models.add(model);

                        if (!yearMonth.equals(lastMonth)){
                            month.add(yearMonth);
                            Log.i("month",lastMonth);
                            List<String> daysOfMonth = new ArrayList<>();
                            String lastDay = "";
                            // Scans the whole list, not just from this report on, collecting the
                            // distinct days of this month; a day is skipped only when it equals
                            // the last day added, so repeats must be adjacent. For example, three
                            // reports of one month on days 15, 15 and 03 give the day list [15,
                            // 03].
                            for (int j = 0 ; j < list.size(); j ++ ){
                                String reportDay =  getDay(list.get(j).report_date);
                                String reportYearMonth = getDate(list.get(j).report_date);
                                if (!lastDay.equals(reportDay)){
                                    if (reportYearMonth.equals(yearMonth)){
                                        daysOfMonth.add(reportDay);
                                        lastDay = reportDay;
                                    }
                                }
                            }
                            // day stays index-aligned with month: one day list is added for each
                            // month header.
                            day.add(daysOfMonth);
                            lastMonth = yearMonth;
                        }
                    }

                    ReportInfoExAdapter adapter = new ReportInfoExAdapter(this,month, day, models);
                    lstInfo.setAdapter(adapter);
                    // Passing null removes the default expand/collapse arrow.
                    lstInfo.setGroupIndicator(null);
                    // The count is read once before any group is expanded, and each index is
                    // expanded so every month opens with its days.
                    int size = lstInfo.getCount();
                    for (int i = 0; i < size; i++) {
                        lstInfo.expandGroup(i);
                    }
                }
                break;
        }
    }

    /**
     * Expects the report date to hold a two-digit day at characters 8 and 9, as in a yyyy-MM-dd
     * prefix; a shorter string throws StringIndexOutOfBoundsException.
     */
    private String getDay(String s) {

        return s.substring(8, 10);
    }

    /**
     * Takes a four-digit year from characters 0 to 3 and a month from 5 and 6, skipping the
     * separator, and joins them with 年 and 月; the result is the key that groups reports by month.
     */
    private String getDate(String s) {

       String year = s.substring(0, 4);
        String month = s.substring(5, 7);
        return year+"年"+month+"月";
    }

}
