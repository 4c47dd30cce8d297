/*
 * Shows offers as RecyclerView rows, each with an amount, a description and a select button.
 * Pressing select returns that amount to the hosting RofferActivity and closes it. Each holder
 * caches the button's background shape so binding can recolour it.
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

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.MyViewHolder> {

    AppCompatActivity activity;
    Dialog dialog;
    Context context;
    public static int i;
    LogWriter log = new LogWriter();
    private ArrayList<RofferPojo> list;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cutomer_no_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * The context is kept for the click handler, which casts it to RofferActivity. An adapter
     * built with any other context fails on click.
     */
    public CustomerListAdapter(Context mContext, ArrayList<RofferPojo> list) {
        this.list = list;
        this.context = mContext;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener can capture this row's offer.
        final RofferPojo pojo = list.get(position);

        holder.txtAmount.setText(pojo.getRs());
        holder.txtDesc.setText(pojo.getDesc());

        // The shape is recoloured green on each bind, using the drawable the holder fetched when
        // it was created.
        holder.bgShape.setColor(Color.parseColor("#FF4DB776"));

        // A new listener replaces the old one on each bind, so a recycled holder always returns
        // its current row's amount.
        holder.txtsetOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ((RofferActivity) context).setResult(2, intent);
                intent.putExtra("amount", pojo.getRs());
                ((RofferActivity) context).finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count comes from the live list passed in, which is kept by reference.
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtAmount, txtDesc, txtsetOperator;
        GradientDrawable bgShape;

        public MyViewHolder(View view) {
            super(view);
            txtAmount = view.findViewById(R.id.txtAmount);
            txtDesc = view.findViewById(R.id.txtDesc);
            txtsetOperator = view.findViewById(R.id.txtsetOperator);
            // The background of txtsetOperator in the layout must be a GradientDrawable, or
            // creating the holder throws.
            bgShape = (GradientDrawable)
                    txtsetOperator.getBackground();
        }
    }

}
