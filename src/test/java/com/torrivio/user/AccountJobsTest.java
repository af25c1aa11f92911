/*
 * Robolectric tests that drive the account screens from start to finish against the in-process
 * HospitalServer that AppTest sets up. Each test puts accounts on the server or saved values in
 * the preferences, starts the app from WelcomeActivity or opens one screen directly, and then
 * types and clicks through its views. It then checks the toasts, the screen started next, the
 * saved preferences, the server's records and the chat client's current user. Requests are
 * answered off the main thread, so checks that depend on an answer use waitFor or waitForToast.
 * Input the screen rejects by itself is read from the latest toast right after the click. The
 * server is static and shared by every test in the class, so each test uses phone numbers no other
 * test uses.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;

import appframe.utils.MD5Utils;

import com.hyphenate.chat.EMClient;
import com.torrivio.user.app.MyApplication;
import com.torrivio.user.view.activity.AboutUsActivity;
import com.torrivio.user.view.activity.ChangeMobileActivity;
import com.torrivio.user.view.activity.ForgetPwdActivity;
import com.torrivio.user.view.activity.LoginActivity;
import com.torrivio.user.view.activity.MainActivity;
import com.torrivio.user.view.activity.MineInfoActivity;
import com.torrivio.user.view.activity.ModifyPwdActivity;
import com.torrivio.user.view.activity.OneCardActivity;
import com.torrivio.user.view.activity.ReportActivity;
import com.torrivio.user.view.activity.SetPwdActivity;
import com.torrivio.user.view.activity.SettingsActivity;
import com.torrivio.user.view.activity.VisiterActivity;
import com.torrivio.user.view.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The account and settings screens (login, SMS login, registration, password reset, settings, profile, logout),
 * each driven from the app's start, with the chat login and logout. The start itself is AppStartTest.
 */
public class AccountJobsTest extends AppTest {

    /** Opens the Mine tab and waits until it shows the user's name. */
    private static void mineTab(final MainActivity main, final String name) throws Exception {
        // The name comes from the server, so the tab is not ready until waitForText sees it.
        click(main, R.id.rb_mine);
        waitForText(main, R.id.txt_name, name);
    }

    /** Home grid item (login-gated items open LoginActivity for a guest). */
    private static LoginActivity homeItemToLogin(MainActivity main, int position) {
        // tapItem asks the grid's adapter for the view at this position and performs an item click
        // with it.
        tapItem(main.findViewById(R.id.gv_home), position);
        // next throws AssertionError unless the last screen started is LoginActivity, so a tap by
        // a logged-in user, or on an item that does not need a login, fails here.
        return next(main, LoginActivity.class);
    }

    private static void assertLoggedInAs(String phone) {
        // server.tokens maps each issued token to its account, so this checks both that the app's
        // token is known to the server and whose it is.
        String token = MyApplication.getInstance().getToken();
        assertTrue(server.tokens.containsKey(token));
        assertEquals(phone, server.tokens.get(token).user_name);
    }

    // ---------------------------------------------------------------- password login

    @Test
    public void passwordLoginSavesTheLoginLogsIntoChatAndGoesOnToTheScreenAsked() throws Exception {
        // The server keeps the MD5 digest of the password, the same value the app sends when it
        // logs in.
        account("13711110021", "abc123");
        // Grid item 4 needs a login. LoginActivity carries the screen it should open next as the
        // string extra "class".
        LoginActivity login = homeItemToLogin(startApp().get(), 4);
        assertEquals("ReportActivity.class", login.getIntent().getStringExtra("class"));

        // After the login, LoginActivity opens the screen named in that extra rather than going
        // back to MainActivity.
        login(login, "13711110021", "abc123");
        waitForToast("登录成功");
        next(login, ReportActivity.class);
        // The saved login holds the phone number and the password digest, never the plain
        // password.
        assertEquals("13711110021", prefs().getString("login_name", ""));
        assertEquals(MD5Utils.Md5("abc123"), prefs().getString("password", ""));
        assertTrue(prefs().getBoolean("islogin", false));
        assertLoggedInAs("13711110021");
        // The chat user id is the phone number with the suffix "_p".
        assertEquals("13711110021_p", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loginRefusesEmptyMalformedAndWrongLogins() throws Exception {
        account("13711110022", "abc123");
        LoginActivity login = open(LoginActivity.class);
        // Checked right after the click without waiting, so the screen rejects an empty password
        // by itself.
        login(login, "13711110022", "");
        assertEquals("手机号/密码不能为空", ShadowToast.getTextOfLatestToast());
        // A number beginning with 12 fails the screen's own format check and is reported at once.
        login(login, "12711110022", "abc123");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A well-formed but wrong password goes to the server, so the test waits for the reply
        // toast.
        login(login, "13711110022", "abc124");
        waitForToast("用户名或密码错误");
        // Switches to code mode; the mobile field still holds the number typed by the previous
        // login call.
        click(login, R.id.txt_by_code);
        click(login, R.id.send_verify_code);
        waitForToast("验证码发送成功");
        // A code the server never issued is refused.
        type(login, R.id.verify_code, "abcdef");
        click(login, R.id.sign_in_button);
        waitForToast("验证码错误");
        assertFalse(prefs().getBoolean("islogin", false));
        // None of the failed attempts started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- SMS code login

    @Test
    public void smsCodeLoginCountsDownAndLogsIn() throws Exception {
        account("13711110031", "abc123");
        // Grid item 2 also needs a login; after logging in, the app goes on to OneCardActivity.
        final LoginActivity login = homeItemToLogin(startApp().get(), 2);
        click(login, R.id.txt_by_code);
        type(login, R.id.mobile, "13711110031");
        click(login, R.id.send_verify_code);
        waitForToast("验证码发送成功");
        // While the countdown runs, the button is disabled and its label shows the seconds left,
        // starting at 60.
        assertFalse(login.findViewById(R.id.send_verify_code).isEnabled());
        assertEquals("60s", text(login, R.id.send_verify_code));
        // Moves the main looper's clock forward 61 seconds, one more than the countdown needs, so
        // its last tick has surely fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(login.findViewById(R.id.send_verify_code).isEnabled());
        assertEquals("获取验证码", text(login, R.id.send_verify_code));

        // Types the code the server recorded for this number in its codes map.
        type(login, R.id.verify_code, server.codes.get("13711110031/4"));
        click(login, R.id.sign_in_button);
        waitForToast("登录成功");
        next(login, OneCardActivity.class);
        // the saved password lets the next start log in automatically
        assertEquals(MD5Utils.Md5("abc123"), prefs().getString("password", ""));
        // The code login left a token on the server for this number.
        assertLoggedInAs("13711110031");
    }

    // ---------------------------------------------------------------- registration

    @Test
    public void registerCreatesAnAccountThatLogsIn() throws Exception {
        // The register link on LoginActivity opens ForgetPwdActivity, the same screen that the
        // password reset uses.
        LoginActivity login = homeItemToLogin(startApp().get(), 4);
        click(login, R.id.employee_register);
        ForgetPwdActivity register = next(login, ForgetPwdActivity.class);
        type(register, R.id.mobile, "13711110041");
        click(register, R.id.send_verify_code);
        waitForToast("发送成功");
        type(register, R.id.verify_code, server.codes.get("13711110041/1"));
        // With a code typed, btn_next is clickable without first tapping check_btn.
        assertTrue(register.findViewById(R.id.btn_next).isClickable());
        click(register, R.id.btn_next);
        // started waits, because SetPwdActivity opens only after the server has accepted the code.
        SetPwdActivity setPwd = started(register, SetPwdActivity.class);
        // The "newuser" flag makes SetPwdActivity register a new account; the reset flow below
        // passes "forget" to ForgetPwdActivity instead.
        assertEquals("newuser", setPwd.getIntent().getStringExtra("flag"));
        type(setPwd, R.id.password, "new123");
        type(setPwd, R.id.confirm_password, "new123");
        click(setPwd, R.id.complete);
        waitForToast("注册成功，请登录");
        // The server stores the digest of the new password.
        assertEquals(MD5Utils.Md5("new123"), server.accounts.get("13711110041").password_digest);

        // This LoginActivity was started without a "class" extra, so after the login it goes on to
        // MainActivity.
        login = next(setPwd, LoginActivity.class);
        login(login, "13711110041", "new123");
        waitForToast("登录成功");
        next(login, MainActivity.class);
        assertLoggedInAs("13711110041");
    }

    @Test
    public void registerRefusesBadNumbersCodesAndPasswords() throws Exception {
        account("13711110042", "abc123");
        // Opens registration directly with the same flag that the register link sets.
        ForgetPwdActivity register = open(ForgetPwdActivity.class,
                new Intent(MyApplication.getInstance(), ForgetPwdActivity.class).putExtra("flag", "newuser"));
        // An empty number is refused before anything is sent.
        click(register, R.id.send_verify_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits fails the format check.
        type(register, R.id.mobile, "1371111004");
        click(register, R.id.send_verify_code);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // This number already has an account, so the server refuses to send a code.
        type(register, R.id.mobile, "13711110042");
        click(register, R.id.send_verify_code);
        waitForToast("该手机号已注册");

        type(register, R.id.mobile, "13711110043");
        click(register, R.id.send_verify_code);
        waitForToast("发送成功");
        type(register, R.id.verify_code, "abc");
        // With check_btn tapped once, btn_next is not clickable. A second tap makes it clickable
        // again, so next sends the bad code and the server refuses it.
        click(register, R.id.check_btn);
        assertFalse(register.findViewById(R.id.btn_next).isClickable());
        click(register, R.id.check_btn);
        click(register, R.id.btn_next);
        waitForToast("验证码错误");

        // Opens SetPwdActivity directly, with the extras that registration would pass, including a
        // code the server actually issued.
        SetPwdActivity setPwd = open(SetPwdActivity.class, new Intent(MyApplication.getInstance(), SetPwdActivity.class)
                .putExtra("flag", "newuser").putExtra("Mobile", "13711110043")
                .putExtra("Code", server.codes.get("13711110043/1")));
        // Five characters is below the six-character minimum named in the message.
        type(setPwd, R.id.password, "12345");
        click(setPwd, R.id.complete);
        assertEquals("请设置6~16位数字或字母组合的密码", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.password, "new123");
        click(setPwd, R.id.complete);
        // The confirmation field is still empty.
        assertEquals("请再次输入密码以确认", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.confirm_password, "new124");
        click(setPwd, R.id.complete);
        assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // None of these refusals created the account.
        assertFalse(server.accounts.containsKey("13711110043"));
    }

    // ---------------------------------------------------------------- forgotten password

    @Test
    public void forgottenPasswordIsResetAfterThePatientCheck() throws Exception {
        account("13711110051", "abc123");
        // Gives the account a default patient; VisiterActivity then checks the name the user types
        // against this patient.
        serverPatient("13711110051", "张三", "80000051");

        LoginActivity login = homeItemToLogin(startApp().get(), 4);
        click(login, R.id.forget_password);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        // The "forgot password" link opens the same screen as registration, but with the "forget"
        // flag.
        assertEquals("forget", forget.getIntent().getStringExtra("flag"));
        type(forget, R.id.mobile, "13711110051");
        click(forget, R.id.send_verify_code);
        waitForToast("发送成功");
        type(forget, R.id.verify_code, server.codes.get("13711110051/2"));
        click(forget, R.id.btn_next);
        // started waits until the server has accepted the code and VisiterActivity has been
        // started.
        VisiterActivity visiter = started(forget, VisiterActivity.class);
        // A name that does not match the patient is refused by the server.
        type(visiter, R.id.edt_visiter, "李四");
        click(visiter, R.id.btn_next);
        waitForToast("验证错误");
        type(visiter, R.id.edt_visiter, "张三");
        click(visiter, R.id.btn_next);
        SetPwdActivity setPwd = started(visiter, SetPwdActivity.class);
        type(setPwd, R.id.password, "new123");
        type(setPwd, R.id.confirm_password, "new123");
        click(setPwd, R.id.complete);
        waitForToast("密码重置成功，请用新密码登录");

        // The old password no longer works, so a successful login here proves the new one was
        // stored.
        login = next(setPwd, LoginActivity.class);
        login(login, "13711110051", "new123");
        waitForToast("登录成功");
        assertLoggedInAs("13711110051");
    }

    // ---------------------------------------------------------------- the settings hub

    private SettingsActivity settings(String phone) throws Exception {
        // Reaches Settings through the Mine tab. These accounts have no nickname, so mineTab waits
        // for the phone number to appear as the name.
        MainActivity main = startApp().get();
        mineTab(main, phone);
        click(main, R.id.rl_safe_center);
        return next(main, SettingsActivity.class);
    }

    @Test
    public void settingsOpensEachOfItsEntries() throws Exception {
        loggedIn("13711110361", "abc123");
        SettingsActivity settings = settings("13711110361");
        // Each next call reads the latest screen Settings started, so each entry is checked on its
        // own.
        click(settings, R.id.rl_modify_pwd);
        next(settings, ModifyPwdActivity.class);
        click(settings, R.id.rl_change_mobile);
        next(settings, ChangeMobileActivity.class);
        click(settings, R.id.rl_about_us);
        next(settings, AboutUsActivity.class);
    }

    @Test
    public void changedPasswordStillLogsInAutomaticallyAtTheNextStart() throws Exception {
        loggedIn("13711110061", "abc123");
        SettingsActivity settings = settings("13711110061");
        click(settings, R.id.rl_modify_pwd);
        ModifyPwdActivity modify = next(settings, ModifyPwdActivity.class);
        type(modify, R.id.old_password, "abc123");
        type(modify, R.id.password, "xyz789");
        type(modify, R.id.confirm_password, "xyz789");
        // The complete button is enabled once all three fields are filled.
        assertTrue(modify.findViewById(R.id.complete).isEnabled());
        click(modify, R.id.complete);
        // Confirming the success dialog finishes the screen.
        positive(dialog("恭喜您，密码修改成功！\n下次请用新密码登录"));
        assertTrue(modify.isFinishing());
        assertEquals(MD5Utils.Md5("xyz789"), server.accounts.get("13711110061").password_digest);

        // Clearing the token makes WelcomeActivity log in again from the saved preferences. The
        // login succeeds only if the saved digest was updated to the new password, because the
        // server now holds only the new one.
        MyApplication.getInstance().setToken("");
        startApp();
        // showedToast looks at every toast shown so far, not only the latest one.
        assertFalse(ShadowToast.showedToast("用户名或密码错误"));
        assertLoggedInAs("13711110061");
    }

    @Test
    public void changePasswordShowsItsThreeMessagesAndTheServersRefusal() throws Exception {
        loggedIn("13711110062", "abc123");
        ModifyPwdActivity modify = open(ModifyPwdActivity.class);
        type(modify, R.id.old_password, "abc");
        type(modify, R.id.password, "xyz789");
        // The button stays disabled until the confirmation field is filled, whatever the old
        // password is.
        assertFalse(modify.findViewById(R.id.complete).isEnabled());
        type(modify, R.id.confirm_password, "xyz789");
        click(modify, R.id.complete);
        // Read without waiting, so the screen rejects this old password by itself, before any
        // request is made.
        assertEquals("原始密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.old_password, "abc123");
        type(modify, R.id.password, "xyz");
        click(modify, R.id.complete);
        assertEquals("请设置6~16位数字或字母组合的密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.password, "xyz789");
        type(modify, R.id.confirm_password, "xyz780");
        click(modify, R.id.complete);
        assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // This old password passes the screen's own checks but is wrong. The toasts are reset so
        // that waitForToast cannot be satisfied by the identical message shown earlier.
        type(modify, R.id.old_password, "abc124");
        type(modify, R.id.confirm_password, "xyz789");
        ShadowToast.reset();
        click(modify, R.id.complete);
        waitForToast("原始密码错误，请重新输入");
        // The refused change left the stored digest as it was.
        assertEquals(MD5Utils.Md5("abc123"), server.accounts.get("13711110062").password_digest);
    }

    @Test
    public void changedMobileNumberLogsInAtTheNextStart() throws Exception {
        loggedIn("13711110071", "abc123");
        SettingsActivity settings = settings("13711110071");
        click(settings, R.id.rl_change_mobile);
        final ChangeMobileActivity change = next(settings, ChangeMobileActivity.class);
        assertEquals("当前手机号：13711110071", text(change, R.id.current_mobile));
        // Complete stays disabled until a code has been sent.
        assertFalse(change.findViewById(R.id.btn_complete).isEnabled());
        type(change, R.id.mobile, "13711110072");
        click(change, R.id.send_verify_code);
        // The code request is answered asynchronously, so the test waits for the button to become
        // enabled; meanwhile the label shows a countdown ending in "s".
        waitFor(() -> change.findViewById(R.id.btn_complete).isEnabled());
        assertTrue(text(change, R.id.send_verify_code).endsWith("s"));
        type(change, R.id.verify_code, server.codes.get("13711110072/3"));
        click(change, R.id.btn_complete);
        positive(dialog("恭喜您，手机号修改成功\n下次请用新手机号登录"));
        assertTrue(change.isFinishing());
        // The saved login name now holds the new number.
        assertEquals("13711110072", prefs().getString("login_name", ""));

        // The next start logs in with the new number, and the server no longer has an account
        // under the old one.
        MyApplication.getInstance().setToken("");
        startApp();
        assertLoggedInAs("13711110072");
        assertFalse(server.accounts.containsKey("13711110071"));
    }

    @Test
    public void changeMobileRefusesBadNumbersAndCodes() throws Exception {
        loggedIn("13711110073", "abc123");
        // A second account makes this number already taken.
        account("13711110074", "abc123");
        final ChangeMobileActivity change = open(ChangeMobileActivity.class);
        type(change, R.id.mobile, "13711110074");
        click(change, R.id.send_verify_code);
        waitForToast("该手机号已注册");
        type(change, R.id.mobile, "13711110075");
        click(change, R.id.send_verify_code);
        waitFor(() -> change.findViewById(R.id.btn_complete).isEnabled());

        // After a code has been sent, the number field is cleared so that the complete button's
        // own checks can be tried one by one.
        type(change, R.id.mobile, "");
        click(change, R.id.btn_complete);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(change, R.id.mobile, "1371111007");
        click(change, R.id.btn_complete);
        assertEquals("您输入的手机号不正确", ShadowToast.getTextOfLatestToast());
        type(change, R.id.mobile, "13711110075");
        click(change, R.id.btn_complete);
        // A valid number with an empty code field.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.verify_code, "abc");
        click(change, R.id.btn_complete);
        waitForToast("验证码错误");
        // The logged-in account is still under its old number, so nothing was changed.
        assertTrue(server.accounts.containsKey("13711110073"));
    }

    // ---------------------------------------------------------------- profile and head picture

    @Test
    public void profileEditsAndNewHeadPictureShowOnTheMineTab() throws Exception {
        loggedIn("13711110081", "abc123");
        // A nickname on the server makes the Mine tab show it instead of the phone number.
        server.accounts.get("13711110081").user_nick = "小明";
        ActivityController<MainActivity> home = startApp();
        MainActivity main = home.get();
        mineTab(main, "小明");

        click(main, R.id.img_head);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // MainActivity is paused and stopped as if it were covered by the next screen, so
        // restarting it later runs its start and resume steps again.
        home.pause().stop();
        final MineInfoActivity info = open(MineInfoActivity.class, intent);
        assertEquals("13711110081", text(info, R.id.txt_phone));
        assertEquals("小明", text(info, R.id.edt_nick));
        type(info, R.id.edt_nick, "大明");
        // The female button is saved on the server as sex "2".
        click(info, R.id.rb_female);
        click(info, R.id.btn_save);
        waitForToast("修改成功");
        assertEquals("大明", server.accounts.get("13711110081").user_nick);
        assertEquals("2", server.accounts.get("13711110081").sex);

        // head picture: album -> crop -> upload
        click(info, R.id.img_head);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a content URI as the album's answer; the screen then starts a crop request whose
        // EXTRA_OUTPUT names the file to fill.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Any bytes will do here; the check is that the server stores exactly these bytes.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(png);
        }
        // "修改成功" was already shown by the profile save, so the toasts are cleared before waiting
        // for the upload's message.
        ShadowToast.reset();
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        waitForToast("修改成功");
        final String headPic = server.accounts.get("13711110081").head_pic;
        // The last path segment of head_pic is the key under which server.pictures holds the
        // uploaded bytes.
        assertTrue(Arrays.equals(png, server.pictures.get(headPic.substring(headPic.lastIndexOf('/') + 1))));
        // After the upload the screen reloads the profile, and it still shows the edited nickname.
        waitFor(() -> "大明".equals(text(info, R.id.edt_nick)));

        // back on the Mine tab
        info.finish();
        // Restarting and resuming MainActivity brings the Mine tab back with the new nickname.
        home.restart().resume();
        waitFor(() -> "大明".equals(text(main, R.id.txt_name)));
    }

    // ---------------------------------------------------------------- logout

    @Test
    public void logoutClearsTheLoginLogsOutOfChatKeepsTheRemindSettingsAndShowsHome() throws Exception {
        loggedIn("13711110091", "abc123");
        // The reminder preferences are set to non-default values, so the checks below can see that
        // logout keeps them.
        prefs().putString("txtDate", "2024-05-01");
        prefs().putBoolean("key_is_remind", false);
        prefs().putBoolean("key_is_set", true);
        MainActivity main = startApp().get();
        assertEquals("13711110091_p", EMClient.getInstance().getCurrentUser());
        mineTab(main, "13711110091");

        click(main, R.id.rl_quit);
        waitForToast("退出成功");
        // Logout clears the token, the chat user, the islogin flag and the saved password, but
        // keeps the login name.
        assertEquals("", MyApplication.getInstance().getToken());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(prefs().getBoolean("islogin", false));
        assertEquals("", prefs().getString("password", ""));
        assertEquals("13711110091", prefs().getString("login_name", ""));
        assertEquals("2024-05-01", prefs().getString("txtDate", ""));
        assertFalse(prefs().getBoolean("key_is_remind", true));
        assertTrue(prefs().getBoolean("key_is_set", false));
        // After logout the home tab is checked and its page is visible.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home));
        assertTrue(home instanceof HomeFragment && home.isVisible());
    }
}
