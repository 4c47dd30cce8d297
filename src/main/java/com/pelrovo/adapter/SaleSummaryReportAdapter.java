/*
 * Fills one sale summary report row per entry with the service name, user name, amount, recharge
 * count, commission and date. Each getView call inflates a fresh row from adpter_sale_report and
 * reads the entry at that position from the list that was also given to ArrayAdapter.
 */
package com.pelrovo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.RecahrgeSummaryPojo;

import java.util.ArrayList;

public class SaleSummaryReportAdapter extends ArrayAdapter<RecahrgeSummaryPojo> {

    private final Context context;

    ArrayList<RecahrgeSummaryPojo> summaries;

    LinearLayout ListLayout;



    public SaleSummaryReportAdapter(Context context, ArrayList<RecahrgeSummaryPojo> items) {
        super(context, R.layout.adpter_sale_report, items);
        this.context = context;
        summaries = items;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.adpter_sale_report, parent, false);

        TextView txtCount = rowView.findViewById(R.id.txtCount);
        TextView txtServiceType = rowView.findViewById(R.id.txtServiceType);
        TextView txtAmount = rowView.findViewById(R.id.txtAmount);
        TextView txtCommi = rowView.findViewById(R.id.txtCommi);
        TextView txtUName = rowView.findViewById(R.id.UName);
        TextView txtDate = rowView.findViewById(R.id.txtDate);

        RecahrgeSummaryPojo summary = summaries.get(position);

        txtServiceType.setText(summary.getServiceName());
        txtUName.setText(summary.getUserName());
        // Amount and count go through String.valueOf, so numeric fields appear in their default
        // Java text form.
        txtAmount.setText(String.valueOf(summary.getAmount()));
        txtCount.setText(String.valueOf(summary.getRechargeCount()));

        // The commission is parsed as a float and shown with two decimals, so 12.5 becomes 12.50;
        // a value that cannot be parsed throws NumberFormatException, since nothing catches it
        // here.
        float amt= Float.parseFloat(String.valueOf(summary.getCommissionGivenToRet()));
        txtCommi.setText(String.format("%.02f", amt));

        txtDate.setText(summary.getDOC());

        return rowView;
    }
}
