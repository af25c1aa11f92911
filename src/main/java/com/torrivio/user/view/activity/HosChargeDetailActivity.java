/*
 * Shows one inpatient stay's charges day by day. Patient and expense records arrive as serialized
 * intent extras; initViews fills the header, requests the day list for the admission date, and
 * each date picked in the popup requests that day instead. Results and failures come back through
 * onStoreChange, which switches between the day list and the empty view. The picker's years run
 * from the admission year to the discharge year, or to getAfterYear's year while no discharge time
 * is set.
 */
package com.torrivio.user.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientExpenseBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.DayChargeAdapter;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.SelectDatePopwindow;

import java.util.Calendar;

public class HosChargeDetailActivity extends BaseActivity<PayActionsCreator,PayStore> {

    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;

    @BindView(R.id.tv_patient_date)
    TextView tv_patient_date;

    @BindView(R.id.tv_patient_card)
    TextView tv_patient_card;

    @BindView(R.id.lst_detail)
    ListView lst_detail;

    @BindView(R.id.tv_patient_charge)
    TextView tv_patient_charge;

    @BindView(R.id.txt_total_charge)
    TextView txt_total_charge;

    @BindView(R.id.iv_time)
    TextView iv_time;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Read once from the intent and reused by every day query.
     */
    PatientExpenseBean mExpense;

    PatientInfoBean mPatient;

    /**
     * Picker settings fixed in initViews: the year bounds, plus the admission month and day as
     * defaults.
     */
    private String startYear;
    private String endYear;
    private String defaultMonth;
    private String defaultDay;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_charge_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院费用详情");
        headerBar.setDefaultBackIcon();
        initViews();
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }



    private void initViews(){
        mExpense = (PatientExpenseBean) getIntent().getSerializableExtra("PatientExpenseBean");
        mPatient = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        // Time strings are sliced by position, assuming a year-month-day prefix: 0–10 is the date,
        // 0–4 the year, 5–7 the month and 8–10 the day. The first query uses the admission date.
        mActions.queryPrepaidDayExpense(mPatient.patient_id,mPatient.real_name,mPatient.patient_card,mPatient.id_card,mPatient.serial_number,mExpense.hospitalTime.substring(0,10));
        tv_patient_name.setText(mPatient.real_name);
        tv_patient_card.setText(mPatient.patient_card);
        // An empty discharge time means the stay is still open: only the admission date shows and
        // the end year comes from getAfterYear.
        if(mExpense.outHospitalTime.equals("")){
            tv_patient_date.setText(mExpense.hospitalTime.substring(0,10));
            startYear=mExpense.hospitalTime.substring(0,4);
            endYear=getAfterYear();
        }else
        {
            tv_patient_date.setText(mExpense.hospitalTime.substring(0,10)+"至"+mExpense.outHospitalTime.substring(0,10));
            startYear=mExpense.hospitalTime.substring(0,4);
            endYear=mExpense.outHospitalTime.substring(0,4);
        }
        defaultMonth=mExpense.hospitalTime.substring(5,7);
        defaultDay=mExpense.hospitalTime.substring(8,10);
        iv_time.setText(mExpense.hospitalTime.substring(0,10));
        // The whole stay's amount from the expense record; the selected day's total goes to
        // txt_total_charge.
        tv_patient_charge.setText(mExpense.totalAmount);

        findViewById(R.id.rl_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup on each tap, always opening at the admission month and day rather
                // than the last picked date.
                SelectDatePopwindow selectPopwindow = new SelectDatePopwindow(HosChargeDetailActivity.this,startYear,endYear,defaultMonth,defaultDay);
                selectPopwindow.showAtLocation(iv_time, Gravity.BOTTOM,0,0);
                selectPopwindow.setBirthdayListener(new SelectDatePopwindow.OnBirthListener() {
                    @Override
                    public void onClick(String year, String month, String day) {
                        // Joined as year-month-day, the same order as the sliced admission date,
                        // and shown and queried as is.
                        String date= year +"-"+month+"-"+day;
                        iv_time.setText(date);
                        mActions.queryPrepaidDayExpense(mPatient.patient_id,mPatient.real_name,mPatient.patient_card,mPatient.id_card,mPatient.serial_number,date);
                    }
                });

            }
        });

    }

    /**
     * Returns the year 365 days from now: from the first day of a leap year that lands on its last
     * day, so the current year comes back; from any other day it is the next year.
     */
    public String getAfterYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 365);
        int year = calendar.get(Calendar.YEAR);
        Log.i("Calendar.YEAR", "" + year);
        return year+"";
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // A failure hides the list and shows the empty view along with the toast. A result with no
        // entries shows the empty view; otherwise a new adapter replaces the previous day's and
        // the day total is shown with a "¥" prefix. txt_total_charge is written only in that
        // branch, so an empty day leaves the earlier total in place.
        switch (event.getEventType()) {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                lst_detail.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                break;
            case PatientActions.ACTION_GET_PREPAIDDAYEXPENSE:
                if(mStore.getDayExpense().list.size()==0){
                    rl_empty.setVisibility(View.VISIBLE);
                    lst_detail.setVisibility(View.GONE);
                } else{
                    rl_empty.setVisibility(View.GONE);
                    lst_detail.setVisibility(View.VISIBLE);
                    lst_detail.setAdapter(new DayChargeAdapter(HosChargeDetailActivity.this,mStore.getDayExpense().list));
                    txt_total_charge.setText("¥"+mStore.getDayExpense().totle_amt);
                }
                break;
        }
    }
}
