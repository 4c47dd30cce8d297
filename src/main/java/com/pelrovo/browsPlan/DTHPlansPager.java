/*
 * Provides the two DTH pages for the browse-plan pager. Each page is a fresh
 * BrowsePlanListFragment whose "plans" argument tells it which list to show.
 */
package com.pelrovo.browsPlan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

public class DTHPlansPager extends FragmentPagerAdapter {
    public DTHPlansPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 would return a fragment with no arguments.
        Fragment f = new BrowsePlanListFragment();
        Bundle b = new Bundle();
        switch (position) {
            case 0:
                b.putString("plans", "Add-On Pack");
                f.setArguments(b);
                break;
            case 1:
                b.putString("plans", "Plans");
                f.setArguments(b);
                break;


        }
        return f;
    }

    @Override
    public int getCount() {
        return 2;
    }


    // Reports every item as no longer present so the pager recreates it
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
