/*
 * Runs the wallet-to-wallet transfer screen. The user enters a contact number and presses view,
 * which has the presenter look up the recipient. getBalanceTransferDownLineList then stores the
 * recipient id in retid, locks the number and shows the amount and transfer controls. Transfer
 * checks the amount, asks for confirmation, then collects the mPin into pin before calling
 * balanceTransfer. The ITransferView getters expose this form state (retid, amount, pin, last
 * balance) to the presenter. A success alert refetches the balance and resets the form to the
 * lookup step.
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
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.chekAvailableBalance.AvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalanceView;
import com.pelrovo.databinding.ActivityWalletToWalletTransferBinding;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.SenderDetailsPojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;

public class WalletToWalletTransferActivity extends AppCompatActivity implements ITransferView, IAvailableBalanceView {

    /**
     * Holds the layout's views; it is only usable after setContentView in onCreate has run.
     */
    ActivityWalletToWalletTransferBinding walletTransferBinding;
    Button btnSubmit;
    AlertImpl alert;
    Dialog dialog;
    /**
     * CurrentBalalnce stays null until availableBalance first runs; retid stays empty until a
     * recipient is chosen; pin is only set by the mPin dialog.
     */
    String CurrentBalalnce, retid = "", pin = "";
    /**
     * Context handed to SweetAlertDialog in confirmClick.
     */
    Context c = this;
    ITransferPresenter iTransferPresenter;
    CustomProgressDialog pDialog;
    IAvailableBalancePresenter iAvailableBalancePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletTransferBinding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_to_wallet_transfer);
        alert = new AlertImpl(this);
        pDialog = new CustomProgressDialog(this);
        iAvailableBalancePresenter = new AvailableBalancePresenter(this);
        // The balance request starts before the transfer presenter exists; its result comes back
        // later through availableBalance.
        iAvailableBalancePresenter.getAvailableBalance();
        iTransferPresenter = new TransferPresenter(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Wallet Transfer");
        SpannableString s = new SpannableString("Wallet Transfer");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the plain title with a copy coloured white over its full length, from 0 to
        // s.length().
        getSupportActionBar().setTitle(s);
        // The amount and transfer controls stay hidden until a recipient lookup succeeds.
        walletTransferBinding.layAmount.setVisibility(View.GONE);
        walletTransferBinding.layButton.setVisibility(View.GONE);

        walletTransferBinding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty contact number only sets an error on the field, and no lookup is sent.
                if (walletTransferBinding.editContactNo.getText().toString().equals("")) {
                    walletTransferBinding.editContactNo.setError(String.format(AllMessages.pleaseEnter, "Contact No"));
                } else {
                    iTransferPresenter.viewUser();
                }

            }
        });
        walletTransferBinding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; any non-empty text goes on to confirmation.
                if (Amount().isEmpty()) {
                    editAmountError();
                } else {
                    confirmClick();
                }
            }
        });

    }

    @Override
    public void downlineMemError() {
    }

    @Override
    public void editMemberIdError() {
    }

    @Override
    public void editAmountError() {
        walletTransferBinding.editAmount.setError(String.format(AllMessages.pleaseEnter, "Amount"));
        walletTransferBinding.editAmount.requestFocus();
    }

    @Override
    public void editRemarkError() {

    }

    @Override
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> downLineListpos) {
        // Each entry is checked against the logged-in user's number, so the user cannot pick
        // themselves. Entries with another number fill the form, and a later one overwrites an
        // earlier one. Entries with the user's own number raise an error alert. An empty list
        // changes nothing.
        for (BalTransDownlineListPojo pojo : downLineListpos) {
            if (!UserDetails.MobileNumber.equals(pojo.getMobileNumber())) {

                walletTransferBinding.editContactNo.setText(pojo.getMobileNumber());
                retid = String.valueOf(pojo.getUserID());
                // The contact field is locked once a recipient is chosen so the shown number and
                // retid cannot drift apart; clear() empties and unlocks it for the next lookup.
                walletTransferBinding.editContactNo.setEnabled(false);
                // Shows the name and id together, for example name "N" and id 42 give "N-(42)".
                walletTransferBinding.txtUsername.setText(pojo.getUserName() + "-(" + pojo.getUserID() + ")");
                walletTransferBinding.layAmount.setVisibility(View.VISIBLE);
                walletTransferBinding.layButton.setVisibility(View.VISIBLE);
                walletTransferBinding.layViewButton.setVisibility(View.GONE);

            } else {
                errorAlert(AllMessages.transferError);
            }
        }

    }

    @Override
    public void senderDetails(ArrayList<SenderDetailsPojo> senderDetailsPojos) {

    }

    @Override
    public void confirmClick() {
        // The dialog shows retid and the typed amount. Confirm closes it and opens the mPin
        // dialog. Cancel only closes it, so the form keeps its values.
        new SweetAlertDialog(c, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Please Confirm")
                .setCustomImage(R.mipmap.ic_launcher)
                .showCancelButton(true)
                .setCancelText("Cancel")
                .setContentText(String.format("MemberId: %s\nAmount: %s", ReceiverId(), Amount()))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        mPinDialog();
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

    @Override
    public String SenderId() {
        // Taken from the static UserDetails.UserId, not from the form.
        return String.valueOf(UserDetails.UserId);
    }

    @Override
    public String ReceiverId() {
        return retid;
    }

    @Override
    public String Amount() {
        return walletTransferBinding.editAmount.getText().toString();
    }

    @Override
    public String remark() {
        // This screen collects no remark, so null is returned.
        return null;
    }

    @Override
    public String SenderOpBalance() {
        // Returns the last balance text received, which is null before the first balance callback.
        return CurrentBalalnce;
    }

    @Override
    public String RequestId() {
        // A fixed request id is sent for every transfer from this screen.
        return "0";
    }

    @Override
    public String Type() {
        // A fixed type code is sent for every transfer from this screen.
        return "W";
    }

    @Override
    public String RechargePin() {
        return pin;
    }

    /**
     * Puts the screen back into lookup mode. Emptying retid keeps a later transfer from reusing
     * the previous recipient.
     */
    private void clear() {
        walletTransferBinding.editContactNo.setText("");
        walletTransferBinding.editAmount.setText("");
        retid = "";
        walletTransferBinding.editContactNo.setEnabled(true);
        walletTransferBinding.layAmount.setVisibility(View.GONE);
        walletTransferBinding.layButton.setVisibility(View.GONE);
        walletTransferBinding.layViewButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void editPinError() {
    }

    @Override
    public void mPinDialog() {
        // A new dialog is built on each call, and btnSubmit is repointed to its button.
        dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        dialog.setContentView(R.layout.dialog_pin);
        dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
        dialog.setTitle("mPin");
        final EditText edtPin = dialog.findViewById(R.id.editPin);
        btnSubmit = dialog.findViewById(R.id.btnSubmmit);
        dialog.show();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty mPin only shows an error and leaves the dialog open.
                if (edtPin.getText().toString().equals("")) {
                    edtPin.setError(String.format(AllMessages.pleaseEnter, "mPin"));
                } else {
                    // pin must be stored before balanceTransfer runs, so that RechargePin returns
                    // the entered value.
                    pin = edtPin.getText().toString();
                    iTransferPresenter.balanceTransfer();
                    dialog.dismiss();
                }
            }
        });

    }

    @Override
    public String contactNumber() {
        return walletTransferBinding.editContactNo.getText().toString();
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String error) {
        alert.errorAlert(error);
    }

    @Override
    public void successAlert(String success) {
        alert.successAlert(success);
        // After a successful transfer the balance is fetched again and the form goes back to the
        // recipient lookup.
        iAvailableBalancePresenter.getAvailableBalance();
        clear();
    }

    @Override
    public void availableBalance(ArrayList<AvailableBalancePojo> availableBalancePojos) {
        // Each entry overwrites the balance, so the last one wins. An exception is swallowed per
        // entry, and the previous value stays in place.
        for (AvailableBalancePojo availableBalancePojo : availableBalancePojos) {
            try {
                CurrentBalalnce = String.valueOf(availableBalancePojo.getCurrentBalance());
                walletTransferBinding.txtBalance.setText(String.valueOf(availableBalancePojo.getCurrentBalance()));

            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
