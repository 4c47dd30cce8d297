/*
 * Binds a list of DashRechargePojo records to RecyclerView rows, one adapter_dash_recharge row per
 * record, and copies seven fields of each record into text views.
 */
package com.pelrovo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.DashRechargePojo;

import java.util.ArrayList;

/**
 * Rows of the dashboard's success, fail and pending recharge lists.
 */
public class DashBoardRechargeAdapter extends RecyclerView.Adapter<DashBoardRechargeAdapter.MyViewHolder> {

    /**
     * Holds the list the caller passed in, not a copy, so the caller's later changes show once
     * this adapter is notified.
     */
    private ArrayList<DashRechargePojo> list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row and reused when the row is recycled for another
         * position.
         */
        public TextView txtNumber, txtOperator, txtAmount, txtStatus, txtDate, txtUserName, txtTxId;

        public MyViewHolder(View view) {
            super(view);
            txtNumber = view.findViewById(R.id.txtNumber);
            txtOperator = view.findViewById(R.id.txtOperator);
            txtAmount = view.findViewById(R.id.txtAmount);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtDate = view.findViewById(R.id.txtDate);
            txtUserName = view.findViewById(R.id.txtUserName);
            txtTxId = view.findViewById(R.id.txtTxId);
        }
    }

    public DashBoardRechargeAdapter(ArrayList<DashRechargePojo> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are built for it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dash_recharge, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DashRechargePojo pojo = list.get(position);
        holder.txtNumber.setText(pojo.getMobileNo());
        holder.txtOperator.setText(pojo.getOperatorName());
        holder.txtAmount.setText(pojo.getAmount());
        holder.txtStatus.setText(pojo.getStatus());
        holder.txtDate.setText(pojo.getDOC());
        holder.txtUserName.setText(pojo.getUserName());
        holder.txtTxId.setText(pojo.getTransactionID());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }
}
