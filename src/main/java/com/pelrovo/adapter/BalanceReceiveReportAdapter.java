/*
 * Binds balance-receive report entries to RecyclerView rows, one row per list item. Each row shows
 * the date, sender, receiver, opening and closing balances and the amount. The adapter holds the
 * caller's list by reference and reads its size on every count. If the owner changes that list, it
 * must call the adapter's notify methods. The money values are parsed from their string form and
 * shown with two decimals.
 */
package com.pelrovo.adapter;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.BalanceReceiveReportPojo;

import java.util.List;

public class BalanceReceiveReportAdapter extends RecyclerView.Adapter<BalanceReceiveReportAdapter.MyViewHolder> {

    ProgressDialog pDialog;
    public static int i;
    LinearLayout LayDispute, Layout;
    private List<BalanceReceiveReportPojo> list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txttransid, txtdate, txtamount, txtOpBalance, txtClBalance, txtSender, txtReceiver;

        public MyViewHolder(View view) {
            super(view);
            txtdate = view.findViewById(R.id.txtdate);
            txtamount = view.findViewById(R.id.txtamount);
            txtOpBalance = view.findViewById(R.id.txtOpBalance);
            txtClBalance = view.findViewById(R.id.txtClBalance);
            txtSender = view.findViewById(R.id.txtSender);
            txtReceiver = view.findViewById(R.id.txtReceiver);
        }
    }


    public BalanceReceiveReportAdapter(List<BalanceReceiveReportPojo> list) {
        // The list is stored as given, so a later change by the caller is seen on the next bind.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. Its ids must include all six fields looked up in
        // MyViewHolder.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpater_balance_report, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BalanceReceiveReportPojo pojo = list.get(position);
        holder.txtdate.setText(pojo.getDOC());

        holder.txtReceiver.setText(pojo.getReceiver());
        holder.txtSender.setText(pojo.getSender());

        // Holders are reused for other rows. Clearing these fields first stops a row whose values
        // fail to parse from showing the previous row's figures.
        holder.txtOpBalance.setText("");
        holder.txtClBalance.setText("");
        holder.txtamount.setText("");
        try {
            // Each value goes through String.valueOf and then parseFloat, so it must read as a
            // number. For example, an amount of "1500.5" is shown as "1500.50". String.format uses
            // the device's default locale, so the decimal separator follows that locale.
            float bal = Float.parseFloat(String.valueOf(pojo.getAmount()));
            String openBal = String.format("%.02f", Float.parseFloat(String.valueOf(pojo.getOpeningBalance())));
            String clBal = String.format("%.02f", Float.parseFloat(String.valueOf(pojo.getClosingBalance())));
            // If any of the three values fails to parse, the exception skips every setText after
            // it, so the row shows the three fields cleared above.
            holder.txtOpBalance.setText(openBal);
            holder.txtClBalance.setText(clBal);
            holder.txtamount.setText(String.format("%.02f", bal));

        } catch (Exception ex) {

        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the live list on each call, so it matches what onBindViewHolder
        // can index.
        return list.size();
    }
}
