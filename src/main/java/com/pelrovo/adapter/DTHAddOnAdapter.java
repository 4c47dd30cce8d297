/*
 * Lists DTH add-on packs with plan name, description and one-month price. Each row has a button
 * that returns that price to the hosting BrowsePlansActivity under result code 3 and closes the
 * activity. Every getView call inflates a fresh row.
 */
package com.pelrovo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.browsPlan.BrowsePlansActivity;
import com.pelrovo.json.DTHPlansAddOnPojo;

import java.util.List;

public class DTHAddOnAdapter extends ArrayAdapter<DTHPlansAddOnPojo> {
    private final Context context;
    List<DTHPlansAddOnPojo> addOns;
    LinearLayout LayCard;

    public DTHAddOnAdapter(Context context, List<DTHPlansAddOnPojo> addOns) {
        // ArrayAdapter gets the same list, so its count matches the positions getView reads.
        super(context, R.layout.adapter_addon, addOns);
        this.context = context;
        this.addOns = addOns;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is not reused, so each call builds a new row and a new click listener.
        View rowView = inflater.inflate(R.layout.adapter_addon, parent, false);

        TextView txtValidity = rowView.findViewById(R.id.txtValidity);
        TextView txtDiscription = rowView.findViewById(R.id.txtDiscription);
        TextView textAmount = rowView.findViewById(R.id.textAmount);
        TextView txtset = rowView.findViewById(R.id.txtset);
        TextView txtPlanName = rowView.findViewById(R.id.txtPlanName);

        LayCard = rowView.findViewById(R.id.LayCard);
        // The background of the txtset button in the layout must be a GradientDrawable for this
        // cast. It is filled green.
        final GradientDrawable bgShape =
                (GradientDrawable) txtset.getBackground();
        bgShape.setColor(Color.parseColor("#FF4DB776"));

        // Declared final so the listener below can read this row's add-on.
        final DTHPlansAddOnPojo addOn = addOns.get(position);


        txtset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 3 tells the caller this amount is an add-on, unlike the code 2 used
                // for plans. The context must be a BrowsePlansActivity for these casts.
                Intent intent = new Intent();
                ((BrowsePlansActivity) context).setResult(3, intent);
                // getRs must return a non-null price object, since the one-month price is read
                // from it.
                intent.putExtra("amount", addOn.getRs().get1MONTHS());
                ((BrowsePlansActivity) context).finish();
            }
        });

        // The row shows the same one-month price that the button returns.
        textAmount.setText(addOn.getRs().get1MONTHS());
        txtDiscription.setText(addOn.getDesc());
        txtPlanName.setText(addOn.getPlanName());

        return rowView;
    }
}
