/*
 * Lists recharge plans as rows showing amount, validity and description. Each row has a button
 * that returns the plan's amount to the hosting BrowsePlansActivity and closes that activity.
 * getView inflates a new row on every call and ignores convertView.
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
import com.pelrovo.json.ViewPlansDecPojo;

import java.util.List;

public class BrowsePlansAdapterList extends ArrayAdapter<ViewPlansDecPojo> {
    private final Context context;
    List<ViewPlansDecPojo> plans;
    LinearLayout LayCard;


    public BrowsePlansAdapterList(Context context, List<ViewPlansDecPojo> plans) {
        // The same list goes to ArrayAdapter, so the row count comes from the list that getView
        // indexes.
        super(context, R.layout.adapter_brows_plan, plans);
        this.context = context;
        this.plans = plans;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call. Recycled rows are not reused, so listeners and
        // texts never carry over from another plan.
        View rowView = inflater.inflate(R.layout.adapter_brows_plan, parent, false);

        TextView txtValidity = rowView.findViewById(R.id.txtValidity);
        TextView txtDiscription = rowView.findViewById(R.id.txtDiscription);
        TextView textAmount = rowView.findViewById(R.id.textAmount);
        TextView txtset = rowView.findViewById(R.id.txtset);
        LayCard = rowView.findViewById(R.id.LayCard);
        // The background of txtset in the layout must be a GradientDrawable, or this cast throws.
        // setColor then fills the button shape green.
        final GradientDrawable bgShape =
                (GradientDrawable) txtset.getBackground();
        bgShape.setColor(Color.parseColor("#FF4DB776"));


        // Declared final so the click listener below can capture the plan for its row.
        final ViewPlansDecPojo plan = plans.get(position);


        txtset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends result code 2 with the plan's amount under "amount" and closes the screen.
                // The context must be a BrowsePlansActivity for these casts.
                Intent intent = new Intent();
                ((BrowsePlansActivity) context).setResult(2, intent);
                intent.putExtra("amount", plan.getRs());
                ((BrowsePlansActivity) context).finish();
            }
        });

        textAmount.setText(plan.getRs());
        txtValidity.setText(plan.getValidity());
        txtDiscription.setText(plan.getDesc());

        return rowView;
    }
}
