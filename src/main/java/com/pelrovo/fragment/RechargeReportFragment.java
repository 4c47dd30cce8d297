/*
 * Inflates the report menu and, through the shared open helper, makes each of four buttons start
 * its report activity on top of the host.
 */
package com.pelrovo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrovo.R;
import com.pelrovo.report.allRechargeReport.AllRechargeReportActivity;
import com.pelrovo.report.commissionStructure.CommissionStructureActivity;
import com.pelrovo.report.dayreport.DayReportActivity;
import com.pelrovo.report.saleSummaryReport.SaleSummaryActivity;

/**
 * Report hub: one button per report screen.
 */
public class RechargeReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recharge_report, container, false);
        open(rootView, R.id.btnDayReport, DayReportActivity.class);
        open(rootView, R.id.btnSaleReport, SaleSummaryActivity.class);
        open(rootView, R.id.btnCommStructure, CommissionStructureActivity.class);
        open(rootView, R.id.btnAllRecharge, AllRechargeReportActivity.class);
        return rootView;
    }

    /**
     * Looks the button up in the inflated root and attaches a listener that starts the given
     * activity class. screen is final so the anonymous listener can capture it. Each click builds
     * a fresh Intent with the host activity as context.
     */
    private void open(View rootView, int buttonId, final Class<?> screen) {
        rootView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
