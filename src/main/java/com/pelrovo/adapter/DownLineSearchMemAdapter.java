/*
 * Shows downline members in a RecyclerView with name, mobile, id and a formatted balance, and lets
 * the user ask for a member's password and PIN to be sent to their registered mobile.
 * onCreateViewHolder inflates a row and MyViewHolder looks up its views once; onBindViewHolder
 * fills them and wires the send button. A tap opens a confirm dialog, and only Confirm calls
 * sendPinOnMobile. That method builds a JSON request with the user id, encrypts it and passes it
 * with a key to a DownlineModel whose callback is the hosting context, so that context must
 * implement IDownlineModel.
 */
package com.pelrovo.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.downlinelist.DownlineModel;
import com.pelrovo.downlinelist.IDownlineModel;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.DownlineListPojo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownLineSearchMemAdapter extends RecyclerView.Adapter<DownLineSearchMemAdapter.MyViewHolder>{

    public static int i;

    Context context;

    ProgressDialog pDialog;

    private List<DownlineListPojo> list;

    /**
     * Holds the row's views, found once at creation so binding does not search the layout again;
     * txtTotalBalance is looked up but never set by this adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtMobile, txtId, txtBalance,txtTotalBalance;
        Button btnSend;

        public MyViewHolder(View view)
        {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtMobile = view.findViewById(R.id.txtMobile);
            txtId = view.findViewById(R.id.txtId);
            txtBalance = view.findViewById(R.id.txtBalance);
            btnSend = view.findViewById(R.id.btnSend);
            txtTotalBalance = view.findViewById(R.id.txtTotalBalance);
        }
    }


    public DownLineSearchMemAdapter(Context context, List<DownlineListPojo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpater_downline_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // pojo is final so the nested click listeners can capture this row's member.
        final DownlineListPojo pojo = list.get(position);
        holder.txtName.setText(pojo.getUserName());
        holder.txtMobile.setText(pojo.getMobileNumber());
        holder.txtId.setText(String.valueOf(pojo.getUserID()));

        // If the balance cannot be parsed, the exception is swallowed and txtBalance stays
        // cleared.
        holder.txtBalance.setText("");
        try {
            // The balance is turned into a string and then parsed, so any value whose text is
            // numeric works; for example 1234.5 is shown as 1234.50, formatted in the default
            // locale.
            float amt = Float.parseFloat(String.valueOf(pojo.getCurrentBalance()));
            holder.txtBalance.setText(String.format("%.02f", amt));
        } catch (Exception e) {

        }

        // Each bind replaces the listener the recycled holder had, so the button targets the
        // member now shown.
        holder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new SweetAlertDialog(context,SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Please Confirm")
                        .setCustomImage(R.mipmap.ic_launcher)
                        .showCancelButton(true)
                        .setCancelText("Cancel")
                        .setContentText("Are you sure to send Password and Pin on Register Mobile No.?")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The dialog is dismissed before the request starts, and the user
                                // id is sent as a string.
                                sDialog.dismiss();
                                sendPinOnMobile(String.valueOf(pojo.getUserID()));

                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                sweetAlertDialog.dismiss();

                            }
                        })
                        .show();
            }
        });

    }

    private void sendPinOnMobile(String userId) {

        String DIRECT_WEBSITE_KEY="";

        KeyDataReader ky=new KeyDataReader();
        // The key read here is sent alongside the encrypted body; this method does not use it for
        // encryption.
        DIRECT_WEBSITE_KEY=ky.get();

        JSONObject requestObj;
        String encryptionEnteredString = "";

        Cryptography_Android cry_android = new Cryptography_Android();

        requestObj = new JSONObject();

        try {

            // The request body holds only UserId, for example {"UserId":"42"}.
            requestObj.put("UserId", userId);
            String RequestStringEntered = requestObj.toString();

            Log.i("Report Request", RequestStringEntered);

            encryptionEnteredString = cry_android.Encrypt(RequestStringEntered);//encrypted String

            Log.i("encrypted String", encryptionEnteredString);

            // An empty encrypted string skips the call silently, and nothing is shown to the user.
            if (!encryptionEnteredString.equals("")) //Check encrypted string is not empty
            {
                DownlineModel downlineModel = new DownlineModel();
                // This cast makes the hosting context receive the web service result; a context
                // that does not implement IDownlineModel throws ClassCastException, which the
                // catch below prints.
                downlineModel.iDownlineModel = (IDownlineModel)context;
                downlineModel.webserviceMethod(encryptionEnteredString, DIRECT_WEBSITE_KEY);//call webservices

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
