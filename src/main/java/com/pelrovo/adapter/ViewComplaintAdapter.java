/*
 * Binds each complaint record in the given list to one row of a RecyclerView. The holder looks up
 * all the row's text views once and keeps the status label's background drawable so that binding
 * can recolour it. onBindViewHolder fills every text field from the record and paints the status
 * background. It then rewrites the amount with two decimals and colours both remark texts by the
 * RM status. The list is kept by reference, so getItemCount and binding always read its current
 * contents.
 */
package com.pelrovo.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.ViewComplaintPojo;

import java.util.List;

public class ViewComplaintAdapter extends RecyclerView.Adapter<ViewComplaintAdapter.MyViewHolder> {

    /**
     * Stored as passed, not copied, so rows and the count follow whatever the caller's list holds
     * when RecyclerView asks.
     */
    private List<ViewComplaintPojo> list;
    public static int i;
    ProgressDialog pDialog;
    LinearLayout Layout, LayDispute;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtamount, txtNo, txtName, txtDoR, txtDoc, txtRmStatus, txtStatus, txtRemark, txtAdminRemark;
        GradientDrawable bgShape;

        public MyViewHolder(View view) {
            super(view);
            txtNo = view.findViewById(R.id.txtNo);
            txtName = view.findViewById(R.id.txtName);
            txtamount = view.findViewById(R.id.txtamount);
            txtDoR = view.findViewById(R.id.txtDoR);
            txtDoc = view.findViewById(R.id.txtDoc);
            txtRmStatus = view.findViewById(R.id.txtRmStatus);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtRemark = view.findViewById(R.id.txtRemark);
            txtAdminRemark = view.findViewById(R.id.txtAdminRemark);
            // The cast requires the txtStatus background in the row layout to be a
            // GradientDrawable; any other drawable throws ClassCastException when the holder is
            // built.
            bgShape = (GradientDrawable) txtStatus.getBackground();
        }
    }


    public ViewComplaintAdapter(List<ViewComplaintPojo> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_view_complaint, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ViewComplaintPojo complaint = list.get(position);
        // The raw amount is written first so the row still shows something if the parsing below
        // throws; the try block overwrites it on success.
        holder.txtamount.setText(String.valueOf(complaint.getAmount()));
        holder.txtNo.setText(complaint.getConsumerNumber());
        holder.txtName.setText(complaint.getSender());
        holder.txtDoR.setText(complaint.getDOR());
        holder.txtDoc.setText(complaint.getDOC());
        holder.txtRmStatus.setText(complaint.getRMStatus());
        holder.txtStatus.setText(complaint.getStatus());
        holder.txtRemark.setText(complaint.getRemarks());
        holder.txtAdminRemark.setText(complaint.getAdminRemark());
        // Every row gets the same fixed background colour, whatever its status text says.
        holder.bgShape.setColor(Color.parseColor("#FF48B3FF"));


        try {
            // The amount is turned into text and parsed again so any numeric type becomes a float.
            // For example, 12.5 shows as "12.50" and 150 as "150.00". An exception here also skips
            // the colour step below.
            float cAmt = Float.parseFloat(String.valueOf(complaint.getAmount()));
            holder.txtamount.setText(String.format("%.02f", cAmt));

            // Only the exact string "Unresolved" gives red; any other value, null included, gives
            // green.
            if ("Unresolved".equals(complaint.getRMStatus())) {
                holder.txtRemark.setTextColor(Color.parseColor("#FFED0010"));
                holder.txtAdminRemark.setTextColor(Color.parseColor("#FFED0010"));
            } else {
                holder.txtRemark.setTextColor(Color.parseColor("#FF43D42D"));
                holder.txtAdminRemark.setTextColor(Color.parseColor("#FF43D42D"));
            }

        }catch (Exception ignored){

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
