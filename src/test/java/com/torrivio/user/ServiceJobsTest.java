/*
 * Robolectric tests that drive the patient app's report, physical-exam, queue,
 * satisfaction-survey, symptom-guide and pregnancy screens against the inherited server, a
 * HospitalServer whose public maps and seed JSON the tests read and change directly. A test signs
 * in where it needs to, opens an activity, taps views found by id or by text, and picks up the
 * activity each tap starts with next. Earlier activities stay alive, so a test can go back to one
 * and tap it again. The helpers here (tapMore, red, color) wrap the inherited ones.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.torrivio.user.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.user.view.activity.InspectionReportActivity;
import com.torrivio.user.view.activity.IntelligentActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.PayHospitalActivity;
import com.torrivio.user.view.activity.PhysicalExamActivity;
import com.torrivio.user.view.activity.PregmentActivity;
import com.torrivio.user.view.activity.PregnantMumActivity;
import com.torrivio.user.view.activity.QueueDepActivity;
import com.torrivio.user.view.activity.QueueUpActivity;
import com.torrivio.user.view.activity.ReportActivity;
import com.torrivio.user.view.activity.ReportInfoActivity;
import com.torrivio.user.view.activity.ReportListActivity;
import com.torrivio.user.view.activity.SatisfactionActivity;
import com.torrivio.user.view.activity.SatisfactionWebActivity;
import com.torrivio.user.view.activity.SelfTestActivity;
import com.torrivio.user.view.activity.SurveyReportActivity;
import com.torrivio.user.view.fragment.MyQueueFragment;

import hospitalserver.HospitalServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Lab and exam reports, physical-exam report, queue, satisfaction survey,
 * intelligent guide and pregnancy archive.
 */
public class ServiceJobsTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** Swipes Home's grid to its second page and taps the item with this id. */
    private static void tapMore(MainActivity main, int id) {
        ((ViewPager) main.findViewById(R.id.main_gv)).setCurrentItem(1);
        // Page index 1 is the second page, since ViewPager counts pages from 0.
        click(main, id);
    }

    /**
     * Resolves the colour resource to the same packed ARGB int that TextView.getCurrentTextColor
     * returns, so the two can be compared with assertEquals.
     */
    private static int red(Activity activity) {
        return activity.getResources().getColor(R.color.tx_color_red_fb6e52);
    }

    /**
     * There is no null check. If no view shows this text, find gives null (the tests assert
     * exactly that for absent text) and the cast call throws NullPointerException.
     */
    private static int color(Activity activity, String text) {
        return ((TextView) find(activity, text)).getCurrentTextColor();
    }

    // ---------------------------------------------------------------- lab and exam reports

    @Test
    public void labAndExamReports() throws Exception {
        loggedIn("13911000001", "abc123");
        patient("张三", "110101199001011234", true);
        MainActivity main = open(MainActivity.class);
        tapItem(main.findViewById(R.id.gv_home), 4);
        ReportActivity report = next(main, ReportActivity.class);
        shown(report, "张三");
        // The server's issueCard only invents numbers from 81000000 + 1001 upward, so this card
        // can only come from the server's card index for this id card.
        assertEquals("80000001", text(report, R.id.txt_card));

        click(report, R.id.btn_next);
        ReportListActivity kinds = next(report, ReportListActivity.class);
        click(kinds, R.id.txt_report1);
        ReportInfoActivity labs = next(kinds, ReportInfoActivity.class);
        shown(labs, "血常规");
        assertNull(find(labs, "肝功能"));
        // The server's reportList drops reports older than report_time days, so the wider range
        // brings in 肝功能, which the default range leaves out.
        click(labs, R.id.txt_year);
        shown(labs, "肝功能");
        // grouped by month
        shown(labs, LocalDate.now().minusDays(40).format(DateTimeFormatter.ofPattern("yyyy年MM月")));
        // Tapping a row opens that report's detail screen.
        tap(find(labs, "血常规"));
        SurveyReportActivity lab = next(labs, SurveyReportActivity.class);
        shown(lab, "参考值：3.5-9.5");
        // Two of the items are drawn in red and a third is not. This checks that the screen
        // colours rows one by one rather than all alike.
        assertEquals(red(lab), color(lab, "白细胞计数"));
        assertEquals(red(lab), color(lab, "血红蛋白"));
        assertNotEquals(red(lab), color(lab, "红细胞计数"));

        // 住院报告 -> 检查
        click(report, R.id.rl_select);
        // The ReportActivity opened first is still alive and is reused. popup() is the window that
        // the rl_select click just opened, and choosing 住院 changes the label shown in report_type.
        tap(popup().getContentView().findViewById(R.id.txt_hos_report));
        assertEquals("住院报告", text(report, R.id.report_type));
        click(report, R.id.btn_next);
        kinds = next(report, ReportListActivity.class);
        click(kinds, R.id.txt_report2);
        ReportInfoActivity exams = next(kinds, ReportInfoActivity.class);
        tap(shown(exams, "胸部CT"));
        // This is checked after the tap, while the list screen is still there, and shows that the
        // 住院 exam list leaves out 腹部B超.
        assertNull(find(exams, "腹部B超"));
        InspectionReportActivity exam = next(exams, InspectionReportActivity.class);
        shown(exam, "胸部CT平扫未见异常");
        assertEquals("双肺纹理清晰，未见实变影；纵隔居中。", text(exam, R.id.report_result));
    }

    @Test
    public void reportsWithoutPatientOrResultsSayWhy() throws Exception {
        loggedIn("13911000002", "abc123");
        MainActivity main = open(MainActivity.class);
        tapItem(main.findViewById(R.id.gv_home), 4);
        ReportActivity report = next(main, ReportActivity.class);
        // The account has no patient yet, so the screen can only toast and must leave the next
        // button unclickable.
        waitForToast("未查询到就诊人信息");
        assertFalse(report.findViewById(R.id.btn_next).isClickable());

        // no 住院 lab reports
        patient("李四", "110101198505052345", true);
        // MainActivity is opened again, so that the report entry is reached after the new patient
        // exists.
        main = open(MainActivity.class);
        tapItem(main.findViewById(R.id.gv_home), 4);
        report = next(main, ReportActivity.class);
        shown(report, "李四");
        click(report, R.id.rl_select);
        tap(popup().getContentView().findViewById(R.id.txt_hos_report));
        click(report, R.id.btn_next);
        ReportListActivity kinds = next(report, ReportListActivity.class);
        click(kinds, R.id.txt_report1);
        final ReportInfoActivity labs = next(kinds, ReportInfoActivity.class);
        click(labs, R.id.txt_years);
        // The empty view is polled rather than asserted once, because the list answer arrives only
        // after the click.
        waitFor(() -> labs.findViewById(R.id.rl_empty).isShown());
        assertFalse(labs.findViewById(R.id.lst_info).isShown());
    }

    // ---------------------------------------------------------------- physical-exam report

    @Test
    public void physicalExamReport() throws Exception {
        loggedIn("13911000003", "abc123");
        patient("张三", "110101199001011234", true);
        MainActivity main = open(MainActivity.class);
        // Grid item 5 leads to the physical-exam entry, whose next button reads 查看报告 instead of
        // its usual label.
        tapItem(main.findViewById(R.id.gv_home), 5);
        PayHospitalActivity entry = next(main, PayHospitalActivity.class);
        shown(entry, "张三");
        assertEquals("查看报告", text(entry, R.id.btn_next));
        click(entry, R.id.btn_next);
        PhysicalExamActivity exam = next(entry, PhysicalExamActivity.class);
        shown(exam, "血压偏高，血脂偏高。");
        assertTrue(text(exam, R.id.tv_report_date).endsWith("健康体检"));
        // The server takes the age as the current year minus digits 6 to 9 of the id card
        // ("1990"), so in year Y it shows Y − 1990. Digit 16 is '3', which is odd, so the gender
        // is 男. The screen puts two spaces between the parts.
        assertEquals("张三  男  " + (LocalDate.now().getYear() - 1990), text(exam, R.id.tv_person));
        assertEquals("低盐低脂饮食，适量运动，3个月后复查血压、血脂。", text(exam, R.id.tv_advice));

        click(exam, R.id.tv_tab_detail);
        shown(exam, "空腹血糖");
        assertEquals(red(exam), color(exam, "血压"));
        assertNotEquals(red(exam), color(exam, "空腹血糖"));

        // The error tab's label carries the count of abnormal items, and that tab then lists 总胆固醇
        // but not 空腹血糖.
        assertEquals("异常项目(2)", text(exam, R.id.tv_tab_err));
        click(exam, R.id.tv_tab_err);
        shown(exam, "总胆固醇");
        assertNull(find(exam, "空腹血糖"));
    }

    // ---------------------------------------------------------------- queue

    @Test
    public void queueByDepartmentAndMyReminders() throws Exception {
        loggedIn("13911000004", "abc123");
        // two paid registrations with 周杰 (骨科, every day) today
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        for (int i = 1; i <= 2; i++) {
            HospitalServer.Booking r = new HospitalServer.Booking();
            r.id = "R" + (9000 + i);
            // Type "2" marks a registration. Only registrations count in the server's queue, and
            // only when they are not cancelled, are paid and fall on today.
            r.type = "2";
            // The server splits this id on "_" into doctor D2022, today's date and session "1"
            // (morning) or "2" (afternoon).
            r.schedule_id = "D2022_" + today + "_" + i;
            // One visit time early and one late in the day, so that each can end up either called
            // or still waiting, depending on when the test runs.
            r.visit_time = i == 1 ? "08:00-09:00" : "17:00-18:00";
            server.registrations.put(r.id, r);
            HospitalServer.Order paid = new HospitalServer.Order();
            paid.his_id = r.id;
            paid.data_src = "register";
            // "9" is paid. The server never sets it itself, so the test writes it straight into
            // the orders map. The server's paid() matches the order on his_id and data_src
            // "register", not on the map key.
            paid.order_status = "9";
            server.orders.put("T" + r.id, paid);
        }
        QueueUpActivity queue = open(QueueUpActivity.class);
        tap(shown(queue, "外科"));
        // Tapping 外科 opens that category, and tapping 骨科 inside it opens the department's queue
        // page.
        tap(shown(queue, "骨科"));
        QueueDepActivity dep = next(queue, QueueDepActivity.class);
        assertEquals("202", dep.getIntent().getStringExtra("department_id"));
        shown(dep, "周杰");
        // The room text's parent is the doctor's row, which holds that doctor's called and waiting
        // counts.
        View row = (View) shown(dep, "3B-02").getParent();
        // Stripping non-digits keeps only the number, e.g. "当前3号" gives 3.
        int called = Integer.parseInt(((TextView) row.findViewById(R.id.current_num)).getText().toString().replaceAll("\\D", ""));
        int waiting = Integer.parseInt(((TextView) row.findViewById(R.id.wait_num)).getText().toString().replaceAll("\\D", ""));
        // The server counts a registration as called once its visit time has begun, and the rest
        // as waiting. At 10:00, for example, that is 1 called + 1 waiting. At any hour the sum is
        // the 2 registrations made above.
        assertEquals(2, called + waiting);

        // Switches the same QueueUpActivity to its reminder tab, whose fragment is checked next.
        click(queue, R.id.rb_warn);
        assertTrue(queue.getSupportFragmentManager().findFragmentById(R.id.id_content) instanceof MyQueueFragment);
        // Waits for the loading dialog to close, so that the empty text and the absence of a toast
        // are checked after the answer has arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The server's getQueueRemindRecord always answers with an empty list, so the empty state
        // is the only outcome.
        shown(queue, "暂无排队信息");
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- satisfaction survey

    @Test
    public void satisfactionSurveyButtonsOpenTheirPages() throws Exception {
        // No sign-in is needed, since the server serves survey/myQa without a token.
        MainActivity main = open(MainActivity.class);
        tapMore(main, R.id.ll_service1);
        SatisfactionActivity survey = next(main, SatisfactionActivity.class);
        shown(survey, "门诊满意度调查");
        assertEquals("住院满意度调查", text(survey, R.id.btn_second));
        assertEquals("您的意见是我们改进的动力，调查约需3分钟。", text(survey, R.id.txt_warn));

        click(survey, R.id.btn_first);
        SatisfactionWebActivity page = next(survey, SatisfactionWebActivity.class);
        assertEquals("http://hospital.example/survey/outpatient",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(survey, R.id.btn_second);
        page = next(survey, SatisfactionWebActivity.class);
        assertEquals("http://hospital.example/survey/inpatient",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // a single survey: its button, and no second one
        JsonElement second = server.seed.getAsJsonArray("surveys").remove(1);
        // survey/myQa copies the seed's surveys on every request, so removing one takes effect on
        // the next screen load. The finally block puts it back even when an assertion fails. add
        // appends, which restores the original order only because index 1 was the last element.
        try {
            survey = open(SatisfactionActivity.class);
            shown(survey, "门诊满意度调查");
            // With a single survey, the second button is GONE, not merely hidden, so it takes no
            // space.
            assertEquals(View.GONE, survey.findViewById(R.id.btn_second).getVisibility());
        } finally {
            server.seed.getAsJsonArray("surveys").add(second);
        }
    }

    // ---------------------------------------------------------------- intelligent guide

    @Test
    public void intelligentGuideFromBodyPartToDepartment() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Grid item 6 opens the symptom guide.
        tapItem(main.findViewById(R.id.gv_home), 6);
        final IntelligentActivity guide = next(main, IntelligentActivity.class);
        // the part list loads in the background; until then a tap opens nothing
        waitFor(() -> {
            // The click is repeated on every poll, because taps made before the part list has
            // loaded open no popup.
            click(guide, R.id.reproductive);
            PopupWindow pop = popup();
            return pop != null && pop.isShowing();
        });
        // The guide starts on the female figure. The server sends parts for both sexes and leaves
        // the choice to the app, so switching to icon_man changes the symptoms listed for the same
        // body part.
        shown(popup().getContentView(), "月经不调");
        // Each popup is dismissed before the next click, so that popup() then returns the new one.
        popup().dismiss();
        click(guide, R.id.icon_man);
        click(guide, R.id.reproductive);
        shown(popup().getContentView(), "腹股沟肿块");
        popup().dismiss();

        click(guide, R.id.btn_turn);
        // btn_turn switches to the back view, where the chest area is no longer shown.
        assertFalse(guide.findViewById(R.id.chest).isShown());
        click(guide, R.id.waist);
        tap(shown(popup().getContentView(), "腰痛"));
        SelfTestActivity result = next(guide, SelfTestActivity.class);
        assertEquals("腰痛", text(result, R.id.tv_symptom_name));
        // Choosing a condition names its recommended department. The doctor list that follows
        // receives 202, the same department id that the queue test reaches through 骨科.
        tap(shown(result, "腰椎间盘突出"));
        shown(result, "推荐科室：骨科");
        AppointmentSelectDoctorActivity doctors = next(result, AppointmentSelectDoctorActivity.class);
        assertEquals("202", doctors.getIntent().getStringExtra("department_id"));
    }

    // ---------------------------------------------------------------- pregnancy archive

    @Test
    public void pregnancyArchiveSetUpThenPlanAndReminder() throws Exception {
        loggedIn("13911000005", "abc123");
        // A controller is used instead of open, so that the test can pause and later resume this
        // same MainActivity.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        tapMore(main, R.id.ll_mam);
        // Main is paused while the setup screen is in front, as it would be on a device, so that
        // resume later runs the path that reads the saved preference.
        home.pause();
        final PregnantMumActivity setup = next(main, PregnantMumActivity.class);
        // both pickers open on today: the period is picked two months back, the due date left on today
        LocalDate period = LocalDate.now().minusMonths(2).withDayOfMonth(1), due = LocalDate.now();
        // A period date on the first of the month two months back is reachable from any start
        // date. For example, from any day of a month the picker lands on day 1 of the month two
        // earlier.
        pickDate(setup, R.id.tv_menstrual, period);
        pickDate(setup, R.id.tv_expected_date, due);
        click(setup, R.id.btn_save);
        // Saving finishes the setup screen once the server has answered, so the server state is
        // checked only after that.
        waitFor(() -> setup.isFinishing());
        // forcheck/addForCheckRemind stores just menstrual and expected_date as sent.
        // due.toString() is ISO yyyy-MM-dd, so this also checks the format the app sends.
        assertEquals(due.toString(), server.accounts.get("13911000005").pregnancy.get("expected_date").getAsString());
        PregmentActivity archive = next(setup, PregmentActivity.class);
        shown(archive, "第一次产检");
        assertEquals(period.toString(), text(archive, R.id.tv_menstrual));
        assertEquals(due.toString(), text(archive, R.id.tv_expected_date));

        // The reminder switch starts checked, so one click turns it off.
        assertTrue(((Switch) archive.findViewById(R.id.sw_remind)).isChecked());
        click(archive, R.id.sw_remind);
        waitForToast("设置成功");
        // if_remind is written only by forcheck/updForCheckRemind, so this proves that the switch
        // change reached the server.
        assertFalse(server.accounts.get("13911000005").pregnancy.get("if_remind").getAsBoolean());
        // The default given here is true, so the assertion fails if the key was never written, and
        // not only if it was written as true.
        assertFalse(prefs().getBoolean("key_is_remind", true));

        // back on Home, the saved preference now leads to the archive
        home.resume();
        // With the archive now saved, the same Home item opens PregmentActivity instead of the
        // setup screen.
        tapMore(main, R.id.ll_mam);
        next(main, PregmentActivity.class);
    }

    @Test
    public void pregnancySetUpNeedsBothDates() throws Exception {
        loggedIn("13911000006", "abc123");
        MainActivity main = open(MainActivity.class);
        tapMore(main, R.id.ll_mam);
        PregnantMumActivity setup = next(main, PregnantMumActivity.class);
        // Saving with no dates at all reports the missing period date first, and the due date only
        // after the period has been picked.
        click(setup, R.id.btn_save);
        assertEquals("请选择末次月经日期", ShadowToast.getTextOfLatestToast());
        pickDate(setup, R.id.tv_menstrual, LocalDate.now());
        click(setup, R.id.btn_save);
        assertEquals("请选择预产期", ShadowToast.getTextOfLatestToast());
        // Only forcheck/addForCheckRemind creates the pregnancy object, so null here means that
        // neither refused save reached the server.
        assertNull(server.accounts.get("13911000006").pregnancy);
    }
}
