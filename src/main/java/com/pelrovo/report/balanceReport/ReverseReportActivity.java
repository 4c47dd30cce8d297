/*
 * Shows the reverse report for a chosen date range. onCreate sets up the toolbar, the list and
 * today's date as the default for both ends of the range. It also sets up two date pickers whose
 * listeners store the pick as dd/MM/yyyy for the request and show it as dd MMM yyyy. The Show
 * button calls getReport(), which encrypts {Date, ToDate} and sends it through ReverseRepoModel
 * with this activity as the IReveRepo callback. The reply arrives in getReport(String),
 * getReportFail or errorAlert, and each of these first dismisses the progress dialog.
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
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.R;
import com.pelrovo.adapter.BalanceReportAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityReverseReportBinding;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.BalanceTransferReportPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IReveRepo;
import com.pelrovo.model.ReverseRepoModel;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.CustomDateFormate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ReverseReportActivity extends AppCompatActivity implements IReveRepo {
    ActivityReverseReportBinding reportBinding;
    Calendar myCalendar;
    /**
     * Request dates start as CustomDateFormate.getCurrentDate() and become dd/MM/yyyy after a
     * pick. The text fields show a separate display format and are never read back.
     */
    String strFromDate = "";
    String strToDate = "";
    AlertImpl alert;
    LogWriter log = new LogWriter();
    CustomProgressDialog pDialog;
    /**
     * These listeners are assigned later in onCreate. The click handlers read the fields only when
     * a user clicks, after onCreate has finished, so they are set by then.
     */
    DatePickerDialog.OnDateSetListener Frmdate;
    DatePickerDialog.OnDateSetListener todate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportBinding= DataBindingUtil.setContentView(this, R.layout.activity_reverse_report);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Reverse Report");

        // The title is replaced with a span that colours its whole length white. The span end must
        // not exceed the text length or setSpan throws.
        SpannableString ss1=  new SpannableString("Reverse Report");
        ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Reverse Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(ss1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        reportBinding.listView.setLayoutManager(linearLayoutManager);
        reportBinding.listView.setItemAnimator(new DefaultItemAnimator());

        // Both ends default to today, so pressing Show without picking asks for a single day.
        strFromDate=CustomDateFormate.getCurrentDate();
        strToDate=CustomDateFormate.getCurrentDate();

        reportBinding.txtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        reportBinding.txtFromDate.setText(CustomDateFormate.getCurrentDateToShow());
        alert=new AlertImpl(this);
        pDialog= new CustomProgressDialog(ReverseReportActivity.this);

        reportBinding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Calendar is made on each click, so the picker opens at today rather than
                // at the previously chosen date.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(ReverseReportActivity.this, Frmdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        reportBinding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(ReverseReportActivity.this, todate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // DatePicker months are zero-based, hence the +1. Day and month are padded to two
                // digits and the year is left unpadded to match the ddMMyyyy pattern; day 5 with
                // monthOfYear 0 gives the prefix 0501, followed by the year.
                String dateSelected = String.format("%02d%02d%d", dayOfMonth ,monthOfYear+1,
                        year);
                strFromDate= CustomDateFormate.getTime(dateSelected , "ddMMyyyy", "dd/MM/yyyy");
                String date = CustomDateFormate.getTime(dateSelected , "ddMMyyyy", "dd MMM yyyy");
                reportBinding.txtFromDate.setText(date);
                reportBinding.txtFromDate.setError(null);
            }
        };

        todate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                String dateSelected = String.format("%02d%02d%d", dayOfMonth ,monthOfYear+1,
                        year);
                // Same conversion as the from-date listener, stored as the end of the range.
                strToDate= CustomDateFormate.getTime(dateSelected , "ddMMyyyy", "dd/MM/yyyy");
                String date = CustomDateFormate.getTime(dateSelected , "ddMMyyyy", "dd MMM yyyy");
                reportBinding.txtToDate.setText(date);
                reportBinding.txtToDate.setError(null);
            }
        };
        reportBinding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getReport();
            }
        });
    }
    /**
     * Builds {Date, ToDate} from the stored strings and encrypts it. Only for a non-empty result
     * does it send the request through ReverseRepoModel and show the progress dialog.
     */
    private  void getReport()
    {
        String keyData = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Date",strFromDate);
            jsonObject.put("ToDate",strToDate);
            String plainText = jsonObject.toString();
            log.i("Report Request", plainText);
            String encrypted = cryptography_android.Encrypt(plainText);
            log.i("encrypted String", encrypted);
            if(!encrypted.equals("")) {
                ReverseRepoModel repoModel=new ReverseRepoModel();
                // The callback is set before reverseReport, so the model holds this activity when
                // the call runs.
                repoModel.iReveRepo=this;
                repoModel.reverseReport(encrypted,keyData);
                // The dialog is shown after the call returns. An exception raised earlier is only
                // printed, leaving no dialog open and no alert.
                pDialog.showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // finish closes the screen, and super is still called for its default handling.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getReport(String getReport) {
        pDialog.dismissPDialog();
        Cryptography_Android cryptography_android=new Cryptography_Android();
        Gson gson = new Gson();
        Type type ;
        try {
            String decryptedData = cryptography_android.Decrypt(getReport);
            log.i("getReport",decryptedData);
            type = new TypeToken<ArrayList<BalanceTransferReportPojo>>() {
            }.getType();
            ArrayList<BalanceTransferReportPojo> transferReportList = gson.fromJson(decryptedData, type);
            // If Gson returns null for an empty body, the adapter receives null. A decrypt or parse
            // failure shows the something-wrong message.
            BalanceReportAdapter adapter=new BalanceReportAdapter(transferReportList);
            reportBinding.listView.setAdapter(adapter);
        }catch (Exception e)
        {
            alert.errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void getReportFail(String getReportFail) {
        pDialog.dismissPDialog();

        Cryptography_Android cryptography_android=new Cryptography_Android();
        try {
            String decryptedData = cryptography_android.Decrypt(getReportFail);
            log.i("getReportFail",decryptedData);
            alert.errorAlert(decryptedData);
        }catch (Exception e)
        {
            alert.errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void errorAlert(String error) {
        pDialog.dismissPDialog();
        alert.errorAlert(error);
    }
}
