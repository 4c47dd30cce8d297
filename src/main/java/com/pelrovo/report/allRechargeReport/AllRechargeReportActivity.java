/*
 * Builds the All Recharge report screen with a white action-bar title and two date fields. Tapping
 * either field opens a date picker preset to today. The chosen date is stored in strFromDate or
 * strToDate as dd/MM/yyyy and shown in the field as dd MMM yyyy. The toolbar's up button closes
 * the screen.
 */
package com.pelrovo.report.allRechargeReport;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import com.pelrovo.R;
import com.pelrovo.databinding.ActivityAllRechargeReportBinding;
import com.pelrovo.userContent.CustomDateFormate;

import java.util.Calendar;

public class AllRechargeReportActivity extends AppCompatActivity
{
    /**
     * Each click handler reads these two listener fields only when it is clicked, so they can be
     * assigned further down in onCreate, after the handlers are registered.
     */
    DatePickerDialog.OnDateSetListener Frmdate,todate;
    Calendar myCalendar;
    /**
     * Both dates stay empty until the user picks one, because nothing in this class fills in a
     * default.
     */
    String strFromDate="",strToDate="";

    ActivityAllRechargeReportBinding allRechargeBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        allRechargeBinding = DataBindingUtil.setContentView(this,R.layout.activity_all_recharge_report);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("All Recharge");
        SpannableString ss = new SpannableString("All Recharge");
        // The span covers the full title, from 0 to its length, so the whole action-bar title is
        // drawn in the white colour resource.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),0,"All Recharge".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(ss);

        allRechargeBinding.txtFromDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A fresh Calendar on every tap makes the picker open on the current date each
                // time, not on the last date picked.
                myCalendar = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(AllRechargeReportActivity.this, Frmdate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });

        allRechargeBinding.txtToDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                myCalendar = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(AllRechargeReportActivity.this, todate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                dp.show();
            }
        });

        Frmdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // DatePicker gives a zero-based month, so one is added. Day 5 with monthOfYear 2
                // becomes "05" and "03", followed by the unpadded year, which matches the ddMMyyyy
                // pattern parsed on the next line when the year has four digits.
                String getDate = String.format("%02d%02d%d", dayOfMonth, (monthOfYear+1), year);
                strFromDate = CustomDateFormate.getTime(getDate,"ddMMyyyy","dd/MM/yyyy");
                getDate = CustomDateFormate.getTime(getDate,"ddMMyyyy","dd MMM yyyy");
                allRechargeBinding.txtFromDate.setText(getDate);
                // This clears any error marker left on the field, since a date has now been
                // chosen.
                allRechargeBinding.txtFromDate.setError(null);
            }
        };

        todate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                String getDate = String.format("%02d%02d%d", dayOfMonth, (monthOfYear+1), year);
                strToDate = CustomDateFormate.getTime(getDate,"ddMMyyyy","dd/MM/yyyy");
                getDate =  CustomDateFormate.getTime(getDate, "ddMMyyyy", "dd MMM yyyy");
                allRechargeBinding.txtToDate.setText(getDate);
                allRechargeBinding.txtToDate.setError(null);
            }
        };


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the toolbar's up arrow closes the activity, and every item is still passed to the
        // superclass.
        if(item.getItemId()==android.R.id.home)
        {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
