/*
 * Lets the user change a password by entering the old password, the new one and a confirmation.
 * One text watcher is shared by the three fields and enables the complete button only when all
 * three hold text. A click on that button passes the three raw strings to the action creator's
 * updatePassword. The outcome comes back as store-change events, which onStoreChange turns into a
 * loading indicator, a failure toast, or a dialog whose only button closes the screen. Nothing in
 * this class checks that the new and confirmation values match.
 */
package com.torrivio.user.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.UserActions;
import com.torrivio.user.actions.creator.LoginActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.LoginStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CommonDialog;
import com.torrivio.user.view.widget.HeaderBar;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity<LoginActionsCreator, LoginStore>
{

    @BindView(R.id.old_password)
    EditText mOldPwd;

    @BindView(R.id.password)
    EditText mNewPwd;

    @BindView(R.id.confirm_password)
    EditText mConfirmPwd;

    @BindView(R.id.complete)
    Button mCompleteBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set, and the watcher below reads these fields.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.repwd);

        // A single watcher instance serves all three fields, so an edit in any one of them
        // re-evaluates the button from the current text of all three.
        TextWatcher textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The edited field is checked first, and if it was just emptied the button is
                // disabled without reading the others. Example: with old and new filled, typing
                // 'a' into confirm enables the button, and deleting that 'a' disables it again.
                if (!TextUtils.isEmpty(s.toString()))
                {
                    String oldPwd = mOldPwd.getText().toString();
                    String newPwd = mNewPwd.getText().toString();
                    String confirmPwd = mConfirmPwd.getText().toString();
                    if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd))
                    {
                        mCompleteBtn.setEnabled(true);
                    } else
                    {
                        mCompleteBtn.setEnabled(false);
                    }
                } else
                {
                    mCompleteBtn.setEnabled(false);
                }
            }
        };
        mOldPwd.addTextChangedListener(textWatcher);
        mNewPwd.addTextChangedListener(textWatcher);
        mConfirmPwd.addTextChangedListener(textWatcher);
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher)
    {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher)
    {
        return new LoginActionsCreator(dispatcher);
    }

    /**
     * The button can only fire while enabled, and the watcher grants that only when all three
     * fields were non-empty at the last edit. The strings are then sent untrimmed.
     */
    @OnClick({R.id.complete})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.complete:
                String oldPwd = mOldPwd.getText().toString();
                String newPwd = mNewPwd.getText().toString();
                String confirmPwd = mConfirmPwd.getText().toString();
                mActions.updatePassword(oldPwd, newPwd, confirmPwd);
                break;
        }
    }

    /**
     * Receives each change event from the store. Request start and end bracket the call with the
     * loading indicator, and the cast assumes COMMON_ACTION_FAIL carries a String message.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event)
    {
        switch (event.getEventType())
        {
            case BaseActions.ACTION_REQUEST_START:
                showLoading();
                break;
            case BaseActions.ACTION_REQUEST_END:
                hideLoading();
                break;
            case BaseActions.COMMON_ACTION_FAIL:
                showToast((String) event.getEventData());
                break;
            case UserActions.ACTION_MODIFY_PASSWORD:
                // The activity finishes only when the dialog's positive button is pressed, so the
                // confirmation stays visible until the user acknowledges it.
                new CommonDialog.Builder(ModifyPwdActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("恭喜您，密码修改成功！\n下次请用新密码登录")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                finish();
                            }
                        }).create().show();
                break;
        }
    }
}
