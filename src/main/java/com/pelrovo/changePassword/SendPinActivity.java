/*
 * Runs a screen that sends a PIN to a chosen downline member. On start it asks DownlineModel for
 * the member list, and downlineList() decrypts the reply, parses it into BalTransDownlineListPojo
 * items and fills the autocomplete member box. Picking a suggestion records the member's user ID
 * and the box text in retid and retText. Send accepts the pick only while the box still shows that
 * text, then sendPinPassword() encrypts {"UserId": id} and hands it to DownlineModel. Each
 * IDownlineModel callback here first dismisses the progress dialog.
 */
package com.pelrovo.changePassword;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.R;
import com.pelrovo.adapter.AutocompleteTextAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivitySendPinBinding;
import com.pelrovo.downlinelist.DownlineModel;
import com.pelrovo.downlinelist.IDownlineModel;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendPinActivity extends AppCompatActivity implements IDownlineModel {
    ActivitySendPinBinding activitySendPinBinding;
    CustomProgressDialog pDialog;
    AlertImpl alert;
    /**
     * User ID of the picked member; empty means nothing has been picked yet, which Send rejects.
     */
    String retid = "";
    /** The member box's text when retid was picked; Send refuses the pick once the box differs. */
    String retText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySendPinBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_pin);
        alert = new AlertImpl(this);

        pDialog = new CustomProgressDialog(this);
        // The list request is sent from onCreate, so the member box has no suggestions until
        // downlineList() runs.
        getDownline();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("DownLine List");
        SpannableString title = new SpannableString("DownLine List");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "DownLine List".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        activitySendPinBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, after a pick the box shows the suggestion's text and retText equals
                // it. Typing one more letter makes the texts differ, so the error appears even
                // though retid is still set.
                if (retid.equals("") || !activitySendPinBinding.editMemberId.getText().toString().equals(retText)) {
                    activitySendPinBinding.editMemberId.setError(String.format(AllMessages.pleaseSelect,"Member"));
                    activitySendPinBinding.editMemberId.requestFocus();
                } else {
                    sendPinPassword(retid);
                }
            }
        });
        activitySendPinBinding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast holds because the adapter set in downlineList() is built from
                // BalTransDownlineListPojo items.
                BalTransDownlineListPojo balTransDownlineListPojo = (BalTransDownlineListPojo) adapterView.getItemAtPosition(i);
                // The selected item's user ID is kept with the text the pick put in the box;
                // editing the text afterwards makes Send ask for a pick again.
                retid=balTransDownlineListPojo.getUserID().toString();
                retText=activitySendPinBinding.editMemberId.getText().toString();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getDownline() {

        String requestParameterKey = new KeyDataReader().get();
        DownlineModel downlineModel = new DownlineModel();
        downlineModel.iDownlineModel = this;
        downlineModel.getDownlineList("", requestParameterKey);
        // Both list callbacks dismiss this dialog first.
        pDialog.showPDialog();
    }

    /**
     * Response to the send-PIN request. The member box is cleared, so pressing Send again asks
     * for a member.
     */
    @Override
    public void searchNumberResponse(String responseBody) {
        // The dialog is dismissed before decryption, so it closes even when the reply cannot be
        // decrypted. A decryption failure here only prints a stack trace, with no alert.
        pDialog.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String sucessBody = cryptography_android.Decrypt(responseBody);
            alert.successAlert(sucessBody);
            activitySendPinBinding.editMemberId.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike downlineListFail(), this method shows no alert when decryption fails.
     */
    @Override
    public void searchNumberFailResponse(String responseBody) {
        pDialog.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String failureBody = cryptography_android.Decrypt(responseBody);
            alert.errorAlert(failureBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog before alerting, so it is correct to call from any point of a
     * request; the list callbacks call it after their own dismiss.
     */
    @Override
    public void errorAlert(String message) {
        pDialog.dismissPDialog();
        alert.errorAlert(message);
    }

    @Override
    public void downlineList(String responseBody) {
        pDialog.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson = new Gson();
        try {
            String sucessBody = cryptography_android.Decrypt(responseBody);
            // The decrypted body is expected to be a JSON array of members; any parse failure
            // shows the generic error and the list stays empty.
            ArrayList<BalTransDownlineListPojo> balTransDownLineLists = gson.fromJson(sucessBody, new TypeToken<ArrayList<BalTransDownlineListPojo>>() {
            }.getType());
            AutocompleteTextAdapter autocompleteTextAdapter = new AutocompleteTextAdapter(this, R.layout.adapter_autocomplete_text, balTransDownLineLists);
            autocompleteTextAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activitySendPinBinding.editMemberId.setAdapter(autocompleteTextAdapter);
            // A threshold of 1 shows suggestions after the first typed character.
            activitySendPinBinding.editMemberId.setThreshold(1);
        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void downlineListFail(String responseBody) {
        pDialog.dismissPDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String failureBody = cryptography_android.Decrypt(responseBody);
            // The decrypted failure text is shown as it is; if decryption fails, the generic
            // message is shown instead.
            errorAlert(failureBody);
        } catch (Exception e) {
            e.printStackTrace();
            errorAlert(AllMessages.somethingWrong);
        }
    }

    /**
     * Builds {"UserId": memberid}, logs it, encrypts it and sends it with the request key. An
     * empty cipher text sends nothing, and any exception is only printed, so in those cases the
     * user sees no progress dialog and no alert.
     */
    private void sendPinPassword(String memberid) {
        String requestParameterKey = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", memberid);
            String body = jsonObject.toString();
            Log.i("Report Request", body);
            String encryptedString = cryptography_android.Encrypt(body);
            Log.i("encrypted String", encryptedString);
            if (!encryptedString.equals("")) {
                DownlineModel downlineModel = new DownlineModel();
                downlineModel.iDownlineModel = this;
                downlineModel.webserviceMethod(encryptedString, requestParameterKey);
                // Shown only after the request is handed to DownlineModel; searchNumberResponse()
                // and searchNumberFailResponse() both dismiss it.
                pDialog.showPDialog();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
