/*
 * Drives the login screen under Robolectric to check its Flux wiring. One test sends an empty form
 * through the sign-in button and waits for the toast that the store's change produces. The other
 * pulls the screen's dispatcher out by reflection and dispatches bare action names to open and
 * close the loading dialog.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.torrivio.user.base.BaseActivity;
import com.torrivio.user.dispatcher.Dispatcher;
import com.torrivio.user.stores.LoginStore;
import com.torrivio.user.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The Flux round trip: a creator's dispatch reaches the screen's store, and the store's change reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FluxTest {

    private static Object field(Object target, String name) throws Exception {
        // The lookup is on BaseActivity itself, so only fields declared there are found; a field
        // declared on LoginActivity would throw NoSuchFieldException. setAccessible lets a private
        // field be read.
        Field f = BaseActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void creatorMessageReachesTheScreenThroughItsStore() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile)).setText("");
        activity.findViewById(R.id.sign_in_button).performClick();
        // Runs the work posted to the main looper, so the toast exists before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手机号/密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payloadLessActionsDriveTheLoadingDialogOnce() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dispatcher dispatcher = (Dispatcher) field(activity, "mDispatcher");
        assertTrue(field(activity, "mStore") instanceof LoginStore);

        dispatcher.dispatch("request_start");
        Dialog first = ShadowDialog.getLatestDialog();
        // A second start in a row must not open a new dialog, so the latest dialog is still the
        // first one and stays showing.
        dispatcher.dispatch("request_start");
        assertTrue(first.isShowing());
        assertEquals(first, ShadowDialog.getLatestDialog());

        dispatcher.dispatch("request_end");
        assertFalse(first.isShowing());
        // an unpaired end is harmless
        dispatcher.dispatch("request_end");
        assertFalse(first.isShowing());
    }
}
