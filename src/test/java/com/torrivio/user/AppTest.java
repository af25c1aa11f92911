package com.torrivio.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.network.request.CommonUserActionParams;
import appframe.network.response.MResponse;
import appframe.network.retrofit.Api;
import appframe.network.retrofit.ApiWrapper;
import appframe.utils.MD5Utils;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.user.app.MyApplication;
import com.torrivio.user.view.activity.LoginActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.WelcomeActivity;

import hospitalserver.HospitalServer;

import io.reactivex.Observable;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the app tests: the stand-in hospital server runs in-process and the app's server setting points at it.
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
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** An account that already exists on the server, with the password digest the app sends at login. */
    protected static void account(String phone, String password) {
        HospitalServer.Account account = new HospitalServer.Account();
        account.user_name = phone;
        account.password_digest = MD5Utils.Md5(password);
        server.accounts.put(phone, account);
    }

    protected static SharedPreferencesUtils prefs() {
        return SharedPreferencesUtils.getInstance(MyApplication.getInstance());
    }

    /** The app's state after a successful login: the saved login and the token. */
    protected static void loggedIn(String phone, String password) {
        account(phone, password);
        prefs().putString("login_name", phone);
        prefs().putString("password", MD5Utils.Md5(password));
        prefs().putBoolean("islogin", true);
        ApiWrapper.getInstance().syncLogin(phone, MD5Utils.Md5(password), "1.0").blockingFirst();
    }

    /** The account the app is logged in as (by its token). */
    protected static HospitalServer.Account me() {
        return server.tokens.get(MyApplication.getInstance().getToken());
    }

    /** Runs one of the app's own calls (they answer on the main looper) and returns its data. */
    protected static <T> T await(Observable<MResponse<T>> call) throws Exception {
        final List<MResponse<T>> answer = new ArrayList<>();
        call.subscribe(answer::add);
        waitFor(() -> !answer.isEmpty());
        return answer.get(0).responseData;
    }

    /** Adds a patient to the logged-in account through the app's own call; returns the server's record of it. */
    protected static HospitalServer.Patient patient(String name, String idCard, boolean isDefault) throws Exception {
        CommonUserActionParams p = new CommonUserActionParams();
        p.real_name = name;
        p.id_card = idCard;
        p.is_default = isDefault;
        await(ApiWrapper.getInstance().updatePatientInfo(p));
        for (HospitalServer.Patient x : server.patients.values()) if (x.account == me() && idCard.equals(x.id_card)) return x;
        throw new AssertionError("no patient " + name);
    }

    /** A default patient with this card put straight into the server's records of the account (setup only). */
    protected static HospitalServer.Patient serverPatient(String phone, String name, String card) {
        HospitalServer.Patient p = new HospitalServer.Patient();
        p.account = server.accounts.get(phone);
        p.patient_id = "P-" + phone;
        p.real_name = name;
        p.is_default = true;
        p.cards.add(card);
        server.patients.put(p.patient_id, p);
        return p;
    }

    /** Starts the app at WelcomeActivity (which logs in with a saved login) and opens MainActivity once it has gone on. */
    protected static ActivityController<MainActivity> startApp() throws Exception {
        final WelcomeActivity welcome = open(WelcomeActivity.class);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return welcome.isFinishing();
        });
        return nextController(welcome, MainActivity.class);
    }

    /** An account with a saved login, and the app started with it. */
    protected static MainActivity startLoggedIn(String phone) throws Exception {
        loggedIn(phone, "abc123");
        return startApp().get();
    }

    protected static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.mobile, phone);
        type(login, R.id.password, password);
        click(login, R.id.sign_in_button);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(MyApplication.getInstance(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** Builds and sets up the screen; its controller pauses and resumes it later. */
    protected static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Opens the screen that the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return controller(expected, intent);
    }

    /** Waits until `from` has started a screen (once its request has answered), then opens it. */
    protected static <T extends Activity> T started(final Activity from, Class<T> type) throws Exception {
        waitFor(() -> {
            idle();
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from, type);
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper a little past what is queued now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void waitForText(final Activity activity, final int id, final String expected) throws Exception {
        waitFor(() -> expected.equals(text(activity, id)));
    }

    protected static void waitForVisible(final Activity activity, final int id) throws Exception {
        waitFor(() -> activity.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** Waits until the list's adapter holds this many items. */
    protected static <T extends AdapterView<?>> T waitForCount(final T list, final int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** The shown view under root with exactly this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Waits until a view under root shows this text, and returns it. */
    protected static View shown(final View root, final String text) throws Exception {
        waitFor(() -> {
            idle();
            return find(root, text) != null;
        });
        return find(root, text);
    }

    protected static View shown(Activity activity, String text) throws Exception {
        return shown(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view, or the list row or clickable parent that holds it. */
    protected static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    protected static void tap(Activity activity, String text) throws Exception {
        tap(shown(activity, text));
    }

    /** Taps item `position` of the list or grid. */
    protected static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** The list row (child of a ListView or RecyclerView) that shows this text. */
    protected static View row(Activity activity, String text) throws Exception {
        return rowOf(shown(activity, text));
    }

    protected static View rowOf(View v) {
        while (!(v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The showing dialog whose window holds this text. */
    protected static Dialog dialog(final String text) throws Exception {
        final Dialog[] found = new Dialog[1];
        waitFor(() -> {
            idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void positive(Dialog dialog) {
        dialog.findViewById(R.id.dialog_positive).performClick();
        idle();
    }

    protected static PopupWindow popup() {
        return shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
    }

    /** Picks this day in the date popup that tapping `field` opens. */
    protected static void pickDate(Activity activity, int field, LocalDate day) {
        click(activity, field);
        View content = popup().getContentView();
        ((NumberPicker) content.findViewById(R.id.np_year)).setValue(day.getYear());
        ((NumberPicker) content.findViewById(R.id.np_month)).setValue(day.getMonthValue());
        ((NumberPicker) content.findViewById(R.id.np_day)).setValue(day.getDayOfMonth());
        tap(content.findViewById(R.id.tv_date_ok));
    }
}
