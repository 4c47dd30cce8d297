/*
 * Shows a sale report for a chosen date range and, for users other than retailers and API users,
 * for a chosen downline member. Dates picked in the two date dialogs are kept as dd/MM/yyyy
 * strings. The member picked in the autocomplete field sets retid. The presenter reads these back
 * through the view getters whenever the Show button or a swipe refresh calls validate. On start
 * both dates default to today and the presenter fetches the member list, which fills the
 * autocomplete adapter; report rows arrive through getSaleReport.
 */
package com.pelrovo.report.saleSummaryReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import com.pelrovo.R;
import com.pelrovo.adapter.AutocompleteTextAdapter;
import com.pelrovo.adapter.SaleSummaryReportAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivitySaleSummaryBinding;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.RecahrgeSummaryPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.CustomDateFormate;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.util.ArrayList;
import java.util.Calendar;

public class SaleSummaryActivity extends AppCompatActivity implements ISaleReportView{

    ISaleReportPresenter iSaleReportPresenter;
    AlertImpl alert;
    CustomProgressDialog pDialog;

    ActivitySaleSummaryBinding saleSummaryBinding;

    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener Frmdate, todate;
    /**
     * The date strings hold the dd/MM/yyyy form sent in the request, while the text views show dd
     * MMM yyyy; retid stays "0" until a member is chosen.
     */
    String strFromDate="", strToDate = "", retid="0";
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saleSummaryBinding= DataBindingUtil.setContentView(this,R.layout.activity_sale_summary);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Sale Report");

        SpannableString content = new SpannableString("Sale Report");
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0,"Sale Report" .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(content);

        // Both dates start as today, so pressing Show without picking dates requests today's
        // report.
        strFromDate= CustomDateFormate.getCurrentDate();
        strToDate=CustomDateFormate.getCurrentDate();

        saleSummaryBinding.txtToDate.setText(CustomDateFormate.getCurrentDateToShow());
        saleSummaryBinding.txtFromDate.setText(CustomDateFormate.getCurrentDateToShow());

        iSaleReportPresenter= new SaleReportPresenter(this);
        alert=new AlertImpl(this);
        pDialog=new CustomProgressDialog(this);

        // The column header row stays hidden until getSaleReport first fills the list.
        saleSummaryBinding.ColumbName.setVisibility(View.GONE);
        // The member list is requested at once; its result comes back through
        // getBalanceTransferDownLineList.
        iSaleReportPresenter.getDownLineList();

        saleSummaryBinding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the from date chosen earlier.
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(SaleSummaryActivity.this, Frmdate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        saleSummaryBinding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BalTransDownlineListPojo pojo = (BalTransDownlineListPojo) parent.getItemAtPosition(position);
                // retid takes the picked member's user ID; typing text without choosing a
                // suggestion keeps the previous value.
                retid = String.valueOf(pojo.getUserID().toString());
            }

        });

        saleSummaryBinding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                new DatePickerDialog(SaleSummaryActivity.this, todate, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // These listeners are assigned after the click handlers are registered, which works
        // because each handler reads Frmdate or todate only when clicked.
        Frmdate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // DatePicker months count from zero, hence month + 1; day and month are padded to
                // two digits so the string matches ddMMyyyy, e.g. day 5 of month index 0 gives 05
                // then 01 before the year.
                String date = String.format("%02d%02d%d", dayOfMonth, month + 1, year);
                strFromDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String outdate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd MMM yyyy");
                saleSummaryBinding.txtFromDate.setText(outdate);
                // Clears any message left by editFromDateError once a date is chosen.
                saleSummaryBinding.txtFromDate.setError(null);
            }

        };
        todate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                String date = String.format("%02d%02d%d", dayOfMonth, month + 1, year);
                strToDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                String outdate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd MMM yyyy");
                saleSummaryBinding.txtToDate.setText(outdate);
                saleSummaryBinding.txtToDate.setError(null);
            }

        };
        saleSummaryBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override public void onRefresh()
            {
                // The spinner shows for a fixed 3000 ms and then hides, and only then does
                // validate run, so a refresh re-requests the report with the current dates and
                // member.
                saleSummaryBinding.swipeRefresh.setRefreshing(true);
                ( new Handler()).postDelayed(new Runnable()
                {
                    @Override public void run()
                    {
                        saleSummaryBinding.swipeRefresh.setRefreshing(false);
                        iSaleReportPresenter.validate();
                    }
                }, 3000);
            }
        });
        try {
            // Retailers and API users get no member field, so retid stays "0" for them; any
            // exception here is printed and the field stays visible.
            if(UserDetails.UserType.equals(UserType.Retailer) ||  UserDetails.UserType.equals(UserType.ApiUser))
            {
                saleSummaryBinding.LayMember.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        saleSummaryBinding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iSaleReportPresenter.validate();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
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
    public void errorAlert(String msg) {
        alert.errorAlert(msg);
    }

    @Override
    public void successAlert(String msg) {
        alert.successAlert(msg);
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
    public String retailerID() {
        return retid;
    }

    @Override
    public void editFromDateError() {
        // AllMessages.pleaseEnter serves as a format string, with the field label as its argument.
        saleSummaryBinding.txtFromDate.setError(String.format(AllMessages.pleaseEnter," From Date"));
        saleSummaryBinding.txtFromDate.requestFocus();

    }

    @Override
    public void editToDateError() {
        saleSummaryBinding.txtToDate.setError(String.format(AllMessages.pleaseEnter," To Date"));
        saleSummaryBinding.txtToDate.requestFocus();
    }

    @Override
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> list) {
        AutocompleteTextAdapter adapter=new AutocompleteTextAdapter(SaleSummaryActivity.this, R.layout.adapter_autocomplete_text,list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        saleSummaryBinding.editMemberId.setAdapter(adapter);
        // Suggestions appear after one typed character.
        saleSummaryBinding.editMemberId.setThreshold(1);
    }

    @Override
    public void getSaleReport(ArrayList<RecahrgeSummaryPojo> list) {
        saleSummaryBinding.ColumbName.setVisibility(View.VISIBLE);
        // A new adapter is built for each report, so rows from an earlier report are replaced
        // rather than added to.
        SaleSummaryReportAdapter adapter =new SaleSummaryReportAdapter(context,list);
        saleSummaryBinding.listView.setAdapter(adapter);
    }
}
