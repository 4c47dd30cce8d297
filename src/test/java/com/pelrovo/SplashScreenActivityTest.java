/*
 * Robolectric tests of the launcher. launch starts SplashScreenActivity and waits for whichever
 * screen it opens. One test saves login preferences and checks both a failed and a successful
 * automatic sign-in against the shared test server. The other checks that having nothing saved, a
 * failed login reply, and having no active network all lead to the login screen.
 */
package com.pelrovo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.userContent.UserDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: auto-login with the saved credentials, else the login screen. */
public class SplashScreenActivityTest extends StandInTest {

    private static Intent launch() throws Exception {
        // The launcher intent, with ACTION_MAIN and the launcher category, starts the splash as
        // the system would.
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The choice of screen can wait on an asynchronous login, so the started intent is polled;
        // getNextStartedActivity then consumes it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void savedCredentialsSignIn() throws Exception {
        // The saved password is stored encrypted with the same Cryptography_Android the app uses,
        // and the saved imei is later checked on the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("saveLogin", true).putString("username", "dt2001").putString("password", new Cryptography_Android().Encrypt("dt@123"))
                .putString("imei", "dev-42").commit();
        // A non-numeric balance in the user's record makes the first launch end on the login
        // screen.
        server.store().find("users", "UserName", "dt2001").addProperty("CurrentBalance", "n/a");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        // After the reset the user record is back to its normal balance, so the second launch
        // signs in and opens the home screen.
        server.reset();
        Intent home = launch();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Login", home.getStringExtra("From"));
        assertEquals("Distributer", UserDetails.UserType);
        assertEquals("dev-42", server.store().find("users", "UserName", "dt2001").get("IpAddress").getAsString());
        // A session must exist on the server for the signed-in user's id and the token the app
        // stored in UserDetails.
        assertTrue(server.store().sessionUser("3", UserDetails.Token) != null);
    }

    @Test
    public void nothingSavedOrOfflineOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).get();
        // The failure callback is called directly on an activity that was built but not set up, so
        // it must open the login screen on its own.
        splash.loginResponseFail("x");
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, launch must still open the login screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
