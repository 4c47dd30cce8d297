package com.pelrovo.browsPlan;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives every plan tab an empty view: the ViewPager below the tabs shows the pages.
 */
public class MyTabFactory implements TabHost.TabContentFactory {

    private final Context mContext;

    public MyTabFactory(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        View v = new View(mContext);
        // A zero minimum size keeps the placeholder from taking space under the tabs.
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }
}
