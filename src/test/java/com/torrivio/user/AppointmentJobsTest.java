/*
 * Drives the appointment and registration screens end to end under Robolectric, then checks the
 * shared HospitalServer's maps (appointments, registrations, orders, patients) to confirm what
 * each tap produced. The helpers chain together: departments() passes the notice screen,
 * department() opens a doctor list, tapSession() and visitTime() pick a day, a session row and a
 * time slot, and book() submits from the confirm screen. appointment(), registration() and paid()
 * set up server state through ApiWrapper instead of the UI. Tests that need that state call those
 * helpers before opening the screens that read it. Each test logs in with its own phone number, so
 * mine() can separate its bookings from those left by earlier tests.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import appframe.network.retrofit.ApiWrapper;
import appframe.utils.TimeUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.torrivio.user.model.DepartmentScheduleSourceBean;
import com.torrivio.user.model.OrderInfoBean;
import com.torrivio.user.view.activity.AppointmentConfirmTimeActivity;
import com.torrivio.user.view.activity.AppointmentDetailActivity;
import com.torrivio.user.view.activity.AppointmentHistoryActivity;
import com.torrivio.user.view.activity.AppointmentNoticeActivity;
import com.torrivio.user.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.user.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.user.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.user.view.activity.CommonPatientActivity;
import com.torrivio.user.view.activity.DepartmentIntroduceActivity;
import com.torrivio.user.view.activity.LoginActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.PayConfirmActivity;
import com.torrivio.user.view.activity.SearchActivity;

import hospitalserver.HospitalServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Appointments and registrations, each from the app's start. The server lives for the whole class, so each
 * test books its own doctor's slots; a tall screen keeps the lists' rows laid out.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class AppointmentJobsTest extends AppTest {

    /**
     * Identity numbers passed to patient(); the patient added with true is the one the confirm
     * screen preselects, as the first booking test asserts before switching to the other.
     */
    static final String ZHANG = "110101199001011234", LI = "110101198505052345";

    // ---------------------------------------------------------------- helpers

    /** The bookings of the logged-in account's patients, in the order made. */
    static List<HospitalServer.Booking> mine(Map<String, HospitalServer.Booking> all) {
        // Results follow the map's iteration order, so get(0) in the tests is the only booking or
        // the first one returned.
        List<HospitalServer.Booking> out = new ArrayList<>();
        // The owning account is compared by reference with me(), which drops bookings made by
        // other tests' accounts on the shared server; a booking whose patient_id is missing from
        // server.patients would throw a NullPointerException here.
        for (HospitalServer.Booking b : all.values()) if (server.patients.get(b.patient_id).account == me()) out.add(b);
        return out;
    }

    static void tap(Dialog dialog, String text) {
        // Dialog views live in their own window, so the text is searched in the dialog's decor
        // view rather than in an activity.
        tap(find(dialog.getWindow().getDecorView(), text));
    }

    /** Picks a patient in CommonPatientActivity (opened for a result by `from`) and hands the result back. */
    static void pick(Activity from, String name) throws Exception {
        // The request intent is peeked before started() takes the picker, because receiveResult
        // matches this intent to recover the request code.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        final CommonPatientActivity picker = started(from, CommonPatientActivity.class);
        tap(picker, name);
        // The picker finishes only after a name has been chosen and its result set, so this loop
        // also proves the tap took effect.
        waitFor(() -> {
            idle();
            return picker.isFinishing();
        });
        // Hands the picker's result code and intent to `from` as its onActivityResult, then idles
        // so the screen shows the new patient.
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static String dayText(int daysAhead) {
        // The date text is used in two forms: with the dashes removed to build schedule ids, and
        // from index 5 on as the label of a day tab.
        return TimeUtils.dateToStr(TimeUtils.addDay(daysAhead));
    }

    /** SelectDoctor: taps the date `daysAhead`, then the doctor's morning session, then the visit time. */
    static AppointmentConfirmTimeActivity session(AppointmentSelectDoctorActivity doctors, int daysAhead, String doctor,
                                                  String visitTime) throws Exception {
        tapSession(doctors, daysAhead, doctor);
        return visitTime(doctors, visitTime);
    }

    static void tapSession(AppointmentSelectDoctorActivity doctors, int daysAhead, String doctor) throws Exception {
        // Day tabs show the date without its first five characters, so that shorter form is what
        // gets tapped.
        tap(doctors, dayText(daysAhead).substring(5));
        // the doctor's row of the new day's list (the previous day's rows may still be shown for a moment)
        final String session = dayText(daysAhead) + " 上午";
        // Both the doctor's name and the new day's session text must be present in the same row
        // before the tap; matching the name alone could hit a row left from the previous day.
        waitFor(() -> {
            idle();
            View name = find(doctors, doctor);
            return name != null && find(rowOf(name), session) != null;
        });
        // The row is looked up again instead of reusing a view from the wait, since the list may
        // have rebound its rows in between.
        tap(find(rowOf(find(doctors, doctor)), session));
    }

    static AppointmentConfirmTimeActivity visitTime(AppointmentSelectDoctorActivity doctors, String visitTime) throws Exception {
        // Tapping a session opens a dialog of visit times; choosing one starts the confirm screen,
        // which is returned.
        tap(dialog(visitTime), visitTime);
        return started(doctors, AppointmentConfirmTimeActivity.class);
    }

    /** Home grid 0, the notice (Next works only once ticked), on to the departments. */
    static AppointmentSelectDepartActivity departments(MainActivity main) throws Exception {
        // Grid item 0 of the home screen opens the booking notice.
        tapItem(main.findViewById(R.id.gv_home), 0);
        AppointmentNoticeActivity notice = next(main, AppointmentNoticeActivity.class);
        click(notice, R.id.btn_appoint);
        // With the box unticked, the first click must start nothing.
        assertNull(shadowOf(notice).getNextStartedActivity());
        click(notice, R.id.check_btn);
        click(notice, R.id.btn_appoint);
        return next(notice, AppointmentSelectDepartActivity.class);
    }

    static AppointmentSelectDoctorActivity department(MainActivity main, String category, String name) throws Exception {
        AppointmentSelectDepartActivity departs = departments(main);
        tap(departs, category);
        tap(departs, name);
        return next(departs, AppointmentSelectDoctorActivity.class);
    }

    /** Books the doctor's morning session `daysAhead` for the default patient; returns the detail screen. */
    static AppointmentDetailActivity book(AppointmentSelectDoctorActivity doctors, int daysAhead, String doctor,
                                          String visitTime, String patient) throws Exception {
        AppointmentConfirmTimeActivity confirm = session(doctors, daysAhead, doctor, visitTime);
        // shown() waits for the default patient's name, so the submit below uses that patient.
        shown(confirm, patient);
        click(confirm, R.id.btn_submit_appoint);
        return started(confirm, AppointmentDetailActivity.class);
    }

    static String patientId(String name) {
        // Returns null when this account has no patient of that name; appointment() would then
        // send a null patient id.
        for (HospitalServer.Patient p : server.patients.values()) if (p.account == me() && name.equals(p.real_name)) return p.patient_id;
        return null;
    }

    /** Books through the app's own call: doctor's session `daysAhead` ("1" morning, "2" afternoon) at this time. */
    static String appointment(String patient, String doctorId, int daysAhead, String time, String visitTime) throws Exception {
        // Builds a schedule id as doctor, dashless date and session; for example, "D2012" with
        // daysAhead 1 and time "2" gives "D2012_" plus tomorrow's digits plus "_2".
        String schedule = doctorId + "_" + dayText(daysAhead).replace("-", "") + "_" + time;
        // await() blocks until the call completes, and the id of the new appointment is returned.
        return await(ApiWrapper.getInstance().addSubscription(patientId(patient), schedule, "clinic_specialist", visitTime)).id;
    }

    /** Mine tab, then the appointment history. */
    static AppointmentHistoryActivity history(MainActivity main) {
        // The Mine tab has to be laid out before its history entry can be clicked, hence the idle
        // between the two clicks.
        click(main, R.id.rb_mine);
        idle();
        click(main, R.id.appointment_history);
        return next(main, AppointmentHistoryActivity.class);
    }

    /** The history row's 详情 for the department, opening the detail screen. */
    static AppointmentDetailActivity detail(AppointmentHistoryActivity history, String department, String status)
            throws Exception {
        View row = row(history, department);
        // Checks the row's status text before opening it, so a test fails at the list when the
        // record has the wrong state.
        shown(row, status);
        tap(row.findViewById(R.id.tv_detail));
        return next(history, AppointmentDetailActivity.class);
    }

    /** The registration made paid, as only a test may: an order for it, marked "9". */
    static void paid(String registerId, String dataSrc) throws Exception {
        // The order is created for the registration's own patient, and the registration id is
        // passed as the order's reference.
        String patient = server.registrations.get(registerId).patient_id;
        // Setting order_status to "9" directly on the server's copy makes the duplicate checks
        // treat the booking as paid, as the code 2 and code 4 dialogs in the duplicate test show.
        server.orders.get(await(ApiWrapper.getInstance().createOrder(patient, "30", dataSrc, registerId, null, null)).trade_no)
                .order_status = "9";
    }

    /** The registration of an appointment, through the app's own call. */
    static String registration(String appointmentId) throws Exception {
        return await(ApiWrapper.getInstance().addRegister(server.appointments.get(appointmentId).patient_id, null, appointmentId)).id;
    }

    static String state(AppointmentDetailActivity detail) throws Exception {
        // Idles first so the status text reflects any reply still queued on the main looper.
        idle();
        return text(detail, R.id.tv_appointment_register_type);
    }

    // ---------------------------------------------------------------- booking

    @Test
    public void bookAnAppointmentForTomorrowAndRegisterForToday() throws Exception {
        // a guest's tap on a session asks for the login, then goes on to that session's visit times
        account("13900001101", "abc123");
        // The account exists but the app is not logged in, so the doctor list is reached as a
        // guest.
        AppointmentSelectDoctorActivity doctors = department(startApp().get(), "内科", "心血管内科");
        tapSession(doctors, 1, "李敏");
        // The login screen is opened for a result; keeping its intent lets the result be delivered
        // back to the doctor list by hand.
        Intent asked = shadowOf(doctors).peekNextStartedActivityForResult().intent;
        LoginActivity login = next(doctors, LoginActivity.class);
        login(login, "13900001101", "abc123");
        waitForToast("登录成功");
        patient("张三", ZHANG, true);
        patient("李四", LI, false);
        // Returning the login result makes the doctor list carry on to the time dialog of the
        // session tapped earlier.
        shadowOf(doctors).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        View slot = rowOf(find(dialog("09:00-10:00").getWindow().getDecorView(), "09:00-10:00"));
        slot.performClick();
        // The double click must not break the flow; started() below still finds the confirm
        // screen.
        slot.performClick();   // a second tap before the list is laid out again
        AppointmentConfirmTimeActivity confirm = started(doctors, AppointmentConfirmTimeActivity.class);
        shown(confirm, "张三");
        assertEquals("确认预约", text(confirm, R.id.btn_submit_appoint));
        click(confirm, R.id.rl_patient_info);
        pick(confirm, "李四");
        assertEquals("李四", text(confirm, R.id.tv_patient_name_content));
        click(confirm, R.id.btn_submit_appoint);
        AppointmentDetailActivity detail = started(confirm, AppointmentDetailActivity.class);
        assertEquals("预约成功！", state(detail));
        assertEquals("李四", text(detail, R.id.tv_patient_name));
        // The booking is checked on the server as well: the chosen slot, and a schedule id that
        // starts with doctor D1012 and tomorrow's dashless date.
        HospitalServer.Booking booked = mine(server.appointments).get(0);
        assertEquals("09:00-10:00", booked.visit_time);
        assertTrue(booked.schedule_id.startsWith("D1012_" + dayText(1).replace("-", "")));

        // A session for today (daysAhead 0) goes through registration, so the detail screen
        // reports pending payment instead of a booked appointment.
        confirm = session(doctors, 0, "李敏", "10:00-11:00");
        assertEquals("确认挂号", text(confirm, R.id.btn_submit_appoint));
        shown(confirm, "张三");
        click(confirm, R.id.btn_submit_appoint);
        detail = started(confirm, AppointmentDetailActivity.class);
        assertEquals("待支付！", state(detail));
        assertEquals(1, mine(server.registrations).size());
    }

    /** The duplicate rules: codes 1-4 each show their dialog, and 详情 opens the existing record. */
    @Test
    public void duplicateBookingsShowTheirDialogsAndDetailsOpensTheRecord() throws Exception {
        MainActivity main = startLoggedIn("13900001102");
        patient("张三", ZHANG, true);
        AppointmentSelectDoctorActivity doctors = department(main, "外科", "骨科");
        book(doctors, 1, "周杰", "08:00-09:00", "张三");
        String appointmentId = mine(server.appointments).get(0).id;

        // Another slot in the same session and department as the booking made just before, which
        // triggers the first duplicate rule.
        AppointmentConfirmTimeActivity confirm = session(doctors, 1, "周杰", "09:00-10:00");
        shown(confirm, "张三");
        click(confirm, R.id.btn_submit_appoint);
        Dialog dialog = dialog("同一时间段内，您已存在一笔当前科室的预约记录，请点击详情完成预约或取消预约！");
        tap(dialog, "详情");
        AppointmentDetailActivity detail = started(confirm, AppointmentDetailActivity.class);
        assertEquals("预约成功！", state(detail));
        // Opening the existing record through the dialog creates no second appointment.
        assertEquals(1, mine(server.appointments).size());

        // registered and paid: code 2
        paid(registration(appointmentId), "subscription");
        // The confirm screen is still open, so submitting again re-runs the check against the now
        // paid registration.
        click(confirm, R.id.btn_submit_appoint);
        dialog("同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约！");

        // same-day registrations: code 3 unpaid, code 4 paid
        book(doctors, 0, "周杰", "08:00-09:00", "张三");
        confirm = session(doctors, 0, "周杰", "09:00-10:00");
        shown(confirm, "张三");
        click(confirm, R.id.btn_submit_appoint);
        tap(dialog("同一时间段内，您已存在一笔当前科室的挂号记录，请点击详情完成挂号或取消挂号！"), "详情");
        detail = started(confirm, AppointmentDetailActivity.class);
        assertEquals("待支付！", state(detail));
        for (HospitalServer.Booking r : mine(server.registrations)) if (r.subscription_id == null) paid(r.id, "register");
        click(confirm, R.id.btn_submit_appoint);
        dialog("同一时间段内，您已存在一笔当前科室的挂号记录，不允许再次挂号！");
    }

    // ---------------------------------------------------------------- fast appointment

    @Test
    public void fastAppointmentReopensTheDoctorAndADayWithoutScheduleShowsTheEmptyView() throws Exception {
        MainActivity main = startLoggedIn("13900001201");
        patient("张三", ZHANG, true);
        // ISO weekday numbers (Monday is 1) on which this doctor works.
        List<Integer> weekdays = Arrays.asList(1, 3, 5, 6); // 王建国's
        // works becomes the first day from tomorrow on one of those weekdays, and free the first
        // day that is not; for example, if tomorrow is a Tuesday (2), works steps to Wednesday (3)
        // and becomes 2, while free stays 1.
        int works = 1, free = 1;
        while (!weekdays.contains(LocalDate.now().plusDays(works).getDayOfWeek().getValue())) works++;
        while (weekdays.contains(LocalDate.now().plusDays(free).getDayOfWeek().getValue())) free++;
        book(department(main, "内科", "心血管内科"), works, "王建国", "08:00-09:00", "张三");

        AppointmentSelectDepartActivity departs = departments(main);
        // Tapping a doctor's name in the department list opens that doctor's fast appointment.
        tap(departs, "王建国");
        AppointmentSelectDoctorActivity fast = next(departs, AppointmentSelectDoctorActivity.class);
        assertEquals("快速预约", text(fast, R.id.header_title));
        tap(fast, dayText(works).substring(5));
        shown(fast, dayText(works) + " 上午");
        // The fast list shows only the chosen doctor; another doctor of the same department must
        // not appear.
        assertNull(find(fast, "李敏"));
        tap(fast, dayText(free).substring(5));
        // On a day with no schedule, the empty view has to replace the list, and not just appear
        // over it.
        waitFor(() -> {
            idle();
            return fast.findViewById(R.id.rl_empty).isShown() && !fast.findViewById(R.id.lv_doctors).isShown();
        });
        waitForToast("无排班数据");
    }

    // ---------------------------------------------------------------- search

    @Test
    public void searchKeepsItsHistoryAndBooksFromADoctorResult() throws Exception {
        MainActivity main = startLoggedIn("13900001301");
        patient("张三", ZHANG, true);
        main.findViewById(R.id.header_right_img).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // Each typed text runs a search; the shown() calls wait for its results.
        type(search, R.id.search_edit, "心血管");
        shown(search, "王建国");
        type(search, R.id.search_edit, "骨");
        shown(search, "周杰");
        type(search, R.id.search_edit, "骨科");
        // The search ends when its loading dialog closes, with no result text to wait for.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(search, R.id.search_edit, "心血管");
        shown(search, "李敏");
        // Clearing the field brings back the history list.
        type(search, R.id.search_edit, "");
        View history = search.findViewById(R.id.lv_search_history);
        assertEquals("心血管", ((TextView) shown(history, "心血管")).getText().toString());
        // The assertions require newest first and no repeated entries: the second search for "心血管"
        // leaves a single entry at the top, and the list holds two items.
        assertEquals("心血管", ((TextView) ((ViewGroup) history).getChildAt(0)).getText().toString());
        assertEquals("骨科", ((TextView) ((ViewGroup) history).getChildAt(1)).getText().toString());
        assertEquals(2, ((AdapterView<?>) history).getCount());
        // Tapping a history entry searches for it again.
        tap(search, "骨科");
        shown(search, "周杰");
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_list);
        // Result 0 is the department, which opens its introduction with department id "202";
        // result 1 opens the doctor list titled with that department.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("202", next(search, DepartmentIntroduceActivity.class).getIntent().getStringExtra("department_id"));
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("骨科", text(next(search, AppointmentSelectDoctorActivity.class), R.id.header_title));
        type(search, R.id.search_edit, "");
        // The delete icon clears the history, and the empty view and a count of 0 confirm it.
        click(search, R.id.iv_search_delete);
        assertTrue(search.findViewById(R.id.rl_search_empty_lv).isShown());
        assertEquals(0, ((AdapterView<?>) history).getCount());

        type(search, R.id.search_edit, "产前检查");
        // Tapping the "有号" tag of the doctor's row opens the time selection for that schedule.
        tap(shown(row(search, "郑红"), "有号"));
        AppointmentSelectTimeActivity time = next(search, AppointmentSelectTimeActivity.class);
        shown(time, "张三");
        tap(time, "选择就诊时间");
        tap(dialog("08:00-09:00"), "08:00-09:00");
        // The submit button is enabled after a visit time has been chosen.
        assertTrue(time.findViewById(R.id.btn_submit_appoint).isEnabled());
        click(time, R.id.btn_submit_appoint);
        AppointmentDetailActivity detail = started(time, AppointmentDetailActivity.class);
        assertEquals("预约成功！", state(detail));
        assertEquals("08:00-09:00", mine(server.appointments).get(0).visit_time);
    }

    /** AppointmentSelectTimeActivity: no schedule that day is no crash; codes 1 and 2 read as on the confirm screen. */
    @Test
    public void selectTimeSurvivesAMissingScheduleAndExplainsDuplicates() throws Exception {
        MainActivity main = startLoggedIn("13900001302");
        patient("张三", ZHANG, true);
        main.findViewById(R.id.header_right_img).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.search_edit, "小儿呼吸");
        tap(shown(row(search, "冯静"), "有号"));
        // getNextStartedActivity takes the intent out of the queue; it is kept so the same screen
        // can be opened from it twice below.
        Intent asked = shadowOf(search).getNextStartedActivity();
        // The schedule's date is read from the intent's extra, so the direct booking targets the
        // same session the screen shows.
        String day = ((DepartmentScheduleSourceBean) asked.getSerializableExtra("scheduleSourceBean")).clinic_date;
        // A morning booking at 08:00 for the same patient, so the 10:00 submit below runs into the
        // unpaid duplicate rule.
        String appointmentId = await(ApiWrapper.getInstance().addSubscription(patientId("张三"),
                "D3021_" + day.replace("-", "") + "_1", "clinic_specialist", "08:00-09:00")).id;

        AppointmentSelectTimeActivity again = open(AppointmentSelectTimeActivity.class, asked);
        tap(again, "选择就诊时间");
        tap(dialog("10:00-11:00"), "10:00-11:00");
        click(again, R.id.btn_submit_appoint);
        tap(dialog("您已有当前科室未支付的的预约记录，是否查看？"), "查看");
        AppointmentDetailActivity detail = started(again, AppointmentDetailActivity.class);
        assertEquals("预约成功！", state(detail));

        // Registering and paying that appointment turns the next submit into the paid duplicate
        // rule.
        paid(registration(appointmentId), "subscription");
        click(again, R.id.btn_submit_appoint);
        dialog("您有当前科室已支付的预约记录，是否查看？");

        // the doctor stops seeing patients after the search: the toast and an empty schedule, with no
        // failure after it (a payload-less unique_fail must not fail the screen's handler)
        JsonObject feng = null;
        // Finds the doctor's entry in the server's seed JSON by its quoted id.
        for (JsonElement d : server.seed.getAsJsonArray("doctors")) if (d.toString().contains("\"D3021\"")) feng = d.getAsJsonObject();
        JsonElement weekdays = feng.get("weekdays");
        // An empty weekdays array leaves this doctor with no schedule while the screen is
        // reopened; the finally block restores it because later tests share the server.
        feng.add("weekdays", new JsonArray());
        try {
            AppointmentSelectTimeActivity empty = open(AppointmentSelectTimeActivity.class, asked);
            waitForToast("无排班数据");
            idle();
            // Only the empty-schedule toast may appear; a network error toast would mean the reply
            // was handled as a failure.
            assertFalse(ShadowToast.showedToast("网络异常，请稍后重试"));
            // The screen stays open with an empty schedule list.
            assertEquals(0, ((RecyclerView) empty.findViewById(R.id.schedule_list)).getAdapter().getItemCount());
            assertFalse(empty.isFinishing());
        } finally {
            feng.add("weekdays", weekdays);
        }
    }

    // ---------------------------------------------------------------- history and cancelling

    @Test
    public void historyListsBookingsPerPatientThenCancelsAndRebooks() throws Exception {
        MainActivity main = startLoggedIn("13900001401");
        patient("张三", ZHANG, true);
        patient("李四", LI, false);
        // An afternoon session ("2") tomorrow for the default patient, booked without the UI.
        appointment("张三", "D2012", 1, "2", "14:00-15:00");
        AppointmentHistoryActivity history = history(main);
        shown(history, "预约 待挂号");
        click(history, R.id.rl_patient_info);
        // Switching to the other patient, who has no bookings, must show the empty view; the next
        // pick switches back.
        pick(history, "李四");
        waitFor(() -> {
            idle();
            return history.findViewById(R.id.rl_empty).isShown();
        });
        click(history, R.id.rl_patient_info);
        pick(history, "张三");

        // The row's fast appointment link opens the doctor's list in fast mode.
        tap(row(history, "普外科").findViewById(R.id.tv_fast_appointment));
        AppointmentSelectDoctorActivity fast = next(history, AppointmentSelectDoctorActivity.class);
        assertEquals("快速预约", text(fast, R.id.header_title));
        shown(fast, "赵磊");

        AppointmentDetailActivity detail = detail(history, "普外科", "预约 待挂号");
        assertEquals("预约详情", text(detail, R.id.header_title));
        assertEquals("预约成功！", state(detail));
        // An appointment still to be registered shows both the register button and the countdown.
        assertTrue(detail.findViewById(R.id.btn_promptly_register).isShown());
        assertTrue(detail.findViewById(R.id.time_counter).isShown());
        click(detail, R.id.btn_cancel_appointment);
        positive(dialog("您真的要取消这个预约吗？"));
        waitForToast("取消成功");
        assertEquals("取消成功！", state(detail));
        // The cancel must reach the server as well as the screen.
        assertTrue(mine(server.appointments).get(0).cancelled);
        assertFalse(detail.findViewById(R.id.btn_cancel_appointment).isShown());
        // the cancelled booking's payment window no longer runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && find(d.getWindow().getDecorView(), "已超过就诊时间") != null);
        // Booking again opens the department's doctor list and closes the detail screen.
        click(detail, R.id.btn_re_sub_reg);
        AppointmentSelectDoctorActivity again = next(detail, AppointmentSelectDoctorActivity.class);
        assertEquals("普外科", text(again, R.id.header_title));
        assertTrue(detail.isFinishing());
    }

    /** An unpaid booking's 30-minute window runs out: the dialog, then the screen closes. */
    @Test
    public void theDetailClosesWhenThePaymentWindowRunsOut() throws Exception {
        MainActivity main = startLoggedIn("13900001402");
        patient("张三", ZHANG, true);
        // Two days ahead, so this booking is separate from anything booked for tomorrow.
        appointment("张三", "D2012", 2, "2", "14:00-15:00");
        AppointmentDetailActivity detail = detail(history(main), "普外科", "预约 待挂号");
        // Thirty minutes of main-looper time run out the unpaid window and bring up the expiry
        // dialog; confirming it closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        positive(dialog("已超过就诊时间"));
        assertTrue(detail.isFinishing());
    }

    // ---------------------------------------------------------------- registering and checkout

    @Test
    public void registeringAnAppointmentOrAPendingRegistrationOpensTheCheckout() throws Exception {
        MainActivity main = startLoggedIn("13900001501");
        patient("张三", ZHANG, true);
        appointment("张三", "D2022", 1, "2", "14:00-15:00");
        AppointmentHistoryActivity history = history(main);
        AppointmentDetailActivity detail = detail(history, "骨科", "预约 待挂号");
        // Registering an appointment creates the registration and opens checkout with its order.
        click(detail, R.id.btn_promptly_register);
        PayConfirmActivity pay = started(detail, PayConfirmActivity.class);
        HospitalServer.Booking registration = mine(server.registrations).get(0);
        OrderInfoBean order = (OrderInfoBean) pay.getIntent().getSerializableExtra("payOrder");
        assertEquals("subscription", order.data_src);
        // The server's order refers to the new registration by its his_id.
        assertEquals(registration.id, server.orders.get(order.trade_no).his_id);
        assertEquals("20.00", order.order_amount);

        // A same-day afternoon registration made directly, without an appointment, so it shows in
        // history as pending payment.
        await(ApiWrapper.getInstance().addRegister(patientId("张三"), "D2022_" + dayText(0).replace("-", "") + "_2", null, "15:00-16:00"));
        // History is opened again to load the new registration.
        history = history(main);
        detail = detail(history, "骨科", "挂号 待支付");
        assertEquals("待支付！", state(detail));
        click(detail, R.id.btn_go_pay);
        pay = started(detail, PayConfirmActivity.class);
        order = (OrderInfoBean) pay.getIntent().getSerializableExtra("payOrder");
        assertEquals("register", order.data_src);
        // Opening checkout does not mark the order paid.
        assertFalse(server.orders.get(order.trade_no).paid());
    }

    /**
     * A zero fee completes the registration in place: no screen is started, and the server holds
     * an unpaid order of "0.00" with the pay type the assertion names.
     */
    @Test
    public void aZeroFeeTakesTheSpecialPathWithoutCheckout() throws Exception {
        MainActivity main = startLoggedIn("13900001502");
        patient("张三", ZHANG, true);
        appointment("张三", "D3022", 1, "1", "08:00-09:00");
        AppointmentDetailActivity detail = detail(history(main), "儿科", "预约 待挂号");
        click(detail, R.id.btn_promptly_register);
        // Waits until the status text changes, since the registration finishes after a server
        // reply.
        waitFor(() -> {
            idle();
            return "挂号成功！".equals(text(detail, R.id.tv_appointment_register_type));
        });
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The order is found by patient id, which relies on this patient having no other order.
        HospitalServer.Order order = server.orders.values().stream()
                .filter(o -> o.patient_id.equals(patientId("张三"))).findFirst().get();
        assertEquals("0.00", order.order_amount);
        assertEquals("wechatApp", order.pay_type);
        assertFalse(order.paid());
    }
}
