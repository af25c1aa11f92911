/*
 * Lists a patient's inpatient payments over a chosen span. Four tabs map to the span values "1",
 * "6", "12" and "60". onCreate selects the "1" tab. Each tab tap restyles the tabs and queries
 * with that span plus the patient's card number and name. The ACTION_GET_HOSPAYED_INFO event
 * either fills the list, whose rows open HosChargeDetailActivity, or shows the empty view when the
 * store list is null or empty.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.torrivio.user.view.adapter.HosPayedAdapter;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * Describe:住院缴费列表
 */
public class PayHosListActivity extends BaseActivity<PayActionsCreator, PayStore>{

    @BindView(R.id.list_money)
    ListView lstMoney;
    @BindView(R.id.txt_year)
    TextView txt_year;
    @BindView(R.id.txt_years)
    TextView txt_years;
    @BindView(R.id.txt_month)
    TextView txt_month;
    @BindView(R.id.txt_half_year)
    TextView txt_half_year;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Assigned only in initViews. It is also forwarded as "PatientInfoBean" to the detail screen.
     */
    PatientInfoBean selectedPatient;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_hoslist);
        ButterKnife.bind(this);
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
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("缴费查询");
        headerBar.setDefaultBackIcon();
        // "selectedPatient" is required, because every query in selectTab reads its card number and
        // name with no null check.
        selectedPatient= (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        getIntent().getStringExtra("class");
        // The first query runs from onCreate, so the "1" span loads before any tap.
        selectTab(txt_month,"1");
    }


    /**
     * Tapping the tab that is already selected runs the same query again. Nothing skips an
     * unchanged span.
     */
    @OnClick({R.id.txt_month, R.id.txt_year, R.id.txt_years,R.id.txt_half_year})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_month:
                selectTab(txt_month,"1");
                break;
            case R.id.txt_half_year:
                selectTab(txt_half_year,"6");
                break;
            case R.id.txt_year:
                selectTab(txt_year,"12");
                break;
            case R.id.txt_years:
                selectTab(txt_years,"60");
                break;
        }
    }

    /**
     * Resets all four tabs, highlights `tab` in white with the arrow drawn below it, and then
     * loads the list for `type`. Exactly one tab stays highlighted.
     */
    private void selectTab(TextView tab,String type){
        Drawable drawable= getResources().getDrawable(R.drawable.teb_arrow);
        // All four tabs are cleared first, because nothing records which tab was marked before.
        txt_month.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        txt_half_year.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        txt_year.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        txt_years.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        txt_month.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_half_year.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_year.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        txt_years.setTextColor(getResources().getColor(R.color.light_bfe1cc));
        tab.setTextColor(getResources().getColor(R.color.white));
        tab.setCompoundDrawablesWithIntrinsicBounds(null,null,null, drawable);

        // Every call issues a new query with no local caching. The span string goes into the
        // request unchanged.
        mActions.queryInhospitalPaidOrder(type,selectedPatient.patient_card,selectedPatient.real_name);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeChangeEvent) {
        switch (storeChangeEvent.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            // A failed query shows its message and the empty-state view, whichever tab is
            // selected.
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) storeChangeEvent.getEventData());
                showNoDataView(this, rl_empty, true, "暂无数据！");
                break;
            case PatientActions.ACTION_GET_HOSPAYED_INFO:
                // getHosPaidList is read again for each check and on each click. The clicked index
                // i is therefore looked up in the store's current list.
                if(mStore.getHosPaidList()!=null&&mStore.getHosPaidList().size()>0) {
                    showNoDataView(this, rl_empty, false, "");
                    lstMoney.setAdapter(new HosPayedAdapter(this, mStore.getHosPaidList()));
                    // The listener is set again on every non-empty result. It reads rows from the
                    // store rather than the adapter, so it depends on the store list matching what
                    // the adapter shows.
                    lstMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            PatientExpenseBean payed = mStore.getHosPaidList().get(i);
                            Intent intent=new Intent(PayHosListActivity.this,HosChargeDetailActivity.class);
                            intent.putExtra("PatientExpenseBean",payed);
                            intent.putExtra("PatientInfoBean",selectedPatient);
                            startActivity(intent);
                        }
                    });
                }else{
                    showNoDataView(this, rl_empty, true, "暂无数据！");
                }
                break;
        }
    }
}
