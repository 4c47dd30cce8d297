/*
 * Runs the signed-in user's main screen: a navigation drawer that swaps fragments into
 * content_main, a toolbar and drawer header that show the balance, and a scrolling notification
 * line. onCreate starts the balance and notification requests, binds the views, and picks the
 * first screen and the visible drawer items from UserDetails.UserType. Replies come back through
 * availableBalance and sendSuccessResponse, which write into the TextViews found in onCreate.
 * Every fragment swap first calls initfragment for a new transaction. Two flags carry state
 * between calls: buttonClick links the drawer's Notification item to the next notification reply,
 * and doubleBackToExitPressedOnce links two Back presses.
 */
package com.pelrovo;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.fragment.ComplaintFragment;
import com.pelrovo.fragment.CustomerCareFragment;
import com.pelrovo.fragment.DashBoardFragment;
import com.pelrovo.fragment.HelpFragment;
import com.pelrovo.fragment.RechargeFragment;
import com.pelrovo.fragment.RechargeReportFragment;
import com.pelrovo.fragment.SettingFragment;
import com.pelrovo.fragment.TransferFragment;
import com.pelrovo.fragment.UserProfileFragment;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.json.NotificationPojo;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.userActivation.UserActivationActivity;
import com.pelrovo.userContent.GetNotificationModel;
import com.pelrovo.userContent.INotification;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        INotification, IAvailableBalanceView {

    /**
     * Created in onCreate with this activity as its view, so balance results arrive through
     * availableBalance.
     */
    IAvailableBalancePresenter iAvailableBalancePresenter;
    NavigationView navigationView;
    /**
     * Passed as arguments to every fragment this class creates; this class never assigns it.
     */
    Bundle bundle;
    TextView txtUsername, txtBalance, txtMobNo, txtToolbarBalance, txtNotification;
    FragmentManager fragmentManager;
    /**
     * Holds the transaction from the latest initfragment call; each one is committed once, so
     * initfragment must run before every replace.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Stays true for 2000 ms after a first Back press; a second press inside that window leaves
     * the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Set only when the user picks Notification in the drawer, so the next successful notification
     * reply also opens a dialog; sendSuccessResponse clears it after the first dialog.
     */
    boolean buttonClick = false;
    /**
     * Used inside anonymous listeners, where `this` would be the listener rather than the
     * activity.
     */
    Context  context = this;
    String title = "";

    @Override
    protected void onResume() {
        // Asks for the balance each time the activity comes to the foreground, for example after
        // returning from UserActivationActivity. Because onResume follows onCreate, a fresh launch
        // sends two balance requests.
        iAvailableBalancePresenter.getAvailableBalance();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        iAvailableBalancePresenter.getAvailableBalance();
        // Requires extras holding "From"; SplashScreenActivity sends "Login". Started without
        // extras, getExtras() is null and this line throws.
        String pages = getIntent().getExtras().getString("From");
      // Subscribes to the topic "all" on every creation, so notifications sent to that topic reach
      // this device.
      FirebaseMessaging.getInstance().subscribeToTopic("all");
        if (pages.equals("Login"))
        {
            // The extra notification-balance call happens only when the caller marks the launch as
            // coming from login.
            iAvailableBalancePresenter.BalanceForNotification();
        }
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer header, at index 0, holds the name, mobile number and balance views.
        View header = navigationView.getHeaderView(0);
        txtUsername = header.findViewById(R.id.txtUsername);
        txtBalance = header.findViewById(R.id.txtBalance);
        txtMobNo = header.findViewById(R.id.txtMobNo);
        // The same id is looked up once inside the header and once from the activity, and
        // availableBalance updates both views.
        txtToolbarBalance = (TextView) findViewById(R.id.txtBalance);
        txtNotification = (TextView) findViewById(R.id.txtNotification);
        // A TextView scrolls as a marquee only while it is selected, and only on a single line.
        txtNotification.setSelected(true);
        txtNotification.setSingleLine();
        getNotification();
        // Placeholder text, shown until a notification reply overwrites it in sendSuccessResponse.
        txtNotification.setText("Hello");
        txtMobNo.setText(UserDetails.MobileNumber);
        // The UserDetails statics are filled in at login; for example Name "Shop" and Username
        // "u1" show as "Shop(u1)".
        txtUsername.setText(UserDetails.Name + "(" + UserDetails.Username + ")");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        // A re-created activity keeps the screen it restored, and its title; Back still returns to
        // the first screen.
        if (savedInstanceState == null) {
            userWiseVisibility();
        } else {
            setTitle(savedInstanceState.getString("title"));
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Syncs the toggle with the drawer's current state so the toolbar shows the drawer icon.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        txtToolbarBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Hides drawer items by role. Retailer loses activation. Admin and Distributer lose
        // recharge. ApiUser loses activation, recharge and dashboard. SupperDistributor shows
        // activation and hides recharge. If UserType is null, equals throws, the catch swallows
        // it, and all items stay visible.
        try {
            if (UserDetails.UserType.equals(UserType.Retailer)) {
                navigationView.getMenu().findItem(R.id.nav_userActive).setVisible(false);
            } else if (UserDetails.UserType.equals(UserType.Admin)) {
                navigationView.getMenu().findItem(R.id.nav_recharge).setVisible(false);
            } else if (UserDetails.UserType.equals(UserType.Distributer)) {
                navigationView.getMenu().findItem(R.id.nav_recharge).setVisible(false);
            } else if (UserDetails.UserType.equals(UserType.ApiUser))
            {
                navigationView.getMenu().findItem(R.id.nav_userActive).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_recharge).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_dashboard).setVisible(false);
            } else if(UserDetails.UserType.equals(UserType.SupperDistributor)){
                navigationView.getMenu().findItem(R.id.nav_userActive).setVisible(true);
                navigationView.getMenu().findItem(R.id.nav_recharge).setVisible(false);
            }
        } catch (Exception ex)
        {
        }
    }

    /**
     * Chooses the start screen by role. Retailer gets Recharge; Admin, SupperDistributor and
     * Distributer get Dashboard; any other type, ApiUser included, gets Transfer. It acts only
     * when findFragmentById reports no fragment in content_main. It is called from onCreate and at
     * the start of every Back press.
     */
    private void userWiseVisibility() {
        try {
            Fragment fragmnet = getFragmentManager().findFragmentById(R.id.content_main);
            if (fragmnet == null) {
                if (UserDetails.UserType.equals(UserType.Retailer)) {
                    RechargeFragment myFragment = new RechargeFragment();
                    initfragment();
                    setTitle("Recharge");
                    myFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, myFragment);
                    fragmentTransaction.commit();
                } else if (UserDetails.UserType.equals(UserType.Admin) ||
                        UserDetails.UserType.equals(UserType.SupperDistributor) ||
                        UserDetails.UserType.equals(UserType.Distributer)) {
                    DashBoardFragment myFragment = new DashBoardFragment();
                    initfragment();
                    setTitle("Dashboard");
                    myFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, myFragment);
                    fragmentTransaction.commit();
                } else {
                    TransferFragment myFragment = new TransferFragment();
                    initfragment();
                    setTitle("Transfer");
                    myFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.content_main, myFragment);
                    fragmentTransaction.commit();
                }
            }
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the toolbar title under "title" so onCreate can restore it after re-creation; for
        // example "Report" survives a rotation.
        outState.putString("title", String.valueOf(getSupportActionBar().getTitle()));
    }

    /**
     * Hands the key from KeyDataReader to GetNotificationModel, with this activity as the
     * callback, so the result arrives in sendSuccessResponse or sendFailureResponse.
     */
    private void getNotification() {
        KeyDataReader keyDataReader = new KeyDataReader();
        String key = keyDataReader.get();

        GetNotificationModel getNotificationModel = new GetNotificationModel();
        getNotificationModel.iNotification = this;
        getNotificationModel.GetNtificationWebservice(key);
    }

    /**
     * Calls with a String argument resolve to this overload rather than
     * Activity.setTitle(CharSequence), because String is the more specific parameter type. It also
     * turns on the home/up display each time.
     */
    private void setTitle(String title) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        SpannableString titl = new SpannableString(title);
        getSupportActionBar().setTitle(titl);
    }

    /**
     * A committed transaction cannot be reused, so a new one is begun before each fragment swap.
     */
    private void initfragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    @Override
    public void onBackPressed() {
        // Runs before the drawer and exit checks, so every Back press first tries to reset the
        // content to the role's start screen.
        userWiseVisibility();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer consumes the press: it closes, and the exit flag is left unchanged.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        // Exiting calls super, sends the user to the home screen with a new-task intent, and
        // finishes this activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // Clears the flag 2000 ms later. With presses at 0 s and 1.5 s the app exits; with presses
        // at 0 s and 2.5 s the second press only re-arms the flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // The ids are distinct, so at most one of these separate ifs matches a given item.
        if (id == R.id.nav_recharge) {
            RechargeFragment myFragment = new RechargeFragment();
            initfragment();
            myFragment.setArguments(bundle);
            setTitle("Recharge");
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_dashboard) {
            DashBoardFragment myFragment = new DashBoardFragment();
            initfragment();
            setTitle("Dashboard");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_rechargereport) {
            RechargeReportFragment myFragment = new RechargeReportFragment();
            initfragment();
            setTitle("Report");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_balancetransfer) {
            TransferFragment myFragment = new TransferFragment();
            initfragment();
            setTitle("Transfer");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_complaint) {
            ComplaintFragment myFragment = new ComplaintFragment();
            initfragment();
            setTitle("Complaint");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        // User activation opens its own activity instead of a fragment; onResume refreshes the
        // balance when the user comes back.
        if (id == R.id.nav_userActive) {
            startActivity(new Intent(context, UserActivationActivity.class));
        }
        if (id == R.id.nav_settings) {
            SettingFragment myFragment = new SettingFragment();
            initfragment();
            setTitle("Settings");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_userprofile) {
            UserProfileFragment myFragment = new UserProfileFragment();
            initfragment();
            setTitle("Profile");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_help) {
            HelpFragment myFragment = new HelpFragment();
            initfragment();
            setTitle("Help");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_Notification) {
            // The flag must be set before the request, so the reply knows to show a dialog as well
            // as updating the marquee.
            buttonClick = true;
            getNotification();
        }
        if (id == R.id.navCust) {
            CustomerCareFragment myFragment = new CustomerCareFragment();
            initfragment();
            setTitle("Customer Care");
            myFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.content_main, myFragment);
            fragmentTransaction.commit();
        }
        if (id == R.id.nav_logout)
        {
            // Logout asks for confirmation first. Confirm opens LoginActivity and finishes this
            // activity; Cancel only dismisses the dialog.
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Please Confirm")
                    .setCustomImage(R.mipmap.ic_launcher)
                    .showCancelButton(true)
                    .setCancelText("Cancel")
                    .setContentText("Are you sure to Logout?")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog)
                        {
                            sweetAlertDialog.dismiss();
                            Intent intent = new Intent(MainActivity.this,LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();

        }

        // Runs for every item, logout included, so the drawer closes while the confirmation dialog
        // stays up. Returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Decrypts the reply and parses it as a JSON array of NotificationPojo. Each entry overwrites
     * the marquee, so the last one stays. With buttonClick set, only the first entry opens a
     * dialog, because the flag is cleared right after. Example: entries A, B, C after a drawer tap
     * show a dialog with A and leave C scrolling. An empty array changes nothing and leaves
     * buttonClick set. A decryption or parse error is only printed.
     */
    @Override
    public void sendSuccessResponse(String successMessage) {
        Cryptography_Android mCrypt = new Cryptography_Android();
        Gson gson = new Gson();
        try {
            String notifications = mCrypt.Decrypt(successMessage);
            Log.i("sendSuccessResponse", notifications);
            ArrayList<NotificationPojo> tasks = gson.fromJson(notifications, new TypeToken<ArrayList<NotificationPojo>>() {
            }.getType());
            for (NotificationPojo oResponse : tasks) {
                txtNotification.setText(oResponse.getNotificationText());
                if (buttonClick) {
                    new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Message")
                            .setCustomImage(R.mipmap.ic_launcher)
                            .setContentText(oResponse.getNotificationText())
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                    buttonClick = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A failure reply is decrypted and logged only; the notification line keeps its previous text.
     */
    @Override
    public void sendFailureResponse(String failureMessage) {
        Cryptography_Android mCrypt = new Cryptography_Android();
        Gson gson = new Gson();
        try {
            String failure = mCrypt.Decrypt(failureMessage);
            Log.i("sendFailureResponse", failure);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every entry overwrites both balance views, so the last entry's balance is what shows. An
     * error on one entry is swallowed, and the loop moves on to the next.
     */
    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> getAvailableBalance) {
        for (AvailableBalancePojo Data : getAvailableBalance) {
            try {
                txtToolbarBalance.setText(String.valueOf(Data.getCurrentBalance()));
                txtBalance.setText(String.valueOf(Data.getCurrentBalance()));
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void dismissPDialog() {

    }

}
