/*
 * Loads the commission structure once on open and lets the user filter it by service type.
 * getCommissionStructure sends a request through CommissionStructureModel, handing it this
 * activity as inject, and shows a progress dialog. The ICommissionStructure callbacks then decrypt
 * the reply: a success becomes the AllDataList shown in full, and a failure is shown as an error
 * alert. The Show button filters AllDataList by the spinner's ServiceType, or shows everything for
 * "All". If nothing has loaded, it shows an error dialog instead.
 */
package com.pelrovo.report.commissionStructure;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.R;
import com.pelrovo.adapter.CommissionAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityCommissionStructureBinding;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.CommissionStructurePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.SpinnerData;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.util.ArrayList;

public class CommissionStructureActivity extends AppCompatActivity implements ICommissionStructure {
    /**
     * Kept so the anonymous listeners, where this is the listener, can still pass the activity to
     * adapters and dialogs.
     */
    Context context = this;
    LogWriter log = new LogWriter();
    CustomProgressDialog pDiaLog;
    ArrayAdapter<String> PAdapter;
    AlertImpl alert;
    ActivityCommissionStructureBinding activityCommissionStructureBinding;
    /**
     * Set only by the spinner listener, and used by the Show button as the filter text.
     */
    String ServiceType;
    /**
     * Starts empty, so pressing Show before a successful response goes to the error dialog branch.
     */
    ArrayList<CommissionStructurePojo> AllDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityCommissionStructureBinding = DataBindingUtil.setContentView(this, R.layout.activity_commission_structure);

        pDiaLog = new CustomProgressDialog(CommissionStructureActivity.this);
        alert = new AlertImpl(CommissionStructureActivity.this);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Comm. Structure");
        Spannable text = new SpannableString("Comm. Structure");
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Comm. Structure".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);

        // A null UserDetails.UserType would throw on equals. The empty catch then leaves the
        // distributor column visible and lets setup continue.
        try {
            if (UserDetails.UserType.equals(UserType.Retailer)) {
                activityCommissionStructureBinding.txtDistributer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // The request starts before the spinner is set up. Its results arrive later through
        // sendSuccessResponse or sendFailureResponse.
        getCommissionStructure();
        PAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, SpinnerData.CommissDrpodown);

        PAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        activityCommissionStructureBinding.spOperatorType.setAdapter(PAdapter);
        activityCommissionStructureBinding.spOperatorType.setOnItemSelectedListener
                (new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // The label is taken from SpinnerData.CommissDrpodown, the same array the
                        // adapter displays, so position indexes both.
                        ServiceType = SpinnerData.CommissDrpodown[position];

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }

                });

        activityCommissionStructureBinding.btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (AllDataList != null && AllDataList.size() > 0) {
                    ArrayList<CommissionStructurePojo> CommStruList = new ArrayList<CommissionStructurePojo>();

                    CommStruList.clear();
                    for (int i = 0; i < AllDataList.size(); i++) {
                        // The match is a substring test: a service name such as "Mobile Recharge"
                        // is kept when ServiceType is "Recharge".
                        if (AllDataList.get(i).getServiceName().contains(ServiceType)) {
                            CommStruList.add(AllDataList.get(i));
                        }
                    }


                    // For "All" the full list is shown, and the filtered list built above is not
                    // used.
                    if (ServiceType.equals("All")) {
                        CommissionAdapter adapter = new CommissionAdapter(context, AllDataList);
                        activityCommissionStructureBinding.ListView.setAdapter(adapter);
                    } else {
                        CommissionAdapter adapter = new CommissionAdapter(context, CommStruList);
                        activityCommissionStructureBinding.ListView.setAdapter(adapter);
                    }


                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Message")
                            .setContentText(AllMessages.dataNot).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            });
                    sweetAlertDialog.show();
                    // The confirm button is looked up only after show(), once the dialog's views
                    // exist. The null check skips recoloring if the layout has no such id.
                    Button btn = sweetAlertDialog.findViewById(R.id.confirm_button);
                    if (btn != null) {
                        btn.setBackgroundColor(btn.getResources().getColor(R.color.blue));
                    }
                }

            }
        });

    }


    /**
     * Reads the key, gives the model a reference to this activity for its callbacks, starts the
     * web request, then shows the progress dialog that dismissDialog hides.
     */
    public void getCommissionStructure() {
        String key = new KeyDataReader().get();
        CommissionStructureModel commissionStructureModel = new CommissionStructureModel();
        commissionStructureModel.inject = CommissionStructureActivity.this;
        commissionStructureModel.webserviceMethod(key);
        pDiaLog.showPDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void dismissDialog() {
        pDiaLog.dismissPDialog();
    }

    @Override
    public void sendSuccessResponse(String success) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson = new Gson();
        try {
            // The reply text is decrypted before parsing. A decryption failure falls into the
            // catch and shows the generic message.
            String decrypted = cryptography_android.Decrypt(success);

            log.i("sendSuccessResponse", decrypted);

            // The TypeToken carries the ArrayList<CommissionStructurePojo> element type to Gson,
            // which erasure would otherwise lose.
            ArrayList<CommissionStructurePojo> commissionPojo = gson.fromJson(decrypted, new TypeToken<ArrayList<CommissionStructurePojo>>() {
            }.getType());

            // Gson yields null for empty input. In that case AllDataList and the list view keep
            // their previous contents.
            if (commissionPojo != null) {
                AllDataList = commissionPojo;
                CommissionAdapter adapter = new CommissionAdapter(context, commissionPojo);
                activityCommissionStructureBinding.ListView.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            errorMsg(AllMessages.somethingWrong);
        }
    }

    @Override
    public void sendFailureResponse(String failureResponse) {
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try {
            // The failure body is decrypted and shown to the user exactly as received.
            String decrypted = cryptography_android.Decrypt(failureResponse);

            log.i("sendFailureResponse", decrypted);

            errorMsg(decrypted);
        } catch (Exception ex) {
            ex.printStackTrace();
            errorMsg(AllMessages.somethingWrong);
        }
    }

    @Override
    public void errorMsg(String msg) {
        alert.errorAlert(msg);
    }
}
