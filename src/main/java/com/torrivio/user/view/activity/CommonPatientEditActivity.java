/*
 * Shows one patient form that runs in one of two modes, chosen by the "where_from" extra. In add
 * mode the medical card row is hidden, and the submit button turns on and off as the fields gain
 * or lose text. In edit mode the form is filled from the passed PatientInfoBean, the card number
 * is drawn as a bar code, and the card is looked up again whenever the ID number changes. Clicks
 * send the form text to mActions, and the store's change events come back through onStoreChange as
 * loading state, toasts, a filled card field or closing the screen.
 */
package com.torrivio.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.CommonPatientActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.PatientInfoBean;
import com.torrivio.user.stores.CommonPatientStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CommonDialog;
import com.torrivio.user.view.widget.HeaderBar;
import com.torrivio.user.view.widget.PopWindowGenerator;

public class CommonPatientEditActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {

    @BindView(R.id.et_patient_name)
    EditText mPatientName;
    @BindView(R.id.et_patient_id_card)
    EditText mPatientIdCard;
    @BindView(R.id.et_patient_medical_card)
    EditText mPatientMedicalCard;
    @BindView(R.id.tv_patient_card)
    TextView mPatientCardTitle;
    @BindView(R.id.et_patient_phone)
    EditText mPatientPhone;
    @BindView(R.id.ll_add_patient)
    LinearLayout mAddPatientContent;
    @BindView(R.id.ll_edit_patient)
    LinearLayout mEditPatientLl;
    @BindView(R.id.ct_relationship)
    CheckedTextView mRelationshipSelector;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.btn_add_patient)
    Button mSubmitBtn;
    @BindView(R.id.default_switch)
    Switch mDefaultSwitch;
    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;
    @BindView(R.id.bar_code_container)
    View mBarCodeContainer;
    @BindView(R.id.tv_set_default)
    TextView mDefaultHint;
    /**
     * Read from the "where_from" extra and 0 when it is missing; then neither branch of onCreate
     * runs, so the layout keeps its default visibility and no watchers are attached.
     */
    private int whereFrom;
    /**
     * Set only from the intent and read in edit mode: at start-up, for the bar code and fields,
     * and again by delete and save.
     */
    PatientInfoBean mPatientInfo;
    /**
     * Holds the latest popup; each call to showSelectRelationshipPop replaces it, and the item
     * listener dismisses whichever popup this field holds at that moment.
     */
    PopupWindow mRelationshipPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient_edit);
        ButterKnife.bind(this);
        // The extras must be read before the mode branch below, because whereFrom picks the branch
        // and edit mode needs mPatientInfo.
        Intent intent = getIntent();
        if (intent != null) {
            whereFrom = intent.getIntExtra("where_from", 0);
            mPatientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
        }
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // The value 10010201 runs add mode: the medical card title, field and divider are hidden,
        // and the add container replaces the edit container.
        if (whereFrom == 10010201) {
            headerBar.setTitle(R.string.add_patient);
            mPatientCardTitle.setVisibility(View.GONE);
            mPatientMedicalCard.setVisibility(View.GONE);
            findViewById(R.id.view_line5).setVisibility(View.INVISIBLE);
            mEditPatientLl.setVisibility(View.GONE);
            mAddPatientContent.setVisibility(View.VISIBLE);
            // One watcher is shared by four fields, so s is the text of whichever field just
            // changed.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String relationship;
                    String name;
                    String idCard;
                    String phone;
                    // A changed field that is not empty enables submit at once; an emptied field
                    // disables it only when all four fields are empty. Example: with name "Li" and
                    // phone "138", clearing the name leaves submit enabled, and then clearing the
                    // phone disables it.
                    if (!TextUtils.isEmpty(s.toString())) {
                        mSubmitBtn.setEnabled(true);
                    } else {
                        relationship = mRelationshipSelector.getText().toString();
                        name = mPatientName.getText().toString();
                        idCard = mPatientIdCard.getText().toString();
                        phone = mPatientPhone.getText().toString();
                        if (TextUtils.isEmpty(relationship)
                                && TextUtils.isEmpty(name)
                                && TextUtils.isEmpty(idCard)
                                && TextUtils.isEmpty(phone)) {
                            mSubmitBtn.setEnabled(false);
                        }
                    }
                }
            };
            // Setting the selector's text from the relationship popup also fires this watcher, so
            // picking a relationship alone enables submit.
            mRelationshipSelector.addTextChangedListener(textWatcher);
            mPatientName.addTextChangedListener(textWatcher);
            mPatientIdCard.addTextChangedListener(textWatcher);
            mPatientPhone.addTextChangedListener(textWatcher);

        } else if (whereFrom == 10010202) {
            headerBar.setTitle(R.string.edit_patient);
            mBarCodeContainer.setVisibility(View.VISIBLE);
            // The bar code is built from the record's patient card number at 760 by 208, so edit
            // mode needs a record with a card number.
            mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), mPatientInfo.patient_card, 760, 208, true));
            mAddPatientContent.setVisibility(View.GONE);
            mEditPatientLl.setVisibility(View.VISIBLE);
            mScroll.setBackgroundResource(R.color.white);
            // The fields are filled before the ID card watcher is added below, so loading the
            // saved ID number does not start a card lookup.
            mRelationshipSelector.setText(mPatientInfo.relationship);
            mPatientName.setText(mPatientInfo.real_name);
            mPatientIdCard.setText(mPatientInfo.id_card);
            mPatientMedicalCard.setText(mPatientInfo.patient_card);
            mPatientPhone.setText(mPatientInfo.phone);
            mDefaultSwitch.setChecked(mPatientInfo.is_default);
            // For a patient already marked default, the switch, hint and divider are hidden. The
            // switch stays checked, so save still sends true.
            if (mPatientInfo.is_default) {
                mDefaultHint.setVisibility(View.GONE);
                mDefaultSwitch.setVisibility(View.GONE);
                findViewById(R.id.view_line5).setVisibility(View.GONE);
            }

            // Each change to the ID number queries the card for the current name and new ID. The
            // reply arrives as ACTION_GET_PATIENT_CARD, and onStoreChange writes it over the
            // medical card field. Clearing with id_clear_btn also sends a query.
            mPatientIdCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mActions.queryPatientCard(mPatientName.getText().toString(), s.toString());
                }
            });

        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }

    /**
     * Failure event data is cast to String for the toast. Add, modify and delete successes close
     * the screen, and the last two show a toast first.
     */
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
            case UserActions.ACTION_ADD_PATIENT_SUCCESS:
                finish();
                break;
            case UserActions.ACTION_MODIFY_PATIENT_INFO:
                showToast("修改成功");
                finish();
                break;
            case UserActions.ACTION_DELETE_PATIENT:
                showToast("删除成功");
                finish();
                break;
            case UserActions.ACTION_GET_PATIENT_CARD:
                mPatientMedicalCard.setText(mStore.getPatientCard());
                break;
        }
    }

    /**
     * Every bound view sends its click here, and the case is chosen by view id. The clear buttons
     * use setText(""), which also runs any watcher on that field.
     */
    @OnClick({R.id.name_clear_btn, R.id.phone_clear_btn, R.id.id_clear_btn, R.id.ct_relationship, R.id.btn_add_patient, R.id.btn_del_patient, R.id.btn_save_patient})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name_clear_btn:
                mPatientName.setText("");
                break;
            case R.id.phone_clear_btn:
                mPatientPhone.setText("");
                break;
            case R.id.id_clear_btn:
                mPatientIdCard.setText("");
                break;
            case R.id.ct_relationship:
                showSelectRelationshipPop();
                break;
            // All fields are read here, including the medical card field that add mode hides. The
            // screen closes only when ACTION_ADD_PATIENT_SUCCESS comes back.
            case R.id.btn_add_patient:
                String relationship = mRelationshipSelector.getText().toString();
                String name = mPatientName.getText().toString();
                String idCard = mPatientIdCard.getText().toString();
                String phone = mPatientPhone.getText().toString();
                String medical_card = mPatientMedicalCard.getText().toString();

                mActions.addPatient(relationship, name, idCard, medical_card, phone, "1", mDefaultSwitch.isChecked());
                break;
            case R.id.btn_del_patient:
                // Deletion waits for the dialog's positive button; the cancel button has no
                // listener attached.
                new CommonDialog.Builder(this)
                        .setTitle(R.string.cp_del_patient)
                        .setMessage(R.string.cp_del_patient_message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mActions.delPatient(mPatientInfo.patient_id);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
                break;
            // Sends the record's patient_id with the current texts and switch state, so it works
            // only when edit mode has set mPatientInfo.
            case R.id.btn_save_patient:
                mActions.savePatient(mPatientInfo.patient_id, mRelationshipSelector.getText().toString(), mPatientName.getText().toString(), mPatientIdCard.getText().toString(), mPatientMedicalCard.getText().toString(), mPatientPhone.getText().toString(), mDefaultSwitch.isChecked());
                break;
        }
    }

    /**
     * The selector stays checked while the popup is open, and the dismiss listener set below
     * unchecks it.
     */
    private void showSelectRelationshipPop() {
        mRelationshipSelector.setChecked(true);
        // Each item sets the matching relationship string and then dismisses the popup; an id
        // outside the five cases changes nothing but still dismisses.
        mRelationshipPop = PopWindowGenerator.createSelectRelationshipPop(this, mRelationshipSelector.getText().toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.relationship_self:
                        mRelationshipSelector.setText(R.string.relationship_self);
                        break;
                    case R.id.relationship_spouse:
                        mRelationshipSelector.setText(R.string.relationship_spouse);
                        break;
                    case R.id.relationship_child:
                        mRelationshipSelector.setText(R.string.relationship_child);
                        break;
                    case R.id.relationship_parents:
                        mRelationshipSelector.setText(R.string.relationship_parents);
                        break;
                    case R.id.relationship_others:
                        mRelationshipSelector.setText(R.string.relationship_other);
                        break;
                }
                mRelationshipPop.dismiss();
            }
        });
        mRelationshipPop.showAsDropDown(mRelationshipSelector);
        // The listener is attached before any item can be tapped, so closing by an item tap or any
        // other way unchecks the selector.
        mRelationshipPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRelationshipSelector.setChecked(false);
            }
        });
    }
}
