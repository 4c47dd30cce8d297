/*
 * Supplies nine ViewPager pages. Each page is a new BrowsePlanListFragment told which plan
 * category to list through a "plans" string argument. The page position alone picks the category
 * key. getCount must match the number of cases in the switch.
 */
package com.pelrovo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.pelrovo.browsPlan.BrowsePlanListFragment;

public class BrowsePlanTabPager extends FragmentPagerAdapter {

    public BrowsePlanTabPager(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // A fresh Bundle and fragment are made on every call. FragmentPagerAdapter calls getItem
        // only when the FragmentManager has no fragment yet for that position.
        Bundle args = new Bundle();
        BrowsePlanListFragment fragment=new BrowsePlanListFragment();

        // Positions 0 to 8 map in order to the keys "full", "top", "2g", "3g", "RATECUTTER",
        // "SMS", "Romaing", "COMBO" and "FRC". For example, position 2 lists "2g" plans.
        switch (position)
        {
            case 0:
                args.putString("plans", "full");
                fragment.setArguments(args);
                return fragment;

            case 1:
                args.putString("plans", "top");
                fragment.setArguments(args);
                return fragment;

            case 2:
                args.putString("plans", "2g");
                fragment.setArguments(args);
                return fragment;

            case 3:
                args.putString("plans", "3g");
                fragment.setArguments(args);
                return fragment;

            case 4:
                args.putString("plans", "RATECUTTER");
                fragment.setArguments(args);
                return fragment;
            case 5:
                args.putString("plans", "SMS");
                fragment.setArguments(args);
                return fragment;

            case 6:
                args.putString("plans", "Romaing");
                fragment.setArguments(args);
                return fragment;
            case 7:
                args.putString("plans", "COMBO");
                fragment.setArguments(args);
                return fragment;
            case 8:
                args.putString("plans", "FRC");
                fragment.setArguments(args);
                return fragment;
        }
        // A position outside 0 to 8 gets the fragment with no arguments set.
        return fragment;
    }

    @Override
    public int getCount() {
        // This count of nine must stay equal to the number of cases above. Otherwise a page either
        // gets no arguments or its category is never reached.
        return 9;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every current page as gone on notifyDataSetChanged,
        // so each page is removed and instantiated again.
        return PagerAdapter.POSITION_NONE;
    }

}
