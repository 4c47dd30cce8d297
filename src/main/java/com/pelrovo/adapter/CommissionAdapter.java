/*
 * Shows commission rows in a ListView through a data-binding layout. Each row shows the service,
 * the operator, the distributor commission and the retailer commission. getView builds a new
 * binding for every row. Rows alternate between white and faint blue backgrounds by position.
 */
package com.pelrovo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelrovo.R;
import com.pelrovo.databinding.DownListitemBinding;
import com.pelrovo.json.CommissionStructurePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;
import java.util.List;

public class CommissionAdapter extends ArrayAdapter<CommissionStructurePojo> {
    /**
     * The view and binding fields are overwritten on every getView call, so they hold only the
     * most recently built row.
     */
    View view;
    private final Context context;
    List<CommissionStructurePojo> list;
    DownListitemBinding downListitemBinding;
    LogWriter log=new LogWriter();

    public CommissionAdapter(Context context, ArrayList<CommissionStructurePojo> list) {
        super(context, R.layout.down_listitem, list);
        this.context = context;
        this.list = list;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating a new binding each time means convertView is never reused.
        downListitemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.down_listitem, parent, false);
        view = downListitemBinding.getRoot();

        CommissionStructurePojo pojo = list.get(position);

        // UserDetails.UserType must be non-null here, because equals is called on it. Retailer
        // users do not see the distributor column.
        if(UserDetails.UserType.equals("Retailer")){
            downListitemBinding.txtDistributer.setVisibility(View.GONE);
        }

        downListitemBinding.txtServices.setText(pojo.getServiceName());
        downListitemBinding.txtOperatorName.setText(pojo.getOperatorName());

        // A missing distributor commission is shown as the literal text "null", not as a blank
        // field.
        if(pojo.getDistCommission() == null){
            downListitemBinding.txtDistributer.setText("null");
        }else {
            downListitemBinding.txtDistributer.setText(pojo.getDistCommission());
        }
        downListitemBinding.txtRetailer.setText(pojo.getRetailerCommission());


            // Even positions get white and odd positions get faint blue, so row 0 is white, row 1
            // is faint blue and row 2 is white again.
            if (position % 2 == 0) {
                view.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            } else {
                view.setBackgroundColor(getContext().getResources().getColor(R.color.faintBlue));
            }
        return view;
    }
}
