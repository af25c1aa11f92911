package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.user.app.MyApplication;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.WelcomeActivity;
import com.torrivio.user.view.fragment.HomeFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Job 1, the start: WelcomeActivity logs in with the saved login, or counts down, then opens MainActivity.
 * README's "start the app" command runs this class.
 */
public class AppStartTest extends AppTest {

    private static MainActivity mainAfter(final WelcomeActivity welcome) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return welcome.isFinishing();
            }
        });
        MainActivity main = next(welcome, MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home));
        assertTrue(home instanceof HomeFragment && home.isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        System.out.println("Started: " + main.getClass().getSimpleName() + ", tab "
                + ((RadioButton) main.findViewById(R.id.rb_home)).getText() + " showing "
                + home.getClass().getSimpleName());
        return main;
    }

    @Test
    public void guestStartCountsDownToTheHomeTab() throws Exception {
        mainAfter(open(WelcomeActivity.class));
    }

    @Test
    public void savedLoginLogsInAutomatically() throws Exception {
        loggedIn("13800000001", "abc123");
        MyApplication.getInstance().setToken("");
        mainAfter(open(WelcomeActivity.class));
        assertTrue(server.tokens.containsKey(MyApplication.getInstance().getToken()));
    }

    @Test
    public void failedAutoLoginShowsItsMessageAndGoesOn() throws Exception {
        account("13800000002", "abc123");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        prefs.putString("login_name", "13800000002");
        prefs.putString("password", "wrong");
        mainAfter(open(WelcomeActivity.class));
        waitForToast("用户名或密码错误");
        assertEquals("", MyApplication.getInstance().getToken());
    }
}
