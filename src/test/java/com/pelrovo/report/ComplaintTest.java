/*
 * Checks the complaint screens for a signed-in user against the server's complaints. The
 * ComplaintFragment hub is hosted through Screens.host and its buttons start the add and view
 * activities, while the add form and the list are built directly. Tests fill the form through its
 * views, confirm the summary dialog, and compare the stored complaint and the listed rows with
 * what was entered and seeded.
 */
package com.pelrovo.report;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.pelrovo.R;
import com.pelrovo.StandInTest;
import com.pelrovo.fragment.ComplaintFragment;
import com.pelrovo.report.complaint.AddComplaintActivity;
import com.pelrovo.report.complaint.ViewCompliantActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.pelrovo.report.Screens.pickDate;
import static com.pelrovo.report.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintTest extends StandInTest {

    @Test
    public void hubOpensAddAndViewAndHidesAddFromTheAdmin() {
        signIn("rt3001");
        AppCompatActivity host = Screens.host(new ComplaintFragment());
        host.findViewById(R.id.addComplaint).performClick();
        assertEquals(AddComplaintActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.viewComplait).performClick();
        assertEquals(ViewCompliantActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        signIn("admin");
        // A new hub built after signing in as admin hides the add section.
        assertEquals(View.GONE, Screens.host(new ComplaintFragment()).findViewById(R.id.LayAddCompla).getVisibility());
    }

    @Test
    public void addComplaintIsRecorded() throws Exception {
        signIn("rt3001");
        AddComplaintActivity activity = Robolectric.buildActivity(AddComplaintActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.spSubject)).setSelection(1);
        final Spinner operator = (Spinner) activity.findViewById(R.id.spOperator);
        // The operator spinner gets its adapter later than the rest of the form, so the selection
        // waits for it.
        waitFor(() -> operator.getAdapter() != null);
        operator.setSelection(1);
        ((EditText) activity.findViewById(R.id.editNumber)).setText("9876500009");
        ((EditText) activity.findViewById(R.id.editAmount)).setText("199");
        type(activity, R.id.editTxId, "1");
        // pickDate takes day, month and year, and the record shows them as a dd/MM/yyyy DOR.
        pickDate(activity.findViewById(R.id.txtDate), 10, 1, 2024);
        ((EditText) activity.findViewById(R.id.editDecs)).setText("Recharge not received");
        activity.findViewById(R.id.btnAddComplaint).performClick();
        // btn_dialog confirms the summary dialog that Add shows, and only then is the complaint
        // sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();

        // The store holds three complaints at the start, so the new one gets number 4; UserID 4 is
        // rt3001.
        waitFor(() -> "Complaint registered, complaint no. 4".equals(alertText()));
        JsonObject complaint = server.store().find("complaints", "ComplaintID", "4");
        assertEquals(4, complaint.get("UserID").getAsInt());
        assertEquals("Prepaid Complaint", complaint.get("Subject").getAsString());
        assertEquals("AT", complaint.get("OperatorID").getAsString());
        assertEquals("10/01/2024", complaint.get("DOR").getAsString());
        assertEquals("1", complaint.get("RechargeID").getAsString());
        assertEquals("Recharge not received", complaint.get("Description").getAsString());
        // A successful add clears the form.
        assertEquals("", ((EditText) activity.findViewById(R.id.editNumber)).getText().toString());
    }

    @Test
    public void complaintWithoutDescriptionIsNotSent() {
        signIn("rt3001");
        AddComplaintActivity activity = Robolectric.buildActivity(AddComplaintActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.spSubject)).setSelection(4);
        // With a subject but no description the form is refused by a field error, and the count
        // stays at three.
        activity.findViewById(R.id.btnAddComplaint).performClick();
        assertEquals("Please Enter Description", ((EditText) activity.findViewById(R.id.editDecs)).getError().toString());
        assertEquals(3, server.store().list("complaints").size());
    }

    @Test
    public void viewComplaintsListsTheCallersOnly() throws Exception {
        signIn("rt3001");
        ViewCompliantActivity activity = Robolectric.buildActivity(ViewCompliantActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // Two of the stored complaints belong to rt3001; rows show amounts to two decimals along
        // with the status and admin remark.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("149.00", rowText(list, 0, R.id.txtamount));
        assertEquals("Resolved", rowText(list, 0, R.id.txtRmStatus));
        assertEquals("Amount refunded to the wallet", rowText(list, 0, R.id.txtAdminRemark));
        assertEquals("Unresolved", rowText(list, 1, R.id.txtRmStatus));
    }
}
