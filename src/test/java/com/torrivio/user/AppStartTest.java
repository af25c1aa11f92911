/*
 * Robolectric tests for the app's start, from WelcomeActivity to MainActivity showing the home
 * tab. mainAfterWelcome starts the app and checks that the home page is the only tab page, that it
 * is visible and that its tab is checked. assertOnePagePerOpenedTab finds the tab pages by the
 * tags MainActivity gives them, the tab button ids as strings, and checks that only the checked
 * tab's page is visible. The tests cover a guest start, a start with a saved login, and a start
 * whose saved password the server refuses.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torrivio.user.app.MyApplication;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.fragment.HomeFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The start: WelcomeActivity logs in with the saved login, or counts down, then opens MainActivity.
 * README's "start the app" command runs this class.
 */
public class AppStartTest extends AppTest {

    private static MainActivity mainAfterWelcome() throws Exception {
        MainActivity main = startApp().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home));
        assertTrue(home instanceof HomeFragment && home.isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertOnePagePerOpenedTab(main, 1);
        // Prints the screen, the tab label and the page class reached, so a run shows where the
        // start ended.
        System.out.println("Started: " + main.getClass().getSimpleName() + ", tab "
                + ((RadioButton) main.findViewById(R.id.rb_home)).getText() + " showing "
                + home.getClass().getSimpleName());
        return main;
    }

    /** The main screen holds one page per opened tab, and only the checked tab's page is visible. */
    private static void assertOnePagePerOpenedTab(MainActivity main, int opened) {
        // Tab pages are tagged with their radio button's id as a string; any other fragment in the
        // manager is not counted.
        List<String> tabs = Arrays.asList(String.valueOf(R.id.rb_home), String.valueOf(R.id.rb_notice),
                String.valueOf(R.id.rb_discover), String.valueOf(R.id.rb_mine));
        String checked = String.valueOf(((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        int pages = 0;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (!tabs.contains(page.getTag())) continue;
            pages++;
            // The tag is used as the failure message; a page must be visible exactly when its tab
            // is the checked one.
            assertEquals(page.getTag(), checked.equals(page.getTag()), page.isVisible());
        }
        assertEquals(opened, pages);
    }

    @Test
    public void guestStartCountsDownToTheHomeTab() throws Exception {
        MainActivity main = mainAfterWelcome();
        click(main, R.id.rb_mine);
        // Opening Mine adds a second page. Going back to home still leaves two pages, so opened
        // pages are kept rather than rebuilt.
        assertOnePagePerOpenedTab(main, 2);
        click(main, R.id.rb_home);
        assertOnePagePerOpenedTab(main, 2);
    }

    @Test
    public void savedLoginLogsInAutomatically() throws Exception {
        loggedIn("13800000001", "abc123");
        // With the token cleared, WelcomeActivity must log in with the saved values for a token to
        // exist again.
        MyApplication.getInstance().setToken("");
        mainAfterWelcome();
        assertTrue(server.tokens.containsKey(MyApplication.getInstance().getToken()));
    }

    @Test
    public void failedAutoLoginShowsItsMessageAndGoesOn() throws Exception {
        account("13800000002", "abc123");
        prefs().putString("login_name", "13800000002");
        // The saved digest does not match the account, so the automatic login fails with the
        // server's toast, yet the app still goes on to MainActivity with no token.
        prefs().putString("password", "wrong");
        mainAfterWelcome();
        waitForToast("用户名或密码错误");
        assertEquals("", MyApplication.getInstance().getToken());
    }
}
