/*
 * Shows recharge records as rows and lets each row file a complaint about its recharge. A tap on a
 * row's complaint text asks for confirmation, and then autoComplaint builds a JSON request from
 * that row, encrypts it and sends it with Retrofit. The callback that receives the reply is chosen
 * once, in onAttachedToRecyclerView: either the context itself or the attached fragment whose view
 * contains the list. Replies that arrive while no callback is set are dropped.
 */
package com.pelrovo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.LastFiveRechargePojo;
import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.report.complaint.IAutoComplaintResponse;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recharge rows (last transactions, day report). Each row can raise a complaint for its recharge;
 * the reply goes to the screen showing the list, which implements IAutoComplaintResponse.
 */
public class NewLastRechargeReportAdapter extends RecyclerView.Adapter<NewLastRechargeReportAdapter.MyViewHolder> {

    /**
     * Used both for the confirmation dialog and to find the complaint callback.
     */
    Context context;
    private ArrayList<LastFiveRechargePojo> list;
    /**
     * Null until the adapter is attached to a RecyclerView, and it stays null if no host is found;
     * the reply handlers check it before use.
     */
    IAutoComplaintResponse iAutoComplaintResponse;
    LogWriter log = new LogWriter();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNumber, txtOperator, txtAmount, txtStatus, txtDate, txtTxId, txtComplaint;

        public MyViewHolder(View view) {
            super(view);
            txtNumber = view.findViewById(R.id.txtNumber);
            txtOperator = view.findViewById(R.id.txtOperator);
            txtAmount = view.findViewById(R.id.txtAmount);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtDate = view.findViewById(R.id.txtDate);
            txtTxId = view.findViewById(R.id.txtTxId);
            txtComplaint = view.findViewById(R.id.txtComplaint);
        }
    }

    public NewLastRechargeReportAdapter(Context context, ArrayList<LastFiveRechargePojo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The recharge fragments pass their activity as context, so the callback is then the fragment
     * whose view holds this list.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A context that implements the callback itself is used directly, without searching any
        // fragments.
        if (context instanceof IAutoComplaintResponse) {
            iAutoComplaintResponse = (IAutoComplaintResponse) context;
        } else if (context instanceof FragmentActivity) {
            // Otherwise the fragment tree is searched for the fragment that owns this
            // RecyclerView.
            iAutoComplaintResponse = findHost(((FragmentActivity) context).getSupportFragmentManager(), recyclerView);
        }
    }

    /**
     * Searches fragmentManager and its child managers depth first. A fragment matches when it
     * implements IAutoComplaintResponse and its root view is an ancestor of listView. The first
     * match in list order wins, and null means no fragment matched.
     */
    private IAutoComplaintResponse findHost(FragmentManager fragmentManager, View listView) {
        // A null fragment list is treated as having no fragments.
        if (fragmentManager.getFragments() == null) {
            return null;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Null slots and fragments with no host are skipped, and their child fragments are not
            // searched.
            if (fragment == null || fragment.getHost() == null) {
                continue;
            }
            if (fragment instanceof IAutoComplaintResponse && fragment.getView() != null) {
                // The walk starts at the list's parent, so a fragment whose root view is the
                // RecyclerView itself does not match. A parent fragment's view also contains its
                // children's views, and since the parent is checked before its children, a parent
                // that implements the callback wins.
                for (ViewParent p = listView.getParent(); p != null; p = p.getParent()) {
                    if (p == fragment.getView()) {
                        return (IAutoComplaintResponse) fragment;
                    }
                }
            }
            // Children are searched even when this fragment does not implement the callback, so a
            // list inside a nested fragment is still found.
            IAutoComplaintResponse child = findHost(fragment.getChildFragmentManager(), listView);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_last_recharge, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final LastFiveRechargePojo pojo = list.get(position);
        holder.txtNumber.setText(pojo.getConsumerNumber());
        holder.txtOperator.setText(pojo.getOperatorName());
        holder.txtAmount.setText(pojo.getAmount());
        holder.txtStatus.setText(pojo.getStatus());
        holder.txtDate.setText(pojo.getDOC());
        holder.txtTxId.setText(pojo.getTransactionID());
        // The listener is replaced on every bind, so a recycled row always confirms for the record
        // now at its position.
        holder.txtComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Please Confirm")
                        .showCancelButton(true)
                        .setCancelText("Cancel")
                        .setContentText("Raise a complaint for this recharge?")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // The dialog is closed first, so the confirmation does not stay
                                // open while the request runs.
                                autoComplaint(pojo);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Sends the row as a complaint (complaint.asmx/ComplaintInsert) with its recharge id.
     */
    private void autoComplaint(LastFiveRechargePojo pojo) {
        // UserID comes from the logged-in user. The operator, amount, recharge id, date and
        // customer number come from the row, and the subject and description are built here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", String.valueOf(UserDetails.UserId));
            jsonObject.put("OperatorID", pojo.getOperatorID());
            jsonObject.put("Amount", pojo.getAmount());
            jsonObject.put("RechargeID", pojo.getRechargeID());
            jsonObject.put("DOR", pojo.getDOC());
            jsonObject.put("Subject", "Recharge Complaint");
            jsonObject.put("Description", "Complaint for recharge " + pojo.getTransactionID() + " (" + pojo.getStatus() + ")");
            jsonObject.put("CustomerNumber", pojo.getConsumerNumber());
            log.i("Report Request", jsonObject.toString());
            String encrypted = new Cryptography_Android().Encrypt(jsonObject.toString());
            // An empty encryption result ends the send with no alert and no callback.
            if (encrypted.equals("")) {
                return;
            }
            IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
            webObject.AddComplaintWebservice(encrypted, new KeyDataReader().get()).enqueue(new Callback<WebserviceResponsePojo>() {
                @Override
                public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                    // With no callback the reply is dropped, and no alert is shown.
                    if (iAutoComplaintResponse == null) {
                        return;
                    }
                    iAutoComplaintResponse.dismissPDialog();
                    try {
                        // Example: HTTP 200 with status SUCCESS and body "X" goes to
                        // sendSuccessResponse("X"), while SUCCESS with an empty body falls to
                        // errorAlert("SUCCESS") and shows the status text.
                        if (response.code() == 200) {
                            if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                                iAutoComplaintResponse.sendSuccessResponse(response.body().getBody());
                            } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                                iAutoComplaintResponse.sendFailureResponse(response.body().getBody());
                            } else {
                                iAutoComplaintResponse.errorAlert(response.body().getStatus());
                            }
                        } else {
                            iAutoComplaintResponse.errorAlert(AllMessages.somethingWrong);
                        }
                    } catch (Exception e) {
                        // A null body or status throws inside the try and ends as the generic
                        // error.
                        e.printStackTrace();
                        iAutoComplaintResponse.errorAlert(AllMessages.somethingWrong);
                    }
                }

                @Override
                public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                    log.i("onFailure", t.toString());
                    if (iAutoComplaintResponse != null) {
                        iAutoComplaintResponse.dismissPDialog();
                        iAutoComplaintResponse.errorAlert(AllMessages.internetError);
                    }
                }
            });
        } catch (Exception e) {
            // Catches a JSONException from put and anything thrown while encrypting or building
            // the call; the user is shown nothing.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
