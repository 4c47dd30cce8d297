/*
 * Checks the SMS screens, each of which is expected to end by passing a text message to the
 * platform SmsManager; the test reads it back through Robolectric's ShadowSmsManager. Before each
 * test, SEND_SMS is granted and the SMS home is built. open clicks a home button, asserts which
 * activity was started and builds that activity from the same intent. Form screens are filled with
 * text and fill, submitted, and finished by confirmAndCheckSms, which accepts the confirm dialog
 * and checks the receiver, body and toast. Refusal cases check the field error and that neither a
 * dialog nor an SMS followed.
 */
package com.pelrovo.smsRecharge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelrovo.HelpActivity;
import com.pelrovo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS screens: each job ends with the message handed to SmsManager for the receiver number. */
@RunWith(RobolectricTestRunner.class)
public class SMSRechargeTest {
    /**
     * The SMS home, rebuilt before every test; every other screen is reached from its buttons
     * through open.
     */
    private SMSMainActivity home;

    @Before
    public void openHome() {
        // Granted before the home is built, so every activity created in the test already holds
        // the permission.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // The default SmsManager outlives a test: forget what the last one sent.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        home = Robolectric.buildActivity(SMSMainActivity.class).setup().get();
    }

    /** Clicks a view of the SMS home and starts the screen it asked for. */
    private <T extends Activity> T open(int buttonId, Class<T> screen) {
        home.findViewById(buttonId).performClick();
        // The started intent is reused as is. The same SMSRechargeActivity acts as a mobile or a
        // DTH screen depending on the button that started it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns null while nothing has been sent since openHome cleared the record;
     * shortNumberAndEmptyAmountAreRefused relies on this.
     */
    private static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    /** Checks the confirm dialog's content, presses its OK and checks the SMS sent. */
    private static void confirmAndCheckSms(String content, String sms) {
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the body behind the prefix "Content: ".
        assertEquals("Content: " + content, shadowOf(confirm).getMessage().toString());
        // The screen's OK is the dialog's negative button. The main looper is idled afterwards so
        // work queued by the click runs before the checks.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every SMS goes to the same receiver number.
        assertEquals("+910000000000", lastSms().getDestinationAddress());
        assertEquals(sms, lastSms().getText());
        assertEquals("Request Send Successfully. Please Wait! ", ShadowToast.getTextOfLatestToast());
    }

    private static EditText text(Activity activity, int id, String value) {
        EditText edit = activity.findViewById(id);
        edit.setText(value);
        return edit;
    }

    /**
     * operator is a spinner index. The mobile and DTH screens share these field IDs, so fill
     * serves both.
     */
    private static SMSRechargeActivity fill(SMSRechargeActivity screen, int operator, String number, String amount) {
        ((Spinner) screen.findViewById(R.id.spOperator)).setSelection(operator);
        text(screen, R.id.editNumber, number);
        text(screen, R.id.editAmonut, amount);
        return screen;
    }

    @Test
    public void mobileRechargeSendsOpcodeNumberAndAmount() {
        // Operator 1, number 9876543210 and amount 10 give the body "VF 9876543210 10": opcode,
        // number and amount separated by spaces. The number field is cleared after sending.
        SMSRechargeActivity screen = fill(open(R.id.btnMobile, SMSRechargeActivity.class), 1, "9876543210", "10");
        screen.findViewById(R.id.btnRecharge).performClick();
        confirmAndCheckSms("VF 9876543210 10", "VF 9876543210 10");
        assertEquals("", ((EditText) screen.findViewById(R.id.editNumber)).getText().toString());
    }

    @Test
    public void dthRechargeSendsOpcodeCustomerIdAndAmount() {
        // With an empty customer number, the DTH screen sets the error and shows no dialog, so the
        // latest alert dialog is still null.
        SMSRechargeActivity screen = fill(open(R.id.btnDthRecharge, SMSRechargeActivity.class), 2, "", "300");
        screen.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Please Enter Cons Number", ((EditText) screen.findViewById(R.id.editNumber)).getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        text(screen, R.id.editNumber, "12345678");
        screen.findViewById(R.id.btnRecharge).performClick();
        confirmAndCheckSms("DT 12345678 300", "DT 12345678 300");
    }

    @Test
    public void contactPickWithNoReturnedIntentLeavesTheNumber() {
        SMSRechargeActivity screen = fill(open(R.id.btnMobile, SMSRechargeActivity.class), 1, "9876543210", "10");
        screen.findViewById(R.id.phoneBook).performClick();
        // The pick is answered with RESULT_OK but no data intent, and the typed number must
        // survive.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("9876543210", ((EditText) screen.findViewById(R.id.editNumber)).getText().toString());
    }

    @Test
    public void shortNumberAndEmptyAmountAreRefused() {
        SMSRechargeActivity screen = open(R.id.btnMobile, SMSRechargeActivity.class);
        // Five digits are refused as a number. A valid number with an empty amount is then refused
        // on the amount, and neither attempt sends anything.
        EditText number = text(screen, R.id.editNumber, "98765");
        EditText amount = text(screen, R.id.editAmonut, "10");
        screen.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Please enter valid number", number.getError().toString());

        number.setText("9876543210");
        amount.setText("");
        screen.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Please enter amount", amount.getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(lastSms());
    }

    @Test
    public void balanceCheckAndLastTransactionAreConfirmedThenSent() {
        // Pairs of expected dialog text and SMS body, indexed like buttons. These jobs use the
        // custom dialog (text_dialog, btn_dialog), which sends and closes when its button is
        // pressed.
        String[][] jobs = {{"Are You Sure To send SMS For Balance Check?", "MPAY BAL"},
                {"Are You Sure To send SMS For Last Tx?", "MPAY REP"}};
        int[] buttons = {R.id.btnBalanceCheck, R.id.btnLastTrans};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals(jobs[i][0], ((TextView) confirm.findViewById(R.id.text_dialog)).getText().toString());
            confirm.findViewById(R.id.btn_dialog).performClick();
            assertFalse(confirm.isShowing());
            assertEquals("+910000000000", lastSms().getDestinationAddress());
            assertEquals(jobs[i][1], lastSms().getText());
        }
    }

    @Test
    public void receiverDialogSaveClosesItAndHelpOpens() {
        // The settings button opens the receiver dialog, and its save button must close it.
        home.findViewById(R.id.btnSetting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());

        HelpActivity help = open(R.id.btnHelp, HelpActivity.class);
        assertEquals("https://support.example", ((TextView) help.findViewById(R.id.txtLink)).getText().toString());
    }

    @Test
    public void balanceTransferSendsMemberAmountAndPin() {
        // Balance transfer: an empty amount is refused first. Amount 100 then sends
        // "BALrt3001.100.1234": BAL, member, amount and PIN joined by dots. The confirm shows only
        // member and amount, and the amount field is cleared afterwards.
        SMSBalnceTransferActivity screen = open(R.id.btnBalanceTransfer, SMSBalnceTransferActivity.class);
        text(screen, R.id.editMemberId, "rt3001");
        EditText amount = text(screen, R.id.editAmount, "");
        text(screen, R.id.editPin, "1234");
        screen.findViewById(R.id.btnTransfer).performClick();
        assertEquals("Plese enter amount ", amount.getError().toString());

        amount.setText("100");
        screen.findViewById(R.id.btnTransfer).performClick();
        confirmAndCheckSms("rt3001 100", "BALrt3001.100.1234");
        assertEquals("", amount.getText().toString());
    }
}
