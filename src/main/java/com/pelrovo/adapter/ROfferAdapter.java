/*
 * Shows recharge offers as RecyclerView rows with an amount and a description, and returns the
 * tapped offer's amount to the RofferActivity that hosts it. The holder caches the
 * GradientDrawable background of txtsetOperator, which each bind recolors. The click listener sets
 * result code 2 with the amount under the "amount" extra and then finishes the activity.
 */
package com.pelrovo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.RofferPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.recharge.RofferActivity;

import java.util.ArrayList;

public class ROfferAdapter extends RecyclerView.Adapter<ROfferAdapter.MyViewHolder> {

    private ArrayList<RofferPojo> list;
    AppCompatActivity activity;
    Dialog dialog;
    Context context;

    LogWriter log = new LogWriter();

    public static int i;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtAmount,txtDesc,txtsetOperator;

        GradientDrawable bgShape;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            txtsetOperator = itemView.findViewById(R.id.txtsetOperator);
            // This cast requires txtsetOperator's background to be a GradientDrawable; otherwise
            // creating a holder throws ClassCastException.
            bgShape = (GradientDrawable)txtsetOperator.getBackground();
        }
    }

    public ROfferAdapter(Context con,ArrayList<RofferPojo> list) {
        this.list = list;
        context = con;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_roffer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // pojo is final so the listener returns this row's amount; rebinding a recycled holder
        // replaces the listener, so taps follow the offer now shown.
        final RofferPojo pojo = list.get(position);

        holder.txtAmount.setText(pojo.getRs());
        holder.txtDesc.setText(pojo.getDesc());
        holder.bgShape.setColor(Color.parseColor("#FF4DB776"));

        holder.txtsetOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The amount is added to the Intent already passed to setResult, and context must
                // be the RofferActivity or the cast fails on tap.
                Intent data = new Intent();
                ((RofferActivity)context).setResult(2, data);
                data.putExtra("amount",pojo.getRs());
                ((RofferActivity)context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
