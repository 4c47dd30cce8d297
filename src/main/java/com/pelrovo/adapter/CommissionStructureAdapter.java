/*
 * Renders commission structure rows showing operator, service, distributor, retailer and total
 * commission, plus a unit label taken from the commission type. The distributor and total columns
 * are hidden for retailer users. A new row is inflated on every getView call.
 */
package com.pelrovo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.CommissionStructurePojo;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.util.List;

public class CommissionStructureAdapter extends ArrayAdapter<CommissionStructurePojo> {
    Context context;
    List<CommissionStructurePojo> list;

    public CommissionStructureAdapter(Context context, List<CommissionStructurePojo> list) {
        super(context, R.layout.adapter_commission_stucture, list);
        this.context = context;
        this.list = list;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is ignored, so every row is built fresh from the layout.
        View rowView = inflater.inflate(R.layout.adapter_commission_stucture, parent, false);


        TextView txtOperatorName = rowView.findViewById(R.id.txtOperatorName);
        TextView txtService = rowView.findViewById(R.id.txtService);
        TextView txtDist = rowView.findViewById(R.id.txtDist);
        TextView txtRetailer = rowView.findViewById(R.id.txtRetailer);
        TextView txtType = rowView.findViewById(R.id.txtType);
        TextView txtTotal = rowView.findViewById(R.id.txtTotal);

        // Starts with an empty pojo so the setText calls after the try still have an object when
        // the code fails before the list lookup.
        CommissionStructurePojo commission = new CommissionStructurePojo();
        try {
            // Retailer users see neither the distributor nor the total column.
            if (UserDetails.UserType.equals(UserType.Retailer)) {
                txtDist.setVisibility(View.GONE);
                txtTotal.setVisibility(View.GONE);
            }

            commission = list.get(position);

            // Type "P" shows "%" and any other type shows "Rs.", so a type such as "F" gives
            // "Rs.". A null type throws after the lookup, which leaves the unit label unset.
            if (commission.getType().equals("P")) {
                txtType.setText("%");
            } else {
                txtType.setText("Rs.");
            }
        } catch (Exception ex) {

        }
        // These calls run after the try, so operator, service and amounts are filled even when the
        // type check threw. The list lookup has already replaced the empty pojo by then.
        txtOperatorName.setText(commission.getOperatorName());
        txtService.setText(commission.getServiceName());
        txtDist.setText(commission.getDistCommission());
        txtRetailer.setText(commission.getRetailerCommission());

        txtTotal.setText(commission.getTotalCommission());

        return rowView;
    }
}
