/*
 * Lists message box entries in a RecyclerView, each row showing the date, sender, user name and
 * message text taken straight from its MessageBoxPojo; holders look up the four views once, and
 * onBindViewHolder overwrites all four on each bind.
 */
package com.pelrovo.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.json.MessageBoxPojo;

import java.util.List;

public class MessageBoxAdapter extends RecyclerView.Adapter<MessageBoxAdapter.MyViewHolder>{

    public static int i;

    Context context;

    ProgressDialog pDialog;

    LinearLayout Layout,LayDispute;

    private List<MessageBoxPojo> list;

    /**
     * All four fields are set on every bind, so a recycled holder does not keep text from an
     * earlier message.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtdate, txtUserName, txtMessageFrom, txtMessage;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            txtdate = itemView.findViewById(R.id.txtdate);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            txtMessageFrom = itemView.findViewById(R.id.txtMessageFrom);
            txtMessage = itemView.findViewById(R.id.txtMessage);
        }
    }


    public MessageBoxAdapter(Context context, List<MessageBoxPojo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_messagebox_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

         // The pojo is read by position from the list given to the constructor, which is held by
         // reference, so changes to that list appear only after the caller notifies the adapter.
         MessageBoxPojo pojo = list.get(position);

        holder.txtdate.setText(pojo.getDateTime());
        holder.txtMessage.setText(pojo.getMessage());
        holder.txtMessageFrom.setText(pojo.getMessageFrom());
        holder.txtUserName.setText(pojo.getUserName());

    }

    @Override
    public int getItemCount() {
        // The item count tracks that same list, so an empty list shows no rows.
        return list.size();
    }

}
