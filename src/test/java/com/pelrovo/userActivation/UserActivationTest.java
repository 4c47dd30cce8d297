/*
 * Robolectric tests of UserActivationActivity: open signs a caller in and waits for the generated
 * user name, submit fills every field, a date of birth and two services and presses Submit, and
 * confirm answers the SweetAlert dialog. The tests then read the user back from server.store(), or
 * check the alert, a field error or a toast. Each test expects the first generated name to be
 * PR5007.
 */
package com.pelrovo.userActivation;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrovo.R;
import com.pelrovo.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Activating a downline user: generated name, role, upline, date of birth, services, PIN. */
public class UserActivationTest extends StandInTest {

    private static UserActivationActivity open(String caller) throws Exception {
        signIn(caller);
        final UserActivationActivity activity = Robolectric.buildActivity(UserActivationActivity.class).setup().get();
        // Until editName shows PR5007 the generated name has not arrived, so the form is not
        // touched before then.
        waitFor(() -> ((TextView) activity.findViewById(R.id.editName)).getText().toString().equals("PR5007"));
        return activity;
    }

    /** Fills the form for a new user with this mobile number and submits it. */
    private static void submit(UserActivationActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.editProprietorName)).setText("Kiran Rao");
        ((EditText) activity.findViewById(R.id.editFirmName)).setText("Rao Mobiles");
        ((EditText) activity.findViewById(R.id.editAddress)).setText("12 MG Road, Pune");
        ((EditText) activity.findViewById(R.id.editMobileNo)).setText(mobile);
        ((EditText) activity.findViewById(R.id.editEmail)).setText("kiran@example.com");
        activity.findViewById(R.id.txtDoB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so (1990, 4, 15) is 15 May 1990, which the first
        // test expects stored as 15/05/1990.
        picker.updateDate(1990, 4, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the next fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.editPin)).setText("2468");
        // Each click toggles a box, so a box left checked before this call would end unchecked;
        // these two are expected to give Services [1,14].
        activity.findViewById(R.id.chk_mobile).performClick();
        activity.findViewById(R.id.chk_electricity).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    /**
     * Presses the latest dialog's confirm button at once, without waiting for it to show, so it
     * must follow the click that opened the confirm dialog.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Chooses the Retailer role and picks its one upline. */
    private static void pickUpline(UserActivationActivity activity) throws Exception {
        ((Spinner) activity.findViewById(R.id.spRole)).setSelection(3);
        final AutoCompleteTextView upline = (AutoCompleteTextView) activity.findViewById(R.id.selectUpline);
        // The upline list is filled after the role is chosen; requiring exactly one entry makes
        // position 0 that upline.
        waitFor(() -> upline.getAdapter() != null && upline.getAdapter().getCount() == 1);
        // Instead of showing the drop-down, the item click listener is called with a throwaway
        // ListView on the same adapter, as a tap on position 0 would call it.
        ListView list = new ListView(activity);
        list.setAdapter(upline.getAdapter());
        upline.getOnItemClickListener().onItemClick(list, null, 0, 0);
    }

    @Test
    public void adminActivatesARetailerUnderAnUpline() throws Exception {
        final UserActivationActivity activity = open("admin");
        pickUpline(activity);
        submit(activity, "9811111111");
        confirm();
        waitFor(() -> "User PR5007 activated, password sent to 9811111111".equals(alertText()));
        JsonObject user = server.store().find("users", "UserName", "PR5007");
        assertEquals("Retailer", user.get("UserType").getAsString());
        // 3 is the ParentID of the upline picked for the Retailer role.
        assertEquals(3, user.get("ParentID").getAsInt());
        assertEquals("2468", user.get("RechargePin").getAsString());
        assertEquals("15/05/1990", user.get("DateOfBirth").getAsString());
        assertEquals("[1,14]", user.get("Services").toString());
        // An emptied mobile field shows the form was reset after the success.
        assertEquals("", ((EditText) activity.findViewById(R.id.editMobileNo)).getText().toString());
    }

    @Test
    public void leavingRetailerDropsTheUplineAndAnUncheckedBoxIsNotSent() throws Exception {
        UserActivationActivity activity = open("admin");
        pickUpline(activity);
        ((Spinner) activity.findViewById(R.id.spRole)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Two clicks leave the DTH box unchecked, so its service must not be sent.
        activity.findViewById(R.id.chk_dth).performClick();
        activity.findViewById(R.id.chk_dth).performClick();
        submit(activity, "9811111111");
        confirm();
        waitFor(() -> server.store().find("users", "UserName", "PR5007") != null);
        JsonObject user = server.store().find("users", "UserName", "PR5007");
        assertEquals(1, user.get("ParentID").getAsInt());
        assertEquals("[1,14]", user.get("Services").toString());
    }

    @Test
    public void secondActivationStartsFromAClearedForm() throws Exception {
        final UserActivationActivity activity = open("admin");
        ((Spinner) activity.findViewById(R.id.spRole)).setSelection(1);
        activity.findViewById(R.id.checkInsurance).performClick();
        submit(activity, "9811111111");
        confirm();
        // PR5008 in the name field shows the form was reset for the next user; the role is then
        // chosen again.
        waitFor(() -> text(activity, R.id.editName).equals("PR5008"));
        ((Spinner) activity.findViewById(R.id.spRole)).setSelection(1);
        submit(activity, "9822222222");
        confirm();
        waitFor(() -> server.store().find("users", "UserName", "PR5008") != null);
        // submit clicks mobile and electricity again, so [1,14] shows those two boxes and the
        // insurance box were all cleared; a box left checked would have been toggled off or sent.
        assertEquals("[1,14]", server.store().find("users", "UserName", "PR5008").get("Services").toString());
    }

    @Test
    public void distributorIsRefusedADuplicateMobileAndEmptyFields() throws Exception {
        UserActivationActivity activity = open("dt2001");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submitting the empty form puts this error on the proprietor field.
        assertEquals("Please Enter Shop Name", ((EditText) activity.findViewById(R.id.editProprietorName)).getError().toString());
        ((Spinner) activity.findViewById(R.id.spRole)).setSelection(1);
        // 9800000004 is already registered, so after the confirm the server refuses it and no user
        // PR5007 is created.
        submit(activity, "9800000004");
        confirm();
        waitFor(() -> "Something wrong: mobile number 9800000004 is already registered".equals(alertText()));
        assertNull(server.store().find("users", "UserName", "PR5007"));
    }

    @Test
    public void superDistributorMustChooseARole() throws Exception {
        UserActivationActivity activity = open("sd1001");
        ((Spinner) activity.findViewById(R.id.spRole)).setSelection(0);
        submit(activity, "9811111111");
        // No confirm is answered: the test expects a toast right after Submit when role item 0 is
        // chosen.
        assertEquals("Please Select Role", ShadowToast.getTextOfLatestToast());
    }
}
