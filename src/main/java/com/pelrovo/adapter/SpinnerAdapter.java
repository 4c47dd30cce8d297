/*
 * Shows ItemData entries as an icon and a label in a spinner, using the same row layout for the
 * closed view and for the dropdown.
 */
package com.pelrovo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrovo.R;
import com.pelrovo.recharge.ItemData;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<ItemData>
{

    LayoutInflater inflater;
    Activity context;
    int groupid;
    ArrayList<ItemData> list;
    /**
     * groupid is the layout inflated for each row, while id only goes to ArrayAdapter; the groupid
     * layout must contain views with the ids img and txt.
     */
    public SpinnerAdapter(Activity context, int groupid, int id,  ArrayList<ItemData> list){
        super(context,id,list);
        this.list=list;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.groupid=groupid;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View itemView=inflater.inflate(groupid,parent,false);
        ImageView img=itemView.findViewById(R.id.img);
        img.setImageResource(list.get(position).getImageId());
        TextView txt=itemView.findViewById(R.id.txt);
        txt.setText(list.get(position).getText());
        return itemView;
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent)
    {
        // Delegating here makes dropdown entries inflate the same groupid layout as the selected
        // view.
        return getView(position, convertView, parent);
    }
}
