/*
 * Drives a day report screen: it defaults both dates to today, loads the downline member list into
 * an autocomplete field, and on Show hands validation and the request to DayReportPresenter. The
 * presenter pulls the dates and member id back through the IDayRportView getters. It pushes
 * results back through getBalanceTransferDownLineList and getDayWiseReport, which install new
 * adapters. Date picks and member picks only update fields here; nothing is sent until Show is
 * pressed.
 */
package com.pelrovo.report.dayreport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.pelrovo.R;
import com.pelrovo.adapter.AutocompleteTextAdapter;
import com.pelrovo.adapter.NewLastRechargeReportAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityDayReportBinding;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.LastFiveRechargePojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.report.complaint.IAutoComplaintResponse;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.CustomDateFormate;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.util.ArrayList;
import java.util.Calendar;

public class DayReportActivity extends AppCompatActivity implements IDayRportView , IAutoComplaintResponse {
    DayReportPresenter dayReportPresenter;
    NewLastRechargeReportAdapter adapter;
    ActivityDayReportBinding dayReportBinding;
    /**
     * strFromDate and strToDate hold the dd/MM/yyyy strings sent to the server and are set to
     * today in onCreate; retid starts as "0" and pickedMember as "" so an untouched, empty member
     * field makes ReceiverId return "0".
     */
    String strFromDate="",strToDate="",retid="0",pickedMember="";
    CustomProgressDialog progressDialog;
    AlertImpl alert;
    /**
     * Captured at construction and used later as the adapter context in getDayWiseReport.
     */
    Context context =this;
    Calendar myCalendar;
    /**
     * Assigned near the end of onCreate; the date-field click handlers read them only when tapped,
     * by which time both are set.
     */
    DatePickerDialog.OnDateSetListener Frmdate,todate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the generated binding, through which every view in this
        // class is reached.
        dayReportBinding= DataBindingUtil.setContentView(this,R.layout.activity_day_report);
        progressDialog=new CustomProgressDialog(this);

        dayReportPresenter=new DayReportPresenter(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Day Report");
        SpannableString s = new SpannableString("Day Report");
        // The span runs from 0 to the title's length, so the whole title shows in white and
        // replaces the plain title set just before.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        // Both dates default to today so Show works without touching the pickers; the text fields
        // get the display form of the same day.
        strFromDate= CustomDateFormate.getCurrentDate();
        strToDate= CustomDateFormate.getCurrentDate();
        dayReportBinding.txtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        dayReportBinding.txtFromDate.setText(CustomDateFormate.getCurrentDateToShow());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        dayReportBinding.listView.setLayoutManager(mLayoutManager);
        dayReportBinding.listView.setItemAnimator(new DefaultItemAnimator());
        // Starts the member list request; the reply arrives through the presenter and fills the
        // autocomplete field.
        dayReportPresenter.getDownLineList();
        alert=new AlertImpl(DayReportActivity.this);
        // Any exception here, such as a null user type, is swallowed and the member field stays
        // visible.
        try {
            if (UserDetails.UserType.equals(UserType.Retailer) || UserDetails.UserType.equals(UserType.ApiUser)) {
                // With the field hidden its text stays empty, which equals the initial
                // pickedMember, so ReceiverId returns the initial retid "0".
                dayReportBinding.LayMember.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {

        }
        // Picking a member sets retid; once the field no longer shows the picked member, ReceiverId
        // sends "0" again.
        dayReportBinding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BalTransDownlineListPojo cn = (BalTransDownlineListPojo) parent.getItemAtPosition(position);
                retid = String.valueOf(cn.getUserID().toString());
                // AutoCompleteTextView has already written the chosen item's text into the field
                // before this runs, so this records exactly what is shown for the comparison in
                // ReceiverId.
                pickedMember = dayReportBinding.editMemberId.getText().toString();
            }
        });

        dayReportBinding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh calendar each time opens the picker at today, not at the previously
                // chosen date.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(DayReportActivity.this, Frmdate,myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        dayReportBinding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(DayReportActivity.this, todate,myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                // For day 5 and monthOfYear 2 this gives "0503" followed by the four-digit year;
                // the +1 is needed because DatePicker months count from 0.
                String fDate= String.format("%02d%02d%d", dayOfMonth, monthOfYear+1,year);
                // The same ddMMyyyy string is converted twice: the slash form is kept for the
                // request and the day, month-name and year form is shown.
                strFromDate=CustomDateFormate.getTime(fDate,"ddMMyyyy","dd/MM/yyyy");
                String d=CustomDateFormate.getTime(fDate,"ddMMyyyy","dd MMM yyyy");
                dayReportBinding.txtFromDate.setText(d);
                // Clears the error that editFromDateError may have set on this field.
                dayReportBinding.txtFromDate.setError(null);
            }
        };

        todate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                String fDate= String.format("%02d%02d%d", dayOfMonth, monthOfYear+1,year);
                strToDate=CustomDateFormate.getTime(fDate,"ddMMyyyy","dd/MM/yyyy");
                String d=CustomDateFormate.getTime(fDate,"ddMMyyyy","dd MMM yyyy");
                dayReportBinding.txtToDate.setText(d);
                dayReportBinding.txtToDate.setError(null);
            }
        };

        dayReportBinding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and sending happen in the presenter; an empty date only sets an error
                // on its field.
                dayReportPresenter.validateDate();
                // Clears the old rows right away, even if validation fails; new rows come back
                // through getDayWiseReport.
                dayReportBinding.listView.setAdapter(null);
            }
        });

    }

    @Override
    public String ReceiverId() {
        // If a member is picked and the text is then edited by even one character, the strings
        // differ and "0" is sent instead of the old id.
        return dayReportBinding.editMemberId.getText().toString().equals(pickedMember) ? retid : "0";
    }

    @Override
    public String strFromDate() {
        return strFromDate;
    }

    @Override
    public String strToDate() {
        return strToDate;
    }

    @Override
    public void editFromDateError() {
        // pleaseEnter is used as a format pattern and filled with the field label.
        dayReportBinding.txtFromDate.setError(String.format(AllMessages.pleaseEnter, " From Date"));
        dayReportBinding.txtFromDate.requestFocus();
    }

    @Override
    public void editToDateError() {
        dayReportBinding.txtToDate.setError(String.format(AllMessages.pleaseEnter, " To Date"));
        dayReportBinding.txtToDate.requestFocus();
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void sendSuccessResponse(String response) {
        // Decrypts the server reply and shows it as plain text; a decrypt failure shows the
        // something-wrong message.
        Cryptography_Android cypt=new Cryptography_Android();
        Gson gson =new Gson();
        try {
            String decryptedString= cypt.Decrypt(response);
            alert.successAlert(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
            alert.errorAlert(AllMessages.somethingWrong);
        }
    }

    /**
     * Same decrypt path as sendSuccessResponse, but a readable reply is shown as an error alert
     * rather than a success alert.
     */
    @Override
    public void sendFailureResponse(String response) {
        Cryptography_Android cypt=new Cryptography_Android();
        Gson gson =new Gson();
        try {
            String decryptedString= cypt.Decrypt(response);
            alert.errorAlert(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
            alert.errorAlert(AllMessages.somethingWrong);
        }
    }
    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String strMsg) {
        alert.errorAlert(strMsg);
    }

    @Override
    public void successAlert(String strMsg) {
        alert.successAlert(strMsg);
    }

    @Override
    public void getDayWiseReport(ArrayList<LastFiveRechargePojo> details) {
        // A new adapter takes the place of the one cleared by the Show button.
        adapter=new NewLastRechargeReportAdapter(context,details);
        dayReportBinding.listView.setAdapter(adapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // After finish the call still falls through to the superclass, as every other item
                // does.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> details) {
        AutocompleteTextAdapter adapter=new AutocompleteTextAdapter(this,R.layout.adapter_autocomplete_text,details);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dayReportBinding.editMemberId.setAdapter(adapter);
        // Suggestions from the given member list start appearing after one typed character.
        dayReportBinding.editMemberId.setThreshold(1);
    }

}
