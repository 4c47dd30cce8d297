/*
 * Shows the caller's downline members in a RecyclerView and turns replies to per-member requests
 * into alerts. onCreate sets up the toolbar, progress dialog and alert helper, creates the
 * presenter, and asks it for the list straight away. The presenter answers through the
 * IDownlineListView methods with parsed rows, dialog changes and error text. Row requests answer
 * through the IDownlineModel methods with encrypted bodies, which are decrypted here before an
 * alert is shown.
 */
package com.pelrovo.downlinelist;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.pelrovo.R;
import com.pelrovo.adapter.DownLineSearchMemAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.json.DownlineListPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;

import java.util.ArrayList;

/**
 * The caller's downline members with their balances. Each row's send button asks DownlineModel to
 * send that member's password and PIN; DownLineSearchMemAdapter hands the reply to this activity as
 * IDownlineModel.
 */
public class DownlineListActivity extends AppCompatActivity implements IDownlineListView, IDownlineModel {
    RecyclerView listView;
    IDownlineListPresenter iDownlineListPresenter;
    CustomProgressDialog progressDialog;
    AlertImpl alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        SpannableString s = new SpannableString("Downline List");
        // Colours the whole title white by spanning it from 0 to its length.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        listView = (RecyclerView) findViewById(R.id.listView);
        // A RecyclerView lays out no rows without a layout manager; this gives a vertical list.
        listView.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new CustomProgressDialog(this);
        alert = new AlertImpl(this);
        // Created after the dialog and the alert, because the presenter calls back into both.
        iDownlineListPresenter = new DownlineListPresenter(this);
        iDownlineListPresenter.getDownlineList();
    }

    @Override
    public void downlineList(ArrayList<DownlineListPojo> list) {
        // Each reply replaces the adapter outright, so a later load shows only the new rows. The
        // adapter also gets this activity as its IDownlineModel.
        listView.setAdapter(new DownLineSearchMemAdapter(this, list));
    }

    @Override
    public void searchNumberResponse(String body) {
        try {
            // Decryption runs before the alert; if it throws, the exception is only logged and no
            // alert appears.
            alert.successAlert(new Cryptography_Android().Decrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchNumberFailResponse(String body) {
        try {
            // Failure bodies are encrypted too, so they are decrypted before being shown as an
            // error.
            errorAlert(new Cryptography_Android().Decrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the balance report asks DownlineModel for this list; this screen gets its own through
     * the presenter.
     */
    @Override
    public void downlineList(String body) {
    }

    @Override
    public void downlineListFail(String body) {
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String message) {
        alert.errorAlert(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like back and closes the screen; the item is still passed to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing, so it does not outlive the activity window.
        progressDialog.dismissPDialog();
    }
}
