/*
 * Screen that retrieves and lists the success-recharge entries for a date handed over by the
 * launching intent. onCreate configures the list and toolbar, takes the "strDate" extra and
 * straight away sends an encrypted request through WebserviceMode2, with this activity set as the
 * ISuccessRecharge callback. The progress dialog is shown only once the request is sent, and each
 * reply handler dismisses it on entry. A successful reply is decrypted, parsed into
 * DashRechargePojo items and bound through DashBoardRechargeAdapter, with an error alert on any
 * exception; a failure reply is decrypted and logged only.
 */
package com.pelrovo.dashBoard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.R;
import com.pelrovo.adapter.DashBoardRechargeAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.DashRechargePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.ISuccessRecharge;
import com.pelrovo.model.WebserviceMode2;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessRechargeActivity extends AppCompatActivity implements ISuccessRecharge {
    LogWriter log = new LogWriter();
    /**
     * No adapter is set until a reply is parsed; each successful reply attaches a new one.
     */
    RecyclerView listView;
    /**
     * Read from the intent in onCreate and used as the single Date value of the request.
     */
    String strDate;
    /**
     * Opened when the request is sent; closed at the start of either reply handler.
     */
    CustomProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_recharge);
        listView = (RecyclerView)findViewById(R.id.listView);
        // Constructed with just a context, the layout manager stacks rows vertically.
        LinearLayoutManager lLayout = new LinearLayoutManager(getApplicationContext());
        listView.setLayoutManager(lLayout);
        listView.setItemAnimator(new DefaultItemAnimator());
        // The list stays blank until a successful reply supplies an adapter.
        listView.setAdapter(null);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Success Recharge");
// Set the Toolbar title
        SpannableString spannableString = new SpannableString("Success Recharge");
        // Coloring spans the entire title, index 0 to its length, using the white color resource.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Success Recharge".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Swaps in the white title in place of the plain one set above.
        getSupportActionBar().setTitle(spannableString);
        pDialog=new CustomProgressDialog(this);

        Intent intent = getIntent();
         // The launching intent must include extras, because getExtras returns null otherwise and
         // this line throws; without the key strDate is simply null.
         strDate = intent.getExtras().getString("strDate");
         // Started from onCreate, so recreating the activity sends the request again.
         getSuccessRecharge();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        // Pressing the up arrow finishes this screen.
        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    private void getSuccessRecharge(){
        KeyDataReader keyData = new KeyDataReader();
        String strMobile = keyData.get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: strDate "D" builds {"Date":"D"}; if strDate is null the key is dropped and
            // the request is {}.
            jsonObject.put("Date",strDate);
            String request = jsonObject.toString();
            log.i("Report Request", request);

            String encryptedData = cryptography_android.Encrypt(request);
            log.i("encrypted String", encryptedData);

            // Nothing is sent, and no dialog appears, when encryption returns an empty string.
            if (!encryptedData.equals("")) {

                WebserviceMode2 webserviceMode2 = new WebserviceMode2();
                // Assigned ahead of the call so the service object holds this activity once
                // todaysSuccessRecharge runs.
                webserviceMode2.iSuccessRecharge=this;
                webserviceMode2.todaysSuccessRecharge(encryptedData,strMobile);
                pDialog.showPDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTodaysSuccessRecharge(String response) {
        // Dismissed up front so the dialog closes even if decrypting or parsing fails.
        pDialog.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson=new Gson();
        try {
            String decryptedString = cryptography_android.Decrypt(response);
            log.i("getTodaysSuccessRecharge", decryptedString);
            // Expects a JSON array of DashRechargePojo; on any error the list stays empty and the
            // something-wrong message shows.
            ArrayList<DashRechargePojo> rechargeStatus = gson.fromJson(decryptedString, new TypeToken<ArrayList<DashRechargePojo>>() {
            }.getType());

            // Each reply creates a new adapter, replacing the rows currently shown.
            DashBoardRechargeAdapter dashBoardRechargeAdapter= new DashBoardRechargeAdapter(rechargeStatus);
            listView.setAdapter(dashBoardRechargeAdapter);

        }catch (Exception e){
            // Raised for any exception in decrypting, parsing or binding, after the dialog has
            // been dismissed.
            new AlertImpl(this).errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void getSaleReportFailResponse(String msg) {
        // Failure replies only close the dialog and log the decrypted text; the list is untouched.
        pDialog.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String decryptedString = cryptography_android.Decrypt(msg);
            log.i("getTodaysSuccessRecharge", decryptedString);

        }catch (Exception e){
        }
    }
}
