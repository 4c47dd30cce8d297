/*
 * Exercises the recharge screens of the signed-in retailer rt3001 against the server's store.
 * MainActivity hosts a menu fragment in content_main, and the helpers open a screen from it, read
 * and type into its views, confirm a recharge with an mPin and go back to the menu. Activities
 * started for a result, the offer and plan lists, are built from the queued intent, driven, and
 * their result handed back to MainActivity. Assertions compare the alerts, the recent-recharge
 * list and the shown balance with the users and recharges in the store, whose recharge list is
 * emptied before each test. The electricity screen is a separate activity and is built directly.
 */
package com.pelrovo.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrovo.MainActivity;
import com.pelrovo.R;
import com.pelrovo.StandInTest;
import com.pelrovo.browsPlan.BrowsePlansActivity;
import com.pelrovo.fragment.RechargeFragment;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.recharge.electricity.ElectricityActivity;
import com.pelrovo.recharge.recharge.DTHFragment;
import com.pelrovo.recharge.recharge.DatacardFragment;
import com.pelrovo.recharge.recharge.LandlineFragment;
import com.pelrovo.recharge.recharge.PostpaidFragment;
import com.pelrovo.recharge.recharge.PrepaidFragment;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeScreensTest extends StandInTest {
    /** These tests start from no recharge history (the report area seeds some). */
    @Before
    public void noHistory() {
        // Removes from the front until the list is empty, so tests can index new rows from 0 and
        // expect counts that start at zero.
        JsonArray recharges = server.store().list("recharges");
        while (recharges.size() > 0) {
            recharges.remove(0);
        }
    }

    /**
     * Set by home(); back(), content() and returnFrom() all work on it, so home() must run first.
     */
    MainActivity home;

    /** MainActivity as a signed-in retailer sees it: the recharge menu in content_main. */
    MainActivity home() {
        signIn("rt3001");
        // The From=Login extra matches the one LoginActivity puts on its intent to MainActivity.
        return home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("From", "Login")).setup().get();
    }

    Fragment content() {
        // Idling runs pending fragment transactions, so the lookup sees the fragment the last
        // click put in place.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Opens a recharge screen from the menu and waits for its balance. */
    Fragment open(int button) throws Exception {
        content().getView().findViewById(button).performClick();
        final Fragment screen = content();
        // Buttons that leave the menu in place, such as Electricity, which starts an activity, and
        // Logout, which shows an alert, have no balance to wait for. Otherwise the wait compares
        // the text with String.valueOf of the server balance, so 5000.5 must show as "5000.5".
        if (!(screen instanceof RechargeFragment)) {
            final String balance = String.valueOf(balance("rt3001"));
            waitFor(() -> text(screen, R.id.txtBalance).equals(balance));
        }
        return screen;
    }

    /** Back to the menu (MainActivity's Back puts it again; its double-back flag clears in 2 s). */
    void back() {
        home.onBackPressed();
        // Idling three seconds, past the two-second window, lets the next back() count as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(content() instanceof RechargeFragment);
    }

    static String text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }

    static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
    }

    /** Whether a SweetAlert with this title ("Success", "Error") and message shows. */
    static boolean shows(String title, String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs without a SweetAlert title, such as the pin dialog, give null and are
            // skipped. Only showing dialogs count, so a dismissed alert with the same text does
            // not match.
            TextView titleText = dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text);
            TextView content = dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
            if (dialog.isShowing() && titleText != null && titleText.getText().toString().equals(title)
                    && content.getText().toString().equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** Confirms the recharge summary and enters the mPin. */
    static void confirmWithPin(String pin) {
        Dialog confirm = ShadowDialog.getLatestDialog();
        // btn_dialog confirms the recharge summary; its click opens the pin dialog, which is then
        // the latest.
        confirm.findViewById(R.id.btn_dialog).performClick();
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        ((EditText) pinDialog.findViewById(R.id.editPin)).setText(pin);
        pinDialog.findViewById(R.id.btnSubmmit).performClick();
    }

    static JsonObject user(String userName) {
        return server.store().find("users", "UserName", userName);
    }

    static double balance(String userName) {
        return user(userName).get("CurrentBalance").getAsDouble();
    }

    static int itemCount(Fragment screen) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.getView().findViewById(R.id.listView)).getAdapter();
        // Returns -1 before the list has an adapter, so a wait on a count stays false until the
        // recent recharges have loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Builds the activity the screen started for a result, lets pick() choose, and returns the result. */
    void returnFrom(Class<? extends Activity> started, java.util.function.Consumer<Activity> pick) {
        // The request is read from home's queue, and the started activity is built from that exact
        // intent so it gets the same extras.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(started.getName(), request.intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(started, request.intent).setup().get();
        pick.accept(activity);
        assertTrue(activity.isFinishing());
        // Hands the picked result to home as if the started activity had returned; the following
        // assertions show it reaches the screen that asked.
        shadowOf(home).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    @Test
    public void menuOpensEachRechargeScreenAndLogsOut() throws Exception {
        home();
        assertTrue(content() instanceof RechargeFragment);
        // Each menu button paired with the fragment class it must put in content_main.
        Object[][] screens = {{R.id.btnMobile, PrepaidFragment.class}, {R.id.btnDthRecharge, DTHFragment.class},
                {R.id.btnPostpaid, PostpaidFragment.class}, {R.id.btnDataCard, DatacardFragment.class},
                {R.id.btnLandLine, LandlineFragment.class}};
        for (Object[] screen : screens) {
            assertEquals(screen[1], open((Integer) screen[0]).getClass());
            back();
        }

        open(R.id.btnElectricity);
        // Electricity leaves the menu in place and starts ElectricityActivity.
        assertEquals(ElectricityActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        open(R.id.btnLogout);
        assertEquals("Are you sure to Logout?", alertText());
        // Confirming the logout alert starts login and finishes MainActivity.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void prepaidDetectsOperatorTakesOfferAndPlanAndRecharges() throws Exception {
        home();
        final Fragment prepaid = open(R.id.btnMobile);
        final Spinner operator = prepaid.getView().findViewById(R.id.spOperator);
        type(prepaid, R.id.editNumber, "9825012345");
        // Typing the number triggers an operator lookup, and the screen then selects position 1 by
        // itself.
        waitFor(() -> operator.getSelectedItemPosition() == 1);   // Airtel

        click(prepaid, R.id.btnROffer);
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        returnFrom(RofferActivity.class, roffers -> {
            RecyclerView list = roffers.findViewById(R.id.listView);
            assertEquals(2, list.getAdapter().getItemCount());
            // Taking the second offer puts its amount into the form.
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtsetOperator).performClick();
        });
        assertEquals("49", text(prepaid, R.id.editAmonut));

        click(prepaid, R.id.btnViewPlan);
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        returnFrom(BrowsePlansActivity.class, plans -> {
            ListView full = plans.findViewById(R.id.listView);
            // getView builds the first row straight from the adapter, so no layout pass is needed.
            View row = full.getAdapter().getView(0, null, full);
            assertEquals("Full talktime Rs 500", ((TextView) row.findViewById(R.id.txtDiscription)).getText().toString());
            row.findViewById(R.id.txtset).performClick();
        });
        assertEquals("500", text(prepaid, R.id.editAmonut));

        click(prepaid, R.id.btnRecharge);
        confirmWithPin("4321");
        waitFor(() -> shows("Success", "Recharge Success, Airtel 9825012345 Rs. 500, Txn TXN000001"));
        waitFor(() -> itemCount(prepaid) == 1 && text(prepaid, R.id.txtBalance).equals("4515.5"));
        // Worked: 3% of 500 is 15, so 5000.5 - 500 + 15 = 4515.5; 0.5% of 500 is 2.5, which took
        // the distributor to 20002.5.
        assertEquals(4515.5, balance("rt3001"), 0.001);          // 5000.5 - 500 + 3% commission
        assertEquals(20002.5, balance("dt2001"), 0.001);         // distributor's 0.5%
        JsonObject row = server.store().list("recharges").get(0).getAsJsonObject();
        // The stored row carries the operator code AT and the service name of the screen.
        assertEquals("AT", row.get("OperatorID").getAsString());
        assertEquals("Mobile", row.get("ServiceName").getAsString());
    }

    @Test
    public void postpaidDatacardAndLandlineRecharge() throws Exception {
        home();
        // Per row: menu button, amount field id, pay button id (postpaid names its field and
        // button differently), operator name in the reply, number, and expected ServiceName.
        Object[][] screens = {{R.id.btnPostpaid, R.id.editAmonut, R.id.btnRecharge, "Airtel Postpaid", "9825012345", "Postpaid"},
                {R.id.btnDataCard, R.id.editAmount, R.id.btnPay, "Airtel Datacard", "9879012345", "Datacard"},
                {R.id.btnLandLine, R.id.editAmount, R.id.btnPay, "Airtel Landline", "0792654321", "Landline"}};
        double balance = 5000.5;
        for (int i = 0; i < screens.length; i++) {
            Object[] screen = screens[i];
            final Fragment form = open((Integer) screen[0]);
            type(form, R.id.editNumber, (String) screen[4]);
            type(form, (Integer) screen[1], "200");
            ((Spinner) form.getView().findViewById(R.id.spOperator)).setSelection(1);
            click(form, (Integer) screen[2]);
            confirmWithPin("4321");
            // "TXN00000" plus i + 1 gives TXN000001 to TXN000003; the format only matches for
            // one-digit counts.
            final String message = "Recharge Success, " + screen[3] + " " + screen[4] + " Rs. 200, Txn TXN00000" + (i + 1);
            // The wait also needs the number field cleared, which the screen does after a success.
            waitFor(() -> shows("Success", message) && text(form, R.id.editNumber).isEmpty());
            JsonObject row = server.store().list("recharges").get(i).getAsJsonObject();
            assertEquals(screen[5], row.get("ServiceName").getAsString());
            assertEquals(screen[4], row.get("ConsumerNumber").getAsString());
            // Each ClosingBalance is kept so the last one can be compared with the user's record
            // after the loop.
            balance = row.get("ClosingBalance").getAsDouble();
            back();
        }
        assertEquals(balance, balance("rt3001"), 0.001);
        // Worked: 1% of 200 is 2 and 2.5% is 5, so 5000.5 - 600 + 9 = 4409.5.
        assertEquals(5000.5 - 600 + 2 + 5 + 2, balance, 0.001);   // 1%, 2.5% and 1% commissions
    }

    @Test
    public void dthDetectsOperatorShowsCustomerTakesPlanAndRecharges() throws Exception {
        home();
        final Fragment dth = open(R.id.btnDthRecharge);
        final Spinner operator = dth.getView().findViewById(R.id.spOperator);
        type(dth, R.id.editNumber, "1012345678");
        waitFor(() -> operator.getSelectedItemPosition() == 3);   // Tata Sky, two seconds after typing

        // View fetches the DTH customer and shows a dialog with name and package; the wait is for
        // that dialog's layout to appear.
        click(dth, R.id.btnView);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtName) != null);
        Dialog customer = ShadowDialog.getLatestDialog();
        assertEquals("Meena Joshi", ((TextView) customer.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Hindi Basic", ((TextView) customer.findViewById(R.id.txtPackageName)).getText().toString());
        customer.findViewById(R.id.btn_dialog).performClick();

        click(dth, R.id.btnViewPlan);
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        // The first row is an add-on, and its price, 60, goes into the amount field.
        returnFrom(BrowsePlansActivity.class, plans -> {
            ListView addOns = plans.findViewById(R.id.listView);
            View row = addOns.getAdapter().getView(0, null, addOns);
            assertEquals("Sports", ((TextView) row.findViewById(R.id.txtPlanName)).getText().toString());
            row.findViewById(R.id.txtset).performClick();
        });
        assertEquals("60", text(dth, R.id.editAmonut));

        click(dth, R.id.btnRecharge);
        confirmWithPin("4321");
        waitFor(() -> shows("Success", "Recharge Success, Tata Sky 1012345678 Rs. 60, Txn TXN000001") && itemCount(dth) == 1);
        // 2.1 is 3.5% of 60, the commission added back.
        assertEquals(5000.5 - 60 + 2.1, balance("rt3001"), 0.001);
        assertEquals("DTH", server.store().list("recharges").get(0).getAsJsonObject().get("ServiceName").getAsString());
    }

    /** The electricity screen as the menu opens it, once its balance shows. */
    static ElectricityActivity electricity() throws Exception {
        signIn("rt3001");
        // Built directly, without MainActivity; waiting for the balance text keeps later steps
        // from racing the balance request.
        final ElectricityActivity activity = Robolectric.buildActivity(ElectricityActivity.class).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.txtBalance)).getText().toString().equals("5000.5"));
        return activity;
    }

    static String field(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void electricityViewsBillAndPaysIt() throws Exception {
        ElectricityActivity activity = electricity();
        ((Spinner) activity.findViewById(R.id.selectOperator)).setSelection(2);   // Torrent Power
        ((EditText) activity.findViewById(R.id.editConsumerNo)).setText("TP1001");
        // View fills consumer name, amount and due date from the server's electricityConsumers
        // record.
        activity.findViewById(R.id.btnView).performClick();
        waitFor(() -> field(activity, R.id.editConsumerName).equals("Harish Modi"));
        assertEquals("1234", field(activity, R.id.editAmount));
        assertEquals("20/06/2026", field(activity, R.id.editDueDate));

        activity.findViewById(R.id.btnPay).performClick();
        // Pay first shows a SweetAlert with the number and amount; confirming it opens the pin
        // dialog.
        assertEquals("Number: TP1001\nAmount: 1234", alertText());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        ((EditText) pinDialog.findViewById(R.id.editPin)).setText("4321");
        pinDialog.findViewById(R.id.btnSubmmit).performClick();
        waitFor(() -> shows("Success", "Recharge Success, Torrent Power TP1001 Rs. 1234, Txn TXN000001")
                && field(activity, R.id.txtBalance).equals("3772.67"));
        // Worked: 0.5% of 1234 is 6.17, so 5000.5 - 1234 + 6.17 = 3772.67.
        assertEquals(3772.67, balance("rt3001"), 0.001);   // 1234 less 0.5% commission
        // The bill is marked paid on the server.
        assertTrue(server.store().find("electricityConsumers", "ConsumerNo", "TP1001").get("Paid").getAsBoolean());
        assertEquals("Electricity", server.store().list("recharges").get(0).getAsJsonObject().get("ServiceName").getAsString());
        // the next bill can be looked up and typed in
        assertTrue(activity.findViewById(R.id.editConsumerNo).isFocusable());
        assertTrue(activity.findViewById(R.id.btnView).isShown());

        ((Spinner) activity.findViewById(R.id.selectOperator)).setSelection(2);
        ((EditText) activity.findViewById(R.id.editConsumerNo)).setText("TP1002");
        ((EditText) activity.findViewById(R.id.editAmount)).setText(".");
        // A lone dot is refused as an amount with the same message as an empty field.
        activity.findViewById(R.id.btnPay).performClick();
        assertEquals("Please Enter Amount", error(activity, R.id.editAmount));
    }

    @Test
    public void electricityPayWithNoBalanceLoadedShowsAnError() throws Exception {
        signIn("rt3001");
        UserDetails.Token = "expired";   // the balance request fails
        ElectricityActivity activity = Robolectric.buildActivity(ElectricityActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.selectOperator)).setSelection(2);
        ((EditText) activity.findViewById(R.id.editConsumerNo)).setText("TP1001");
        ((EditText) activity.findViewById(R.id.editAmount)).setText("100");
        // With no balance loaded, Pay stops at AllMessages.somethingWrong instead of the
        // confirmation.
        activity.findViewById(R.id.btnPay).performClick();
        assertEquals(AllMessages.somethingWrong, alertText());
    }

    static JsonObject pastRecharge(int id, int userId, String number, String doc) {
        // Appends a finished recharge for userId to the server's list; the transaction id only has
        // the intended width for one-digit ids.
        JsonObject row = new JsonObject();
        row.addProperty("RechargeID", id);
        row.addProperty("UserID", userId);
        row.addProperty("ConsumerNumber", number);
        row.addProperty("OperatorName", "Airtel Postpaid");
        row.addProperty("Amount", 300.0);
        row.addProperty("Status", "Success");
        row.addProperty("DOC", doc);
        row.addProperty("TransactionID", "TXN00000" + id);
        server.store().list("recharges").add(row);
        return row;
    }

    @Test
    public void screensShowBalanceAndOwnLastRecharges() throws Exception {
        // UserID 4 is rt3001, the id its complaints carry; the row for user 5 must not appear in
        // rt3001's list.
        pastRecharge(1, 4, "9825011111", "02/01/2026 10:00:00");
        pastRecharge(2, 4, "9825022222", "05/01/2026 09:30:00");
        pastRecharge(3, 5, "9825033333", "06/01/2026 09:30:00");
        home();
        final Fragment postpaid = open(R.id.btnPostpaid);   // waits for the balance 5000.5
        waitFor(() -> itemCount(postpaid) == 2);
        RecyclerView list = postpaid.getView().findViewById(R.id.listView);
        // The holder is created and bound by hand so the row can be read without laying out the
        // list; position 0 holds the row with the later DOC, so the list is newest first.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        View newest = holder.itemView;
        assertEquals("9825022222", ((TextView) newest.findViewById(R.id.txtNumber)).getText().toString());
        assertEquals("05/01/2026 09:30:00", ((TextView) newest.findViewById(R.id.txtDate)).getText().toString());
    }

    /** Types a number the stand-in knows as Airtel and waits for the operator to be set. */
    static void airtelNumber(Fragment prepaid) throws Exception {
        // Waits until operator detection selects spinner position 1.
        final Spinner operator = prepaid.getView().findViewById(R.id.spOperator);
        type(prepaid, R.id.editNumber, "9825012345");
        waitFor(() -> operator.getSelectedItemPosition() == 1);
    }

    static CharSequence error(Fragment screen, int id) {
        // getError is null when the field has none, which String.valueOf turns into "null" in the
        // assertions.
        return ((EditText) screen.getView().findViewById(id)).getError();
    }

    @Test
    public void emptyNumberOrAmountAndLowBalanceStopBeforeSending() throws Exception {
        home();
        final Fragment prepaid = open(R.id.btnMobile);
        // The checks run in order, number, then amount, then the shown balance, and each stops
        // before any request.
        click(prepaid, R.id.btnRecharge);
        assertEquals("Please Enter Mobile Number", String.valueOf(error(prepaid, R.id.editNumber)));
        airtelNumber(prepaid);
        click(prepaid, R.id.btnRecharge);
        assertEquals("Please Enter Amount", String.valueOf(error(prepaid, R.id.editAmonut)));
        // 6000 is above the shown 5000.5, so the refusal comes from the screen and no row is
        // written.
        type(prepaid, R.id.editAmonut, "6000");
        click(prepaid, R.id.btnRecharge);
        assertTrue(shows("Error", "You have insufficient balance"));
        assertEquals(0, server.store().list("recharges").size());
    }

    @Test
    public void postpaidAmountAboveTheBalanceShowsTheLowBalanceMessage() throws Exception {
        home();
        Fragment postpaid = open(R.id.btnPostpaid);
        type(postpaid, R.id.editNumber, "9879000011");
        // 60000 is over the balance, so the screen refuses it before any pin is asked.
        type(postpaid, R.id.editAmonut, "60000");
        ((Spinner) postpaid.getView().findViewById(R.id.spOperator)).setSelection(1);
        click(postpaid, R.id.btnRecharge);
        assertTrue(shows("Error", "You have insufficient balance"));
        assertEquals(0, server.store().list("recharges").size());
    }

    @Test
    public void wrongPinAndShortBalanceAreRefusedByTheServer() throws Exception {
        home();
        final Fragment prepaid = open(R.id.btnMobile);
        airtelNumber(prepaid);
        type(prepaid, R.id.editAmonut, "100");
        click(prepaid, R.id.btnRecharge);
        // A pin other than the user's is refused by the server.
        confirmWithPin("1111");
        // The screen shows every recharge reply, FAILURE too, in its success alert.
        waitFor(() -> shows("Success", "Invalid PIN"));

        user("rt3001").addProperty("CurrentBalance", 50.0);   // spent elsewhere; the screen still shows 5000.5
        airtelNumber(prepaid);
        type(prepaid, R.id.editAmonut, "100");
        // The screen's own check passes on its old balance, so the server does the refusing and
        // leaves 50.0 untouched.
        click(prepaid, R.id.btnRecharge);
        confirmWithPin("4321");
        waitFor(() -> shows("Success", "Insufficient balance"));
        assertEquals(50.0, balance("rt3001"), 0.001);
        assertEquals(0, server.store().list("recharges").size());
    }

    @Test
    public void unknownConsumerNumbersAreReported() throws Exception {
        ElectricityActivity activity = electricity();
        ((Spinner) activity.findViewById(R.id.selectOperator)).setSelection(2);
        ((EditText) activity.findViewById(R.id.editConsumerNo)).setText("TP9999");
        // An unknown consumer number is reported by View as an Error alert.
        activity.findViewById(R.id.btnView).performClick();
        waitFor(() -> shows("Error", "customer not found"));

        // The second half opens the menu through home() and checks the same for a DTH number.
        home();
        Fragment dth = open(R.id.btnDthRecharge);
        type(dth, R.id.editNumber, "55555555");
        ((Spinner) dth.getView().findViewById(R.id.spOperator)).setSelection(3);
        click(dth, R.id.btnView);
        waitFor(() -> shows("Error", "DTH customer not found"));
    }
}
