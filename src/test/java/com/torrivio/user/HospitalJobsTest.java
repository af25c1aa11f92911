/*
 * Walks the hospital-side screens the way a user reaches them, starting from MainActivity and
 * following each started intent with next. It checks the text, visibility and intents that each
 * screen shows for data set up through the AppTest helpers. Data arrives after a screen opens, so
 * most checks first wait with waitFor, waitForText, waitForCount or waitForToast. Some tests reach
 * below the UI: they lay out a RecyclerView by hand before clicking its rows, read the charge
 * list's page counter by reflection, and call scroll and permission callbacks directly. Account
 * and patient setup goes through loggedIn, account and serverPatient, and decides what the gated
 * and patient-bound screens find.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import appframe.permission.PermissionManager;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.torrivio.user.view.activity.AboutUsActivity;
import com.torrivio.user.view.activity.AgreementActivity;
import com.torrivio.user.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.user.view.activity.ChargeSearchActivity;
import com.torrivio.user.view.activity.DepartmentIntroduceActivity;
import com.torrivio.user.view.activity.DoctorFormActivity;
import com.torrivio.user.view.activity.DoctorIntroduceActivity;
import com.torrivio.user.view.activity.DoctorListActivity;
import com.torrivio.user.view.activity.FeedBackActivity;
import com.torrivio.user.view.activity.ForgetPwdActivity;
import com.torrivio.user.view.activity.HosChargeActivity;
import com.torrivio.user.view.activity.HosCultureActivity;
import com.torrivio.user.view.activity.HosSectionActivity;
import com.torrivio.user.view.activity.HospitalActivity;
import com.torrivio.user.view.activity.HospitalDetailActivity;
import com.torrivio.user.view.activity.HospitalMapActivity;
import com.torrivio.user.view.activity.HospitalNavigationActivity;
import com.torrivio.user.view.activity.HospitalNavigationContentActivity;
import com.torrivio.user.view.activity.LoginActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.OutHosRecordActivity;
import com.torrivio.user.view.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Hospital information, doctors, charges, articles, guide, schedule table, discharge record,
 * the Messages tab and the static pages, each reached from the Home tab as a user does it.
 */
public class HospitalJobsTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView has no child views until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null. The 480 by 2000 area must be tall
        // enough to hold the row at the given position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Builds and binds a fresh holder through the adapter instead of reading an on-screen row.
        // It needs no layout and shows the adapter's current data right after a filter changes it.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Home, second grid page, 医院服务, then an entry of 走进医院. */
    private static <T extends Activity> T fromHospital(int entry, Class<T> type) {
        // Path: Home's ll_service entry starts HospitalActivity, whose entry view starts the
        // requested screen; next is given each expected class in turn.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_service);
        HospitalActivity hospital = next(main, HospitalActivity.class);
        click(hospital, entry);
        return next(hospital, type);
    }

    // ---------------------------------------------------------------- hospital overview

    @Test
    public void hospitalOverviewShowsInfoAndOpensMapAndWebsite() throws Exception {
        HospitalDetailActivity detail = fromHospital(R.id.hos_introduce, HospitalDetailActivity.class);
        // The phone text appears only after the hospital data loads, so the test waits for it
        // before reading the other fields.
        waitForText(detail, R.id.tv_hospital_phone_content, "010-12345678");
        assertEquals("http://hospital.example/", text(detail, R.id.tv_hospital_url_content));
        assertEquals("示例市中山路1号门诊楼：中山路1号\n住院楼：中山路3号", text(detail, R.id.tv_hospital_address_content));
        assertTrue(text(detail, R.id.tv_hospital_transport).startsWith("公交1路"));

        click(detail, R.id.rl_website);
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://hospital.example/", browser.getDataString());
        // with no app for the address, a message and no crash
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that nothing resolves, so this click reaches the screen's no-app branch. It is switched
        // off right after, so later starts are recorded without a resolving app.
        click(detail, R.id.rl_website);
        assertEquals("未找到可以打开网址的应用", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(detail, R.id.rl_address);
        HospitalMapActivity map = next(detail, HospitalMapActivity.class);
        String url = shadowOf((WebView) map.findViewById(R.id.wv_hospital_local)).getLastLoadedUrl();
        // The loaded map address begins with a fixed search prefix followed by the encoded search
        // word. The URL is also passed as the assertion message, so a mismatch prints it.
        assertTrue(url, url.startsWith("http://map.baidu.com/mobile/#place/list/qt=s&wd=%E7%A4%BA%E4%BE%8B"));
    }

    @Test
    public void hospitalPhoneCallsOnlyWithThePermission() throws Exception {
        HospitalDetailActivity detail = fromHospital(R.id.hos_introduce, HospitalDetailActivity.class);
        waitForText(detail, R.id.tv_hospital_phone_content, "010-12345678");

        // denied: the permission is asked for, and refusing it places no call
        click(detail, R.id.rl_mobile);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Without the grant, confirming the dialog asks for CALL_PHONE. Robolectric records that
        // request as a started activity with ACTION_REQUEST_PERMISSIONS, and taking it off the
        // queue here means the later null check covers only what the refusal does.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        // Robolectric shows no real prompt, so the refusal is delivered by calling
        // onRequestPermissionsResult directly with the call-phone request code.
        detail.onRequestPermissionsResult(PermissionManager.REQUEST_CALL_PHONE, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(detail).getNextStartedActivity());

        // granted: the call goes out to the hospital's number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Granting on the application lets the permission check pass, so the same two taps now
        // start the call itself.
        click(detail, R.id.rl_mobile);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-12345678", call.getDataString());
    }

    // ---------------------------------------------------------------- departments and doctors

    @Test
    public void findDoctorFromHomeAndBookFromTheirIntroduction() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_select_doctor);
        HosSectionActivity section = next(main, HosSectionActivity.class);
        final ListView children = (ListView) section.findViewById(R.id.list_child);
        // Waiting for the two child rows before tapping keeps the parent tap from racing the first
        // load.
        waitForCount(children, 2);
        tapItem((ListView) section.findViewById(R.id.list_parent), 1);     // 外科
        tapItem(children, 1);                                              // 骨科

        DoctorListActivity doctors = next(section, DoctorListActivity.class);
        assertEquals("骨科", text(doctors, R.id.header_title));
        // Reached by department, the doctor list hides its filter bar ll_select.
        assertEquals(View.GONE, doctors.findViewById(R.id.ll_select).getVisibility());
        final RecyclerView list = (RecyclerView) doctors.findViewById(R.id.doctor_list);
        // The lambda captures list, which is why the local is final. The count reaches 2 only
        // after the department's doctors load.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(doctors, R.id.header_right_text);                               // 科室介绍
        DepartmentIntroduceActivity dept = next(doctors, DepartmentIntroduceActivity.class);
        waitForText(dept, R.id.tv_department_name, "骨科");
        // Here the introduction hides its header right text, unlike the introduction opened from
        // the section screen, where that text opens a doctor list.
        assertEquals(View.GONE, dept.findViewById(R.id.header_right_text).getVisibility());
        // The doctor list still exists under the introduction, so its first row can be clicked and
        // the start read from doctors.
        clickRow(list, 0);

        DoctorIntroduceActivity doctor = next(doctors, DoctorIntroduceActivity.class);
        waitForText(doctor, R.id.tv_doctor_summary, "擅长髋膝关节置换。");
        assertEquals("孙强", text(doctor, R.id.tv_doctor_name));
        assertEquals("骨科", text(doctor, R.id.tv_department_name));
        click(doctor, R.id.btn_go_appointment_register);
        Intent book = shadowOf(doctor).getNextStartedActivity();
        assertEquals(AppointmentSelectDoctorActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("202", book.getStringExtra("department_id"));
        assertEquals("D2021", book.getStringExtra("doctorId"));
    }

    @Test
    public void departmentIntroductionListsItsDoctorsByDepartmentAndTitle() throws Exception {
        // The same section screen, opened from the hospital page, is titled 科室介绍, and its child
        // rows open an introduction instead of a doctor list.
        HosSectionActivity section = fromHospital(R.id.hos_depart, HosSectionActivity.class);
        assertEquals("科室介绍", text(section, R.id.header_title));
        ListView children = (ListView) section.findViewById(R.id.list_child);
        waitForCount(children, 2);
        tapItem(children, 0);

        DepartmentIntroduceActivity dept = next(section, DepartmentIntroduceActivity.class);
        waitForText(dept, R.id.tv_department_name, "心血管内科");
        assertEquals("门诊楼2楼A区", text(dept, R.id.tv_department_address));
        assertEquals("科室咨询电话:010-12345601", text(dept, R.id.department_phone));
        click(dept, R.id.btn_go_appointment_register);
        // The booking department id is that of the department at child 0, 101.
        assertEquals("101", shadowOf(dept).getNextStartedActivity().getStringExtra("department_id"));

        click(dept, R.id.header_right_text);   // 科室医生
        // Opened from an introduction, the doctor list is limited to that department and shows its
        // two doctors.
        DoctorListActivity doctors = next(dept, DoctorListActivity.class);
        final RecyclerView list = (RecyclerView) doctors.findViewById(R.id.doctor_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // title filter: 主任医师 keeps the director only
        click(doctors, R.id.select_doctor_title);
        // The title choices sit in the popup's content view. Only idle, not waitFor, comes before
        // the count is read, and it drops from 2 to 1.
        popup().getContentView().findViewById(R.id.doctor_title_director).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王建国", rowText(list, 0, R.id.tv_doctor_name));

        // department filter: another department keeps the title filter
        click(doctors, R.id.department);
        tapItem((ListView) popup().getContentView(), 2);               // 消化内科
        // Changing department needs a wait on both the count and the name. The director filter
        // still applies, so one row is left.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "张伟".equals(rowText(list, 0, R.id.tv_doctor_name)));
        assertEquals("消化内科", text(doctors, R.id.department));

        // no vice director there: the empty view; 不限 brings every department's vice directors
        click(doctors, R.id.select_doctor_title);
        popup().getContentView().findViewById(R.id.doctor_title_vice_director).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.rl_empty).getVisibility());
        click(doctors, R.id.department);
        tapItem((ListView) popup().getContentView(), 0);               // 全部科室
        // Picking index 0 clears the department but keeps the vice-director title, giving 4 rows;
        // the button then reads 不限. Across the test the counts run 2, 1, 1, 0, 4.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("不限", text(doctors, R.id.department));
        assertEquals(View.GONE, doctors.findViewById(R.id.rl_empty).getVisibility());
    }

    // ---------------------------------------------------------------- culture, honours, licence

    @Test
    public void cultureHonourAndLicencePagesShowTheirSection() {
        // One activity serves the culture, honour and licence entries, and the entry chosen sets
        // the header title and the visible section.
        HosCultureActivity culture = fromHospital(R.id.hos_culture, HosCultureActivity.class);
        assertEquals("医院文化", text(culture, R.id.header_title));
        assertEquals(View.VISIBLE, culture.findViewById(R.id.hospital_culture).getVisibility());

        HosCultureActivity honour = fromHospital(R.id.hos_honor, HosCultureActivity.class);
        // For honours, the empty view shows and the culture section stays hidden.
        assertEquals(View.VISIBLE, honour.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, honour.findViewById(R.id.hospital_culture).getVisibility());

        HosCultureActivity licence = fromHospital(R.id.hos_permit, HosCultureActivity.class);
        assertEquals("执业许可证", text(licence, R.id.header_title));
        assertEquals(View.VISIBLE, licence.findViewById(R.id.license).getVisibility());
    }

    // ---------------------------------------------------------------- charge items

    @Test
    public void chargeItemsLoadTheNextPageAtTheEnd() throws Exception {
        HosChargeActivity charges = fromHospital(R.id.hos_charge, HosChargeActivity.class);
        final ListView list = (ListView) charges.findViewById(R.id.list);
        waitForCount(list, 20);

        scrollToEnd(list);
        // The first page holds 20 items, and reaching its end adds a second page of 5: 20 + 5 =
        // 25.
        waitForCount(list, 25);

        // that short page was the last: the end of the list asks for no third one
        Field page = HosChargeActivity.class.getDeclaredField("page");
        // page is private, so it is read by reflection. The second page of 5 was shorter than the
        // first page of 20, and page staying at 2 shows that the next end of the list asked for no
        // page 3.
        page.setAccessible(true);
        scrollToEnd(list);
        assertEquals(2, page.getInt(charges));
    }

    /** Shows the list's last item and lets the list settle there, as a fling to the end does. */
    private static void scrollToEnd(ListView list) {
        // setSelection has no effect until the list lays out, so the measure and layout at 480 by
        // 800 bring the last row on screen. The idle scroll state is then sent through the list's
        // own OnScrollListener method; the cast throws ClassCastException if the list class does
        // not implement it.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void chargeSearchShowsResultsAndKeepsItsHistory() throws Exception {
        HosChargeActivity charges = fromHospital(R.id.hos_charge, HosChargeActivity.class);
        click(charges, R.id.header_right_img);
        ChargeSearchActivity search = next(charges, ChargeSearchActivity.class);
        // typed a key at a time: only the whole word is kept
        type(search, R.id.search_edit, "诊");
        // Each type call replaces the whole text. The partial words 诊 and 诊查 must not reach the
        // history, which on the next visit holds only the two complete searches.
        type(search, R.id.search_edit, "诊查");
        type(search, R.id.search_edit, "诊查费");
        waitForCount((ListView) search.findViewById(R.id.lv_search), 4);
        type(search, R.id.search_edit, "不存在的项目");
        waitForVisible(search, R.id.rl_search_empty);
        assertEquals(View.GONE, search.findViewById(R.id.lv_search).getVisibility());

        // the next visit lists the searches, latest first; a tap searches again
        search = open(ChargeSearchActivity.class);
        ListView history = (ListView) search.findViewById(R.id.lv_search_history);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("不存在的项目", history.getAdapter().getItem(0));
        // Row 1 is 诊查费, the older search; tapping it fills the box and searches again.
        tapItem(history, 1);
        assertEquals("诊查费", text(search, R.id.search_edit));
        waitForCount((ListView) search.findViewById(R.id.lv_search), 4);

        // clearing the text shows the history again, and the delete icon empties it
        type(search, R.id.search_edit, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_history).getVisibility());
        // Searching 诊查费 again moved it to the top, ahead of 不存在的项目.
        assertEquals("诊查费", history.getAdapter().getItem(0));
        click(search, R.id.iv_search_delete);
        assertEquals(0, history.getAdapter().getCount());
        // A fresh screen also lists nothing, so the delete clears the kept history and not just
        // this adapter.
        assertEquals(0, open(ChargeSearchActivity.class).<ListView>findViewById(R.id.lv_search_history).getAdapter().getCount());
    }

    // ---------------------------------------------------------------- information feedback

    @Test
    public void feedbackArticleOpensItsContent() throws Exception {
        FeedBackActivity feedback = fromHospital(R.id.hos_feedback, FeedBackActivity.class);
        ListView list = (ListView) feedback.findViewById(R.id.lv_hospital_navigation);
        waitForCount(list, 3);
        // Three articles load, and row 1 is the one titled 住院须知.
        tapItem(list, 1);
        HospitalNavigationContentActivity article = next(feedback, HospitalNavigationContentActivity.class);
        assertEquals("住院须知", text(article, R.id.header_title));
        // The article body goes to the WebView as HTML data through loadDataWithBaseURL, not as a
        // URL, so the test reads the data string from the shadow.
        assertEquals("<p>办理入院请携带身份证、就诊卡及住院证。</p>",
                shadowOf((WebView) article.findViewById(R.id.wv_hospital_navigation)).getLastLoadDataWithBaseURL().data);
    }

    // ---------------------------------------------------------------- visit guide and map

    @Test
    public void visitGuideShowsTheHospitalAndOpensTheMap() throws Exception {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.ll_map);   // 院内导航
        HospitalNavigationActivity guide = next(main, HospitalNavigationActivity.class);
        // Waiting for the name covers the load, and the address, phone and route are then read
        // without waiting.
        waitForText(guide, R.id.hospital_name, "示例市第一人民医院");
        assertEquals("示例市中山路1号", text(guide, R.id.hospital_addr));
        assertEquals("010-12345678", text(guide, R.id.hospital_tel));
        assertTrue(text(guide, R.id.hospital_route).contains("地铁2号线"));

        click(guide, R.id.hospital_guide);
        assertEquals("功能正在开发中，敬请期待", ShadowToast.getTextOfLatestToast());
        // The guide button only shows a toast and starts no activity.
        assertNull(shadowOf(guide).getNextStartedActivity());

        click(guide, R.id.map_guide);
        HospitalMapActivity map = next(guide, HospitalMapActivity.class);
        // The encoded search word is matched up to '&', so a longer word in that parameter would
        // not pass.
        assertTrue(shadowOf((WebView) map.findViewById(R.id.wv_hospital_local)).getLastLoadedUrl()
                .contains("wd=%E7%A4%BA%E4%BE%8B%E5%B8%82%E4%B8%AD%E5%B1%B1%E8%B7%AF1%E5%8F%B7&"));
    }

    // ---------------------------------------------------------------- doctor schedule table

    @Test
    public void scheduleTableListsEachDepartmentsSessions() throws Exception {
        MainActivity main = open(MainActivity.class);
        // Cell 8 of the Home grid is the schedule table, which has no login gate.
        tapItem(main.findViewById(R.id.gv_home), 8);
        DoctorFormActivity form = next(main, DoctorFormActivity.class);
        final ListView list = (ListView) form.findViewById(R.id.lst_form);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // getView(0, null, list) builds the first row straight from the adapter, so the ListView
        // needs no layout.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("心血管内科", ((TextView) first.findViewById(R.id.department_name)).getText().toString());
        String time = ((TextView) first.findViewById(R.id.clinic_time)).getText().toString();
        // The session label may be either 上午 or 下午, so both are accepted, and time doubles as the
        // failure message.
        assertTrue(time, time.equals("上午") || time.equals("下午"));
        assertEquals(View.GONE, form.findViewById(R.id.rl_empty).getVisibility());
    }

    // ---------------------------------------------------------------- discharge record

    /** The account's default patient, with one discharged stay. */
    private static void dischargedPatient(String phone) {
        // Builds one stay with the fields the discharge screen is checked on: serial number,
        // department, admission and discharge times, and diagnosis.
        JsonObject stay = new JsonObject();
        stay.addProperty("serial_number", "ZY9001");
        stay.addProperty("department_name", "心血管内科");
        stay.addProperty("hospitalTime", "2024-03-01 09:00:00");
        stay.addProperty("outHospitalTime", "2024-03-08 10:00:00");
        stay.addProperty("diagnosis", "高血压病2级");
        // The stay is appended to the stays list of the patient that serverPatient returns for
        // this phone.
        serverPatient(phone, "张三", "80000001").stays.add(stay);
    }

    @Test
    public void dischargeRecordOfTheDefaultPatient() throws Exception {
        loggedIn("13812000001", "abc123");
        dischargedPatient("13812000001");
        MainActivity main = open(MainActivity.class);
        // Cell 7 opens the discharge record directly, for the default patient of the logged-in
        // account.
        tapItem(main.findViewById(R.id.gv_home), 7);
        OutHosRecordActivity record = next(main, OutHosRecordActivity.class);
        waitForText(record, R.id.serial_number, "ZY9001");
        assertEquals("张三", text(record, R.id.txt_name));
        assertEquals("2024-03-08 10:00:00", text(record, R.id.out_hospital_time));
        assertEquals("高血压病2级", text(record, R.id.diagnosis));
        // ll_record shows only when a stay is found; the empty case below checks that it stays
        // hidden otherwise.
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_record).getVisibility());
    }

    @Test
    public void dischargeRecordTellsWhenThereIsNone() throws Exception {
        // the cell has no login gate: a guest is told to log in
        open(OutHosRecordActivity.class);
        waitForToast("登录已失效，请重新登录");

        loggedIn("13812000002", "abc123");
        // A patient with no stays: the screen reports that none was found and keeps ll_record
        // hidden.
        serverPatient("13812000002", "李四", "80000002");
        MainActivity main = open(MainActivity.class);
        tapItem(main.findViewById(R.id.gv_home), 7);
        OutHosRecordActivity record = next(main, OutHosRecordActivity.class);
        waitForToast("未查询到出院记录");
        assertEquals(View.GONE, record.findViewById(R.id.ll_record).getVisibility());

        // An account with no patient at all stops one step earlier, at the patient lookup.
        loggedIn("13812000003", "abc123");
        open(OutHosRecordActivity.class);
        waitForToast("未查询到就诊人信息");
    }

    // ---------------------------------------------------------------- messages tab

    @Test
    public void messagesTabShowsTheUnreadBadgeAndTheDoctorChats() throws Exception {
        account("13812000004", "abc123");
        LoginActivity login = open(LoginActivity.class);
        login(login, "13812000004", "abc123");
        waitForToast("登录成功");
        MainActivity main = next(login, MainActivity.class);

        // One message from doctor_d1011 arrives before the tab opens, so the unread badge img_doc
        // must already show when the tab first appears.
        EMClient.getInstance().chatManager().receiveMessage(new EMMessage("doctor_d1011", EMConversation.EMConversationType.Chat));
        click(main, R.id.rb_notice);
        // Tab fragments are tagged with the string form of their radio button id, which is how the
        // notice fragment is found.
        Fragment notice = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_notice));
        assertTrue(notice.isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_doc).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_sys).getVisibility());

        // The system underline shows first, and clicking rl_doc moves it to line_doc and fills the
        // conversation list.
        click(main, R.id.rl_doc);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_doc).getVisibility());
        ListView chats = (ListView) main.findViewById(R.id.lst_conversation);
        assertEquals(1, chats.getAdapter().getCount());
        View row = chats.getAdapter().getView(0, null, chats);
        assertEquals("doctor_d1011", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        // One conversation with one unread message: the row shows the sender id as its name and 1
        // as its unread count.
        assertEquals("1", ((TextView) row.findViewById(R.id.txt_unread)).getText().toString());

        // a new message is told in a system notice with its sender; logging out takes the notice away
        EMClient.getInstance().chatManager().receiveMessage(new EMMessage("doctor_d2011", EMConversation.EMConversationType.Chat));
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is read through two shadows, the manager's list and then
        // the notification's content text, which holds the sender id.
        assertEquals("doctor_d2011", shadowOf(shadowOf(notices).getAllNotifications().get(0)).getContentText());
        click(main, R.id.rb_mine);
        click(main, R.id.rl_quit);
        waitForToast("退出成功");
        // Quitting from the Mine tab removes every posted notification.
        assertTrue(shadowOf(notices).getAllNotifications().isEmpty());
    }

    // ---------------------------------------------------------------- static pages

    @Test
    public void agreementFromRegisterAndAboutUsFromTheSafetyCentre() {
        LoginActivity login = open(LoginActivity.class);
        // The register link on the login screen opens ForgetPwdActivity, whose agreement link
        // opens the 注册协议 page.
        click(login, R.id.employee_register);
        ForgetPwdActivity register = next(login, ForgetPwdActivity.class);
        click(register, R.id.agreement);
        assertEquals("注册协议", text(next(register, AgreementActivity.class), R.id.header_title));

        // With a logged-in account, the Mine tab's safety centre opens SettingsActivity, whose
        // about-us row opens the 关于我们 page.
        loggedIn("13812000005", "abc123");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.rl_safe_center);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings, R.id.rl_about_us);
        assertEquals("关于我们", text(next(settings, AboutUsActivity.class), R.id.header_title));
    }
}
