/*
 * Opens the main screen under Robolectric and checks which activity each Home entry starts, and
 * with which extras, first as a guest and then logged in. It also checks that the banner pager
 * turns on a timer. A gated entry starts LoginActivity and names its real target in the "class"
 * extra, while opens compares the started component and that extra. The shared helpers open,
 * click, tapItem and loggedIn come from AppTest.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.torrivio.user.view.activity.AppointmentNoticeActivity;
import com.torrivio.user.view.activity.CommonPatientActivity;
import com.torrivio.user.view.activity.DoctorFormActivity;
import com.torrivio.user.view.activity.HospitalActivity;
import com.torrivio.user.view.activity.HospitalNavigationActivity;
import com.torrivio.user.view.activity.IntelligentActivity;
import com.torrivio.user.view.activity.LoginActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.OneCardActivity;
import com.torrivio.user.view.activity.OutHosRecordActivity;
import com.torrivio.user.view.activity.PayHospitalActivity;
import com.torrivio.user.view.activity.PayRecordActivity;
import com.torrivio.user.view.activity.PregnantMumActivity;
import com.torrivio.user.view.activity.ReportActivity;
import com.torrivio.user.view.activity.SatisfactionActivity;
import com.torrivio.user.view.activity.SelfPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The Home tab: the banner turns by itself, and each cell of the two grid pages opens the screen it names, through
 * the login screen where the code gates it.
 */
public class HomeTest extends AppTest {

    /**
     * Labels in adapter order: index i must name grid item i. cell checks the label before each
     * tap, so a reordered grid fails on the label rather than on the destination.
     */
    private static final String[] NAMES = {"预约挂号", "自助缴费", "一卡通", "缴费记录", "检查报告", "体检报告", "智能导诊", "出院记录", "出诊表"};

    private static Intent cell(MainActivity main, int position) {
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv_home);
        assertEquals(NAMES[position], grid.getAdapter().getItem(position));
        tapItem(grid, position);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the start caused by this tap.
        return shadowOf(main).getNextStartedActivity();
    }

    private static Intent entry(MainActivity main, int id) {
        click(main, id);
        // Returns null when the click starts nothing, as the reminder entry checks.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void opens(Intent intent, Class<?> type, String gatedClass) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // getStringExtra returns null when the extra is absent, so passing null asserts that the
        // intent carries no "class" extra.
        assertEquals(gatedClass, intent.getStringExtra("class"));
    }

    @Test
    public void guestCellsOpenTheirScreenOrTheLogin() {
        MainActivity main = open(MainActivity.class);
        assertEquals(NAMES.length, ((AdapterView<?>) main.findViewById(R.id.gv_home)).getAdapter().getCount());
        opens(cell(main, 0), AppointmentNoticeActivity.class, null);
        opens(cell(main, 1), LoginActivity.class, "SelfPayActivity.class");
        opens(cell(main, 2), LoginActivity.class, "OneCardActivity.class");
        opens(cell(main, 3), LoginActivity.class, "PayRecordActivity.class");
        opens(cell(main, 4), LoginActivity.class, "ReportActivity.class");
        Intent exam = cell(main, 5);
        // Cell 5 is gated with PayHospitalActivity as its target and also carries its label as the
        // title extra.
        opens(exam, LoginActivity.class, "PayHospitalActivity.class");
        assertEquals("体检报告", exam.getStringExtra("title"));
        opens(cell(main, 6), IntelligentActivity.class, null);
        opens(cell(main, 7), OutHosRecordActivity.class, null);
        opens(cell(main, 8), DoctorFormActivity.class, null);

        // the second page
        opens(entry(main, R.id.ll_map), HospitalNavigationActivity.class, null);
        opens(entry(main, R.id.ll_service), HospitalActivity.class, null);
        opens(entry(main, R.id.ll_service1), SatisfactionActivity.class, null);
        opens(entry(main, R.id.ll_mam), LoginActivity.class, "MoreFunctionsActivity.class");
        opens(entry(main, R.id.ll_out_hos), LoginActivity.class, "CommonPatientActivity.class");
        // This entry starts no activity and only shows a toast.
        assertNull(entry(main, R.id.ll_warn));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInCellsOpenTheirScreens() {
        loggedIn("13813000001", "abc123");
        MainActivity main = open(MainActivity.class);
        // Once logged in, cells 1 to 3 start their screen directly but still carry the "class"
        // extra, while cells 4 and 5 carry none.
        opens(cell(main, 1), SelfPayActivity.class, "SelfPayActivity.class");
        opens(cell(main, 2), OneCardActivity.class, "OneCardActivity.class");
        opens(cell(main, 3), PayRecordActivity.class, "PayRecordActivity.class");
        opens(cell(main, 4), ReportActivity.class, null);
        Intent exam = cell(main, 5);
        opens(exam, PayHospitalActivity.class, null);
        assertEquals("体检报告", exam.getStringExtra("title"));
        opens(entry(main, R.id.ll_mam), PregnantMumActivity.class, null);
        opens(entry(main, R.id.ll_out_hos), CommonPatientActivity.class, null);
    }

    @Test
    public void bannerTurnsEveryThreeSeconds() {
        MainActivity main = open(MainActivity.class);
        ViewPager banner = (ViewPager) main.findViewById(R.id.main_vp);
        RadioGroup dots = (RadioGroup) main.findViewById(R.id.dot_group);
        // it starts at page 300 and turns once as soon as the tab shows
        assertEquals(301, banner.getCurrentItem());
        assertEquals(R.id.dot_2, dots.getCheckedRadioButtonId());
        // idleFor advances the main looper's clock and runs the turns posted within it: 3 seconds
        // give one turn, from 301 to 302.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(302, banner.getCurrentItem());
        assertEquals(R.id.dot_3, dots.getCheckedRadioButtonId());
        // Nine more seconds give three turns, from 302 to 305. The page and dot pairs fit a cycle
        // of five dots: 301, 302 and 305 leave 1, 2 and 0 after dividing by 5, matching dot_2,
        // dot_3 and dot_1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(305, banner.getCurrentItem());
        assertEquals(R.id.dot_1, dots.getCheckedRadioButtonId());
    }
}
