/*
 * Checks the distributor's downline list, whose rows can send a member its password and PIN, and
 * the retailer's stock request to its parent. Both flows end with a confirm dialog and an awaited
 * server alert, and each is checked against the rows the test server records.
 */
package com.pelrovo.transfer;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.pelrovo.R;
import com.pelrovo.downlinelist.DownlineListActivity;
import com.pelrovo.stockRequest.StockRequestActivity;
import com.pelrovo.userContent.UserDetails;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class DownlineAndStockRequestTest extends TransferTest {

    @Test
    public void downlineListSendsAMemberItsPasswordAndPin() throws Exception {
        signIn("dt2001");
        final DownlineListActivity activity = Robolectric.buildActivity(DownlineListActivity.class).setup().get();
        // The downline holds one member, rt3001, with its balance shown to two decimals.
        waitFor(() -> rowCount(activity, R.id.listView) == 1);
        assertEquals("rt3001", rowText(activity, R.id.listView, 0, R.id.txtName));
        assertEquals("5000.50", rowText(activity, R.id.listView, 0, R.id.txtBalance));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        // getChildAt(0) is the first laid-out row. A send is expected to be logged in
        // sentCredentials against user ID 4.
        list.getChildAt(0).findViewById(R.id.btnSend).performClick();
        confirm();
        waitForAlert("Password and PIN sent to 9800000004");
        assertEquals(4, last("sentCredentials").get("UserID").getAsInt());

        // once rt3001 has left the downline, its credentials are not sent
        server.store().find("users", "UserName", "rt3001").addProperty("ParentID", 2);
        list.getChildAt(0).findViewById(R.id.btnSend).performClick();
        confirm();
        waitForAlert("Member is not in your downline");
        // The refused second send logs nothing, so only the first row remains.
        assertEquals(1, rows("sentCredentials").size());
    }

    @Test
    public void stockRequestIsRecordedForTheParent() throws Exception {
        signIn("rt3001");
        // Parent name and mobile are set on UserDetails before the build; the request-to line,
        // checked right after, shows them.
        UserDetails.parentName = "Dinesh Trivedi";
        UserDetails.ParentMobileNo = "9800000003";
        final StockRequestActivity activity = Robolectric.buildActivity(StockRequestActivity.class).setup().get();
        assertEquals("Dinesh Trivedi (9800000003)", text(activity, R.id.txtRequestTo));
        click(activity, R.id.btnRequest);
        assertEquals("Please Enter Amount", error(activity, R.id.editAmonut));

        type(activity, R.id.editAmonut, "2500");
        ((Spinner) activity.findViewById(R.id.spPayMode)).setSelection(1);
        type(activity, R.id.editBankName, "HDFC Bank");
        click(activity, R.id.btnRequest);
        assertEquals("Please Enter UTR Number", error(activity, R.id.editUTRNumber));

        type(activity, R.id.editUTRNumber, "UTR20240115");
        type(activity, R.id.editRemark, "Deposited at branch");
        click(activity, R.id.btnRequest);
        confirm();
        waitForAlert("Stock request of Rs. 2500.00 sent to Dinesh Trivedi");
        JsonObject request = last("stockRequests");
        // The request is kept for parent ID 3 with status Pending, and the amount field is cleared
        // afterwards.
        assertEquals(3, request.get("ParentID").getAsInt());
        assertEquals("NEFT", request.get("PayMode").getAsString());
        assertEquals("Pending", request.get("Status").getAsString());
        assertEquals("", text(activity, R.id.editAmonut));
    }
}
