/*
 * Shows one appointment or registration order passed in through the launching intent, and lets the
 * user cancel it, pay for it, turn an appointment into a paid registration, or book again in the
 * same department. onCreate reads the order bean and two strings from the intent, may ask the
 * actions creator to reload the detail, and renders it through refreshAppointData. Button clicks
 * call methods on mActions, and results come back as store change events to onStoreChange, which
 * replaces the bean and re-renders or opens the payment screen. Rendering picks a state method by
 * order kind and status, which decides the visible buttons, and startTimeCount runs a 30-minute
 * countdown for some statuses.
 */
package com.torrivio.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import appframe.utils.CommonUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.user.R;
import com.torrivio.user.actions.AppointmentActions;
import com.torrivio.user.actions.BaseActions;
import com.torrivio.user.actions.PatientActions;
import com.torrivio.user.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.user.annotation.Subscribe;
import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.stores.AppointmentDetailStore;
import com.torrivio.user.stores.Store;
import com.torrivio.user.view.widget.CommonDialog;
import com.torrivio.user.view.widget.HeaderBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppointmentDetailActivity extends BaseActivity<AppointmentDetailActionsCreator, AppointmentDetailStore> {
    /**
     * Created in onCreate rather than bound, and only used there to set the title and back icon.
     */
    HeaderBar headerBar;
    @BindView(R.id.iv_appointment_register_type)
    ImageView mImageType;
    @BindView(R.id.tv_appointment_register_type)
    TextView mTextType;
    @BindView(R.id.tv_appointment_register_title)
    TextView mTextTypeTitle;
    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;
    @BindView(R.id.tv_see_doctor_time)
    TextView mSeeDoctorTime;
    @BindView(R.id.tv_see_doctor_address)
    TextView mSeeDoctorAddress;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_card)
    TextView mPatientCard;
    @BindView(R.id.tv_patient_mobile)
    TextView mPatientMobile;
    @BindView(R.id.tv_register_fee)
    TextView mRegisterFee;
    @BindView(R.id.tv_submit_data)
    TextView mSubmitData;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.btn_promptly_register)
    Button mPromptly;
    // 预约取消
    @BindView(R.id.btn_cancel_appointment)
    Button mCancel;
    // 去支付
    @BindView(R.id.btn_go_pay)
    Button mPay;
    @BindView(R.id.btn_go_evaluate)
    Button mEvaluate;
    @BindView(R.id.btn_re_sub_reg)
    Button mReSubReg;
    /**
     * The order being shown; refreshAppointData and store events replace it, and every click
     * handler reads its ids and fee from whatever it holds at click time.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;

    /**
     * Only the value "FROM_APPOINTMENT_LIST_TO_APPOINTMENT_HISTORY" has an effect: it makes
     * onCreate request a fresh copy of the detail.
     */
    String whereFrom;
    /**
     * Compared with "1" and "2" next to the bean's type in the title, pay and cancel logic, so
     * either one can pick the order kind for those actions.
     */
    String flag;

    @BindView(R.id.time_counter)
    TextView mTimeCounter;

    /**
     * At most one timer is kept: startTimeCount cancels the old one before making a new one, and
     * onDestroy cancels whatever is left.
     */
    CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_detail);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
            whereFrom = intent.getStringExtra("where_from");
            flag=intent.getStringExtra("flag");
        }


        // The barcode is drawn at 760 by 208 from the patient card number; with no card number the
        // image view is left unset.
        if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.patient_card)) {
            mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), mSubscriptionRegisterInfo.patient_card, 760, 208, true));
        }

        headerBar = new HeaderBar(this);
        // The literal title is the default and is replaced by the string resource when either the
        // flag or the bean's type is "1".
        headerBar.setTitle("挂号详情");

        if("1".equals(flag)||"1".equals(mSubscriptionRegisterInfo.type)){
            headerBar.setTitle(R.string.appointment_detail_title);
        }


        headerBar.setDefaultBackIcon();

        // The reply arrives later as ACTION_QUERY_SUB_DETAIL; meanwhile the next line renders the
        // intent's copy so the screen is filled right away and redrawn when the reply comes.
        if (whereFrom != null && whereFrom.equals("FROM_APPOINTMENT_LIST_TO_APPOINTMENT_HISTORY")) {
            mActions.queryRegSubDetail(mSubscriptionRegisterInfo.type, mSubscriptionRegisterInfo.id);
        }
        refreshAppointData(mSubscriptionRegisterInfo);
    }

    @Override
    protected AppointmentDetailStore createStore(Dispatcher dispatcher) {
        return new AppointmentDetailStore(dispatcher);
    }

    @Override
    protected AppointmentDetailActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentDetailActionsCreator(dispatcher);
    }


    @OnClick({R.id.btn_cancel_appointment, R.id.btn_promptly_register, R.id.btn_go_evaluate, R.id.btn_go_pay, R.id.btn_re_sub_reg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_re_sub_reg:
                // Opens doctor selection for the same department and finishes this screen, so
                // going back from there does not return to this detail.
                Intent intent = new Intent();
                intent.setClass(AppointmentDetailActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("department_id", mSubscriptionRegisterInfo.department_id);
                intent.putExtra("department_name", mSubscriptionRegisterInfo.department_name);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_go_pay:
                // Registration orders split on fee: an empty fee or exactly "0" goes to
                // createSpecialPayOrder, anything else, such as "15", to createPrepayOrder; the
                // test is a string match, so "0.00" takes the prepay path.
                if ("2".equals(mSubscriptionRegisterInfo.type)||"2".equals(flag)) {
                    // 挂号单

                    if (TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) || "0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)) {
                        mActions.createSpecialPayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee, mSubscriptionRegisterInfo.patient_id, "register", mSubscriptionRegisterInfo.register_id);
                    } else {
                        mActions.createPrepayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee, mSubscriptionRegisterInfo.patient_id, "register", mSubscriptionRegisterInfo.register_id);
                    }


                } else if ("1".equals(mSubscriptionRegisterInfo.type)||"1".equals(flag)) {
                    // 预约单
                    mActions.subscription2RegisterPay(mSubscriptionRegisterInfo.patient_id,
                            mSubscriptionRegisterInfo.schedule_id,
                            mSubscriptionRegisterInfo.subscription_id);
                }
                break;
            case R.id.btn_go_evaluate:

                break;
            // Makes the same call as the pay button does for an appointment order, using the
            // appointment's patient, schedule and subscription ids.
            case R.id.btn_promptly_register:
                // 预约转挂号并支付
                mActions.subscription2RegisterPay(mSubscriptionRegisterInfo.patient_id,
                        mSubscriptionRegisterInfo.schedule_id,
                        mSubscriptionRegisterInfo.subscription_id);
                break;
            case R.id.btn_cancel_appointment:

                // Cancelling always passes through a confirmation dialog; the actual request is
                // sent from the dialog's positive button.
                showCancelDialog();

                break;
        }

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
            case AppointmentActions.ACTION_CANCEL_SUBSCRIPTION:
                showToast("取消成功");
                // The store's copy becomes the current bean before re-rendering, so buttons,
                // status text and the countdown reflect the cancelled state.
                mSubscriptionRegisterInfo = mStore.getSubscriptionData();
                refreshAppointData(mStore.getSubscriptionData());
                break;

            case AppointmentActions.ACTION_CREATE_PREPAY_ORDER:
                // The order info is read from the store, not from the event, and handed to the
                // payment screen.
                go2Pay(mStore.getOrderInfo());
                break;
            case AppointmentActions.ACTION_QUERY_SUB_DETAIL:
                mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) event.getEventData();
                if (mSubscriptionRegisterInfo.register_id == null) {
                    // When the reply has no register_id, the id is copied into it so the pay
                    // paths, which pass register_id, still get a value.
                    mSubscriptionRegisterInfo.register_id = mSubscriptionRegisterInfo.id;

                }
                refreshAppointData(mSubscriptionRegisterInfo);
                break;
            case PatientActions.ACTION_GET_PATIENT_INFO:
                // Only the card, phone and barcode are updated from the patient info; the rest of
                // the rendered order is left as it is.
                mPatientCard.setText(mStore.getPatientInfo().patient_card);
                mPatientMobile.setText(mStore.getPatientInfo().phone);
                if (!TextUtils.isEmpty(mStore.getPatientInfo().patient_card)) {
                    mBarCode.setImageBitmap(ZXingUtils.createBarcode(this, mStore.getPatientInfo().patient_card, 760, 208, true));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts the payment confirmation screen with the order under "payOrder"; this screen stays
     * open beneath it.
     */
    public void go2Pay(OrderInfoBean orderBean) {
        Intent intent = new Intent(this, PayConfirmActivity.class);
        intent.putExtra("payOrder", orderBean);
        startActivity(intent);
    }


    public void refreshAppointData(SubscriptionRegisterInfoBean subscriptionRegisterInfo) {
        // Scrolls back to the top before anything else, then stores the argument even when it is
        // null; a null leaves the views showing the previous order.
        mScroll.scrollTo(0, 0);
        mSubscriptionRegisterInfo = subscriptionRegisterInfo;
        if (mSubscriptionRegisterInfo == null) {
            return;
        }
        // The countdown is restarted on every render, so it always follows the status being shown.
        startTimeCount();
        String clinicDate = mSubscriptionRegisterInfo.clinic_date + " " + mSubscriptionRegisterInfo.clinic_week + " ";
        String visit_time = "";
        // visit_time wins over clinic_time; only clinic_time gets a trailing space, and with
        // neither the text ends after the weekday and its space.
        if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.visit_time)) {
            visit_time = mSubscriptionRegisterInfo.visit_time;
        } else if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.clinic_time)) {
            visit_time = mSubscriptionRegisterInfo.clinic_time + " ";
        }
        clinicDate += visit_time;
        mSeeDoctorTime.setText(clinicDate);
        mSeeDoctorAddress.setText(mSubscriptionRegisterInfo.department_address);
        mDepartmentName.setText(mSubscriptionRegisterInfo.department_name);
        mPatientName.setText(mSubscriptionRegisterInfo.real_name);
        mPatientCard.setText(mSubscriptionRegisterInfo.patient_card);
        mPatientMobile.setText(mSubscriptionRegisterInfo.patient_phone);
        String res = getString(R.string.hc_money, mSubscriptionRegisterInfo.sub_diagnostic_fee);
        // The highlight covers characters 0 up to length minus one, so the last character of the
        // formatted fee keeps the normal color.
        mRegisterFee.setText(CommonUtils.getHighLightText(res, ContextCompat.getColor(this, R.color.tx_color_red_fb6e52), 0, res.length() - 1));
        // update_date falls back to create_date, the same choice startTimeCount makes for its
        // start time.
        mSubmitData.setText(TextUtils.isEmpty(mSubscriptionRegisterInfo.update_date) ? mSubscriptionRegisterInfo.create_date : mSubscriptionRegisterInfo.update_date);

        System.out.println("type-->" + mSubscriptionRegisterInfo.type);
        System.out.println("status-->" + mSubscriptionRegisterInfo.status);
        // A non-empty type of "2" renders as a registration, with status falling back to
        // reg_status, and "1" as an appointment; any other non-empty type calls no state method,
        // so the buttons keep their previous visibility.
        if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.type)) {
            if ("2".equals(mSubscriptionRegisterInfo.type)) {
                //挂号详情返回状态

                String status = "";
                if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.status)) {
                    status = mSubscriptionRegisterInfo.status;
                } else {
                    status = mSubscriptionRegisterInfo.reg_status;
                }
                setRegisterState(status);
            } else if ("1".equals(mSubscriptionRegisterInfo.type)) {
                //预约详情返回状态
                setSubscriptionState(mSubscriptionRegisterInfo.status);
            }
        } else if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.reg_status)) {
            // type 为空但有 reg_status，按挂号单处理
            setRegisterState(mSubscriptionRegisterInfo.reg_status);
        } else {
            // 否则按预约单处理
            setSubscriptionState(mSubscriptionRegisterInfo.status);
        }
    }

    // 预约单状态
    private void setSubscriptionState(String status) {
        // All five buttons are hidden and their texts and icon reset first, so nothing from an
        // earlier render lingers; each case then shows only its own buttons.
        System.out.println("setSubscriptionState:" + status);
        mCancel.setVisibility(View.GONE);
        mPromptly.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mEvaluate.setVisibility(View.GONE);
        mReSubReg.setVisibility(View.GONE);
        mPay.setText("立即支付");
        mCancel.setText("取消预约");
        mReSubReg.setText("重新预约");
        mImageType.setImageResource(R.drawable.nav_successful_appointment);
        switch (status) {
            case "0":// 预约成功
                mTextType.setText("预约成功！");
                mTextTypeTitle.setText("您已预约成功，请按时就诊");
                mCancel.setVisibility(View.VISIBLE);
                mPromptly.setVisibility(View.VISIBLE);
                break;
            case "1"://待就诊
                mTextType.setText("待就诊！");
                mTextTypeTitle.setText("预约当天请完成支付，准时前往医院就诊");
                break;
            case "2":
                mTextType.setText("预约成功！");
                mTextTypeTitle.setText("您已预约成功，请按时就诊");
                break;
            case "3":// 取消预约
                mTextType.setText("取消成功！");
                mTextTypeTitle.setText("您成功取消预约，若有疑问，请联系客服");
                mImageType.setImageResource(R.drawable.icon_cancel);
                mReSubReg.setVisibility(View.VISIBLE);
                break;
            case "4"://已爽约
                mTextType.setText("已爽约！");
                mTextTypeTitle.setText("您已爽约，三次爽约将无法再预约");
                break;
            case "7"://待支付
                mTextType.setText("预约申请已提交！");
                mTextTypeTitle.setText("请于30分钟内支付，完成预约");
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                // With no fee or a fee of exactly "0" the pay button is relabelled, but a click
                // still goes through the same onClick path.
                if (TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) || "0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)) {
                    mPay.setText("确认预约");
                }
                break;
            default:
                mTextType.setText("未知！");
                mTextTypeTitle.setText("您的状态未知，请稍后再试");
                break;
        }
    }

    // 挂号单状态
    private void setRegisterState(String status) {
        // Same reset as the appointment state, except the pay button text is not set here.
        System.out.println("setRegisterState:" + status);
        mCancel.setVisibility(View.GONE);
        mPromptly.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mEvaluate.setVisibility(View.GONE);
        mReSubReg.setVisibility(View.GONE);
        mCancel.setText("取消挂号");
        mReSubReg.setText("重新挂号");
        mImageType.setImageResource(R.drawable.nav_successful_appointment);
        switch (status) {
            case "0":// 就诊成功
                mTextType.setText("就诊成功！");
                mTextTypeTitle.setText("感谢您对我院的支持和信任");
                break;
            case "1"://待支付
                mTextType.setText("待支付！");
                mTextTypeTitle.setText("请于30分钟内完成支付，否则号源将被释放！");
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                break;
            case "2"://待就诊
                mTextType.setText("挂号成功！");
                mTextTypeTitle.setText("您已挂号成功，请按时就诊！");
                // Cancel is offered for a paid registration only when it carries a
                // subscription_id.
                if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id))
                    mCancel.setVisibility(View.VISIBLE);
                break;
            case "3":// 退号
                mTextType.setText("取消成功！");
                mTextTypeTitle.setText("您已成功取消，如有疑问，请联系客服。退款将于3日内到达您的支付账户。");
                mImageType.setImageResource(R.drawable.icon_cancel);
                mReSubReg.setVisibility(View.VISIBLE);
                break;
            case "4"://退款
                mTextType.setText("退款中！");
                mTextTypeTitle.setText("请耐心等候");
                break;
            case "5"://支付失败
                mTextType.setText("支付失败！");
                mTextTypeTitle.setText("请再次发起支付，确保支付成功");
                // A failed payment shows the pay button alone, without cancel.
                mPay.setVisibility(View.VISIBLE);
                break;
            case "6"://系统处理中
                mTextType.setText("系统处理中！");
                mTextTypeTitle.setText("系统处理中，请耐心等候");
                break;
            case "7"://已退款
                mTextType.setText("已退款！");
                mTextTypeTitle.setText("已退款");
                break;
            case "8"://支付成功
                mTextType.setText("支付成功！");
                mTextTypeTitle.setText("支付成功");
                break;
            case "9"://挂号异常
                mTextType.setText("挂号异常！");
                mTextTypeTitle.setText("预约异常");
                break;
            default:
                mTextType.setText("未知！");
                mTextTypeTitle.setText("您的状态未知，请稍后再试");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from opening its dialog after the activity is
        // destroyed.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Hides the counter and cancels any old timer first, so a render with a status that needs no
     * countdown leaves none running.
     */
    public void startTimeCount() {
        mTimeCounter.setVisibility(View.GONE);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 只有待支付的单子需要倒计时
        boolean timeNeed = false;
        // Chooses the kind with the same rules as refreshAppointData: registrations count down at
        // status "1", appointments at "0" or "7".
        if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.type)) {
            if ("2".equals(mSubscriptionRegisterInfo.type)) {
                String status = TextUtils.isEmpty(mSubscriptionRegisterInfo.status) ? mSubscriptionRegisterInfo.reg_status : mSubscriptionRegisterInfo.status;
                timeNeed = "1".equals(status);
            } else if ("1".equals(mSubscriptionRegisterInfo.type)) {
                timeNeed = "0".equals(mSubscriptionRegisterInfo.status) || "7".equals(mSubscriptionRegisterInfo.status);
            }
        } else if (!TextUtils.isEmpty(mSubscriptionRegisterInfo.reg_status)) {
            timeNeed = "1".equals(mSubscriptionRegisterInfo.reg_status);
        } else {
            timeNeed = "0".equals(mSubscriptionRegisterInfo.status) || "7".equals(mSubscriptionRegisterInfo.status);
        }

        if (!timeNeed) {
            return;
        }
        String date = "";
        if (TextUtils.isEmpty(mSubscriptionRegisterInfo.update_date)) {
            date = mSubscriptionRegisterInfo.create_date;
        } else {
            date = mSubscriptionRegisterInfo.update_date;
        }

        System.out.println("startTimeCount:" + date);
        // Only minutes are parsed, so the seconds of the stored date are dropped. A date that does
        // not parse leaves orderDate null, and no counter is shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date orderDate = null;
        try {
            orderDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (orderDate == null) {
            return;
        }
        // 30 * 60 * 1000 is 1,800,000 ms; for an order made 12 minutes ago, 1,800,000 minus
        // 720,000 leaves 1,080,000 ms, so the counter starts at 18:00.
        long timeLeft = 1 * 30 * 60 * 1000 - (System.currentTimeMillis() - orderDate.getTime());
        System.out.println("timeLeft:" + timeLeft);
        // A start time already more than 30 minutes past gives zero or less and shows nothing, and
        // one later than the device clock gives more than 1,800,000 and is also skipped.
        if (timeLeft > 0 && timeLeft <= 1 * 30 * 60 * 1000) {
            mTimeCounter.setVisibility(View.VISIBLE);
            mCountDownTimer = new CountDownTimer(timeLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For 65,500 ms, minute is 1 and second is (65,500 minus 60,000) / 1000 = 5,
                    // padded to "01:05"; each part is padded to two digits.
                    long minute = millisUntilFinished / 60000L;
                    long second = (millisUntilFinished - minute * 60000) / 1000;
                    String minuteStr = "";
                    String secondStr = "";
                    if (minute < 10) {
                        minuteStr = "0" + minute;
                    } else {
                        minuteStr = minute + "";
                    }
                    if (second < 10) {
                        secondStr = "0" + second;
                    } else {
                        secondStr = second + "";
                    }
                    mTimeCounter.setText(minuteStr + ":" + secondStr);
                }

                @Override
                public void onFinish() {
                    // Once the time runs out the counter reads "00:00", and the dialog's OK button
                    // closes this screen.
                    mTimeCounter.setText("00:00");
                    new CommonDialog.Builder(AppointmentDetailActivity.this)
                            .setTitle(R.string.alert_title)
                            .setMessage(R.string.out_of_time)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create()
                            .show();
                }
            }.start();
        }
    }

    /**
     * The title also labels the positive button; when neither kind matches, title and message stay
     * empty and the positive button sends nothing.
     */
    private void showCancelDialog() {
        // 当前是哪种取消
        String title = "";
        String message = "";
        if ("2".equals(mSubscriptionRegisterInfo.type)||"2".equals(flag)) {
            title = "取消挂号";
            message = "您真的要取消这个挂号吗？";
        } else if ("1".equals(mSubscriptionRegisterInfo.type)||"1".equals(flag)) {
            title = "取消预约";
            message = "您真的要取消这个预约吗？";
        }
        new CommonDialog.Builder(AppointmentDetailActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The kind is checked again at click time against the current bean; a
                        // registration cancel uses register_id, or id when register_id is empty.
                        if ("2".equals(mSubscriptionRegisterInfo.type)||"2".equals(flag)) {
                            // 挂号单，取消挂号
                            mActions.cancelRegister(TextUtils.isEmpty(mSubscriptionRegisterInfo.register_id) ? mSubscriptionRegisterInfo.id : mSubscriptionRegisterInfo.register_id);
                        } else if ("1".equals(mSubscriptionRegisterInfo.type)||"1".equals(flag)) {
                            // 预约单，取消预约
                            mActions.cancelSubscription(mSubscriptionRegisterInfo.subscription_id);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }
}
