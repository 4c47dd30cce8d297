/*
 * Shows a wallet transfer report for a chosen report type and date range. onCreate wires the
 * views: a spinner sets reportType, and two date pickers set strFromDate and strToDate. The Show
 * button hands control to the presenter, which is built with this activity as its
 * IBalanceReportView. Through that view the presenter can read the current values from the getter
 * methods, flag empty dates through the error methods, toggle the progress dialog and deliver rows
 * to getReportResponse. All state lives in the activity's fields, and the presenter reaches it
 * only through the view methods.
 */
package com.pelrovo.report.balanceReport;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import com.pelrovo.R;
import com.pelrovo.adapter.BalanceReportAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityWalletTransferReportBinding;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.BalanceTransferReportPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.CustomDateFormate;
import com.pelrovo.userContent.SpinnerData;

import java.util.ArrayList;
import java.util.Calendar;

public class WalletTransferReport extends AppCompatActivity implements IBalanceReportView {

    /**
     * Generated binding for activity_wallet_transfer_report; every view below is reached through
     * it rather than through findViewById, except the toolbar.
     */
    ActivityWalletTransferReportBinding walletTransferReportBinding;

    AlertImpl alert;
    CustomProgressDialog pDialog;
    IBalanceReportPresenter iBalanceReportPresenter;

    ArrayAdapter<String> spTypeAdapter;
    /**
     * These are the three values the presenter reads back through reportType(), fromDate() and
     * toDate(). Each starts empty and is filled in onCreate or by the listeners.
     */
    String reportType = "", strFromDate = "", strToDate = "";
    Calendar myCalendar;

    /**
     * Both listeners are assigned further down in onCreate, after the click handlers that use
     * them. This works because a click handler reads the field only when it is clicked, and
     * onCreate has finished by then.
     */
    DatePickerDialog.OnDateSetListener Frmdate, todate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletTransferReportBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_transfer_report);

        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);
        // The presenter keeps this activity as its view, so its callbacks land in the overridden
        // methods below.
        iBalanceReportPresenter = new BalanceReportPresenter(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Wallet Transfer report");
        // The title is set twice: first as plain text, then as a copy spanned white across its
        // full length, which replaces the first.
        Spannable text = new SpannableString("Wallet Transfer report");
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Wallet Transfer report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);

        // Both ends of the range start as the current date, so pressing Show without picking
        // requests a single-day range for today.
        strFromDate = CustomDateFormate.getCurrentDate();
        strToDate = CustomDateFormate.getCurrentDate();

        walletTransferReportBinding.txtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        walletTransferReportBinding.txtFromDate.setText(CustomDateFormate.getCurrentDateToShow());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        walletTransferReportBinding.listView.setLayoutManager(linearLayoutManager);
        walletTransferReportBinding.listView.setItemAnimator(new DefaultItemAnimator());

        // The adapter and the selection listener both index the same array, SpinnerData.spType2,
        // so a position maps straight to its label.
        spTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.spType2);
        spTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        walletTransferReportBinding.spinnerType.setAdapter(spTypeAdapter);
        walletTransferReportBinding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // reportType stays as the empty string until the spinner reports a selection.
                reportType = SpinnerData.spType2[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        walletTransferReportBinding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Calendar on each click makes the dialog open on today, not on the date
                // picked before.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(WalletTransferReport.this, Frmdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        walletTransferReportBinding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(WalletTransferReport.this, todate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. For example, day 5 with month index 2
                // becomes "05" + "03" followed by the year, in ddMMyyyy order, which is the input
                // pattern passed to getTime.
                String date = String.format("%02d", dayOfMonth) + String.format("%02d", (monthOfYear + 1)) + String.format("%d", year);

                // The dd/MM/yyyy text is what fromDate() returns, and the dd MMM yyyy text is only
                // for display.
                strFromDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String show = CustomDateFormate.getTime(date, "ddMMyyyy", "dd MMM yyyy");

                walletTransferReportBinding.txtFromDate.setText(show);
                // Clears the marker that txtFromDateError may have set on an earlier failed check.
                walletTransferReportBinding.txtFromDate.setError(null);
            }
        };

        // Mirrors Frmdate for the end of the range. No check here ensures the end date comes after
        // the start date.
        todate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String date = String.format("%02d", dayOfMonth) + String.format("%02d", (monthOfYear + 1)) + String.format("%d", year);

                strToDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String show = CustomDateFormate.getTime(date, "ddMMyyyy", "dd MMM yyyy");

                walletTransferReportBinding.txtToDate.setText(show);
                walletTransferReportBinding.txtToDate.setError(null);
            }

        };

        walletTransferReportBinding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking and fetching are left to the presenter. This activity only supplies
                // values and receives results.
                iBalanceReportPresenter.validate();
            }
        });

    }

    @Override
    public void errorAlert(String msg) {
        alert.errorAlert(msg);
    }

    @Override
    public void successAlert(String msg) {
        alert.successAlert(msg);
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    /**
     * The getters return the fields as they stand, with no checks of their own.
     */
    @Override
    public String reportType() {
        return reportType;
    }

    @Override
    public String fromDate() {
        return strFromDate;
    }

    @Override
    public String toDate() {
        return strToDate;
    }

    @Override
    public void txtFromDateError() {
        // The message is AllMessages.pleaseSelect formatted with the field's label, and focus
        // moves to the field so the error is visible.
        walletTransferReportBinding.txtFromDate.setError(String.format(AllMessages.pleaseSelect, "From Date"));
        walletTransferReportBinding.txtFromDate.requestFocus();
    }

    @Override
    public void txtToDateError() {
        walletTransferReportBinding.txtToDate.setError(String.format(AllMessages.pleaseSelect, "To Date"));
        walletTransferReportBinding.txtToDate.requestFocus();
    }

    @Override
    public void getReportResponse(ArrayList<BalanceTransferReportPojo> balanceReportPojos) {

        // Each response builds a new adapter, replacing any rows shown before. An empty list
        // leaves the list view blank.
        BalanceReportAdapter reportAdapter = new BalanceReportAdapter(balanceReportPojos);
        walletTransferReportBinding.listView.setAdapter(reportAdapter);

    }

    @Override
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> downlineListPojos) {


    }

    @Override
    public void getReceiveReportResponse(ArrayList<BalanceTransferReportPojo> balanceReportPojos) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, but the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

}
