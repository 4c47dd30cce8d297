/*
 * Binds each DTH plan to a list row showing its name, description and four period prices, and
 * turns each price into a choice that closes the browse screen. getView inflates the row, colors
 * the four price backgrounds, fills the text from the plan at that position and attaches one click
 * listener per period layout. A click sets result code 3 on the hosting BrowsePlansActivity, with
 * the chosen price under the "amount" extra, and then finishes it, so the context passed in must
 * be that activity.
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
import com.pelrovo.json.DTHPlansPojo;

import java.util.List;

public class DTHPlanAdapter extends ArrayAdapter<DTHPlansPojo> {

    private final Context context;

    List<DTHPlansPojo> plans;

    LinearLayout Lay1M;
    LinearLayout Lay3M;
    LinearLayout Lay6M;
    LinearLayout Lay1Y;

    /**
     * The same list is kept in plans and handed to ArrayAdapter, so getView reads rows from the
     * list that the base class counts.
     */
    public DTHPlanAdapter(Context context, List<DTHPlansPojo> items) {
        super(context, R.layout.adapter_dth_plans, items);
        this.context = context;
        plans = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row rather than reusing convertView, so all lookups and
        // listeners below apply to that fresh view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.adapter_dth_plans, parent, false);

        TextView txtPlanName = rowView.findViewById(R.id.txtPlanName);
        TextView txtDiscription = rowView.findViewById(R.id.txtDiscription);

        TextView amount1M = rowView.findViewById(R.id.text1MAmount);
        TextView amount3M = rowView.findViewById(R.id.text3MAmount);
        TextView amount6M = rowView.findViewById(R.id.text6MAmount);
        TextView amount1Y = rowView.findViewById(R.id.text1YAmount);

        TextView txtset = rowView.findViewById(R.id.txtset);

        // These four fields are overwritten on every getView call, so after binding they hold only
        // the last row's layouts; the listeners below work only because they capture plan,
        // not these fields.
        Lay1M = rowView.findViewById(R.id.Lay1M);
        Lay3M = rowView.findViewById(R.id.Lay3M);
        Lay6M = rowView.findViewById(R.id.Lay6M);
        Lay1Y = rowView.findViewById(R.id.Lay1Y);


        // These casts require the layout to give each amount view a GradientDrawable background;
        // any other drawable type makes getView throw ClassCastException.
        GradientDrawable bg1M = (GradientDrawable) amount1M.getBackground();
        GradientDrawable bg3M = (GradientDrawable) amount3M.getBackground();
        GradientDrawable bg6M = (GradientDrawable) amount6M.getBackground();
        GradientDrawable bg1Y = (GradientDrawable) amount1Y.getBackground();

        // All four price badges get the same fixed color on every bind.
        bg1M.setColor(Color.parseColor("#FF4DB776"));
        bg3M.setColor(Color.parseColor("#FF4DB776"));
        bg6M.setColor(Color.parseColor("#FF4DB776"));
        bg1Y.setColor(Color.parseColor("#FF4DB776"));

        // plan is final so that the anonymous listeners below can capture this row's plan.
        final DTHPlansPojo plan = plans.get(position);

        amount1M.setText(plan.get1Month());
        amount3M.setText(plan.get3Month());
        amount6M.setText(plan.get6Month());
        amount1Y.setText(plan.get1Year());

        // The four listeners differ only in which period price they return, and each uses this
        // row's captured plan, so tapping the 3-month layout of row 2 returns row 2's get3Month
        // value.
        Lay1M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The amount is put on the same Intent object that setResult received, before
                // finish is called; the cast fails unless context is a BrowsePlansActivity.
                Intent data = new Intent();
                ((BrowsePlansActivity)context).setResult(3, data);
                data.putExtra("amount",plan.get1Month());
                ((BrowsePlansActivity)context).finish();
            }
        });

        Lay3M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent data = new Intent();
                ((BrowsePlansActivity)context).setResult(3, data);
                data.putExtra("amount",plan.get3Month());
                ((BrowsePlansActivity)context).finish();
            }
        });

        Lay6M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent data = new Intent();
                ((BrowsePlansActivity)context).setResult(3, data);
                data.putExtra("amount",plan.get6Month());
                ((BrowsePlansActivity)context).finish();
            }
        });

        Lay1Y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent data = new Intent();
                ((BrowsePlansActivity)context).setResult(3, data);
                data.putExtra("amount",plan.get1Year());
                ((BrowsePlansActivity)context).finish();
            }
        });

        // Name and description are bound after the listeners are attached, and the order does not
        // matter because nothing above reads these two views.
        txtPlanName.setText(plan.getPlanName());
        txtDiscription.setText(plan.getDesc());

        return rowView;
    }
}
