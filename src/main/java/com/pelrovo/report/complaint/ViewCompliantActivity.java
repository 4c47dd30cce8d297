/*
 * Lists the user's complaints in a RecyclerView. onCreate sets up the toolbar, progress dialog and
 * alert, asks a ComplaintModel for the list at once using key data, and then wires the list layout
 * and two date pickers. Replies arrive through IViewComplaint. The success path decrypts the body
 * and parses it with Gson into ViewComplaintPojo items for a ViewComplaintAdapter, and the failure
 * path decrypts and shows the error text. Any exception on either path shows the shared
 * something-wrong message instead. Picked from and to dates are kept in dd/MM/yyyy form and shown
 * in a display form with the month written out.
 */
package com.pelrovo.report.complaint;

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
import com.pelrovo.adapter.ViewComplaintAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityViewCompliantBinding;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.ViewComplaintPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.CustomDateFormate;

import java.util.ArrayList;
import java.util.Calendar;

public class ViewCompliantActivity extends AppCompatActivity implements IViewComplaint {
    ActivityViewCompliantBinding viewCompliantBinding;
    CustomProgressDialog pDialog;
    AlertImpl alert;
    IComplaintPresenter iComplaintPresenter;

    /**
     * From and to dates in dd/MM/yyyy form; both stay empty until their picker sets them.
     */
    String strFromDate = "";
    String strToDate = "";
    String ReportType = "Receive";
    Calendar myCalendar;

    /**
     * Assigned at the end of onCreate; the click handlers read these fields only when tapped,
     * after onCreate has finished.
     */
    DatePickerDialog.OnDateSetListener Frmdate;
    DatePickerDialog.OnDateSetListener todate;

    LogWriter log = new LogWriter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewCompliantBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_compliant);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //-----------Custom Title Bar-----------------------------
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("View Complaint");

        // Replaces the plain title with a copy whose full length is coloured white.
        SpannableString s = new SpannableString("View Complaint");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "View Complaint".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        // Both are created before viewComplaint runs, because that call shows pDialog and the
        // reply callbacks rely on alert.
        pDialog = new CustomProgressDialog(this);
        alert = new AlertImpl(this);

        // The list request goes out as soon as the screen is created, with no date range.
        viewComplaint();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        // A LinearLayoutManager lays out the complaints as a single scrolling list; the adapter is
        // attached only when a successful reply arrives.
        viewCompliantBinding.listView.setLayoutManager(mLayoutManager);
        viewCompliantBinding.listView.setItemAnimator(new DefaultItemAnimator());


        viewCompliantBinding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each tap opens the picker on today's date.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(ViewCompliantActivity.this, Frmdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });

        viewCompliantBinding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                // Same as the from-date tap, but the pick goes to the todate listener.
                new DatePickerDialog(ViewCompliantActivity.this, todate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });

        viewCompliantBinding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Months from DatePicker are zero-based: day 5 with monthOfYear 2 gives the prefix
                // "0503", then the year, matching the ddMMyyyy input pattern.
                String selDate = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                // The slash form is kept in a field, while the display form below is only written
                // to the text view.
                strFromDate = CustomDateFormate.getTime(selDate, "ddMMyyyy", "dd/MM/yyyy");
                final String strDate = CustomDateFormate.getTime(selDate, "ddMMyyyy", "dd MMMM yyyy");

                viewCompliantBinding.txtFromDate.setText(strDate);
                // Clears any earlier error on the from-date field.
                viewCompliantBinding.txtFromDate.setError(null);
            }

        };

        todate = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Same conversion as the from-date listener, but the result goes to strToDate.
                String selDate = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                strToDate = CustomDateFormate.getTime(selDate, "ddMMyyyy", "dd/MM/yyyy");
                final String strDate = CustomDateFormate.getTime(selDate, "ddMMyyyy", "dd MMMM yyyy");

                viewCompliantBinding.txtToDate.setText(strDate);
                viewCompliantBinding.txtToDate.setError(null);
            }

        };

    }

    /**
     * Reads key data, gives the model this activity as its reply callback, starts the request and
     * shows the progress dialog; dismissPDialog is the callback that closes it.
     */
    private void viewComplaint() {
        KeyDataReader keyDataReader = new KeyDataReader();
        String KEY_DATA = keyDataReader.get();

        ComplaintModel model = new ComplaintModel();
        model.iViewComplaint = this;
        model.ViewComplaint(KEY_DATA);
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    @Override
    public void sendSuccessResponse(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            Gson gson = new Gson();
            // A decryption failure jumps to the catch below, as a parse failure does.
            String body = cryptography_android.Decrypt(response);
            log.i("body", body);

            // The body must be a JSON array of complaint objects; anything else throws and shows
            // the something-wrong message.
            ArrayList<ViewComplaintPojo> listViewComplaintPojos = gson.fromJson(body, new TypeToken<ArrayList<ViewComplaintPojo>>() {
            }.getType());


            // A new adapter is built from each successful reply and replaces whatever list was
            // shown before.
            ViewComplaintAdapter mAdapter = new ViewComplaintAdapter(listViewComplaintPojos);
            viewCompliantBinding.listView.setAdapter(mAdapter);

        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void sendFailureResponse(String response) {
        // The raw, still-encrypted reply is logged before decryption.
        log.i("sendFailureResponse",response);
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            Gson gson = new Gson();
            String strError = cryptography_android.Decrypt(response);
            // The decrypted server text is shown as it is.
            errorAlert(strError);
        } catch (Exception e) {
            // When decryption throws, the shared something-wrong message is shown instead.
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow closes the screen; the item is still passed to the superclass.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void errorAlert(String errorMsg) {
        alert.errorAlert(errorMsg);
    }
}
