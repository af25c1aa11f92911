/*
 * Drives the payment screens under Robolectric, from Home grid entries or a PayConfirmActivity
 * opened with a prepared order, and checks both the widgets and the server's orders (pay_type,
 * order_status, his_id). Helpers set up a logged-in account whose default patient comes with
 * seeded visits and stays, create orders through the app's own createOrder call, and open Home
 * grid items by position. Tests that need a paid Alipay result run with the PaidPayTask shadow,
 * which writes a chosen status into the server order before answering. The app then polls that
 * status and routes by it. Each test uses its own phone number, so its orders and patients stay
 * apart, while lastOrder reads whatever the server holds.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import appframe.network.retrofit.ApiWrapper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torrivio.user.app.Constants;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.view.activity.AppointmentHistoryActivity;
import com.torrivio.user.view.activity.ECardSuccessActivity;
import com.torrivio.user.view.activity.HosChargeDetailActivity;
import com.torrivio.user.view.activity.HosToPayActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.OneCardActivity;
import com.torrivio.user.view.activity.PayAutpatientActivity;
import com.torrivio.user.view.activity.PayConfirmActivity;
import com.torrivio.user.view.activity.PayHosListActivity;
import com.torrivio.user.view.activity.PayHospitalActivity;
import com.torrivio.user.view.activity.PayRecordActivity;
import com.torrivio.user.view.activity.PayedFailedActivity;
import com.torrivio.user.view.activity.PayedInfoActivity;
import com.torrivio.user.view.activity.SelfAutInfosActivity;
import com.torrivio.user.view.activity.SelfAutListActivity;
import com.torrivio.user.view.activity.SelfHospitalActivity;
import com.torrivio.user.view.activity.SelfOutpatientActivity;
import com.torrivio.user.view.activity.SelfPayActivity;
import com.torrivio.user.wxapi.WXPayEntryActivity;

import hospitalserver.HospitalServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Checkout (WeChat Pay / Alipay with the order-status poll), outpatient payment, inpatient
 * prepayment, e-card top-up and the payment records. The payment stand-ins never pay: Alipay's PayTask
 * answers "6001" and no WeChat app is installed. Tests of the paid branch use {@link PaidPayTask}.
 */
public class PaymentJobsTest extends AppTest {

    /**
     * Test-only Alipay cashier where the user pays: the hospital's server is told of the payment (its
     * order gets {@link #serverStatus}) and the SDK answers "9000".
     */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static and shared by every test that uses the shadow, so each test sets it before
         * paying: the refunds test leaves it at "5" when it ends.
         */
        static String serverStatus = "9";

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // Keeps only the captured out_trade_no value, e.g. a string containing
            // "out_trade_no":"T1" becomes T1.
            String tradeNo = orderInfo.replaceAll(".*\"out_trade_no\":\"([^\"]+)\".*", "$1");
            // The server order changes before the SDK answers, so the app's status poll after
            // "9000" already sees the new status.
            server.orders.get(tradeNo).order_status = serverStatus;
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            // The result echoes the trade number in the same JSON form the regex above reads.
            result.put("result", "{\"out_trade_no\":\"" + tradeNo + "\"}");
            return result;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A logged-in account whose default patient 张三 is added through the app's API (with the seed's records). */
    private static HospitalServer.Patient patientOf(String phone) throws Exception {
        // Every account here uses the same password, so only the phone tells accounts apart.
        loggedIn(phone, "abc123");
        // The ID card is "1101011990" plus the phone without its first three digits, e.g.
        // 13900001801 gives 110101199000001801, 18 characters; true asks for it as the default
        // patient.
        return patient("张三", "1101011990" + phone.substring(3), true);
    }

    /** An order made with the app's own createOrder call. */
    private static OrderInfoBean order(String patientId, String amount, String src, String bizId) throws Exception {
        // Blocks on the app's own createOrder observable; amount and bizId can be null or empty
        // depending on the order source, as the calls below show.
        return await(ApiWrapper.getInstance().createOrder(patientId, amount, src, bizId, null, null));
    }

    /**
     * The his_id of bill number bill in visit number visit of the patient's seeded visits.
     */
    private static String hisId(HospitalServer.Patient p, int visit, int bill) {
        return p.visits.get(visit).getAsJsonArray("bills").get(bill).getAsJsonObject().get("his_id").getAsString();
    }

    /** The app from its start (saved login) to a Home grid item. */
    private static <T extends Activity> T home(int position, Class<T> type) throws Exception {
        // startApp relies on the login saved by loggedIn, so it opens MainActivity without a login
        // screen.
        MainActivity main = startApp().get();
        // Grid positions used here: 1 self-service payment, 2 e-card, 3 payment records.
        tapItem(main.findViewById(R.id.gv_home), position);
        return next(main, type);
    }

    /**
     * Picks the channel radio button first, because pressing go-pay with no channel only shows a
     * toast.
     */
    private static void pay(Activity confirm, int channel) {
        click(confirm, channel);
        click(confirm, R.id.btn_go_pay);
    }

    /**
     * Keeps the last order the iteration reaches, which is the newest only if server.orders
     * iterates in insertion order; null when there are no orders.
     */
    private static HospitalServer.Order lastOrder() {
        HospitalServer.Order last = null;
        for (HospitalServer.Order o : server.orders.values()) last = o;
        return last;
    }

    // ---------------------------------------------------------------- checkout

    @Test
    public void checkoutAsksForASupportedChannelAndWeChatLeavesTheOrderUnpaid() throws Exception {
        patientOf("13900001601");
        final OneCardActivity card = home(2, OneCardActivity.class);
        // Waits for the patient card to show its 50.00 balance, so the top-up below acts on a
        // loaded patient.
        waitFor(() -> "50.00".equals(text(card.findViewById(R.id.rl_patient), R.id.txt_money)));
        click(card, R.id.btn_two);
        click(card, R.id.btn_topay);
        // The confirm screen starts only after the order is created, so this waits for the started
        // intent before taking its controller.
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        ActivityController<PayConfirmActivity> controller = nextController(card, PayConfirmActivity.class);
        PayConfirmActivity confirm = controller.get();
        assertEquals("¥100.00", text(confirm, R.id.tv_total_money));

        click(confirm, R.id.btn_go_pay);
        assertEquals("请选择一个支付方式！", ShadowToast.getTextOfLatestToast());
        pay(confirm, R.id.rb_long_pay);
        assertEquals("暂不支持龙支付！", ShadowToast.getTextOfLatestToast());
        // The order already exists, but refusing the unsupported channel recorded no pay type on
        // it.
        final HospitalServer.Order order = lastOrder();
        assertNull(order.pay_type);

        // WeChat: the server's pay data goes to the WeChat SDK; with no WeChat app nothing pays, and
        // coming back to the screen closes it
        // (an earlier WeChat order was paid: its answer must not count for this one)
        Constants.WX_APP_ID = "";
        // Fakes a success flag left by an earlier paid WeChat order. It must be cleared rather
        // than taken as this order's result, as the check after resume shows.
        WXPayEntryActivity.sPaySuccess = true;
        pay(confirm, R.id.rb_wechat_pay);
        waitFor(() -> "wx0000000000000000".equals(Constants.WX_APP_ID));
        assertEquals("wechatApp", order.pay_type);
        // With no WeChat app installed, nothing is paid and no result screen starts.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
        // Pause then resume stands for coming back from WeChat; the screen closes itself and the
        // order stays at status "1".
        controller.pause().resume();
        assertTrue(confirm.isFinishing());
        assertFalse(WXPayEntryActivity.sPaySuccess);
        assertEquals("1", order.order_status);
    }

    /** Registration and outpatient orders paid in the Alipay cashier route to their lists. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void aPaidOrderIsConfirmedByThePollAndRoutedByItsSource() throws Exception {
        PaidPayTask.serverStatus = "9";
        HospitalServer.Patient p = patientOf("13900001602");
        HospitalServer.Booking reg = new HospitalServer.Booking();
        reg.id = "R1602";
        reg.type = "2";
        reg.patient_id = p.patient_id;
        // The schedule id carries today's date as yyyyMMdd, taken from the ISO date with its
        // dashes removed.
        reg.schedule_id = "D1011_" + LocalDate.now().toString().replace("-", "") + "_1";
        reg.visit_time = "08:00";
        reg.sub_diagnostic_fee = "50";
        server.registrations.put(reg.id, reg);

        Intent intent = new Intent(MyApplication.getInstance(), PayConfirmActivity.class);
        // A "register" order's bizId is the booking id; after payment it routes to that patient's
        // appointment history.
        intent.putExtra("payOrder", order(p.patient_id, "50", "register", reg.id));
        PayConfirmActivity confirm = open(PayConfirmActivity.class, intent);
        pay(confirm, R.id.rb_ali_pay);
        Intent history = started(confirm, AppointmentHistoryActivity.class).getIntent();
        assertEquals(p.patient_id, history.getStringExtra("patientId"));
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertTrue(confirm.isFinishing());

        // Reuses the intent with a new payOrder: an outpatient "hisSrc" order for the first bill
        // of the second visit, with no amount given.
        intent.putExtra("payOrder", order(p.patient_id, null, "hisSrc", hisId(p, 1, 0)));
        confirm = open(PayConfirmActivity.class, intent);
        pay(confirm, R.id.rb_ali_pay);
        assertEquals("门诊缴费费用", started(confirm, PayAutpatientActivity.class).getIntent().getStringExtra("title"));
    }

    /** Alipay answered "9000" but the server's order status decides. */
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void thePollReportsRefundsPendingOrdersAndUnknownStatuses() throws Exception {
        HospitalServer.Patient p = patientOf("13900001603");
        // Each row is the status the server reports after Alipay's "9000" and the warning expected
        // on the failure screen; "7" and "2" share the refund message.
        String[][] cases = {
                {"7", "很抱歉，系统将在1~7个工作日内自动退费到原支付帐户。"},
                {"2", "很抱歉，系统将在1~7个工作日内自动退费到原支付帐户。"},
                {"1", "支付失败"},
                {"5", "由于系统异常，充值失败，请稍后重试。"}};
        for (String[] c : cases) {
            PaidPayTask.serverStatus = c[0];
            Intent intent = new Intent(MyApplication.getInstance(), PayConfirmActivity.class);
            // A fresh e-card order per case, so each poll reads the status just written for it.
            intent.putExtra("payOrder", order(p.patient_id, "10", "eCardPay", ""));
            PayConfirmActivity confirm = open(PayConfirmActivity.class, intent);
            pay(confirm, R.id.rb_ali_pay);
            // The status is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], text(started(confirm, PayedFailedActivity.class), R.id.txt_warn));
        }
    }

    // ---------------------------------------------------------------- outpatient payment

    /** Self-service payment, 门诊缴费, the first visit: its bills' screen. */
    private static SelfAutListActivity bills() throws Exception {
        // Goes through self-service payment, outpatient, the patient hub, then the first of the
        // two seeded visits to its bills.
        SelfPayActivity selfPay = home(1, SelfPayActivity.class);
        click(selfPay, R.id.rl_outpatient);
        final PayHospitalActivity hub = next(selfPay, PayHospitalActivity.class);
        waitForText(hub, R.id.txt_name, "张三");
        click(hub, R.id.btn_next);
        SelfOutpatientActivity visits = started(hub, SelfOutpatientActivity.class);
        tapItem(waitForCount(visits.findViewById(R.id.lst_clinic), 2), 0);
        return next(visits, SelfAutListActivity.class);
    }

    @Test
    public void outpatientBillsAreChosenAndCheckedOutButAlipayDoesNotPay() throws Exception {
        HospitalServer.Patient p = patientOf("13900001701");
        SelfAutListActivity bills = bills();
        ListView list = waitForCount(bills.findViewById(R.id.lst_info), 2);
        // With nothing ticked, the pay button does not respond.
        assertFalse(bills.findViewById(R.id.btn_topay).isClickable());

        // one bill (西药费 18.50 x 2), then all of them (with 检查费 25 + 120)
        list.getChildAt(1).findViewById(R.id.ll_select).performClick();
        // 18.50 x 2 = 37.0; selecting all adds 25 + 120 to make 182.0.
        assertEquals("¥37.0", text(bills, R.id.txt_total));
        click(bills, R.id.select_all);
        assertEquals("¥182.0", text(bills, R.id.txt_total));

        // The detail screen opens on top, but the steps below keep using the bills screen and its
        // selection.
        tapItem(list, 0);
        SelfAutInfosActivity detail = next(bills, SelfAutInfosActivity.class);
        waitForCount(detail.findViewById(R.id.list_infos), 2);

        click(bills, R.id.btn_topay);
        PayConfirmActivity confirm = started(bills, PayConfirmActivity.class);
        assertEquals("¥182.00", text(confirm, R.id.tv_total_money));
        HospitalServer.Order order = lastOrder();
        // The order's his_id joins the selected bill ids with commas in list order.
        assertEquals(hisId(p, 0, 0) + "," + hisId(p, 0, 1), order.his_id);

        pay(confirm, R.id.rb_ali_pay);
        // The default PayTask answers "6001", so the failure screen shows and the order keeps
        // status "1" with pay type alipayApp.
        assertEquals("支付失败", text(started(confirm, PayedFailedActivity.class), R.id.txt_warn));
        assertTrue(confirm.isFinishing());
        assertEquals("alipayApp", order.pay_type);
        assertEquals("1", order.order_status);
    }

    /** A bill without an amount is left out; cents add up and cancel out; unticking drops just that id. */
    @Test
    public void outpatientSelectionKeepsItsTotalAndIds() throws Exception {
        HospitalServer.Patient p = patientOf("13900001702");
        JsonArray visitBills = p.visits.get(0).getAsJsonArray("bills");
        // The first bill becomes 0.10 and a bill with no order_amount is appended, giving three
        // rows.
        visitBills.get(0).getAsJsonObject().addProperty("order_amount", "0.10");
        JsonObject noAmount = new JsonObject();
        noAmount.addProperty("his_id", "H-none");
        noAmount.addProperty("fee_type", "材料费");
        visitBills.add(noAmount);
        SelfAutListActivity bills = bills();
        ListView list = waitForCount(bills.findViewById(R.id.lst_info), 3);
        View first = list.getChildAt(0).findViewById(R.id.ll_select), second = list.getChildAt(1).findViewById(R.id.ll_select);

        first.performClick();
        second.performClick();
        // 0.10 + 37.0 = 37.1; unticking both returns exactly 0.0, so the total does not drift by
        // cents.
        assertEquals("¥37.1", text(bills, R.id.txt_total));
        second.performClick();
        first.performClick();
        assertEquals("¥0.0", text(bills, R.id.txt_total));
        assertFalse(bills.findViewById(R.id.btn_topay).isClickable());

        click(bills, R.id.select_all);
        // Select-all gives 37.1 again, so the bill without an amount adds nothing.
        assertEquals("¥37.1", text(bills, R.id.txt_total));
        // The row view is looked up again after select-all before it is clicked.
        second = list.getChildAt(1).findViewById(R.id.ll_select);
        second.performClick();
        // Unticking and ticking again leaves both ids in place; the amountless H-none is not in
        // his_id.
        second.performClick();
        click(bills, R.id.btn_topay);
        started(bills, PayConfirmActivity.class);
        assertEquals(hisId(p, 0, 0) + "," + hisId(p, 0, 1), lastOrder().his_id);
    }

    // ---------------------------------------------------------------- inpatient prepayment

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void inpatientBalanceAndAPrepaymentThatIsPaid() throws Exception {
        PaidPayTask.serverStatus = "9";
        HospitalServer.Patient p = patientOf("13900001801");
        SelfPayActivity selfPay = home(1, SelfPayActivity.class);
        click(selfPay, R.id.rl_hos);
        final PayHospitalActivity hub = next(selfPay, PayHospitalActivity.class);
        waitForText(hub, R.id.txt_name, "张三");
        click(hub, R.id.btn_next);
        final SelfHospitalActivity balance = started(hub, SelfHospitalActivity.class);
        // Waits for the inpatient total of 3000.00元 to load before checking the rest of the
        // screen.
        waitForText(balance, R.id.totle_amt, "3000.00元");
        // The 18-character ID card 110101199000001801 is shown with its first four and last four
        // characters kept.
        assertEquals("1101**********1801", text(balance, R.id.id_card));
        assertTrue(text(balance, R.id.remain_amt).endsWith("元"));

        click(balance, R.id.btn_topay);
        HosToPayActivity prepay = next(balance, HosToPayActivity.class);
        // Three decimal places are refused, and so is a zero amount; neither reaches the confirm
        // screen.
        type(prepay, R.id.txt_money, "12.345");
        click(prepay, R.id.btn_go_pay);
        assertEquals("您的输入不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        type(prepay, R.id.txt_money, "0.00");
        click(prepay, R.id.btn_go_pay);
        assertEquals("金额不能为零，请重新输入", ShadowToast.getTextOfLatestToast());
        click(prepay, R.id.btn_two);
        // The preset button puts 1000 in the amount field.
        assertEquals("1000", text(prepay, R.id.txt_money));
        click(prepay, R.id.btn_go_pay);

        PayConfirmActivity confirm = started(prepay, PayConfirmActivity.class);
        assertEquals("¥1000.00", text(confirm, R.id.tv_total_money));
        // A prepayment order's his_id is the patient's serial number.
        assertEquals(p.serial_number, lastOrder().his_id);
        pay(confirm, R.id.rb_ali_pay);
        // A paid prepayment routes to the stays list, and the server order is at status "9".
        started(confirm, PayHosListActivity.class);
        assertEquals("9", lastOrder().order_status);
    }

    // ---------------------------------------------------------------- e-card top-up

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void eCardTopUpShowsItsMessagesAndTheNewBalanceOncePaid() throws Exception {
        PaidPayTask.serverStatus = "9";
        patientOf("13900001901");
        final OneCardActivity card = home(2, OneCardActivity.class);
        final View patientCard = card.findViewById(R.id.rl_patient);
        waitFor(() -> "50.00".equals(text(patientCard, R.id.txt_money)));
        assertEquals("张三", text(patientCard, R.id.txt_name));
        // The patient card holds exactly one child before the patient is picked again.
        assertEquals(1, ((ViewGroup) patientCard).getChildCount());

        // txt_money is also an id inside the patient card, so the amount field is found through
        // the parent of the btn_seven preset instead.
        EditText amount = (EditText) ((View) card.findViewById(R.id.btn_seven).getParent()).findViewById(R.id.txt_money);
        amount.setText("1a");
        click(card, R.id.btn_topay);
        waitForToast("您的输入不正确，请重新输入");
        amount.setText("0");
        click(card, R.id.btn_topay);
        waitForToast("金额不能为零，请重新输入");
        // Neither refused amount created an order.
        assertEquals(0, server.orders.size());

        click(card, R.id.btn_two);
        // The preset shows as ¥100 in the total.
        assertEquals("¥100", text(card, R.id.txt_total));
        // the patient picked again: one card shown, and the chosen amount can still be paid
        card.findViewById(R.id.btn_exchange).performClick();
        // Picking the same patient again must not add a second card or clear the chosen amount.
        AppointmentJobsTest.pick(card, "张三");
        assertEquals(1, ((ViewGroup) patientCard).getChildCount());
        assertTrue(card.findViewById(R.id.btn_topay).isClickable());
        click(card, R.id.btn_topay);
        PayConfirmActivity confirm = started(card, PayConfirmActivity.class);
        pay(confirm, R.id.rb_ali_pay);
        final ECardSuccessActivity success = started(confirm, ECardSuccessActivity.class);
        assertEquals("充值金额：¥100.00", text(success, R.id.txt_money));
        // The balance goes from 50.00 to 150.00 after the 100.00 top-up; it loads after the screen
        // opens, hence the wait.
        waitForText(success, R.id.txt_sale, "¥150.00");
    }

    // ---------------------------------------------------------------- payment records

    @Test
    public void paymentRecordsListPaidOrdersStaysAndDays() throws Exception {
        HospitalServer.Patient p = patientOf("13900002001");
        // A copy of the second stay, admitted 45 days ago and discharged 40 days ago: outside the
        // one-month filter but inside half a year.
        JsonObject stay45DaysAgo = p.stays.get(1).deepCopy();   // not within 近一个月
        stay45DaysAgo.addProperty("hospitalTime", LocalDate.now().minusDays(45) + " 09:00:00");
        stay45DaysAgo.addProperty("outHospitalTime", LocalDate.now().minusDays(40) + " 10:00:00");
        p.stays.add(stay45DaysAgo);
        // Orders are marked paid directly on the server: an outpatient one for the first visit's
        // first bill and a 200 e-card top-up.
        server.orders.get(order(p.patient_id, null, "hisSrc", hisId(p, 0, 0)).trade_no).order_status = "9";
        server.orders.get(order(p.patient_id, "200", "eCardPay", "").trade_no).order_status = "9";
        order(p.patient_id, "300", "eCardPay", "");   // unpaid: not a record
        PayRecordActivity records = home(3, PayRecordActivity.class);

        // a. outpatient: the paid order and its voucher
        click(records, R.id.rl_common_patient);
        PayAutpatientActivity outpatient = next(records, PayAutpatientActivity.class);
        // Only the paid outpatient order is listed.
        tapItem(waitForCount(outpatient.findViewById(R.id.list_pay), 1), 0);
        PayedInfoActivity voucher = next(outpatient, PayedInfoActivity.class);
        assertEquals("已支付", text(voucher, R.id.detail_status));
        // ¥145.00 matches 25 + 120, the two items the voucher lists.
        assertEquals("¥145.00", text(voucher, R.id.charges));
        waitForCount(voucher.findViewById(R.id.lst_info), 2);

        // b. inpatient: stays by period, then a stay's days
        click(records, R.id.rl_hos);
        final PayHospitalActivity hub = next(records, PayHospitalActivity.class);
        waitForText(hub, R.id.txt_name, "张三");
        click(hub, R.id.btn_next);
        PayHosListActivity stays = next(hub, PayHosListActivity.class);
        // The default period shows one stay; half a year shows three, including the 45-day copy.
        waitForCount(stays.findViewById(R.id.list_money), 1);
        click(stays, R.id.txt_half_year);
        waitForCount(stays.findViewById(R.id.list_money), 3);
        click(stays, R.id.txt_month);
        tapItem(waitForCount(stays.findViewById(R.id.list_money), 1), 0);
        final HosChargeDetailActivity days = next(stays, HosChargeDetailActivity.class);
        waitForCount(days.findViewById(R.id.lst_detail), 3);
        // Three days in the stay's detail, with 180.00 charged in all.
        assertEquals("¥180.00", text(days, R.id.txt_total_charge));
        LocalDate admission = LocalDate.parse(text(days, R.id.iv_time));
        // The first day of the month a year ahead has no charges, so the empty view shows and the
        // list is hidden.
        LocalDate after = LocalDate.now().plusYears(1).withDayOfMonth(1);
        pickDate(days, R.id.rl_time, after);
        assertEquals(after.toString(), text(days, R.id.iv_time));
        waitForVisible(days, R.id.rl_empty);
        assertEquals(View.GONE, days.findViewById(R.id.lst_detail).getVisibility());
        // Picking the admission date again brings the list back and hides the empty view.
        pickDate(days, R.id.rl_time, admission);
        waitForVisible(days, R.id.lst_detail);
        assertEquals(View.GONE, days.findViewById(R.id.rl_empty).getVisibility());

        // c. e-card top-ups, with no detail screen
        click(records, R.id.rl_one_card);
        PayAutpatientActivity ecard = next(records, PayAutpatientActivity.class);
        tapItem(waitForCount(ecard.findViewById(R.id.list_pay), 1), 0);
        // Only the paid 200 top-up is listed, and tapping it starts no detail screen.
        assertNull(shadowOf(ecard).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- empty records

    @Test
    public void aPatientWithoutHospitalRecordsGetsTheEmptyMessages() throws Exception {
        loggedIn("13900002002", "abc123");
        // This server patient has no visits or stays, so every records screen below is empty.
        serverPatient("13900002002", "李四", "80002002");

        SelfPayActivity selfPay = home(1, SelfPayActivity.class);
        click(selfPay, R.id.rl_outpatient);
        final PayHospitalActivity outpatient = next(selfPay, PayHospitalActivity.class);
        waitForText(outpatient, R.id.txt_name, "李四");
        click(outpatient, R.id.btn_next);
        waitForToast("暂无门诊记录");
        click(selfPay, R.id.rl_hos);
        final PayHospitalActivity inpatient = next(selfPay, PayHospitalActivity.class);
        waitForText(inpatient, R.id.txt_name, "李四");
        click(inpatient, R.id.btn_next);
        waitForToast("暂无住院记录");
        // After the empty-inpatient toast, no next screen was started.
        assertNull(shadowOf(inpatient).getNextStartedActivity());

        PayRecordActivity records = open(PayRecordActivity.class);
        click(records, R.id.rl_common_patient);
        PayAutpatientActivity paid = next(records, PayAutpatientActivity.class);
        waitForVisible(paid, R.id.rl_empty);
        assertEquals("暂无数据", emptyText(paid));
        click(records, R.id.rl_hos);
        final PayHospitalActivity hub = next(records, PayHospitalActivity.class);
        waitForText(hub, R.id.txt_name, "李四");
        click(hub, R.id.btn_next);
        PayHosListActivity stays = next(hub, PayHosListActivity.class);
        waitForVisible(stays, R.id.rl_empty);
        // The two records screens use different empty texts; this one ends with a full-width
        // exclamation mark.
        assertEquals("暂无数据！", emptyText(stays));
    }

    /**
     * Returns the text of the first TextView directly under rl_empty, or null if it has none.
     */
    private static String emptyText(Activity activity) {
        android.view.ViewGroup empty = (android.view.ViewGroup) activity.findViewById(R.id.rl_empty);
        for (int i = 0; i < empty.getChildCount(); i++) {
            if (empty.getChildAt(i) instanceof android.widget.TextView) return ((android.widget.TextView) empty.getChildAt(i)).getText().toString();
        }
        return null;
    }
}
