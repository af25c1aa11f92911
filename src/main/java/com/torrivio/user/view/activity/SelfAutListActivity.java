/*
 * Lists a patient's unpaid outpatient items for one clinic visit and lets the user tick rows or
 * select all. It keeps a running total and, in bizId, a comma-separated list of the ticked items'
 * his_id values, then submits both to create a prepay order. initViews fills the header from
 * intent extras. onResume reloads the unpaid list and resets the selection. onStoreChange rebuilds
 * the adapter and listeners when the list arrives and opens the pay confirmation screen once the
 * order exists. The adapter calls back into onCheckClick for each row, so total and bizId are
 * shared by that callback, the select-all listener and the pay button.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OutpatientPayClinicnolistBean;
import com.torrivio.user.model.OutpatientPayItemBean;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.adapter.UnPayAutAdapter;
import com.torrivio.user.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SelfAutListActivity extends BaseActivity<PayActionsCreator, PayStore> implements UnPayAutAdapter.CheckClick{

    @BindView(R.id.real_name)
    TextView txtName;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.patient_card)
    TextView patient_card;

    @BindView(R.id.lst_info)
    ListView listInfo;
    @BindView(R.id.txt_total)
    TextView txt_total;
    @BindView(R.id.select_all)
    CheckBox cbSelectAll;

    /**
     * Replaced by the store's list on each result; item clicks and both selection handlers index
     * into it by position.
     */
    List<OutpatientPayItemBean> list=new ArrayList<>();

    @BindView(R.id.btn_topay)
    Button btn_topay;


    OutpatientPayClinicnolistBean mClinic;
    PatientInfoBean mPatient;
    /**
     * Copied from the clinic bean and passed to the detail screen on item click.
     */
    String patient_id="";
    /**
     * Sum of the ticked amounts, rounded to cents after every change and shown with a "¥" prefix.
     */
    float total=0f;
    UnPayAutAdapter mAdapter;
    /**
     * The ticked rows' his_id values joined by commas; onCheckClick prepends a comma, so it can
     * start with one.
     */
    String bizId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_autlist);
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
        HeaderBar bar = new HeaderBar(this);
        bar.setTitle("门诊缴费");
        bar.setDefaultBackIcon();

        // Both casts expect the extras to be present; if either is missing, the field is null and
        // the following setText calls throw.
        mClinic =(OutpatientPayClinicnolistBean)getIntent().getSerializableExtra("OutpatientPayClinicnolistBean");
        mPatient=(PatientInfoBean)getIntent().getSerializableExtra("selectedPatient");
        txtName.setText(mClinic.real_name);

        // Pay stays disabled until a row with an amount is ticked.
        btn_topay.setClickable(false);
        id_card.setText(CommonUtils.hideMiddleString(mPatient.id_card,4,4));
        patient_card.setText(mClinic.patient_card);
        patient_id =mClinic.patient_id;

    }

    @Override
    protected void onResume() {
        // The list is requested again on every resume, for example after returning from payment,
        // and the selection state is reset so an old total or old ids do not carry over.
        mActions.doSelectUnPayRecord(mClinic.patient_id,mClinic.clinic_no);
        bizId="";
        total=0.0f;
        cbSelectAll.setChecked(false);
        txt_total.setText("¥"+total);
        btn_topay.setClickable(false);
        btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);

        super.onResume();

    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String)event.getEventData());
                break;
            case PatientActions.ACTION_GET_UNPAYED_INFO:
                if(list!=null && list.size()!=0){
                    list.clear();
                }
                list=mStore.getOutpatientPayList();
                // Passing this as the CheckClick callback routes each row toggle to onCheckClick.
                mAdapter=new UnPayAutAdapter(this,list,this);
                listInfo.setAdapter(mAdapter);

                listInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent=new Intent(SelfAutListActivity.this, SelfAutInfosActivity.class);
                        // The detail screen reads the bean and patient id back under these same
                        // keys.
                        intent.putExtra("OutpatientPayItemBean",list.get(position));
                        intent.putExtra("patient_id", patient_id);
                        startActivity(intent);

                    }
                });

                // Select-all adds up every row's order_amount and rebuilds bizId from each his_id,
                // separated by commas. For example, amounts "12.5" and "30" give a total of 42.5,
                // shown as "¥42.5".
                cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        float totalAmount = 0;
                        if(isChecked){
                            bizId="";
                            for(int i=0;i<list.size();i++){
                                // Rows without an amount are skipped, as by the per-row handler.
                                // order_amount is parsed, so a non-numeric amount throws
                                // NumberFormatException.
                                if(TextUtils.isEmpty(list.get(i).order_amount)){
                                    continue;
                                }
                                totalAmount+=Float.parseFloat(list.get(i).order_amount);
                                // The comma is skipped only for index 0, so if row 0 has no
                                // amount, bizId begins with a comma, which the pay button strips.
                                if(i!=0){
                                    bizId+=",";
                                }
                                bizId+=list.get(i).his_id;
                            }
                            btn_topay.setClickable(true);
                            btn_topay.setBackgroundResource(R.color.dark_green_32b06b);

                        }else {
                            // Unticking select-all clears bizId, and the total falls to 0 because
                            // totalAmount stays 0.
                            bizId="";
                            btn_topay.setClickable(false);
                            btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);

                        }
                        totalAmount=roundToCents(totalAmount);
                        txt_total.setText("¥"+totalAmount);
                        total=totalAmount;
                        // Pushes the select-all state to the adapter's rows, then redraws them.
                        mAdapter.setAllChecked(isChecked);
                        mAdapter.notifyDataSetChanged();
                    }
                });


                btn_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Strips one leading comma left by onCheckClick's appends, so ",A,B"
                        // becomes "A,B".
                        if(bizId.substring(0,1).equals(",")){
                            bizId=bizId.substring(1,bizId.length());
                        }
                        // The total is sent as its float string, so 42.5f goes as "42.5".
                        mActions.createPrepayOrder("" + total, mClinic.patient_id, "hisSrc", bizId, mClinic.real_name,mPatient.id_card,mClinic.clinic_no);
                    }
                });
                // Disabled again after each reload, until a row is ticked.
                btn_topay.setClickable(false);

                break;

            case AppointmentActions.ACTION_CREATE_PREPAY_ORDER:

                // Passes the order held in the store and the patient on to the confirmation
                // screen.
                Intent intent=new Intent(SelfAutListActivity.this,PayConfirmActivity.class);
                intent.putExtra("payOrder",mStore.getOrderInfo());
                intent.putExtra("PatientInfoBean",mPatient);
                startActivity(intent);

                break;
        }


    }

    /**
     * Per-row toggle. Rows with a null or empty order_amount are ignored. Checking a row adds its
     * amount and his_id. Unchecking subtracts the amount and removes that his_id from bizId.
     */
    @Override
    public void onCheckClick(int position, Boolean isChecked) {
        if(list.get(position).order_amount==null||list.get(position).order_amount.equals("")){
            return;
        }
        if(isChecked==true){
            // For example, a total of 12.5 with a ticked row of "30" becomes 42.5.
            total=roundToCents(total+Float.parseFloat(list.get(position).order_amount));
            // Appends with a leading comma, so ticking A then B turns "" into ",A" and then
            // ",A,B".
            bizId+=","+list.get(position).his_id;
            btn_topay.setClickable(true);
            btn_topay.setBackgroundResource(R.color.dark_green_32b06b);
        }else{
            total=roundToCents(total-Float.parseFloat(list.get(position).order_amount));
            // Removes that whole id with the comma before it, leaving the other ids intact.
            bizId=bizId.replaceAll("(^|,)"+Pattern.quote(list.get(position).his_id)+"(?=,|$)","");
            // Because of roundToCents, unticking every row gives exactly 0, which prints as "0.0";
            // only then is pay disabled.
            if((""+total).equals("0.0")){
                btn_topay.setClickable(false);
                btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);
            }
        }
        txt_total.setText("¥"+total);

    }

    /**
     * Rounds a total to cents after each change, so float residue never shows and unticking every
     * row leaves exactly 0.
     */
    private static float roundToCents(float amount) {
        // Multiplies to cents, rounds, and scales back; for example, 42.499 becomes 4249.9, rounds
        // to 4250, and returns 42.5.
        return Math.round(amount*100)/100f;
    }
}
