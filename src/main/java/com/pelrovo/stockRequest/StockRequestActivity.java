/*
 * Screen that asks the parent user for stock. It shows the parent from UserDetails, offers the
 * PayMode choices and leaves checking and sending to StockRequestPresenter through the
 * IStockRequestView methods. A tap on the request button asks the presenter to validate. If that
 * passes, the presenter calls back confirmClick, and only the dialog's confirm button leads to
 * sendRequest. The presenter reads the form through the trimmed getters and drives the progress
 * dialog, field errors, alerts and clear from here.
 */
package com.pelrovo.stockRequest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityStockRequestBinding;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.SpinnerData;
import com.pelrovo.userContent.UserDetails;

/**
 * Stock (fund) request to the parent: amount, how it was paid, bank, UTR and a remark. The parent
 * fulfils it later with a balance transfer.
 */
public class StockRequestActivity extends AppCompatActivity implements IStockRequestView {
    ActivityStockRequestBinding stockRequestBinding;
    IStockRequestPresenter iStockRequestPresenter;
    CustomProgressDialog progressDialog;
    AlertImpl alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and gives typed access to its views; every getter,
        // error method and clear goes through this binding.
        stockRequestBinding = DataBindingUtil.setContentView(this, R.layout.activity_stock_request);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is wrapped in a span so the toolbar title is drawn in the white colour
        // resource.
        SpannableString s = new SpannableString("Stock Request");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        progressDialog = new CustomProgressDialog(this);
        alert = new AlertImpl(this);
        // The presenter keeps this activity as its view and calls back into it for dialogs, errors
        // and alerts.
        iStockRequestPresenter = new StockRequestPresenter(this);
        // Shown as "name (mobile)" from static values set at login; string concatenation prints a
        // null value as "null".
        stockRequestBinding.txtRequestTo.setText(UserDetails.parentName + " (" + UserDetails.ParentMobileNo + ")");
        // The adapter lists SpinnerData.PayMode in order, so the selected position indexes the
        // same array in spPayMode.
        ArrayAdapter<String> payModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.PayMode);
        payModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stockRequestBinding.spPayMode.setAdapter(payModeAdapter);
        stockRequestBinding.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iStockRequestPresenter.validateRequest();
            }
        });
    }

    @Override
    public String ParentId() {
        // ParentId is an Integer, so String.valueOf takes the Object overload and a null id gives
        // "null" rather than throwing.
        return String.valueOf(UserDetails.ParentId);
    }

    @Override
    public void confirmClick() {
        // The dialog shows the parent name and the trimmed amount for a last check, for example
        // "Request To: <parent>" and "Amount: 500" on two lines.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Please Confirm")
                .showCancelButton(true)
                .setCancelText("Cancel")
                .setContentText(String.format("Request To: %s\nAmount: %s", UserDetails.parentName, Amount()))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Only the confirm button leads to sendRequest; cancel just closes the
                        // dialog, and the form stays as it was.
                        sDialog.dismiss();
                        iStockRequestPresenter.sendRequest();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public String spPayMode() {
        // The position indexes the same array the adapter was built from, so the label sent
        // matches the label shown.
        return SpinnerData.PayMode[stockRequestBinding.spPayMode.getSelectedItemPosition()];
    }

    @Override
    public String Amount() {
        // The value is trimmed, so a field holding only spaces counts as empty in the presenter's
        // validation.
        return stockRequestBinding.editAmonut.getText().toString().trim();
    }

    @Override
    public String BankName() {
        return stockRequestBinding.editBankName.getText().toString().trim();
    }

    @Override
    public String UTRNumber() {
        return stockRequestBinding.editUTRNumber.getText().toString().trim();
    }

    @Override
    public String Remark() {
        return stockRequestBinding.editRemark.getText().toString().trim();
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
    public void editAmountError() {
        // pleaseEnter is formatted with the field label, giving "Please Enter Amount"; the focus
        // moves to the field so its error shows.
        stockRequestBinding.editAmonut.setError(String.format(AllMessages.pleaseEnter, "Amount"));
        stockRequestBinding.editAmonut.requestFocus();
    }

    @Override
    public void editBankNameError() {
        stockRequestBinding.editBankName.setError(String.format(AllMessages.pleaseEnter, "Bank Name"));
        stockRequestBinding.editBankName.requestFocus();
    }

    @Override
    public void editUTRError() {
        stockRequestBinding.editUTRNumber.setError(String.format(AllMessages.pleaseEnter, "UTR Number"));
        stockRequestBinding.editUTRNumber.requestFocus();
    }

    @Override
    public void editRemarkError() {
        stockRequestBinding.editRemark.setError(String.format(AllMessages.pleaseEnter, "Remark"));
        stockRequestBinding.editRemark.requestFocus();
    }

    @Override
    public void successAlert(String msg) {
        alert.successAlert(msg);
    }

    @Override
    public void errorAlert(String msg) {
        alert.errorAlert(msg);
    }

    @Override
    public void clear() {
        // The presenter calls this only after a success alert; it empties every text field and
        // returns the pay mode to its first entry.
        stockRequestBinding.editAmonut.setText("");
        stockRequestBinding.editBankName.setText("");
        stockRequestBinding.editUTRNumber.setText("");
        stockRequestBinding.editRemark.setText("");
        stockRequestBinding.spPayMode.setSelection(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen, and the event is still passed to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed when the screen is destroyed, so one still open for a
        // pending request is closed with it.
        progressDialog.dismissPDialog();
    }
}
