package com.pelrovo.dashBoard;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.pelrovo.R;
import com.pelrovo.StandInTest;
import com.pelrovo.fragment.DashBoardFragment;
import com.pelrovo.report.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.pelrovo.report.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends StandInTest {

    @Test
    public void dashboardCountsTheDistributorsTreeAndOpensEachStatusList() throws Exception {
        signIn("dt2001");
        final AppCompatActivity host = Screens.host(new DashBoardFragment());
        // today: no recharges
        waitFor(() -> text(host, R.id.successAmt).equals("0.00") && text(host, R.id.commisionAmt).equals("0.00"));
        assertEquals("0", text(host, R.id.txtPendingCount));

        Screens.pickDate(host.findViewById(R.id.txtDate), 10, 1, 2024);
        // Waiting for both the success amount and a non-zero commission makes sure both figures
        // have refreshed before the counts are read.
        waitFor(() -> text(host, R.id.successAmt).equals("499.00") && !text(host, R.id.commisionAmt).equals("0.00"));
        assertEquals("2", text(host, R.id.txtSuccessCount));
        assertEquals("149.00", text(host, R.id.failAmt));
        assertEquals("1", text(host, R.id.txtPendingCount));
        // The total of 897.00 less 499.00 success and 149.00 failed leaves 249.00 for the one
        // pending recharge.
        assertEquals("897.00", text(host, R.id.totalAmt));
        assertEquals("4", text(host, R.id.txtTotalNoCount));
        // the distributor's 0.5% on rt3001's two successful recharges of 199 and 300
        assertEquals("2.50", text(host, R.id.commisionAmt));
        assertEquals("2", text(host, R.id.txtCommi));

        int[] images = {R.id.imageSuccess, R.id.imageFail, R.id.imagePending};
        Class<?>[] screens = {SuccessRechargeActivity.class, FailRechargeActivity.class, PendingRechargeActivity.class};
        // The expected row counts match the success, failed and pending counts shown above.
        int[] rows = {2, 1, 1};
        for (int i = 0; i < images.length; i++) {
            host.findViewById(images[i]).performClick();
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // strDate carries the picked date in dd/MM/yyyy form, so each list screen shows the
            // same day.
            assertEquals("10/01/2024", intent.getStringExtra("strDate"));
            final RecyclerView list = (RecyclerView) Robolectric.buildActivity(screens[i].asSubclass(AppCompatActivity.class), intent)
                    .setup().get().findViewById(R.id.listView);
            // The adapter is set only once the list data arrives, so the row count is read after
            // waiting.
            waitFor(() -> list.getAdapter() != null);
            assertEquals(rows[i], list.getAdapter().getItemCount());
            assertEquals("rt3001", rowText(list, 0, R.id.txtUserName));
        }
    }
}
