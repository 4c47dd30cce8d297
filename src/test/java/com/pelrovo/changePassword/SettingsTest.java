package com.pelrovo.changePassword;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.pelrovo.R;
import com.pelrovo.StandInTest;
import com.pelrovo.fragment.SettingFragment;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.transfer.TransferTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings hub, change password, change and reset PIN, send PIN's field check. */
public class SettingsTest extends StandInTest {

    private static String user(String field) {
        return server.store().find("users", "UserName", "rt3001").get(field).getAsString();
    }

    @Test
    public void settingsHubOpensTheThreeScreens() {
        // A plain AppCompatActivity hosts the fragment; commitNow attaches it synchronously, so
        // its buttons can be found at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        int[] buttons = {R.id.btnChangePassword, R.id.btnChangePin, R.id.btnSendPin};
        Class<?>[] screens = {ChangePasswordActivity.class, ChangePinActivity.class, SendPinActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity takes the intent off the queue, so each iteration sees only
            // the start caused by its own click.
            host.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void changePasswordStoresItAndGoesBackToLogin() throws Exception {
        signIn("rt3001");
        final ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.editOldPassword, "rt@123");
        type(activity, R.id.editNewPassword, "newPass1");
        type(activity, R.id.editConfirmPassword, "newPass1");
        activity.findViewById(R.id.btnChange).performClick();
        // The success message comes only after the server replies, so the test polls instead of
        // asserting right away.
        waitFor(() -> "Password changed successfully, please login again".equals(alertText()));
        assertEquals("newPass1", user("Password"));
        // Confirming the success alert is what sends the user to the login screen and finishes
        // this one.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordRefusesEmptyMismatchedAndWrongOld() throws Exception {
        signIn("rt3001");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // With every field empty, the first check to fail is the old password, and no request is
        // made.
        activity.findViewById(R.id.btnChange).performClick();
        assertEquals("Please Enter OldPassword", error(activity, R.id.editOldPassword));
        type(activity, R.id.editOldPassword, "wrong1");
        type(activity, R.id.editNewPassword, "newPass1");
        type(activity, R.id.editConfirmPassword, "newPass2");
        activity.findViewById(R.id.btnChange).performClick();
        // The mismatch is caught on the device, so the wrong old password is not tried until the
        // confirmation matches.
        assertEquals("Confirm password is not same as new password", error(activity, R.id.editConfirmPassword));
        type(activity, R.id.editConfirmPassword, "newPass1");
        activity.findViewById(R.id.btnChange).performClick();
        waitFor(() -> "Old password is wrong".equals(alertText()));
        assertEquals("rt@123", user("Password"));
    }

    @Test
    public void changePinThenResetIt() throws Exception {
        signIn("rt3001");
        ChangePinActivity activity = Robolectric.buildActivity(ChangePinActivity.class).setup().get();
        // The PIN screen reuses the password screen's field ids; 4321 is rt3001's seeded PIN, as
        // the refusal test confirms.
        type(activity, R.id.editOldPassword, "4321");
        type(activity, R.id.editNewPassword, "9999");
        type(activity, R.id.editConfirmPassword, "9999");
        activity.findViewById(R.id.btnChange).performClick();
        waitFor(() -> "Pin changed successfully".equals(alertText()));
        assertEquals("9999", user("RechargePin"));
        // After a successful change the old-PIN field is cleared.
        assertEquals("", ((EditText) activity.findViewById(R.id.editOldPassword)).getText().toString());

        activity.findViewById(R.id.txtForgotPin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText mobile = dialog.findViewById(R.id.editMobileNo);
        dialog.findViewById(R.id.btn_forget).performClick();
        // An empty number is refused in the dialog itself before any request.
        assertEquals("Please Enter Register No", mobile.getError().toString());
        mobile.setText("9800000004");
        dialog.findViewById(R.id.btn_forget).performClick();
        waitFor(() -> "New pin sent to 9800000004".equals(alertText()));
        // The reset gives a new PIN the test cannot predict, so it only checks that the PIN is no
        // longer 9999.
        assertNotEquals("9999", user("RechargePin"));
    }

    @Test
    public void changePinRefusesEmptyFieldsAndWrongOldPin() throws Exception {
        signIn("rt3001");
        ChangePinActivity activity = Robolectric.buildActivity(ChangePinActivity.class).setup().get();
        type(activity, R.id.editOldPassword, "1234");
        activity.findViewById(R.id.btnChange).performClick();
        // With the old PIN filled but the new one empty, the error appears on the new-PIN field.
        assertEquals("Please Enter New Pin", error(activity, R.id.editNewPassword));
        type(activity, R.id.editNewPassword, "9999");
        type(activity, R.id.editConfirmPassword, "9998");
        activity.findViewById(R.id.btnChange).performClick();
        assertEquals("Confirm pin is not same as new pin", error(activity, R.id.editConfirmPassword));
        type(activity, R.id.editConfirmPassword, "9999");
        activity.findViewById(R.id.btnChange).performClick();
        waitFor(() -> "Old pin is wrong".equals(alertText()));
        // A refused change leaves the seeded PIN in the store.
        assertEquals("4321", user("RechargePin"));
    }

    @Test
    public void sendPinAsksForAMemberThenSendsToIt() throws Exception {
        signIn("dt2001");
        SendPinActivity activity = Robolectric.buildActivity(SendPinActivity.class).setup().get();
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please Select Member", error(activity, R.id.editMemberId));
        TransferTest.pickMember(activity, R.id.editMemberId, "rt");
        activity.findViewById(R.id.btnSend).performClick();
        waitFor(() -> "Password and PIN sent to 9800000004".equals(alertText()));
        assertEquals(1, server.store().list("sentCredentials").size());
    }

    @Test
    public void sendPinAsksAgainWhenThePickedMemberIsEdited() throws Exception {
        signIn("dt2001");
        SendPinActivity activity = Robolectric.buildActivity(SendPinActivity.class).setup().get();
        TransferTest.pickMember(activity, R.id.editMemberId, "rt");
        // Typing over a picked member cancels the pick, so sending asks for a member again without
        // a request.
        type(activity, R.id.editMemberId, "9800000099");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please Select Member", error(activity, R.id.editMemberId));
    }
}
