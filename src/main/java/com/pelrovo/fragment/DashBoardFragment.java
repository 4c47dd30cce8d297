/*
 * Shows one day's recharge figures. It fills in the success, fail and pending amounts and counts
 * with their totals, plus the commission amount and count. On creation it requests today's
 * figures. Picking a date stores it in strDate, updates the label and requests both sets of
 * figures again. The presenter answers through getRechargeStatusResponse and getCommisssion. The
 * three status images open their recharge lists for whatever date strDate holds at the moment of
 * the tap.
 */
package com.pelrovo.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.pelrovo.R;
import com.pelrovo.dashBoard.DashboardPresenter;
import com.pelrovo.dashBoard.FailRechargeActivity;
import com.pelrovo.dashBoard.IDashboardView;
import com.pelrovo.dashBoard.PendingRechargeActivity;
import com.pelrovo.dashBoard.SuccessRechargeActivity;
import com.pelrovo.databinding.FragmentDashboardBinding;
import com.pelrovo.json.RechargeStausPojo;
import com.pelrovo.userContent.CustomDateFormate;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The day's recharges by status, their total and the commission earned; today at first, another
 * day from the date picker. Tapping a status opens the list of its recharges for that day.
 */
public class DashBoardFragment extends Fragment implements IDashboardView {
    FragmentDashboardBinding fragmentDashboardBinding;
    DashboardPresenter dashboardPresenter;
    /**
     * dd/MM/yyyy, as the requests and the list screens take it.
     */
    String strDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentDashboardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        dashboardPresenter = new DashboardPresenter(this);
        // The request form goes into strDate, while the label gets a separate display form.
        strDate = CustomDateFormate.getCurrentDate();
        fragmentDashboardBinding.txtDate.setText(CustomDateFormate.getCurrentDateToShow());
        // Runs only after strDate is set, since both requests send it.
        getDashboard();

        fragmentDashboardBinding.txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today, not on the date chosen before.
                Calendar myCalendar = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker counts months from 0, hence the +1. Day 5 with monthOfYear 2
                        // gives the prefix 0503, followed by the year, which matches the ddMMyyyy
                        // pattern read next.
                        String date = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                        // strDate is updated before getDashboard is called, so both requests carry
                        // the new date.
                        strDate = CustomDateFormate.getTime(date, "ddMMyyyy", "dd/MM/yyyy");
                        fragmentDashboardBinding.txtDate.setText(CustomDateFormate.getTime(date, "ddMMyyyy", "dd MMM yyyy"));
                        getDashboard();
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        openList(fragmentDashboardBinding.imageSuccess, SuccessRechargeActivity.class);
        openList(fragmentDashboardBinding.imageFail, FailRechargeActivity.class);
        openList(fragmentDashboardBinding.imagePending, PendingRechargeActivity.class);
        return fragmentDashboardBinding.getRoot();
    }

    /**
     * Sends the status and commission requests one after the other; each reply fills its own
     * views.
     */
    private void getDashboard() {
        dashboardPresenter.getRechargeStatus(strDate);
        dashboardPresenter.getDistributorCommi(strDate);
    }

    private void openList(View image, final Class<?> screen) {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), screen);
                // The date is read at tap time, so the list opens on the date most recently
                // picked.
                intent.putExtra("strDate", strDate);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getRechargeStatusResponse(ArrayList<RechargeStausPojo> rechargeStatus) {
        // Uses only the first element, so the reply must contain at least one.
        RechargeStausPojo status = rechargeStatus.get(0);
        fragmentDashboardBinding.successAmt.setText(status.getSuccessAmount());
        fragmentDashboardBinding.txtSuccessCount.setText(status.getSuccessCount());
        fragmentDashboardBinding.failAmt.setText(status.getFailAmount());
        fragmentDashboardBinding.txtFailCount.setText(status.getFailCount());
        fragmentDashboardBinding.pendingAmt.setText(status.getPendingAmount());
        fragmentDashboardBinding.txtPendingCount.setText(status.getPendingCount());
        // Total of every status; the sale itself is the successful amount.
        double totalAmount = Double.parseDouble(status.getSuccessAmount()) + Double.parseDouble(status.getFailAmount())
                + Double.parseDouble(status.getPendingAmount());
        // Every amount and count must be a numeric string, or parsing throws. Counts 3, 1 and 0
        // give a total of 4, and amounts 100.5, 20 and 0 give 120.50.
        int totalCount = Integer.parseInt(status.getSuccessCount()) + Integer.parseInt(status.getFailCount())
                + Integer.parseInt(status.getPendingCount());
        // Shows the total with two decimal places.
        fragmentDashboardBinding.totalAmt.setText(String.format("%.02f", totalAmount));
        fragmentDashboardBinding.txtTotalNoCount.setText(String.valueOf(totalCount));
        fragmentDashboardBinding.txtTotSale.setText(status.getSuccessAmount());
    }

    @Override
    public void getCommisssion(ArrayList<RechargeStausPojo> rechargeStatus) {
        // The commission figures also come from the first element only.
        fragmentDashboardBinding.commisionAmt.setText(rechargeStatus.get(0).getDiscountAmt());
        fragmentDashboardBinding.txtCommi.setText(rechargeStatus.get(0).getDiscountCount());
    }
}
