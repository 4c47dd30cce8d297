/*
 * Binds balance-transfer report entries to RecyclerView rows. Each row shows the date, sender,
 * receiver, remark, opening and closing balances and the amount. The caller's list is kept by
 * reference, so changes to it appear only after the owner notifies the adapter. The three money
 * values are parsed from text and formatted to two decimal places.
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
import com.pelrovo.json.BalanceTransferReportPojo;

import java.util.List;

public class BalanceReportAdapter extends RecyclerView.Adapter<BalanceReportAdapter.MyViewHolder> {

    ProgressDialog pDialog;
    public static int i;
    LinearLayout LayDispute, Layout;
    private List<BalanceTransferReportPojo> list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txttransid, txtdate, txtRemark, txtamount, txtOpBalance, txtClBalance, txtSender, txtReceiver;

        public MyViewHolder(View view) {
            super(view);
            txtdate = view.findViewById(R.id.txtdate);
            txtRemark = view.findViewById(R.id.txtRemark);
            txtamount = view.findViewById(R.id.txtamount);
            txtOpBalance = view.findViewById(R.id.txtOpBalance);
            txtClBalance = view.findViewById(R.id.txtClBalance);
            txtSender = view.findViewById(R.id.txtSender);
            txtReceiver = view.findViewById(R.id.txtReceiver);
        }
    }


    /**
     * The list is kept by reference, not copied. Whoever owns it must notify the adapter after
     * adding or removing items.
     */
    public BalanceReportAdapter(List<BalanceTransferReportPojo> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain txtRemark as well as the six ids also used for receive reports.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpater_balance_report, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BalanceTransferReportPojo pojo = list.get(position);
        holder.txtdate.setText(pojo.getDOC());
        holder.txtReceiver.setText(pojo.getReceiver());
        holder.txtSender.setText(pojo.getSender());
        // The remark is shown as given, with no parsing, so it is set outside the try block.
        holder.txtRemark.setText(pojo.getRemark());
        // Recycled holders may still show another row's numbers. Blanking the three money fields
        // first means a parse failure shows empty fields instead.
        holder.txtOpBalance.setText("");
        holder.txtClBalance.setText("");
        holder.txtamount.setText("");
        try {
            // A value that cannot be read as a number throws here, and the later setText calls are
            // skipped. A valid value such as "250" becomes "250.00", with the separator taken from
            // the default locale.
            float bal = Float.parseFloat(String.valueOf(pojo.getAmount()));
            String openBal = String.format("%.02f", Float.parseFloat(String.valueOf(pojo.getOpeningBalance())));
            String clBal = String.format("%.02f", Float.parseFloat(String.valueOf(pojo.getClosingBalance())));
            // A parse failure on any value stops all three amount fields from being set, so they
            // stay as cleared above.
            holder.txtOpBalance.setText(openBal);
            holder.txtClBalance.setText(clBal);
            holder.txtamount.setText(String.format("%.02f", bal));

        } catch (Exception ex) {

        }

    }

    @Override
    public int getItemCount() {
        // The size is read from the live list, so a list emptied by its owner gives zero rows.
        return list.size();
    }
}
