package com.pelrovo.transfer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrovo.StandInTest;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the transfer tests: typing, picking a member from the suggestions, answering
 * the SweetAlert confirm, picking dates and reading rows.
 */
public abstract class TransferTest extends StandInTest {
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Types into the member box and picks the first suggestion, as the user does. */
    public static void pickMember(Activity activity, int id, String typed) throws Exception {
        final AutoCompleteTextView member = activity.findViewById(id);
        // The suggestions load in the background, so wait for the adapter before typing.
        waitFor(() -> member.getAdapter() != null);
        // The box only opens its suggestion list while it has focus.
        member.requestFocus();
        member.setText(typed);
        // Filtering runs off the main thread, so keep asking for the drop-down until it is
        // showing.
        waitFor(() -> {
            member.showDropDown();
            return member.isPopupShowing();
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 of the CompletionInfo selects the first suggestion.
        member.onCommitCompletion(new CompletionInfo(0, 0, null));
    }

    /** Presses the confirm button of the latest SweetAlert dialog. */
    static void confirm() throws Exception {
        // Waits until the button is shown, as the dialog may not be up yet.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).isShown());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Opens the date picker of a date label and sets the day (month from 1). */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from 0, so January given as 1 is set as 0.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK press posts, so the label holds the date before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForAlert(final String text) throws Exception {
        waitFor(() -> text.equals(alertText()));
    }

    static int rowCount(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Gives -1 when no adapter is set yet, to tell "no report" from an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A text view of a shown row of a list. */
    static String rowText(Activity activity, int listId, int row, int id) {
        RecyclerView list = activity.findViewById(listId);
        // A list has children only after layout, and 2000 pixels shows the leading rows.
        // getChildAt counts shown views, which match adapter positions only while the list is
        // unscrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static double balance(String userName) {
        return server.store().find("users", "UserName", userName).get("CurrentBalance").getAsDouble();
    }

    static JsonArray rows(String collection) {
        return server.store().list(collection);
    }

    static JsonObject last(String collection) {
        JsonArray rows = rows(collection);
        // An empty collection makes this throw.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
