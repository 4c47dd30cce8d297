package com.pelrovo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrovo.userContent.UserDetails;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import webservice.WebServiceStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the web-service stand-in on loopback, back at its seed state before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static WebServiceStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WebServiceStandIn(WebServiceStandIn.appPort());
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServer() {
        // Resetting before each test means data written by an earlier test, such as a changed
        // password, never leaks into the next.
        server.reset();
    }

    /** Signs the user in with the stand-in and fills UserDetails as the login screen does. */
    protected static JsonObject signIn(String userName) {
        // find returns null for a name not in the store, as the registration test relies on, so an
        // unknown name fails on the next lines with a NullPointerException.
        JsonObject user = server.store().find("users", "UserName", userName);
        UserDetails.Token = server.store().newSession(user);
        UserDetails.UserId = user.get("UserID").getAsInt();
        UserDetails.ParentId = user.get("ParentID").getAsInt();
        UserDetails.Username = userName;
        UserDetails.Name = user.get("Name").getAsString();
        UserDetails.UserType = user.get("UserType").getAsString();
        UserDetails.MobileNumber = user.get("MobileNumber").getAsString();
        UserDetails.UserBalance = user.get("CurrentBalance").getAsDouble();
        return user;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs tasks posted to the main thread, such as UI updates from network
            // callbacks, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            Boolean done;
            try {
                done = condition.call();
            } catch (RuntimeException e) {
                // A condition that throws, for example because a view or list is not filled yet,
                // counts as not yet true and polling goes on.
                done = false;
            }
            if (Boolean.TRUE.equals(done)) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition true on the first
            // pass always returns; fail throws an AssertionError that ends the test.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The error a field shows, or null. */
    protected static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The message of the latest SweetAlert dialog, or null while none shows it. */
    protected static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // content_text is the SweetAlert message view; when it is absent or not visible, the
        // result is null just as when no dialog shows.
        TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        return content == null || content.getVisibility() != android.view.View.VISIBLE ? null : content.getText().toString();
    }
}
