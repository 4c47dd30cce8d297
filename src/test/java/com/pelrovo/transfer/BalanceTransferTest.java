/*
 * Checks the balance transfer, balance reverse and wallet-to-wallet screens against the stored
 * users and transfers, using the helpers inherited from TransferTest. A success is expected to
 * raise an alert and move both balances by the amount. It must also add a transfers row whose Type
 * is T, R or W. A refusal is expected to raise an alert or field error and leave the transfers
 * table at seven rows. Some tests change a stored user after the screen has loaded it, to show
 * that the check at send time decides.
 */
package com.pelrovo.transfer;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.pelrovo.R;
import com.pelrovo.balanceTransfer.BalanceReverseActivity;
import com.pelrovo.balanceTransfer.BalanceTransferActivity;
import com.pelrovo.balanceTransfer.WalletToWalletTransferActivity;
import com.pelrovo.userContent.AllMessages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BalanceTransferTest extends TransferTest {

    /** dt2001 (20000.0, PIN 3333) and its retailer rt3001 (5000.5) picked on the transfer screen. */
    private BalanceTransferActivity openTransfer() throws Exception {
        signIn("dt2001");
        final BalanceTransferActivity activity = Robolectric.buildActivity(BalanceTransferActivity.class).setup().get();
        // The screen first loads the sender's own balance, 20000.0.
        waitFor(() -> text(activity, R.id.txtBalance).equals("20000.0"));
        // "rt" is typed as a prefix, and pickMember takes the matching downline suggestion.
        pickMember(activity, R.id.editMemberId, "rt");
        // The picked member's name arrives asynchronously, so the test waits for it before
        // returning.
        waitFor(() -> text(activity, R.id.txtName).equals("Ravi Patel"));
        return activity;
    }

    /**
     * Fills amount and PIN, presses Transfer, then accepts the confirm dialog.
     */
    private void transfer(BalanceTransferActivity activity, String amount, String pin) throws Exception {
        type(activity, R.id.editAmount, amount);
        type(activity, R.id.editPin, pin);
        click(activity, R.id.btnTransfer);
        confirm();
    }

    @Test
    public void transfersBalanceToADownlineMember() throws Exception {
        BalanceTransferActivity activity = openTransfer();
        // Before sending, txtSendBal shows the receiver's balance and txtTo the sender's name.
        assertEquals("5000.5", text(activity, R.id.txtSendBal));
        assertEquals("Dinesh Trivedi", text(activity, R.id.txtTo));
        // 1500 with the correct PIN 3333 moves the sender from 20000.0 to 18500.0 and the receiver
        // from 5000.5 to 6500.5. The alert shows the amount with two decimals.
        transfer(activity, "1500", "3333");
        waitForAlert("Rs. 1500.00 transferred from Dinesh Trivedi (dt2001) to Ravi Patel (rt3001)");
        assertEquals(18500.0, balance("dt2001"), 0);
        assertEquals(6500.5, balance("rt3001"), 0);
        // The new row must have type T, receiver ID 4 (rt3001) and the sender's balance before the
        // move (20000.0) as opening balance.
        JsonObject row = last("transfers");
        assertEquals("T", row.get("Type").getAsString());
        assertEquals(4, row.get("ReceiverID").getAsInt());
        assertEquals(20000.0, row.get("SenderOpeningBalance").getAsDouble(), 0);
        assertEquals("", text(activity, R.id.editMemberId));
    }

    @Test
    public void typedCapitalsSuggestTheMember() throws Exception {
        signIn("dt2001");
        final BalanceTransferActivity activity = Robolectric.buildActivity(BalanceTransferActivity.class).setup().get();
        // Part of the member's display name, typed with capitals, must still suggest it; other
        // tests type it in lowercase.
        pickMember(activity, R.id.editMemberId, "Ravi");
        waitFor(() -> text(activity, R.id.txtName).equals("Ravi Patel"));
    }

    @Test
    public void emptyMemberOrAmountIsFlagged() throws Exception {
        BalanceTransferActivity activity = openTransfer();
        // Pressing Transfer with no amount flags the amount field.
        activity.findViewById(R.id.btnTransfer).performClick();
        assertEquals("Please Enter Amount", error(activity, R.id.editAmount));

        // On a fresh screen, a user name that is typed but not picked from the suggestions is
        // refused as not from the downline.
        activity = Robolectric.buildActivity(BalanceTransferActivity.class).setup().get();
        type(activity, R.id.editMemberId, "rt3001");
        click(activity, R.id.btnTransfer);
        assertEquals("Please Select Member From Downline", error(activity, R.id.editMemberId));
        // Neither refused attempt adds a transfer.
        assertEquals(7, rows("transfers").size());
    }

    @Test
    public void shortBalanceAndWrongPinMoveNothing() throws Exception {
        BalanceTransferActivity activity = openTransfer();
        // 25000 exceeds the sender's 20000.0, so the low-balance message is expected. PIN 1234
        // instead of 3333 then gives "Invalid PIN", and neither balance moves.
        transfer(activity, "25000", "3333");
        waitForAlert(AllMessages.lowBalanceMessage);

        transfer(activity, "100", "1234");
        waitForAlert("Invalid PIN");
        assertEquals(20000.0, balance("dt2001"), 0);
        assertEquals(5000.5, balance("rt3001"), 0);
        assertEquals(7, rows("transfers").size());
    }

    @Test
    public void amountThatIsNoNumberIsFlaggedOnTransferAndReverse() throws Exception {
        BalanceTransferActivity activity = openTransfer();
        // "." is no number and is flagged with the same message as an empty amount, on both
        // screens.
        transfer(activity, ".", "3333");
        assertEquals("Please Enter Amount", error(activity, R.id.editAmount));

        // dt2001 stays signed in for the reverse screen built in the same test.
        final BalanceReverseActivity reverse = Robolectric.buildActivity(BalanceReverseActivity.class).setup().get();
        waitFor(() -> text(reverse, R.id.txtBalance).equals("20000.0"));
        pickMember(reverse, R.id.editMemberId, "ravi");
        waitFor(() -> text(reverse, R.id.txtSendBal).equals("5000.5"));
        type(reverse, R.id.editAmount, ".");
        type(reverse, R.id.editPin, "3333");
        click(reverse, R.id.btnTransfer);
        confirm();
        assertEquals("Please Enter Amount", error(reverse, R.id.editAmount));
        assertEquals(7, rows("transfers").size());
    }

    @Test
    public void memberOutsideTheDownlineIsRefused() throws Exception {
        BalanceTransferActivity activity = openTransfer();
        // rt3001 moves under the API user after the list was loaded
        server.store().find("users", "UserName", "rt3001").addProperty("ParentID", 5);
        // The screen still lists rt3001, but the send is refused once the stored parent has
        // changed.
        transfer(activity, "100", "3333");
        waitForAlert("Member is not in your downline");
        assertEquals(20000.0, balance("dt2001"), 0);
        assertEquals(7, rows("transfers").size());
    }

    @Test
    public void reversesBalanceFromADownlineMember() throws Exception {
        signIn("dt2001");
        // the reverse is checked against the member's balance, not the caller's own
        server.store().find("users", "UserName", "dt2001").addProperty("CurrentBalance", 300.0);
        final BalanceReverseActivity activity = Robolectric.buildActivity(BalanceReverseActivity.class).setup().get();
        // The caller's balance is set to 300.0, below the 500 reversed, yet the reverse goes
        // through because the member holds 5000.5.
        waitFor(() -> text(activity, R.id.txtBalance).equals("300.0"));
        pickMember(activity, R.id.editMemberId, "ravi");
        waitFor(() -> text(activity, R.id.txtSendBal).equals("5000.5"));
        type(activity, R.id.editAmount, "500");
        type(activity, R.id.editPin, "3333");
        type(activity, R.id.editDesc, "Excess stock");
        click(activity, R.id.btnTransfer);
        confirm();
        // 5000.5 - 500 = 4500.5 for the member and 300.0 + 500 = 800.0 for the caller. The
        // description is stored as the row's Remark.
        waitForAlert("Rs. 500.00 reversed from Ravi Patel (rt3001) to Dinesh Trivedi (dt2001)");
        assertEquals(4500.5, balance("rt3001"), 0);
        assertEquals(800.0, balance("dt2001"), 0);
        JsonObject row = last("transfers");
        assertEquals("R", row.get("Type").getAsString());
        assertEquals("Excess stock", row.get("Remark").getAsString());
        // After the reverse, the screen refreshes the caller's shown balance to 800.0.
        waitFor(() -> text(activity, R.id.txtBalance).equals("800.0"));
    }

    @Test
    public void transfersToAWalletByMobileNumber() throws Exception {
        signIn("rt3001");
        final WalletToWalletTransferActivity activity = Robolectric.buildActivity(WalletToWalletTransferActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.txtBalance).equals("5000.5"));
        type(activity, R.id.editContactNo, "9800000006");
        click(activity, R.id.btnView);
        // The lookup shows the wallet as number-(ID), e.g. 9800000006-(6).
        waitFor(() -> text(activity, R.id.txtUsername).equals("9800000006-(6)"));
        type(activity, R.id.editAmount, "100");
        click(activity, R.id.btnTransfer);
        confirm();
        // After the confirm, the PIN is asked in a separate dialog, and the test waits until its
        // field exists.
        Dialog pin = ShadowDialog.getLatestDialog();
        waitFor(() -> pin.findViewById(R.id.editPin) != null);
        ((android.widget.EditText) pin.findViewById(R.id.editPin)).setText("4321");
        pin.findViewById(R.id.btnSubmmit).performClick();
        waitForAlert("Rs. 100.00 sent from Ravi Patel (rt3001) to the wallet of Chetan Shah (9800000006)");
        // 5000.5 - 100 = 4900.5 for the sender. The wallet ends at 600.0, so it held 500.0 before.
        assertEquals(4900.5, balance("rt3001"), 0);
        assertEquals(600.0, balance("9800000006"), 0);
        assertEquals("W", last("transfers").get("Type").getAsString());
        // back to the lookup for the next recipient
        assertTrue(activity.findViewById(R.id.editContactNo).isEnabled());
        assertTrue(activity.findViewById(R.id.btnView).isShown());
    }

    @Test
    public void walletLookupOfAnUnknownOrOwnNumberIsRefused() throws Exception {
        signIn("rt3001");
        final WalletToWalletTransferActivity activity = Robolectric.buildActivity(WalletToWalletTransferActivity.class).setup().get();
        // An unknown number gets pleaseCheckContact. 9800000004, the signed-in retailer's own
        // number, gets transferError. Neither sets a field error nor adds a transfer.
        type(activity, R.id.editContactNo, "9811111111");
        click(activity, R.id.btnView);
        waitForAlert(AllMessages.pleaseCheckContact);
        type(activity, R.id.editContactNo, "9800000004");
        click(activity, R.id.btnView);
        waitForAlert(AllMessages.transferError);
        assertNull(error(activity, R.id.editContactNo));
        assertEquals(7, rows("transfers").size());
    }
}
