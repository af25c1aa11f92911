/*
 * Tops up a patient's one-card balance: the user picks a patient, chooses or types an amount, and
 * pays. On create the screen requests the default patient and shows an add-card view. When the
 * store reports the default patient, or the patient picker returns one, a patient card replaces
 * that view and a balance query is sent. The amount lives in totalAmount, which is written both by
 * the preset buttons through setBg and by the amount field's watcher. The pay button sends it with
 * the selected patient to createPrepayOrder, and the order reply opens the payment confirmation
 * screen.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.PayActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.PayStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

public class OneCardActivity extends BaseActivity<PayActionsCreator, PayStore> {
    @BindView(R.id.txt_money)
    EditText txt_money;
    @BindView(R.id.txt_total)
    TextView txt_total;
    @BindView(R.id.rl_patient)
    RelativeLayout rl_patient;

    @BindView(R.id.btn_five)
    Button btn_five;
    @BindView(R.id.btn_four)
    Button btn_four;
    @BindView(R.id.btn_one)
    Button btn_one;
    @BindView(R.id.btn_two)
    Button btn_two;
    @BindView(R.id.btn_seven)
    Button btn_seven;
    @BindView(R.id.btn_six)
    Button btn_six;
    @BindView(R.id.btn_three)
    Button btn_three;
    @BindView(R.id.btn_topay)
    Button btn_go_pay;
    /**
     * Set from the store's default patient or from the picker result. Until then it is null, and
     * the pay button does nothing.
     */
    PatientInfoBean selectedPatient;

    /**
     * These three are set only by showPatientCard(true), so they are null until the patient card view
     * has been inflated.
     */
    TextView txtBalance;//余额
    TextView txt_name;
    TextView txt_card;
    /**
     * The amount string sent to createPrepayOrder. It stays null until a preset button is tapped
     * or the amount field receives text.
     */
    String totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_card);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("一卡通充值");
        headerBar.setDefaultBackIcon();
        // Binding comes after setContentView and before showPatientCard, which uses rl_patient,
        // btn_go_pay and txt_money.
        ButterKnife.bind(this);
        // Requests the default patient; showPatientCard(false) shows the add-card view in the meantime.
        mActions.getDefaultPatient();
        showPatientCard(false);
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(final Store.StoreChangeEvent event) {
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
            case UserActions.ACTION_GET_DEFAULT_PATIENT:
                // showPatientCard(true) must run before setPatient, which writes into txt_name and
                // txt_card created there.
                showPatientCard(true);
                // The store must already hold the patient when this event arrives, because
                // setPatient dereferences it without a null check.
                selectedPatient = mStore.getSelectedPatient();
                setPatient(selectedPatient);
                break;
            case AppointmentActions.ACTION_QUERY_ECARDBALANCE:
                // txtBalance exists here because setPatient, which sends this query, runs only after
                // showPatientCard(true).
                txtBalance.setText(mStore.getECardBalanceInfo().balance);
                break;
            case AppointmentActions.ACTION_CREATE_PREPAY_ORDER:
                // Each order reply opens a new confirmation screen. The order comes from the
                // store's latest reply and the patient from selectedPatient.
                Intent intent = new Intent(OneCardActivity.this, PayConfirmActivity.class);
                intent.putExtra("payOrder", mStore.getOrderInfo());
                intent.putExtra("PatientInfoBean", selectedPatient);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setPatient(PatientInfoBean patient) {
        // patient must be non-null; the balance query is sent first and its reply fills
        // txtBalance.
        mActions.qryECardBalance(patient.phone, patient.real_name,
                patient.patient_card, patient.id_card,
                patient.patient_id);
        txt_name.setText(patient.real_name);
        txt_card.setText(patient.patient_card);
    }

    private void showPatientCard(boolean hasPatient) {
        View itemView;
        if (hasPatient) {
            // Each call inflates a fresh card, so txtBalance, txt_name and txt_card always refer
            // to the card currently shown.
            itemView = View.inflate(this, R.layout.inflate_select_card, null);
            Button selectView = (Button) itemView.findViewById(R.id.btn_exchange);
            txtBalance = (TextView) itemView.findViewById(R.id.txt_money);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_card = (TextView) itemView.findViewById(R.id.txt_card);
            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OneCardActivity.this, CommonPatientActivity.class);
                    intent.putExtra("bindChannel", "6");
                    intent.putExtra("where_from", 10010101);
                    // Request code 1 is the only one used, and onActivityResult does not check it.
                    startActivityForResult(intent, 1);
                }
            });
        } else {
            // With no patient, only an add row is shown. Its tap opens the same picker with the
            // same extras.
            itemView = View.inflate(this, R.layout.inflate_add_card, null);
            LinearLayout ll_add = (LinearLayout) itemView.findViewById(R.id.ll_add);
            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OneCardActivity.this, CommonPatientActivity.class);
                    intent.putExtra("bindChannel", "6");
                    intent.putExtra("where_from", 10010101);
                    startActivityForResult(intent, 1);
                }
            });
        }
        // The container holds one child at a time, so the previous card or add view is dropped.
        rl_patient.removeAllViews();
        rl_patient.addView(itemView);
        // Must run after ButterKnife.bind, because setOnClickListener there makes the view
        // clickable and would undo this if called later. An amount already chosen stays payable.
        btn_go_pay.setClickable(!TextUtils.isEmpty(totalAmount));
        txt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text becomes the amount exactly as typed. Example: typing '3' and
                // then '0' shows ¥3 and then ¥30, and leaves totalAmount at '30'. Emptying the
                // field greys the pay button and makes it unclickable.
                if (!TextUtils.isEmpty(s.toString())) {
                    txt_total.setText("¥" + s.toString());
                    totalAmount = s.toString();
                    btn_go_pay.setBackgroundResource(R.color.tx_color_32b06b);
                    btn_go_pay.setClickable(true);
                } else {
                    btn_go_pay.setBackgroundResource(R.color.divider_bg_e5e5e5);
                    btn_go_pay.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or missing data leaves the current card untouched. A result without a
        // patient extra switches back to the add view and leaves selectedPatient null, so the pay
        // button returns without ordering.
        if (resultCode == RESULT_OK && data != null) {
            selectedPatient = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            showPatientCard(selectedPatient != null);
            if (selectedPatient != null) {
                setPatient(selectedPatient);
            }

        }
    }

    @OnClick({R.id.btn_five, R.id.btn_four, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_seven, R.id.btn_six,R.id.btn_topay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topay://支付
                if (selectedPatient == null) {
                    return;
                }
                // The amount is sent as the stored string, for example '500' after btn_four.
                // patient_id is turned into a string by concatenation.
                mActions.createPrepayOrder(totalAmount, selectedPatient.patient_id + "",
                        "eCardPay", "", selectedPatient.real_name, selectedPatient.id_card);
                break;
            case R.id.btn_five:
                // The presets map to fixed amounts that do not follow the names' order: one 50,
                // two 100, three 200, four 500, five 1000, six 2000, seven 5000.
                setBg(btn_five, "1000");
                break;
            case R.id.btn_four:
                setBg(btn_four, "500");
                break;
            case R.id.btn_one:
                setBg(btn_one, "50");
                break;
            case R.id.btn_two:
                setBg(btn_two, "100");
                break;
            case R.id.btn_three:
                setBg(btn_three, "200");
                break;
            case R.id.btn_seven:
                setBg(btn_seven, "5000");
                break;
            case R.id.btn_six:
                setBg(btn_six, "2000");
                break;
        }
    }

    /**
     * Resets all seven presets to the grey style and then highlights the tapped one, so exactly
     * one preset looks selected. It also shows the amount, sets totalAmount and enables the pay
     * button, just as typing would. The amount field is not changed, so its text and the total can
     * differ until the field is edited again.
     */
    private void setBg(TextView view, String money) {
        btn_one.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_two.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_three.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_four.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_five.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_six.setBackgroundResource(R.drawable.shape_rec_gray_r51);
        btn_seven.setBackgroundResource(R.drawable.shape_rec_gray_r51);

        btn_one.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_two.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_three.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_four.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_five.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_six.setTextColor(getResources().getColor(R.color.tx_color_999999));
        btn_seven.setTextColor(getResources().getColor(R.color.tx_color_999999));
        view.setBackgroundResource(R.drawable.shape_rec_green_r50);
        view.setTextColor(getResources().getColor(R.color.tx_color_32b06b));
        txt_total.setText("¥" + money);
        totalAmount =money;
        btn_go_pay.setBackgroundResource(R.color.tx_color_32b06b);
        btn_go_pay.setClickable(true);
    }
}
