/*
 * Robolectric tests of the balance, reverse and wallet transfer reports. Each test signs a user
 * in, builds a report activity, picks a date range through the date pickers and presses Show, then
 * waits until the list's adapter holds the expected rows, which it reads with the shared row
 * helpers.
 */
package com.pelrovo.transfer;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.pelrovo.R;
import com.pelrovo.report.balanceReport.BalanceReportActivity;
import com.pelrovo.report.balanceReport.ReverseReportActivity;
import com.pelrovo.report.balanceReport.WalletTransferReport;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The reports read the seeded transfers of January 2024 (seed-transfer.json). */
public class TransferReportsTest extends TransferTest {

    /**
     * pickDate takes the month from 1, so these set 1 to 31 January 2024; checking the label makes
     * sure the from-date pick took effect before Show is pressed.
     */
    private static void showJanuary(Activity activity) {
        pickDate(activity, R.id.txtFromDate, 2024, 1, 1);
        pickDate(activity, R.id.txtToDate, 2024, 1, 31);
        assertEquals("01 Jan 2024", text(activity, R.id.txtFromDate));
        click(activity, R.id.btnShow);
    }

    @Test
    public void balanceReportListsWhatTheRetailerReceived() throws Exception {
        signIn("rt3001");
        final BalanceReportActivity activity = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
        showJanuary(activity);
        // rowCount gives -1 while the list has no adapter, so this stays false until a report has
        // been set on the list.
        waitFor(() -> rowCount(activity, R.id.listView) == 2);
        assertEquals("Dinesh Trivedi (dt2001)", rowText(activity, R.id.listView, 0, R.id.txtSender));
        assertEquals("2000.00", rowText(activity, R.id.listView, 0, R.id.txtamount));
        assertEquals("3000.50", rowText(activity, R.id.listView, 0, R.id.txtOpBalance));

        ((Spinner) activity.findViewById(R.id.spUserType)).setSelection(1);
        // Show is not pressed here: picking spinner item 1 alone is expected to reload the list,
        // leaving the one transfer from admin.
        waitFor(() -> rowCount(activity, R.id.listView) == 1);
        assertEquals("Arun Mehta (admin)", rowText(activity, R.id.listView, 0, R.id.txtSender));

        // a new report keeps to the filter the spinner shows
        final Object filtered = ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter();
        // The filtered list already has one row, so a row count could not tell the new report from
        // the old; waiting for a different adapter object shows that the reply to this Show press
        // has been set.
        click(activity, R.id.btnShow);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter() != filtered);
        assertEquals(1, rowCount(activity, R.id.listView));
    }

    @Test
    public void aRowWithoutBalancesShowsNoneOfAnotherRow() throws Exception {
        JsonObject received = server.store().find("transfers", "TransferID", "3");
        // The same object is added six times, so rt3001's two January rows grow to 2 + 6 + 1 = 9
        // once the bare row is added.
        for (int n = 0; n < 6; n++) {
            rows("transfers").add(received);
        }
        // Copying through toString and parse gives a separate object, so removing
        // ReceiverOpeningBalance leaves the seven rows that share received untouched.
        JsonObject bare = new JsonParser().parse(received.toString()).getAsJsonObject();
        bare.remove("ReceiverOpeningBalance");
        rows("transfers").add(bare);
        signIn("rt3001");
        final BalanceReportActivity activity = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
        showJanuary(activity);
        waitFor(() -> rowCount(activity, R.id.listView) == 9);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        // A 100-pixel high layout keeps the list short, so scrolling to the end binds the last
        // rows into recycled view holders; position 8 is the bare row, and an empty text shows no
        // earlier row's balance was left in its holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100);
        list.scrollBy(0, 10000);
        assertEquals("", ((TextView) list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.txtOpBalance)).getText().toString());
    }

    @Test
    public void aDateRangeWithNoRowsSaysSo() throws Exception {
        signIn("rt3001");
        final BalanceReportActivity activity = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
        // Show is pressed without picking dates, so the screen's starting range is sent; no
        // adapter is ever set, which rowCount reports as -1.
        click(activity, R.id.btnShow);
        waitForAlert("Data not available");
        assertEquals(-1, rowCount(activity, R.id.listView));
    }

    @Test
    public void walletReportListsSentThenReceived() throws Exception {
        signIn("rt3001");
        final WalletTransferReport activity = Robolectric.buildActivity(WalletTransferReport.class).setup().get();
        showJanuary(activity);
        waitFor(() -> rowCount(activity, R.id.listView) == 1);
        assertEquals("Chetan Shah (9800000006)", rowText(activity, R.id.listView, 0, R.id.txtReceiver));

        ((Spinner) activity.findViewById(R.id.spinnerType)).setSelection(1);
        // Idling the main looper lets the new selection be handled before Show is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.btnShow);
        // The list still holds the sent row at this point, so the wait is on the first row's
        // sender changing rather than on the row count.
        waitFor(() -> rowText(activity, R.id.listView, 0, R.id.txtSender).equals("Apex Payments (api4001)"));
    }

    @Test
    public void reverseReportListsTheReverse() throws Exception {
        signIn("dt2001");
        final ReverseReportActivity activity = Robolectric.buildActivity(ReverseReportActivity.class).setup().get();
        showJanuary(activity);
        waitFor(() -> rowCount(activity, R.id.listView) == 1);
        assertEquals("Ravi Patel (rt3001)", rowText(activity, R.id.listView, 0, R.id.txtSender));
        assertEquals("19750.00", rowText(activity, R.id.listView, 0, R.id.txtOpBalance));
        assertEquals("Excess stock", rowText(activity, R.id.listView, 0, R.id.txtRemark));
    }

    @Test
    public void reverseReportSaysWhenARangeHasNoRows() throws Exception {
        signIn("dt2001");
        ReverseReportActivity activity = Robolectric.buildActivity(ReverseReportActivity.class).setup().get();
        click(activity, R.id.btnShow);
        waitForAlert("Data not available");
    }
}
