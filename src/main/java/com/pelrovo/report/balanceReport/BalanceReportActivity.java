/*
 * Acts as the view for a balance-transfer report presenter. It gives the presenter a report type
 * and a date range, and receives the validation errors, progress dialog calls and result lists.
 * The logged-in user type decides which spinners and fields are visible and sets the first
 * ReportType. Each result list replaces allReportList, and the member autocomplete and
 * receive-type spinner filter that list on the device without another request. A distributor
 * account also loads a downline list when the screen opens, which feeds the member autocomplete.
 */
package com.pelrovo.report.balanceReport;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import com.pelrovo.R;
import com.pelrovo.adapter.AutocompleteTextAdapter;
import com.pelrovo.adapter.BalanceReportAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityBalanceReportBinding;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.BalanceTransferReportPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.CustomDateFormate;
import com.pelrovo.userContent.SpinnerData;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.util.ArrayList;
import java.util.Calendar;

public class BalanceReportActivity extends AppCompatActivity implements IBalanceReportView
{

    ActivityBalanceReportBinding balanceReportBinding;
    DatePickerDialog.OnDateSetListener Frmdate,todate;
    /**
     * ReportType is returned to the presenter by reportType(). It starts as "Receive", the Admin
     * branch sets it to "Transfer", and the spType listener sets it to SpinnerData.spType at the
     * chosen index.
     */
    String strFromDate="",strToDate="",ReportType="Receive";
    Calendar myCalendar;
    IBalanceReportPresenter iBalanceReportPresenter;
    AlertImpl alert;
    CustomProgressDialog pDialog;
    ArrayAdapter<String> spAdapter,spTypeAdapter;
    /**
     * This holds the last full result set from the presenter. It starts empty, so a filter used
     * before any response finds no rows.
     */
    ArrayList<BalanceTransferReportPojo> allReportList=new ArrayList<>();
    /**
     * The activity is kept here so that anonymous listeners, where this means the listener, can
     * still reach it for toasts and adapters.
     */
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        balanceReportBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_report);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Report");
        SpannableString ss = new SpannableString("Balance Report");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Balance Report".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(ss);

        spAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.spType);
        spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        balanceReportBinding.spType.setAdapter(spAdapter);
        // The member search field stays hidden until a distributor gets a report response.
        balanceReportBinding.editMemberId.setVisibility(View.GONE);

        spTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.spReceiveType);
        spTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        balanceReportBinding.spUserType.setAdapter(spTypeAdapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        balanceReportBinding.listView.setLayoutManager(mLayoutManager);
        balanceReportBinding.listView.setItemAnimator(new DefaultItemAnimator());

        // Both dates start as today, so Show can be pressed without opening a picker. The stored
        // value uses getCurrentDate's format and the field shows getCurrentDateToShow's format.
        strFromDate=CustomDateFormate.getCurrentDate();
        strToDate =CustomDateFormate.getCurrentDate();
        balanceReportBinding.txtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        balanceReportBinding.txtFromDate.setText(CustomDateFormate.getCurrentDateToShow());

        alert=new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);
        iBalanceReportPresenter=new BalanceReportPresenter(this);

        // The receive-type spinner appears only after a response arrives, for Admin in
        // getReportResponse and for Retailer in getReceiveReportResponse.
        balanceReportBinding.LayReSpinner.setVisibility(View.GONE);
        if(UserDetails.UserType.equals(UserType.Retailer))
        {
            // Retailers cannot see the type spinner, so index 1 is preselected for them and the
            // listener takes ReportType from that entry.
            balanceReportBinding.spType.setSelection(1);
            balanceReportBinding.txtTransType.setText("Receive");
            balanceReportBinding.LaySpinner.setVisibility(View.GONE);
        }
        else if(UserDetails.UserType.equals(UserType.Admin))
        {
            balanceReportBinding.LaySpinner.setVisibility(View.GONE);
            balanceReportBinding.txtTransType.setText("Transfer");
            ReportType="Transfer";
        }
        else if(UserDetails.UserType.equals(UserType.Distributer))
        {
            balanceReportBinding.LayReceiveText.setVisibility(View.GONE);
            // Distributors request their downline right away, and the list comes back in
            // getBalanceTransferDownLineList.
            iBalanceReportPresenter.getDownLineList();
        }

        balanceReportBinding.txtFromDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Tapping a date shows Show again, because a distributor's report response hides
                // it.
                balanceReportBinding.btnShow.setVisibility(View.VISIBLE);
                myCalendar = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(BalanceReportActivity.this, Frmdate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });

        balanceReportBinding.txtToDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                balanceReportBinding.btnShow.setVisibility(View.VISIBLE);
                myCalendar = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(BalanceReportActivity.this, todate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // DatePicker months are zero-based, so one is added. Day 5 with monthOfYear 2
                // gives "05" and "03" before the year, which fits ddMMyyyy.
                String getDate = String.format("%02d%02d%d", dayOfMonth, (monthOfYear+1), year);
                strFromDate = CustomDateFormate.getTime(getDate,"ddMMyyyy","dd/MM/yyyy");
                getDate = CustomDateFormate.getTime(getDate,"ddMMyyyy","dd MMM yyyy");
                balanceReportBinding.txtFromDate.setText(getDate);
                balanceReportBinding.txtFromDate.setError(null);
            }
        };

        todate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                String getDate = String.format("%02d%02d%d", dayOfMonth, (monthOfYear+1), year);
                strToDate = CustomDateFormate.getTime(getDate,"ddMMyyyy","dd/MM/yyyy");
                getDate =  CustomDateFormate.getTime(getDate, "ddMMyyyy", "dd MMM yyyy");
                balanceReportBinding.txtToDate.setText(getDate);
                balanceReportBinding.txtToDate.setError(null);
            }
        };

        balanceReportBinding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Choosing a suggested member keeps only the rows whose ReceiverID equals that
                // member's UserID.
                BalTransDownlineListPojo balTransDownlineListPojo= (BalTransDownlineListPojo) parent.getItemAtPosition(position);
                ArrayList<BalanceTransferReportPojo> getDataList=new ArrayList<>();
                try
                {
                    for (int i = 0; i < allReportList.size(); i++)
                    {
                        if (allReportList.get(i).getReceiverID().equals(balTransDownlineListPojo.getUserID()))
                        {
                            getDataList.add(allReportList.get(i));
                        }
                    }

                    // The soft keyboard opened by the autocomplete is closed so the filtered list
                    // can be seen.
                    hideKeyPad();
                    if (!getDataList.isEmpty())
                    {
                        BalanceReportAdapter adapter=new BalanceReportAdapter(getDataList);
                        balanceReportBinding.listView.setAdapter(adapter);
                    }
                    else
                    {
                        // With no match the old adapter is removed, so rows from an earlier filter
                        // do not remain on screen.
                        balanceReportBinding.listView.setAdapter(null);
                        Toast.makeText(context, AllMessages.dataNot, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Any exception while filtering, for example a row with a null ReceiverID, is
                    // shown as a "data not found" alert and not passed on.
                    errorAlert(AllMessages.dataNot);
                }
            }
        });

        balanceReportBinding.btnShow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The presenter checks the inputs itself. On failure it calls txtFromDateError or
                // txtToDateError, and on success it returns the rows through one of the response
                // callbacks.
                iBalanceReportPresenter.validate();
            }
        });

        balanceReportBinding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                balanceReportBinding.btnShow.setVisibility(View.VISIBLE);
                // Any type other than "Transfer" hides the member field. Choosing "Transfer" does
                // not show it again, since only getReportResponse does that for distributors.
                ReportType=SpinnerData.spType[i];
                if(!ReportType.equals("Transfer"))
                {
                    balanceReportBinding.editMemberId.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        balanceReportBinding.spUserType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                ArrayList<BalanceTransferReportPojo> getDataList=new ArrayList<>();
                // "From Admin" keeps the rows whose DUserTypeID is "1" or whose sender contains
                // the given code. A new adapter is set on each loop pass, so the last one holds
                // every match.
                if(SpinnerData.spReceiveType[i].equals("From Admin"))
                {
                    try
                    {
                        for (int j = 0; j < allReportList.size(); j++)
                        {
                            if (allReportList.get(j).getDUserTypeID().equals("1")|| allReportList.get(j).getSender().contains("MTAY001"))
                            {
                                getDataList.add(allReportList.get(j));
                            }

                            BalanceReportAdapter adapter=new BalanceReportAdapter(getDataList);
                            balanceReportBinding.listView.setAdapter(adapter);
                        }
                    }
                    catch (Exception e)
                    {
                        errorAlert(AllMessages.dataNot);
                    }
                }
                else
                {
                    // Any other entry shows the complete list again, since filtering builds a
                    // separate list and allReportList itself is never changed.
                    BalanceReportAdapter adapter=new BalanceReportAdapter(allReportList);
                    balanceReportBinding.listView.setAdapter(adapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Closes the soft keyboard when a view has focus, and ignores any exception this raises.
     */
    private void hideKeyPad()
    {
        try
        {
            View view = getCurrentFocus();
            if (view != null)
            {
                // The keyboard is tied to the focused view's window token, so with no focused view
                // there is nothing to hide.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (Exception e)
        {}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the up arrow finishes the activity, and every item is still passed to the
        // superclass.
        if(item.getItemId()==android.R.id.home)
        {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These four methods pass the presenter's alert and progress calls to the helper objects
     * created in onCreate.
     */
    @Override
    public void errorAlert(String message) {
        alert.errorAlert(message);
    }

    @Override
    public void successAlert(String message) {
        alert.successAlert(message);
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    @Override
    public String reportType()
    {
        return ReportType;
    }

    /**
     * Returns dd/MM/yyyy after a date has been picked, or the getCurrentDate format if the default
     * from onCreate was never changed.
     */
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
        // The error marker stays on the field until its date listener clears it with
        // setError(null).
        balanceReportBinding.txtFromDate.setError(String.format(AllMessages.pleaseSelect,"From Date"));
        balanceReportBinding.txtFromDate.requestFocus();
    }

    @Override
    public void txtToDateError() {
        balanceReportBinding.txtToDate.setError(String.format(AllMessages.pleaseSelect,"To Date"));
        balanceReportBinding.txtToDate.requestFocus();
    }

    @Override
    public void getReportResponse(ArrayList<BalanceTransferReportPojo> getAllReportList)
    {
        // The new list takes the place of the old one instead of being added to it, so each filter
        // works only on the latest response.
        allReportList=getAllReportList;
        BalanceReportAdapter adapter=new BalanceReportAdapter(allReportList);
        balanceReportBinding.listView.setAdapter(adapter);
        // The receive-type filter shown in the spinner applies to the new rows too.
        balanceReportBinding.spUserType.getOnItemSelectedListener().onItemSelected(balanceReportBinding.spUserType, null, balanceReportBinding.spUserType.getSelectedItemPosition(), 0);
        if(UserDetails.UserType.equals(UserType.Admin))
        {
            // Only admins see the receive-type spinner after a transfer report.
            balanceReportBinding.LayReSpinner.setVisibility(View.VISIBLE);
        }
        else if(UserDetails.UserType.equals(UserType.Distributer))
        {
            // Distributors get a cleared, visible member search field, and Show is hidden until a
            // date field is tapped again.
            balanceReportBinding.editMemberId.setText("");
            balanceReportBinding.editMemberId.setVisibility(View.VISIBLE);
            balanceReportBinding.btnShow.setVisibility(View.GONE);
        }
    }

    /**
     * Also replaces allReportList and reapplies the receive-type filter to these rows.
     */
    @Override
    public void getReceiveReportResponse(ArrayList<BalanceTransferReportPojo> getAllReportList) {
        allReportList=getAllReportList;
        BalanceReportAdapter adapter=new BalanceReportAdapter(allReportList);
        balanceReportBinding.listView.setAdapter(adapter);
        // The receive-type filter shown in the spinner applies to the new rows too.
        balanceReportBinding.spUserType.getOnItemSelectedListener().onItemSelected(balanceReportBinding.spUserType, null, balanceReportBinding.spUserType.getSelectedItemPosition(), 0);
        // Only retailers see the receive-type spinner after a receive report.
        if(UserDetails.UserType.equals(UserType.Retailer))
        {
            balanceReportBinding.LayReSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> balTransDownlineListPojoArrayList)
    {
        // The downline rows become autocomplete suggestions, and their objects come back through
        // getItemAtPosition in the member click listener.
        AutocompleteTextAdapter adapter = new AutocompleteTextAdapter(context, R.layout.adapter_autocomplete_text, balTransDownlineListPojoArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        balanceReportBinding.editMemberId.setAdapter(adapter);
        // A threshold of 1 makes suggestions appear after the first typed character.
        balanceReportBinding.editMemberId.setThreshold(1);
    }
}
