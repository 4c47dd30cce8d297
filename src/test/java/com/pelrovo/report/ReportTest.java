/*
 * Drives the report screens under Robolectric as a signed-in retailer (rt3001) or distributor
 * (dt2001), and checks them against the records held by the inherited test server. Each test
 * builds a report activity and sets dates through Screens.pickDate. It then clicks Show and polls
 * with waitFor until the reply has filled the list or raised an alert. RecyclerView rows are read
 * with Screens.rowText, and ListView rows through the adapter's getView. Some tests change a
 * stored user between clicks, to check that the screen follows the changed data rather than what
 * it loaded first.
 */
package com.pelrovo.report;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelrovo.R;
import com.pelrovo.StandInTest;
import com.pelrovo.fragment.RechargeReportFragment;
import com.pelrovo.report.allRechargeReport.AllRechargeReportActivity;
import com.pelrovo.report.commissionStructure.CommissionStructureActivity;
import com.pelrovo.report.dayreport.DayReportActivity;
import com.pelrovo.report.saleSummaryReport.SaleSummaryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.support.v7.widget.RecyclerView;

import static com.pelrovo.report.Screens.pickDate;
import static com.pelrovo.report.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends StandInTest {

    @Test
    public void hubOpensEachReport() {
        signIn("rt3001");
        // The hub fragment is placed in a plain activity so its buttons can be clicked.
        // getNextStartedActivity takes each started intent off the shadow's queue, so each loop
        // step sees only the intent of its own click.
        AppCompatActivity host = Screens.host(new RechargeReportFragment());
        // buttons and screens are parallel arrays: index i of one must match index i of the other,
        // e.g. btnSaleReport at 1 must start SaleSummaryActivity.
        int[] buttons = {R.id.btnDayReport, R.id.btnSaleReport, R.id.btnCommStructure, R.id.btnAllRecharge};
        Class<?>[] screens = {DayReportActivity.class, SaleSummaryActivity.class, CommissionStructureActivity.class, AllRechargeReportActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            host.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void allRechargeReportTakesItsDates() {
        signIn("rt3001");
        AllRechargeReportActivity activity = Robolectric.buildActivity(AllRechargeReportActivity.class).setup().get();
        // pickDate takes day, month 1-12 and year. The field is then expected to show day, short
        // month name and year, as asserted below.
        pickDate(activity.findViewById(R.id.txtFromDate), 10, 1, 2024);
        pickDate(activity.findViewById(R.id.txtToDate), 12, 1, 2024);
        assertEquals("10 Jan 2024", ((TextView) activity.findViewById(R.id.txtFromDate)).getText().toString());
        assertEquals("12 Jan 2024", ((TextView) activity.findViewById(R.id.txtToDate)).getText().toString());
    }

    @Test
    public void dayReportListsOwnRechargesAndRaisesAComplaintOnOne() throws Exception {
        signIn("rt3001");
        DayReportActivity activity = Robolectric.buildActivity(DayReportActivity.class).setup().get();
        // For a retailer, the member-picker row is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.LayMember).getVisibility());
        pickDate(activity.findViewById(R.id.txtFromDate), 10, 1, 2024);
        pickDate(activity.findViewById(R.id.txtToDate), 12, 1, 2024);
        activity.findViewById(R.id.btnShow).performClick();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        // The adapter appears only once the reply has arrived, so its presence marks the end of
        // the request.
        waitFor(() -> list.getAdapter() != null);
        // Six rows are expected for the retailer's recharges in the picked range. Row 2 is a
        // failed recharge, and the complaint below is raised on it.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("9876500002", rowText(list, 2, R.id.txtNumber));
        assertEquals("Failure", rowText(list, 2, R.id.txtStatus));

        // Complaint on row 2 opens a SweetAlert confirm dialog. Its confirm button sends the
        // complaint, and the test waits for an alert starting "Complaint registered".
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtComplaint).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> alertText() != null && alertText().startsWith("Complaint registered"));
        // The new complaint, ID 4 in the server's store, must carry recharge ID 3 and user ID 4,
        // the signed-in retailer's ID.
        JsonObject complaint = server.store().find("complaints", "ComplaintID", "4");
        assertEquals("3", complaint.get("RechargeID").getAsString());
        assertEquals(4, complaint.get("UserID").getAsInt());
    }

    @Test
    public void dayReportOnADateWithoutRecharges() throws Exception {
        signIn("rt3001");
        DayReportActivity activity = Robolectric.buildActivity(DayReportActivity.class).setup().get();
        // No dates are picked, so both fields keep their defaults. With no recharges in that
        // range, the screen shows the "Data not available" alert instead of a list.
        activity.findViewById(R.id.btnShow).performClick();
        waitFor(() -> "Data not available".equals(alertText()));
    }

    @Test
    public void dayReportOfAMemberOnlyWhileInTheDownline() throws Exception {
        // dt2001 is a distributor, so the member field gets a suggestion adapter filled from its
        // downline.
        signIn("dt2001");
        DayReportActivity activity = Robolectric.buildActivity(DayReportActivity.class).setup().get();
        final AutoCompleteTextView member = (AutoCompleteTextView) activity.findViewById(R.id.editMemberId);
        waitFor(() -> member.getAdapter() != null);
        // a tap on the first suggestion (the only member: rt3001), which puts its user name in the field
        member.setText("rt3001");
        // The item-click listener needs an AdapterView holding the suggestions. A throwaway
        // ListView sharing the field's adapter supplies it, and position 0 selects the first
        // suggestion.
        ListView suggestions = new ListView(activity);
        suggestions.setAdapter(member.getAdapter());
        member.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        pickDate(activity.findViewById(R.id.txtFromDate), 10, 1, 2024);
        activity.findViewById(R.id.btnShow).performClick();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // to date stays today: rt3001's rows of 10 and 12 January
        assertEquals(6, list.getAdapter().getItemCount());

        // Giving user 4 (rt3001) parent 5 takes it out of dt2001's downline. The same request must
        // then be refused, even though the field still names the member.
        server.store().user("4").addProperty("ParentID", 5);
        activity.findViewById(R.id.btnShow).performClick();
        waitFor(() -> "Member is not in your downline".equals(alertText()));

        // with the field cleared the report is the distributor's own again
        member.setText("");
        activity.findViewById(R.id.btnShow).performClick();
        waitFor(() -> "Data not available".equals(alertText()));
    }

    @Test
    public void saleSummaryAddsUpTheDistributorsTree() throws Exception {
        // Sale summary for a distributor covers its tree, so the user-name column (ColumbName) is
        // expected to be visible.
        signIn("dt2001");
        SaleSummaryActivity activity = Robolectric.buildActivity(SaleSummaryActivity.class).setup().get();
        pickDate(activity.findViewById(R.id.txtFromDate), 10, 1, 2024);
        pickDate(activity.findViewById(R.id.txtToDate), 12, 1, 2024);
        activity.findViewById(R.id.btnShow).performClick();
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ColumbName).getVisibility());
        // Four summary rows are expected. Row 3 holds rt3001's Electricity total: amount 1000,
        // commission shown with two decimals as 5.00.
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("Electricity", ((TextView) row.findViewById(R.id.txtServiceType)).getText().toString());
        assertEquals("rt3001", ((TextView) row.findViewById(R.id.UName)).getText().toString());
        assertEquals("1000", ((TextView) row.findViewById(R.id.txtAmount)).getText().toString());
        assertEquals("5.00", ((TextView) row.findViewById(R.id.txtCommi)).getText().toString());
    }

    @Test
    public void commissionStructureFiltersByService() throws Exception {
        signIn("rt3001");
        // The commission structure loads without Show, so the list first holds every stored row,
        // as many as the server's commissionStructure list.
        CommissionStructureActivity activity = Robolectric.buildActivity(CommissionStructureActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.ListView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(server.store().list("commissionStructure").size(), list.getAdapter().getCount());
        // The distributor column is hidden for a retailer.
        assertEquals(View.GONE, activity.findViewById(R.id.txtDistributer).getVisibility());

        ((android.widget.Spinner) activity.findViewById(R.id.spOperatorType)).setSelection(2);
        waitFor(() -> true);
        activity.findViewById(R.id.btnshow).performClick();
        // Five rows of that type are expected. Row 1 is checked for its operator name and for a
        // retailer commission of 3.5.
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Dish TV", ((TextView) row.findViewById(R.id.txtOperatorName)).getText().toString());
        assertEquals("3.5", ((TextView) row.findViewById(R.id.txtRetailer)).getText().toString());
    }
}
