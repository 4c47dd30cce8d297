/*
 * Hosts the browse-plan screen by pairing a TabHost with a ViewPager. The intent's btnClick value
 * selects the pager and tab set: "Mobile" gets BrowsePlanTabPager with nine tabs, and "DTH" gets
 * DTHPlansPager with two. The activity listens to both widgets and copies the index of one onto
 * the other, so tab i always corresponds to page i.
 */
package com.pelrovo.browsPlan;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TabHost;

import com.pelrovo.R;
import com.pelrovo.adapter.BrowsePlanTabPager;

public class BrowsePlansActivity extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    private BrowsePlanTabPager mAdapter;
    private ViewPager mViewPager;
    private TabHost mTabHost;
    private DTHPlansPager dthPalnTabPager;
    String btnClick;

    /**
     * Each tab's content comes from MyTabFactory. Tabs are indexed in the order they are added,
     * and that index is what the pager uses.
     */
    private static void AddTab(BrowsePlansActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new MyTabFactory(activity));
        tabHost.addTab(tabSpec);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plans);
        // The value must be exactly "Mobile" or "DTH" for initialiseViewPager to set up a pager
        // and tabs.
        btnClick = this.getIntent().getExtras().getString("btnClick");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Brows Plan");
        SpannableString s = new SpannableString("Brows Plan");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        // Initialise ViewPager
        this.initialiseViewPager();

    }

    /**
     * The tag is ignored; only the current tab index is passed to the pager.
     */
    @Override
    public void onTabChanged(String tag) {
        // keep the pager in step with the selected tab
        int pos = this.mTabHost.getCurrentTab();
        this.mViewPager.setCurrentItem(pos);
    }

    /**
     * The pager's current item is used rather than the position argument. Together with
     * onTabChanged, this keeps the two widgets linked in both directions.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        //get position of view page
        final int pageNumber = this.mViewPager.getCurrentItem();
        // select the matching tab
        this.mTabHost.setCurrentTab(pageNumber);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initialiseViewPager() {

        //get view page
        this.mViewPager = (ViewPager) this.findViewById(R.id.viewpager);
        // The adapter is set on the pager before the matching tabs are built.
        if (btnClick.equals("Mobile")) {
            this.mAdapter = new BrowsePlanTabPager(getSupportFragmentManager());
            mViewPager.setAdapter(this.mAdapter);
            this.initialiseTabHost();
        } else if (btnClick.equals("DTH")) {
            dthPalnTabPager = new DTHPlansPager(getSupportFragmentManager());
            mViewPager.setAdapter(dthPalnTabPager);
            this.initialiseDTHTabHost();
        }
        // Registered after either branch, so the tab-sync callbacks work for both plan types.
        this.mViewPager.setOnPageChangeListener(this);

    }

    private void initialiseTabHost() {

        this.mTabHost = (TabHost) this.findViewById(android.R.id.tabhost);
        //initiate tabHost
        this.mTabHost.setup();
        // Nine tabs whose order has to line up with the Mobile pager's page positions.
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Full").setIndicator("Full"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("TalkTime").setIndicator("TalkTime"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("2G").setIndicator("2G"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("3G/4G").setIndicator("3G/4G"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("RATECUTTER").setIndicator("RATECUTTER"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("SMS").setIndicator("SMS"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Romaing").setIndicator("Romaing"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("COMBO").setIndicator("COMBO"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("FRC").setIndicator("FRC"));
        this.mTabHost.setOnTabChangedListener(this);

    }

    private void initialiseDTHTabHost() {
        this.mTabHost = (TabHost) this.findViewById(android.R.id.tabhost);
        //initiate tabHost
        this.mTabHost.setup();
        // The order matches DTHPlansPager, where position 0 is "Add-On Pack" and position 1 is
        // "Plans".
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Add-On Pack").setIndicator("Add-On Pack"));
        AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Plans").setIndicator("Plans"));
        this.mTabHost.setOnTabChangedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key does nothing on this screen; the toolbar home arrow closes it through
     * onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {

    }

}
