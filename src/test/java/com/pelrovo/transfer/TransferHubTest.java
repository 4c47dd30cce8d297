/*
 * Robolectric tests of the transfer hub: each test signs a seeded user in, hosts TransferFragment
 * in a bare AppCompatActivity and works on the fragment's image views. One test clicks every image
 * and reads the intent each click started; the other checks which images are shown for three other
 * users.
 */
package com.pelrovo.transfer;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelrovo.R;
import com.pelrovo.balanceTransfer.BalanceReverseActivity;
import com.pelrovo.balanceTransfer.BalanceTransferActivity;
import com.pelrovo.balanceTransfer.WalletToWalletTransferActivity;
import com.pelrovo.downlinelist.DownlineListActivity;
import com.pelrovo.fragment.TransferFragment;
import com.pelrovo.report.balanceReport.BalanceReportActivity;
import com.pelrovo.report.balanceReport.ReverseReportActivity;
import com.pelrovo.report.balanceReport.WalletTransferReport;
import com.pelrovo.stockRequest.StockRequestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TransferHubTest extends TransferTest {

    /**
     * Signs in before the activity and fragment are built, so the fragment is created under that
     * user; commitNow runs the transaction at once, so the fragment's views can be found as soon
     * as this returns.
     */
    private static AppCompatActivity hub(String userName) {
        signIn(userName);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TransferFragment()).commitNow();
        return activity;
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached, so an
     * INVISIBLE view also maps to GONE here.
     */
    private static int shown(AppCompatActivity activity, int id) {
        return activity.findViewById(id).isShown() ? View.VISIBLE : View.GONE;
    }

    @Test
    public void eachImageOpensItsScreen() {
        AppCompatActivity activity = hub("dt2001");
        // The two arrays are parallel: clicking images[i] must start screens[i], so a new image
        // needs its screen at the same index.
        int[] images = {R.id.balanceReport, R.id.balanceTransfer, R.id.downlineList, R.id.balanceReverse,
                R.id.balReverseRepo, R.id.walletTrasReport, R.id.walletTransfer, R.id.stockRequest};
        Class<?>[] screens = {BalanceReportActivity.class, BalanceTransferActivity.class, DownlineListActivity.class,
                BalanceReverseActivity.class, ReverseReportActivity.class, WalletTransferReport.class,
                WalletToWalletTransferActivity.class, StockRequestActivity.class};
        for (int i = 0; i < images.length; i++) {
            activity.findViewById(images[i]).performClick();
            // getNextStartedActivity takes the oldest intent off the shadow's queue, so each pass
            // reads only what its own click started; a click that starts nothing gives null and
            // fails here.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void slotsFollowTheUserType() {
        AppCompatActivity retailer = hub("rt3001");
        for (int id : new int[]{R.id.balanceTransfer, R.id.downlineList, R.id.balanceReverse, R.id.balReverseRepo}) {
            assertEquals(View.GONE, shown(retailer, id));
        }
        assertEquals(View.VISIBLE, shown(retailer, R.id.walletTransfer));
        assertEquals(View.VISIBLE, shown(retailer, R.id.stockRequest));
        assertEquals(View.GONE, shown(hub("api4001"), R.id.downlineList));

        AppCompatActivity admin = hub("admin");
        assertEquals(View.VISIBLE, shown(admin, R.id.balanceTransfer));
        assertEquals(View.GONE, shown(admin, R.id.stockRequest));
    }
}
