/*
 * Drives the visiting-patient list and edit screens under Robolectric, checking both the widgets
 * and the patient records the server holds for the logged-in account. The first test goes through
 * the whole life of a patient: the empty list, adding one with a relationship picked from a popup,
 * editing it with a card-number lookup, adding a second patient and making it the default, and
 * deleting the first after a confirm dialog. After each edit screen closes, the list is paused and
 * resumed before it is checked again. The second test fills the add form with one bad field at a
 * time and checks the toast for each and that nothing reaches the server. The tall screen
 * qualifier gives the screens a 2000dp height.
 */
package com.torrivio.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.torrivio.user.view.activity.CommonPatientActivity;
import com.torrivio.user.view.activity.CommonPatientEditActivity;
import com.torrivio.user.view.activity.MainActivity;

import hospitalserver.HospitalServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Visiting patients (Mine -> 常用就诊人); AppointmentJobsTest drives the picker mode. */
@Config(qualifiers = "w411dp-h2000dp")
public class PatientJobsTest extends AppTest {

    /**
     * Server patients of the current account, matched by comparing account to me() with ==. The
     * order comes from iterating server.patients, and the get(0) and get(1) calls below depend on
     * that order.
     */
    private static List<HospitalServer.Patient> patients() {
        List<HospitalServer.Patient> out = new ArrayList<>();
        for (HospitalServer.Patient p : server.patients.values()) if (p.account == me()) out.add(p);
        return out;
    }

    /**
     * Types name, ID card and phone in that order; the validation cases pass an empty string to
     * leave a field blank.
     */
    private static void fill(Activity edit, String name, String idCard, String phone) {
        type(edit, R.id.et_patient_name, name);
        type(edit, R.id.et_patient_id_card, idCard);
        type(edit, R.id.et_patient_phone, phone);
    }

    @Test
    public void patientsAreListedAddedEditedMadeDefaultAndDeleted() throws Exception {
        MainActivity main = startLoggedIn("13900001001");
        click(main, R.id.rb_mine);
        idle();
        click(main, R.id.rl_common_patient);
        ActivityController<CommonPatientActivity> screen = nextController(main, CommonPatientActivity.class);
        CommonPatientActivity list = screen.get();
        // The list loads in the background, so this idles the main looper until the empty
        // placeholder is shown.
        waitFor(() -> {
            idle();
            return list.findViewById(R.id.rl_empty).isShown();
        });

        click(list, R.id.btn_add_patient_empty);
        CommonPatientEditActivity add = next(list, CommonPatientEditActivity.class);
        // The add button stays disabled until the form is filled; it is checked again after fill.
        assertFalse(add.findViewById(R.id.btn_add_patient).isEnabled());
        click(add, R.id.ct_relationship);
        // The relationship comes from a popup list, not from typing; the chosen entry is copied
        // back into the field.
        tap(shown(popup().getContentView(), "父母"));
        assertEquals("父母", text(add, R.id.ct_relationship));
        fill(add, "王五", "110101196001013456", "13900001001");
        assertTrue(add.findViewById(R.id.btn_add_patient).isEnabled());
        click(add, R.id.btn_add_patient);
        waitFor(() -> {
            idle();
            return add.isFinishing();
        });
        // Pausing and resuming the list screen makes it load again, so the new patient appears.
        screen.pause().resume();
        shown(list, "王五");
        // One patient added and seven more allowed, which puts the limit at 1 + 7 = 8.
        assertEquals("已添加1人，还可添加7人", text(list, R.id.tv_patient_num_title));
        assertEquals("父母", patients().get(0).relationship);

        // edit: the card's barcode; the card number looked up from name + ID card
        tap(row(list, "王五").findViewById(R.id.tv_patient_edit));
        CommonPatientEditActivity edit = next(list, CommonPatientEditActivity.class);
        // An existing patient's edit screen shows a barcode image for its card.
        assertNotNull(((ImageView) edit.findViewById(R.id.iv_bar_code)).getDrawable());
        type(edit, R.id.et_patient_name, "张三");
        type(edit, R.id.et_patient_id_card, "110101199001011234");
        // The card number is not typed. After the name and ID card change, the screen fetches it,
        // and the loop waits until the field shows 80000001.
        waitFor(() -> {
            idle();
            return "80000001".equals(text(edit, R.id.et_patient_medical_card));
        });
        click(edit, R.id.btn_save_patient);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // The card number found by the lookup was saved to the server record.
        assertEquals("80000001", patients().get(0).card());

        // a second patient; tapping it makes it the default
        screen.pause().resume();
        // Once patients exist, the add entry is the "+ 添加就诊人" text rather than the empty-state
        // button.
        tap(list, "+ 添加就诊人");
        CommonPatientEditActivity second = next(list, CommonPatientEditActivity.class);
        fill(second, "李四", "110101198505052345", "13900001002");
        click(second, R.id.btn_add_patient);
        waitFor(() -> {
            idle();
            return second.isFinishing();
        });
        screen.pause().resume();
        tap(list, "李四");
        // A tap on a row makes that patient the default. The loop waits for both the server flag
        // on the second patient and the badge on its row.
        waitFor(() -> {
            idle();
            return patients().get(1).is_default && row(list, "李四").findViewById(R.id.tv_patient_default).isShown();
        });
        // Only one patient has the default badge, so the first one lost it.
        assertFalse(row(list, "张三").findViewById(R.id.tv_patient_default).isShown());

        // delete after confirming
        tap(row(list, "张三").findViewById(R.id.tv_patient_edit));
        CommonPatientEditActivity doomed = next(list, CommonPatientEditActivity.class);
        click(doomed, R.id.btn_del_patient);
        // The delete button only opens a confirm dialog; the positive button is what sends the
        // delete.
        positive(dialog("确定删除该就诊人吗？"));
        waitForToast("删除成功");
        screen.pause().resume();
        waitFor(() -> {
            idle();
            // The deleted row goes away only after the resumed list has loaded again.
            return find(list, "张三") == null;
        });
        assertEquals(1, patients().size());
        // Two patients less the deleted one leaves one, so the title is back to one added and
        // seven left.
        assertEquals("已添加1人，还可添加7人", text(list, R.id.tv_patient_num_title));
    }

    @Test
    public void theFormRefusesAMissingNameIdCardOrPhone() throws Exception {
        // Each test uses its own phone number, so its account and patients are kept apart from
        // other tests.
        MainActivity main = startLoggedIn("13900001002");
        click(main, R.id.rb_mine);
        idle();
        click(main, R.id.rl_common_patient);
        CommonPatientActivity list = next(main, CommonPatientActivity.class);
        click(list, R.id.btn_add_patient_empty);
        CommonPatientEditActivity add = next(list, CommonPatientEditActivity.class);
        // Each row leaves exactly one field bad (empty name, empty ID card, or a phone with only
        // ten digits) and gives the toast that field should raise.
        String[][] cases = {
                {"", "110101196001013456", "13900001002", "请输入正确的姓名"},
                {"王五", "", "13900001002", "请输入正确的身份证"},
                {"王五", "110101196001013456", "1390000100", "请输入正确的手机号"}};
        for (String[] c : cases) {
            fill(add, c[0], c[1], c[2]);
            click(add, R.id.btn_add_patient);
            // The latest toast is read straight after the click, so each case must raise its own
            // toast synchronously.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        idle();
        assertTrue(patients().isEmpty());
        // After all three refusals no patient was created and the form is still open.
        assertFalse(add.isFinishing());
    }
}
