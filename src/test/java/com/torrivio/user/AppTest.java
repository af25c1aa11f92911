package com.torrivio.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import appframe.network.retrofit.Api;
import appframe.network.retrofit.ApiWrapper;
import appframe.utils.MD5Utils;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.user.app.MyApplication;

import hospitalserver.HospitalServer;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Base of the job tests: the stand-in hospital server runs in-process and the app's server setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static HospitalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // one request at a time, in the order made, so answers arrive in that order as well
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler io) {
                return Schedulers.single();
            }
        });
        server = HospitalServer.start(0);
        System.setProperty(Api.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(Api.SERVER_URL_PROPERTY);
    }

    /** Runs what the test left queued (ButterKnife re-enables clicks from the main looper). */
    @After
    public void runPendingTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** An account that already exists on the server, with the password digest the app sends at login. */
    protected static void account(String phone, String password) {
        HospitalServer.Account account = new HospitalServer.Account();
        account.user_name = phone;
        account.password_digest = MD5Utils.Md5(password);
        server.accounts.put(phone, account);
    }

    /** The app's state after a successful login: the saved login and the token. */
    protected static void loggedIn(String phone, String password) {
        account(phone, password);
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(MyApplication.getInstance());
        prefs.putString("login_name", phone);
        prefs.putString("password", MD5Utils.Md5(password));
        prefs.putBoolean("islogin", true);
        ApiWrapper.getInstance().syncLogin(phone, MD5Utils.Md5(password), "1.0").blockingFirst();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(MyApplication.getInstance(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return open(expected, intent);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
