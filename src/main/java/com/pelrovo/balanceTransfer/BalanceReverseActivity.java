/*
 * Screen for reversing balance from a selected downline member, built around a presenter that
 * calls back into this activity. On creation it asks for the user's own available balance and the
 * downline list. Picking a member stores its id and fetches that member's details, which fill the
 * details panel and set parentID and senderOpBalance. The transfer button hands control to the
 * presenter, which reads the form through the getters here and reports back through the error,
 * confirm and alert callbacks. A confirmed reverse is sent with the parent id and the member's
 * balance. Success refreshes the balance and clears the form.
 */
package com.pelrovo.balanceTransfer;

import android.app.Dialog;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.pelrovo.R;
import com.pelrovo.adapter.AutocompleteTextAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.databinding.ActivityBalanceReverseBinding;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.SenderDetailsPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;

public class BalanceReverseActivity extends AppCompatActivity implements ITransferView, IAvailableBalanceView {
    ActivityBalanceReverseBinding balanceReverseBinding;
    AlertImpl alert;
    ITransferPresenter balancePresenter;
    /**
     * Shared form state: retid is set when a member is picked, parentID and senderOpBalance come
     * from senderDetails, and CurrentBalalnce comes from availableBalance. clear() resets only
     * retid and parentID.
     */
    String retid = "", parentID = "", senderOpBalance = "", CurrentBalalnce;
    IAvailableBalancePresenter iAvailableBalancePresenter;
    CustomProgressDialog progressDialog;
    Dialog dialog;
    EditText edtPin;
    Button btnSubmit;
    Context context = this;


    /**
     * Logs a custom analytics event carrying the typed amount string; it runs only from the
     * confirm button, just before the reverse request.
     */
    private void BalanceReverseEvent(String rAmt) {
        Answers.getInstance().logCustom(new CustomEvent("BalanceReverse").
                putCustomAttribute("Amount", rAmt));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceReverseBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_reverse);
        progressDialog = new CustomProgressDialog(this);
        alert = new AlertImpl(this);
        balancePresenter = new TransferPresenter(this);
        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        // Both lookups start before the toolbar is set up. Their results come back through
        // availableBalance and getBalanceTransferDownLineList.
        iAvailableBalancePresenter.getAvailableBalance();
        balancePresenter.getDownLineList();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Reverse");
        // Replaces the plain title set just above with one coloured white across its full length
        // (span from 0 to length).
        SpannableString s = new SpannableString("Balance Reverse");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        // The details panel stays hidden until senderDetails shows it; clear() hides it again.
        balanceReverseBinding.LayDetails.setVisibility(View.GONE);

        balanceReverseBinding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from a BalTransDownlineListPojo list, so the cast matches.
                // The user id becomes ReceiverId and is used to fetch that member's details.
                BalTransDownlineListPojo member = (BalTransDownlineListPojo) parent.getItemAtPosition(position);
                retid = member.getUserID().toString();
                balancePresenter.getDetails(retid);
            }

        });

        balanceReverseBinding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is checked here; the presenter drives validation and the next step.
                balancePresenter.validateBalanceTransfer();
            }
        });

    }


    @Override
    public String remark() {
        // Only the remark is trimmed, so a remark of spaces reads as empty. Amount and RechargePin
        // return the raw text.
        return balanceReverseBinding.editDesc.getText().toString().trim();
    }

    @Override
    public void editRemarkError() {
        balanceReverseBinding.editDesc.setError(String.format(AllMessages.pleaseEnter, "remark"));
        balanceReverseBinding.editDesc.requestFocus();
    }

    @Override
    public void editMemberIdError() {
        balanceReverseBinding.editMemberId.setError(String.format(AllMessages.pleaseEnter, "MemberId"));
        balanceReverseBinding.editMemberId.requestFocus();
    }

    @Override
    public void downlineMemError() {
        balanceReverseBinding.editMemberId.setError(String.format(AllMessages.pleaseSelect, "Member From Downline"));
        balanceReverseBinding.editMemberId.requestFocus();
    }

    @Override
    public void editAmountError() {
        balanceReverseBinding.editAmount.setError(String.format(AllMessages.pleaseEnter, "Amount"));
        balanceReverseBinding.editAmount.requestFocus();
    }

    @Override
    public void editPinError() {
        balanceReverseBinding.editPin.setError(String.format(AllMessages.pleaseEnter, "Pin"));
        balanceReverseBinding.editPin.requestFocus();
    }


    @Override
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> list) {
        AutocompleteTextAdapter autocompleteTextAdapter = new AutocompleteTextAdapter(this, R.layout.adapter_autocomplete_text, list);
        autocompleteTextAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        balanceReverseBinding.editMemberId.setAdapter(autocompleteTextAdapter);
        // A threshold of 1 shows suggestions after the first typed character.
        balanceReverseBinding.editMemberId.setThreshold(1);
    }

    @Override
    public void confirmClick() {
        // The dialog shows parentID, taken from the member's details, rather than the picked
        // member's own id (retid), together with the amount text.
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Please Confirm")
                .setCustomImage(R.mipmap.ic_launcher)
                .showCancelButton(true)
                .setCancelText("Cancel")
                .setContentText(String.format("MemberId: %s\nAmount: %s", parentID, Amount()))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The order is: log the event, close the dialog, then send the reverse.
                        // The request uses parentID and the member's balance from senderDetails,
                        // not this user's CurrentBalalnce.
                        BalanceReverseEvent(Amount());
                        sweetAlertDialog.dismiss();
                        balancePresenter.balanceReverse(parentID, senderOpBalance);
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public String SenderId() {
        // The sender is always the logged-in user, read from static user details.
        return String.valueOf(UserDetails.UserId);
    }

    @Override
    public String ReceiverId() {
        return retid;
    }

    @Override
    public String Amount() {
        return balanceReverseBinding.editAmount.getText().toString();
    }

    @Override
    public String SenderOpBalance() {
        // Stays null until the first availableBalance callback sets it.
        return CurrentBalalnce;
    }

    @Override
    public String RechargePin() {
        return balanceReverseBinding.editPin.getText().toString();
    }

    @Override
    public void mPinDialog() {
        // The pin dialog closes only when Submit is pressed with a non-empty pin; an empty pin
        // just sets an error on the field.
        dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("mPin");
        edtPin = dialog.findViewById(R.id.editPin);
        btnSubmit = dialog.findViewById(R.id.btnSubmmit);
        dialog.show();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtPin.getText().toString().equals("")) {
                    edtPin.setError(String.format(AllMessages.pleaseEnter, "mPin"));
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String error) {
        alert.errorAlert(error);
    }

    @Override
    public void successAlert(String success) {
        alert.successAlert(success);
        // After a success the balance is requested again, because the reverse changes it, and the
        // form is reset for the next entry.
        iAvailableBalancePresenter.getAvailableBalance();
        clear();
    }

    @Override
    public void senderDetails(ArrayList<SenderDetailsPojo> list) {
        balanceReverseBinding.LayDetails.setVisibility(View.VISIBLE);
        // Each entry overwrites the same views and fields, so the last one wins; with two entries
        // the second is shown. An empty list still shows the panel with whatever it held before.
        for (SenderDetailsPojo details : list) {
            balanceReverseBinding.txtName.setText(details.getName());
            balanceReverseBinding.txtMobleNo.setText(details.getMobileNumber());
            balanceReverseBinding.txtRole.setText(details.getUserType());
            balanceReverseBinding.txtTo.setText(details.getParentName());
            balanceReverseBinding.txtSendBal.setText(String.valueOf(details.getCurrentBalance()));
            parentID = String.valueOf(details.getParentID());
            senderOpBalance = String.valueOf(details.getCurrentBalance());
        }
    }

    private void clear() {
        // senderOpBalance and CurrentBalalnce are not reset here. A new member pick or balance
        // reply replaces them.
        balanceReverseBinding.editMemberId.setText("");
        balanceReverseBinding.editAmount.setText("");
        balanceReverseBinding.editPin.setText("");
        retid = "";
        parentID = "";
        balanceReverseBinding.editDesc.setText("");
        balanceReverseBinding.LayDetails.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> list) {
        // A failure on one entry is swallowed and the loop goes on, so the last entry that
        // succeeds sets the shown balance.
        for (AvailableBalancePojo balance : list) {
            try {
                CurrentBalalnce = String.valueOf(balance.getCurrentBalance());
                balanceReverseBinding.txtBalance.setText(String.valueOf(balance.getCurrentBalance()));
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open so it does not remain after the activity is
        // destroyed.
        progressDialog.dismissPDialog();
    }

    @Override
    public String contactNumber() {
        // This screen has no contact number field and answers null.
        return null;
    }

    @Override
    public String Type() {
        // Type "RE" and request id "0" are fixed for every reverse sent from this screen.
        return "RE";
    }

    @Override
    public String RequestId() {
        return "0";
    }
}
