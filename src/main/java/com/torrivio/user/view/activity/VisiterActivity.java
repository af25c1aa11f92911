/*
 * Checks a visitor's name as one step toward resetting a password. The verification code and
 * mobile number arrive as intent extras. The next button stays disabled until the name field holds
 * text. A click sends the mobile number, the typed name and the code through LoginActionsCreator.
 * The answer returns through onStoreChange: a "Y" from LoginStore opens SetPwdActivity in reset
 * mode with the same code and mobile, and anything else shows a toast.
 */
package com.torrivio.user.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.LoginActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.LoginStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.HeaderBar;

public class VisiterActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    @BindView(R.id.edt_visiter)
    EditText edtName;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Captured once in initViews and forwarded unchanged to SetPwdActivity on success.
     */
    String code,mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiter);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("已添加就诊人验证");

        code = getIntent().getStringExtra("Code");
        mobile = getIntent().getStringExtra("Mobile");

        // Starts unclickable so an empty name cannot be submitted before the user types.
        btnNext.setClickable(false);

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change recomputes the whole state. With text present, the field gets the
                // highlighted icon and the button turns green and clickable. Once the field is
                // cleared, the plain icon returns and the button goes gray and unclickable.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    Drawable nameIcon = getResources().getDrawable(R.drawable.icon_name_s);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its minimum size first.
                    nameIcon.setBounds(0, 0, nameIcon.getMinimumWidth(), nameIcon.getMinimumHeight());
                    edtName.setCompoundDrawables(nameIcon, null, null, null);
                    btnNext.setBackgroundResource(R.drawable.selector_green_btn);
                    btnNext.setClickable(true);
                }else {
                    Drawable nameIcon = getResources().getDrawable(R.drawable.icon_name);
                    nameIcon.setBounds(0, 0, nameIcon.getMinimumWidth(), nameIcon.getMinimumHeight());
                    edtName.setCompoundDrawables(nameIcon, null, null, null);
                    btnNext.setBackgroundResource(R.drawable.selector_gray_btn);
                    btnNext.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

//        拿到用户输入的姓名走校验
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is sent exactly as typed, without trimming; the mobile number is read
                // from the intent extra again rather than from the saved field.
                mActions.qryPatientsByUName(getIntent().getStringExtra("Mobile"),edtName.getText().toString(),code);
            }
        });
        // setOnClickListener made the button clickable again; it waits for a name.
        btnNext.setClickable(false);
    }

    /**
     * Loading and failure events are handled as in the other screens; only the name-query result
     * decides navigation.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case BaseActions.ACTION_REQUEST_START:
                this.showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                this.hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case UserActions.ACTION_QUERY_PATIENTS_NAME:
                String isExists= mStore.getIsExists().isExists;
                // isEmpty covers null before equals is called; only the exact string "Y" passes,
                // so "y", "N" or an empty value all reach the toast.
                if (!TextUtils.isEmpty(isExists) && isExists.equals("Y")) {
//                执行挡板页面显示Y时进入修改密码页面。
                    Intent intent_reset = new Intent(this, SetPwdActivity.class);
                    intent_reset.putExtra("flag", "reSet");
//                        再携带者验证码和手机号码。
                    intent_reset.putExtra("Code",code);
                    intent_reset.putExtra("Mobile",mobile);
//                        开启跳转
                    startActivity(intent_reset);
                    // Finishing removes this screen, so Back from SetPwdActivity does not return
                    // to the name check.
                    finish();
                } else {
                    showToast("验证错误");
                }
        }
    }

    /**
     * Supplies the store behind mStore, built on the dispatcher passed in so it receives the query
     * result the creator below produces.
     */
    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
    }
}
