/*
 * Robolectric tests of the home screen against the shared test server. home signs a user in and
 * builds MainActivity as if opened from login. The tests then drive the navigation menu and read
 * views, fragments, toasts, dialogs and started intents. Network replies arrive asynchronously, so
 * results that depend on them are polled with waitFor. Fragment changes made from the menu are
 * flushed by idling the main looper before they are asserted.
 */
package com.pelrovo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.widget.TextView;

import com.pelrovo.fragment.CustomerCareFragment;
import com.pelrovo.fragment.DashBoardFragment;
import com.pelrovo.fragment.HelpFragment;
import com.pelrovo.fragment.RechargeFragment;
import com.pelrovo.fragment.TransferFragment;
import com.pelrovo.fragment.UserProfileFragment;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.userContent.UserDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: header, balance, menu per user type, notifications, drawer screens, logout, exit. */
public class MainActivityTest extends StandInTest {

    /**
     * signIn runs first so the user's details are in place before the activity is created.
     */
    private static MainActivity home(String userName) {
        signIn(userName);
        // The "From" extra set to "Login" marks the screen as opened right after signing in, the
        // same extra the splash test expects.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("From", "Login")).setup().get();
    }

    /**
     * Looks inside the content_main container, so only the view of the fragment being shown is
     * read.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(R.id.content_main).findViewById(id)).getText().toString();
    }

    @Test
    public void headerBalancePushAndTicker() throws Exception {
        // The balance is changed in the server's store before the screen opens, so the header must
        // show the server's value, 4321.0, rendered by Double as "4321.0".
        server.store().find("users", "UserName", "rt3001").addProperty("CurrentBalance", 4321.0);
        final MainActivity activity = home("rt3001");
        assertEquals("Ravi Patel(rt3001)", activity.txtUsername.getText().toString());
        assertEquals("9800000004", activity.txtMobNo.getText().toString());
        // Both the toolbar balance and the notification ticker come from replies, so both are
        // polled together.
        waitFor(() -> activity.txtToolbarBalance.getText().toString().equals("4321.0")
                && activity.txtNotification.getText().toString().equals("DTH recharges now earn 3% commission."));
        assertEquals("4321.0", activity.txtBalance.getText().toString());
        // Opening the home screen must record exactly one push, whose text carries the same
        // balance.
        waitFor(() -> server.store().list("pushes").size() == 1);
        assertEquals("Your balance is 4321.0", server.store().list("pushes").get(0).getAsJsonObject().get("Text").getAsString());
    }

    @Test
    public void menuAndFirstScreenPerUserType() {
        // user, then visible: nav_userActive, nav_recharge, nav_dashboard, then first screen
        Object[][] cases = {
                {"rt3001", false, true, true, RechargeFragment.class, "Recharge"},
                {"admin", true, false, true, DashBoardFragment.class, "Dashboard"},
                {"dt2001", true, false, true, DashBoardFragment.class, "Dashboard"},
                {"sd1001", true, false, true, DashBoardFragment.class, "Dashboard"},
                {"api4001", false, false, false, TransferFragment.class, "Transfer"},
                {"9800000006", true, true, true, TransferFragment.class, "Transfer"}};
        // Each case builds a new activity after signing in its user; the columns are the user
        // name, the visibility of activation, recharge and dashboard, the first fragment, and the
        // title.
        for (Object[] c : cases) {
            MainActivity activity = home((String) c[0]);
            Menu menu = activity.navigationView.getMenu();
            assertEquals(c[0] + " activation", c[1], menu.findItem(R.id.nav_userActive).isVisible());
            assertEquals(c[0] + " recharge", c[2], menu.findItem(R.id.nav_recharge).isVisible());
            assertEquals(c[0] + " dashboard", c[3], menu.findItem(R.id.nav_dashboard).isVisible());
            // The first screen is checked by the fragment's class in content_main, and the title
            // is checked on its own line.
            assertEquals(c[4], activity.getSupportFragmentManager().findFragmentById(R.id.content_main).getClass());
            assertEquals(c[5], activity.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void notificationItemShowsTheMessage() throws Exception {
        MainActivity activity = home("dt2001");
        // The notification text comes from a reply, so the alert text is polled rather than read
        // at once.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_Notification, 0);
        waitFor(() -> "Welcome to Pelrovo Retail. Recharge services are running normally.".equals(alertText()));
    }

    @Test
    public void profileHelpAndCustomerCare() {
        MainActivity activity = home("rt3001");
        // The parent values are set after the home screen opens but before the profile is opened,
        // and the profile shows the mobile number set here.
        UserDetails.parentName = "Dinesh Trivedi";
        UserDetails.ParentMobileNo = "9800000003";
        Menu menu = activity.navigationView.getMenu();
        menu.performIdentifierAction(R.id.nav_userprofile, 0);
        // Idling the main looper runs the pending fragment transaction, so the profile views exist
        // before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Profile", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Ravi Patel(rt3001)", text(activity, R.id.txtUName));
        assertEquals("Retailer", text(activity, R.id.txtRole));
        assertEquals("5000.5", text(activity, R.id.txtBalance));
        assertEquals("9800000003", text(activity, R.id.txtParentMobileNo));

        menu.performIdentifierAction(R.id.nav_help, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment help = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertEquals(HelpFragment.class, help.getClass());
        help.getView().findViewById(R.id.txtemail).performClick();
        // The email tap starts a chooser, and the mail intent it carries is checked through
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("helpdesk@support.example", mail.getData().getSchemeSpecificPart());
        help.getView().findViewById(R.id.txtLink).performClick();
        assertEquals("https://support.example", shadowOf(activity).getNextStartedActivity().getData().toString());

        menu.performIdentifierAction(R.id.navCust, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CustomerCareFragment);
        assertEquals("Customer Care", activity.getSupportActionBar().getTitle().toString());
        assertEquals("0000000000", text(activity, R.id.textPhoneNumber));
    }

    @Test
    public void recreationKeepsTheOpenScreen() {
        signIn("rt3001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("From", "Login")).setup();
        controller.get().navigationView.getMenu().performIdentifierAction(R.id.navCust, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one, so the assertions read
        // controller.get() again instead of the old instance.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CustomerCareFragment);
        assertEquals("Customer Care", String.valueOf(controller.get().getSupportActionBar().getTitle()));
    }

    @Test
    public void logoutAfterConfirmAndDoubleBackExits() throws Exception {
        MainActivity activity = home("rt3001");
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        waitFor(() -> "Are you sure to Logout?".equals(alertText()));
        // Logout only happens after the confirm button of the dialog is tapped; the test waits for
        // the dialog's text first.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = home("rt3001");
        // The first back press only shows a toast. The second starts a home-category intent and
        // finishes the activity.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }
}
