/*
 * Drives the login screen under Robolectric against the server held by StandInTest. Before each
 * test the phone permission and a fixed ANDROID_ID are set and a remembered login for dt2001 is
 * written to loginPrefs, and only then is LoginActivity built, so it can read them. Sign-in goes
 * through the real form and button, and each test checks the started activity, the alert text, the
 * saved preferences or the server's store. The presenter's failure callbacks are also called
 * directly, and the forgot-password dialog and the back path to the entry screen are driven
 * through their views.
 */
package com.pelrovo.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelrovo.MainActivity;
import com.pelrovo.MainScreenActivity;
import com.pelrovo.R;
import com.pelrovo.StandInTest;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.smsRecharge.SMSMainActivity;
import com.pelrovo.userContent.ApplicationURL;
import com.pelrovo.userContent.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login screen, its forgot-password dialog and the entry screen behind it. */
public class LoginActivityTest extends StandInTest {
    /**
     * Alert texts the screen shows for a refused sign-in and for an unreadable or failed reply;
     * several tests compare alertText() against them.
     */
    static final String WRONG = "Wrong username or password";
    static final String SOMETHING_WRONG = "Something went wrong, please try again";
    LoginActivity activity;

    /** A device always has an ANDROID_ID (Robolectric leaves it unset); the phone permission is granted. */
    public static void deviceId() {
        // Both settings must be in place before the activity is built; a successful sign-in stores
        // this ANDROID_ID as the user's IpAddress, as partnerSignsInAndIsRemembered checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    static SharedPreferences prefs() {
        // The same preferences file the screen reads when it starts and writes on sign-in; tests
        // read it back to see what was remembered.
        return RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
    }

    @Before
    public void openLogin() throws Exception {
        deviceId();
        // The password is stored encrypted with Cryptography_Android, as the screen expects, so
        // the activity starts with both fields filled and the box checked; tests that sign in as
        // someone else overwrite or remove these keys.
        prefs().edit().putBoolean("saveLogin", true).putString("username", "dt2001").putString("password", new Cryptography_Android().Encrypt("dt@123")).commit();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills the form and clicks Sign In, then waits until either an activity is queued or an alert
     * shows. getNextStartedActivity consumes the queued intent and returns null when only an alert
     * appeared, which is how refused attempts are detected.
     */
    private Intent signIn(String user, String password) throws Exception {
        activity.activityLoginBinding.editUserName.setText(user);
        activity.activityLoginBinding.editPassword.setText(password);
        activity.activityLoginBinding.btnSignIn.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || alertText() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void partnerSignsInAndIsRemembered() throws Exception {
        activity.activityLoginBinding.checkBox.setChecked(true);
        Intent home = signIn("rt3001", "rt@123");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Login", home.getStringExtra("From"));
        assertTrue(activity.isFinishing());
        assertEquals("Retailer", UserDetails.UserType);
        assertEquals("Dinesh Trivedi", UserDetails.parentName);
        assertEquals("rt3001", prefs().getString("username", ""));
        assertEquals("rt@123", new Cryptography_Android().Decrypt(prefs().getString("password", "")));
        assertTrue(prefs().getBoolean("saveLogin", false));
        JsonObject user = server.store().find("users", "UserName", "rt3001");
        // The password is saved encrypted and decrypts back to what was typed, and the server
        // recorded the device id.
        assertEquals("a1b2c3d4e5f60718", user.get("IpAddress").getAsString());
        // The token the app now holds maps to user 4 on the server, the same record that was found
        // by user name.
        assertEquals(user, server.store().sessionUser("4", UserDetails.Token));
    }

    @Test
    public void customerSignsInWithoutRememberMe() throws Exception {
        // Unchecking Remember me makes sign-in drop the username stored in setup. radioBtnFree
        // selects the customer login type; without it the same number is refused in
        // wrongPasswordTypeOrUserIsRefused.
        activity.activityLoginBinding.checkBox.setChecked(false);
        activity.activityLoginBinding.radioBtnFree.setChecked(true);
        Intent home = signIn("9800000006", "cu@123");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Customer", UserDetails.UserType);
        assertFalse(prefs().contains("username"));
    }

    @Test
    public void wrongPasswordTypeOrUserIsRefused() throws Exception {
        // A wrong password, a customer number tried with the default login type, and an unknown
        // user; each must start nothing and show WRONG.
        String[][] attempts = {{"rt3001", "wrong"}, {"9800000006", "cu@123"}, {"nobody", "x"}};
        for (String[] attempt : attempts) {
            assertNull(signIn(attempt[0], attempt[1]));
            assertEquals(WRONG, alertText());
            // Dismissing, then waiting for no alert before the next attempt, keeps the next signIn
            // from being satisfied by the old alert.
            ShadowDialog.getLatestDialog().dismiss();
            waitFor(() -> alertText() == null);
        }
        // Failed attempts leave the stored password untouched.
        assertEquals("rt@123", server.store().find("users", "UserName", "rt3001").get("Password").getAsString());
    }

    @Test
    public void unreadableRepliesShowAnError() throws Exception {
        // A non-numeric balance in the user's record makes the login reply unreadable, so sign-in
        // stops at SOMETHING_WRONG.
        server.store().find("users", "UserName", "rt3001").addProperty("CurrentBalance", "n/a");
        assertNull(signIn("rt3001", "rt@123"));
        assertEquals(SOMETHING_WRONG, alertText());
        final LoginPresenterImpl presenter = (LoginPresenterImpl) activity.loginPresenter;
        // Each presenter callback is fed a meaningless string and must end in the same alert. The
        // loop first dismisses the alert left by the step before, starting with the one from
        // sign-in.
        Runnable[] replies = {() -> presenter.loginResponseFail("x"), () -> presenter.LoginFailureResponse("x"),
                () -> presenter.decryptForgotString("x"), () -> presenter.ForgotFailureResponse("x")};
        for (Runnable reply : replies) {
            ShadowDialog.getLatestDialog().dismiss();
            waitFor(() -> alertText() == null);
            reply.run();
            waitFor(() -> SOMETHING_WRONG.equals(alertText()));
        }
    }

    @Test
    public void emptyFieldsAreRefused() {
        // A username of one space is refused like an empty one; the checks run before any request,
        // so no dialog is ever shown.
        activity.activityLoginBinding.editUserName.setText(" ");
        activity.activityLoginBinding.editPassword.setText("");
        activity.activityLoginBinding.btnSignIn.performClick();
        assertEquals("Please Enter Username", activity.activityLoginBinding.editUserName.getError().toString());
        activity.activityLoginBinding.editUserName.setText("rt3001");
        activity.activityLoginBinding.btnSignIn.performClick();
        assertEquals("Please Enter Password", activity.activityLoginBinding.editPassword.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void networkDown() throws Exception {
        // Stopping the server makes the request itself fail; the finally restarts it so the rest
        // of this test and later tests still have it.
        server.stop();
        try {
            assertNull(signIn("rt3001", "rt@123"));
            assertEquals("Exception occurred", alertText());
        } finally {
            server.start();
        }
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the click is refused at once with a toast, so no waiting is
        // needed.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.activityLoginBinding.btnSignIn.performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedLoginIsFilledAndCleared() {
        // The fields come from the preferences written in setup, with the password decrypted.
        assertEquals("dt2001", activity.activityLoginBinding.editUserName.getText().toString());
        assertEquals("dt@123", activity.activityLoginBinding.editPassword.getText().toString());
        assertTrue(activity.activityLoginBinding.checkBox.isChecked());
        // Clear empties the form, unchecks the box and removes both stored keys.
        activity.activityLoginBinding.btnClear.performClick();
        assertEquals("", activity.activityLoginBinding.editUserName.getText().toString());
        assertEquals("", activity.activityLoginBinding.editPassword.getText().toString());
        assertFalse(activity.activityLoginBinding.checkBox.isChecked());
        assertFalse(prefs().contains("username") || prefs().contains("password"));
    }

    @Test
    public void showPasswordVersionAndUpdate() {
        EditText password = activity.activityLoginBinding.editPassword;
        // Pressing the eye icon switches the field to plain text, and releasing it restores the
        // password variation.
        activity.activityLoginBinding.showPassword.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        activity.activityLoginBinding.showPassword.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals("Pelrovo Version: 1.0", activity.activityLoginBinding.txtVersion.getText().toString());
        // Update opens ApplicationURL.PlayStoreURL with an ACTION_VIEW intent.
        activity.activityLoginBinding.btnUpdate.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(ApplicationURL.PlayStoreURL), store.getData());
    }

    @Test
    public void forgotPassword() throws Exception {
        activity.activityLoginBinding.txtForgotPass.performClick();
        // The dialog is held in the activity's field, which the test reads to reach its views.
        final Dialog dialog = activity.dialog;
        assertTrue(dialog.isShowing());
        EditText mobile = dialog.findViewById(R.id.editMobileNo);
        Button submit = dialog.findViewById(R.id.btn_forget);
        // An empty mobile number is refused inside the dialog with a field error.
        submit.performClick();
        assertEquals("Please Enter Mobile No", mobile.getError().toString());

        mobile.setText("9899999999");
        submit.performClick();
        // An unregistered number shows an alert but leaves the dialog open for another try.
        waitFor(() -> "Mobile number is not registered".equals(alertText()));
        assertTrue(dialog.isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        mobile.setText("9800000004");
        submit.performClick();
        // A registered number closes the dialog, and the server replaces the password of rt3001,
        // the user who owns that number.
        waitFor(() -> "Your new password has been sent to 9800000004".equals(alertText()));
        assertFalse(dialog.isShowing());
        assertNotEquals("rt@123", server.store().find("users", "UserName", "rt3001").get("Password").getAsString());
    }

    @Test
    public void backOpensEntryScreenOfferingOnlineAndSms() {
        // Back finishes login and starts MainScreenActivity, which is then built from that intent
        // so its two buttons can be checked.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent entry = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainScreenActivity.class.getName(), entry.getComponent().getClassName());
        MainScreenActivity screen = Robolectric.buildActivity(MainScreenActivity.class, entry).setup().get();
        screen.findViewById(R.id.btnSms).performClick();
        assertEquals(SMSMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btnOnline).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
