package com.pelrovo.freeUserRegistration;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.pelrovo.MainActivity;
import com.pelrovo.R;
import com.pelrovo.StandInTest;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.userContent.UserDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing up as a free user (customer) from the login screen, then logging in as one. */
public class FreeUserRegistrationTest extends StandInTest {

    /** The sign-up screen, opened with the login screen's "sign up" button. */
    private static FreeUserRegistrationActivity open() {
        // A device always has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // Going through the login screen also checks that its sign-up button opens this screen;
        // the intent it produced is used to build it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnSignUp).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(FreeUserRegistrationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FreeUserRegistrationActivity.class, intent).setup().get();
    }

    /** Fills every field but the gender and the terms box. */
    private static void fill(FreeUserRegistrationActivity activity, String mobile) {
        type(activity, R.id.editFirstName, "Meera");
        type(activity, R.id.editLastName, "Joshi");
        type(activity, R.id.editMobileNo, mobile);
        type(activity, R.id.editEmail, "meera@example.com");
        activity.findViewById(R.id.txtDoB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 0 is January; the store later holds 20/01/1995.
        picker.updateDate(1995, 0, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the dialog button queued on the main thread before the remaining
        // fields are typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.editPin, "1357");
        type(activity, R.id.editPassword, "meera@1");
    }

    private static void submitAndConfirm(FreeUserRegistrationActivity activity) {
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submit first shows a SweetAlert; the tests press its confirm button to go ahead with the
        // registration.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void signUpThenLogInAsCustomer() throws Exception {
        FreeUserRegistrationActivity activity = open();
        fill(activity, "9822222222");
        ((RadioButton) activity.findViewById(R.id.radioBtnFemale)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        submitAndConfirm(activity);
        // The new account's user name is the mobile number that was entered.
        waitFor(() -> "Registration successful, login as Customer with user name 9822222222".equals(alertText()));
        JsonObject user = server.store().find("users", "UserName", "9822222222");
        assertEquals("Meera Joshi", user.get("Name").getAsString());
        assertEquals("Female", user.get("Gender").getAsString());
        assertEquals("20/01/1995", user.get("DateOfBirth").getAsString());
        assertEquals("1357", user.get("RechargePin").getAsString());
        // Confirming the success alert closes the sign-up screen.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((RadioButton) login.findViewById(R.id.radioBtnFree)).setChecked(true);
        ((EditText) login.findViewById(R.id.editUserName)).setText("9822222222");
        ((EditText) login.findViewById(R.id.editPassword)).setText("meera@1");
        login.findViewById(R.id.btnSignIn).performClick();
        // peek leaves the intent in the queue, so the get on the next line can still read it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Customer", UserDetails.UserType);
    }

    @Test
    public void signUpRefusesEmptyFieldsMissingChoicesAndARegisteredMobile() throws Exception {
        FreeUserRegistrationActivity activity = open();
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter First Name", ((EditText) activity.findViewById(R.id.editFirstName)).getError().toString());
        // 9800000006 is already registered, so every check on the device passes and only the
        // server refuses it.
        fill(activity, "9800000006");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Missing gender and unaccepted terms show toasts, not field errors, and each is checked
        // only after the one before it is fixed.
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
        ((RadioButton) activity.findViewById(R.id.radioBtnMale)).setChecked(true);
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        submitAndConfirm(activity);
        waitFor(() -> "Mobile number 9800000006 is already registered".equals(alertText()));
        // A refused sign-up leaves no user with the entered name in the store.
        assertNull(server.store().find("users", "Name", "Meera Joshi"));
    }
}
