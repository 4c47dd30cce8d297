/*
 * Runs the change-PIN screen and its Forgot PIN dialog, using the shared ChangePasswordPrasenter
 * with this activity as the view. Change runs the local validation() and, when it passes, the
 * presenter's changePin(), which reads the three boxes through the password getters below. Forgot
 * PIN opens a dialog asking for the registered mobile number and hands it to resetPin(). The
 * presenter reports back through showPDialog, dismissPDialog, errorAlert and successAlert. The
 * field-error and navigation methods of the view interface have empty bodies here.
 */
package com.pelrovo.changePassword;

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

import com.pelrovo.R;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityChangePinBinding;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;

public class ChangePinActivity extends AppCompatActivity implements IChangePasswordView {
    ActivityChangePinBinding changePinBinding;
    CustomProgressDialog pDialog;
    IChangePasswordPresenter iChangePasswordPresenter;
    AlertImpl alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changePinBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_pin);
        pDialog = new CustomProgressDialog(this);
        alert = new AlertImpl(this);
        // The presenter reads input only through this activity's getters, so the getters below
        // decide which boxes feed changePin().
        iChangePasswordPresenter = new ChangePasswordPrasenter(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Change Pin");
        SpannableString title = new SpannableString("Change Pin");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Change Pin".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        changePinBinding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that each field is non-empty and that confirm matches the new PIN; the
                // presenter's validateField() is not used here.
                if (validation()) {
                    iChangePasswordPresenter.changePin();
                }
            }
        });
        changePinBinding.txtForgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog = new Dialog(context,R.style.ThemeWithCorners);
                // Android requires a window feature to be requested before setContentView, so the
                // left icon can be set on the dialog afterwards.
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                dialog.setContentView(R.layout.dialog_forgot_pin);
                dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                        R.mipmap.ic_launcher);
                dialog.setTitle("Reset Pin");
                Button btn_forget= dialog.findViewById(R.id.btn_forget);
                // Declared final so the click listener below can read it.
                final EditText editMobileNo= dialog.findViewById(R.id.editMobileNo);

                getWindow().setSoftInputMode(512);
                dialog.show();

                btn_forget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The trimmed text is tested for empty, so spaces alone are refused too.
                        if (editMobileNo.getText().toString().trim().equals("")) {
                            editMobileNo.setError("Please Enter Register No");
                            editMobileNo.requestFocus();
                        }else {
                            // The trimmed number is sent, and the dialog closes as soon as the
                            // request is handed to the presenter, before any reply arrives.
                            String mobileNo = editMobileNo.getText().toString().trim();
                            iChangePasswordPresenter.resetPin(mobileNo);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }
    /**
     * Null until Forgot PIN is first tapped; each tap replaces it with a new dialog.
     */
    Dialog dialog;
    /**
     * Set when the activity is constructed, so the inner click listeners can pass the activity as
     * a Context.
     */
    Context context = this;
    @Override
    public void editOldPasswordError() {

    }

    /**
     * The three getters return the text as typed, with no trim, so any spaces become part of the
     * values sent to the server.
     */
    @Override
    public String getOldPassword() {
        return changePinBinding.editOldPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return changePinBinding.editNewPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return changePinBinding.editConfirmPassword.getText().toString();
    }

    @Override
    public void showPDialog() {
        pDialog.showPDialog();
    }

    /**
     * Only the presenter's validateField() calls validate(), and this screen checks its input with
     * validation() instead.
     */
    @Override
    public void validate() {

    }

    @Override
    public void dismissPDialog() {
        pDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String message) {
        alert.errorAlert(message);
    }

    @Override
    public void successAlert(String message) {
        alert.successAlert(message);
        // Clearing the boxes after a success leaves the screen ready for another change; this
        // screen stays open rather than moving to login.
        changePinBinding.editOldPassword.setText("");
        changePinBinding.editNewPassword.setText("");
        changePinBinding.editConfirmPassword.setText("");
    }

    @Override
    public void moveToLogin() {

    }

    @Override
    public void editNewPasswordError() {

    }

    @Override
    public void editConfirmPasswordError() {

    }

    @Override
    public void editConfirmNotSamePasswordError() {

    }

    /**
     * Boxes are checked in the order old, new, confirm, stopping at the first failure, and there
     * is no length rule. The comparison is exact, so a new PIN "1234" with confirm "1234 " fails
     * with the mismatch error.
     */
    private boolean validation() {
        if (changePinBinding.editOldPassword.getText().toString().equals("")) {
            changePinBinding.editOldPassword.setError(String.format(AllMessages.pleaseEnter, "Old Pin"));
            changePinBinding.editOldPassword.requestFocus();
            return false;
        }
        if (changePinBinding.editNewPassword.getText().toString().equals("")) {
            changePinBinding.editNewPassword.setError(String.format(AllMessages.pleaseEnter, "New Pin"));
            changePinBinding.editNewPassword.requestFocus();
            return false;
        }
        if (changePinBinding.editConfirmPassword.getText().toString().equals("")) {
            changePinBinding.editConfirmPassword.setError(String.format(AllMessages.pleaseEnter, "Confirm Pin"));
            changePinBinding.editConfirmPassword.requestFocus();
            return false;
        }
        if (!changePinBinding.editConfirmPassword.getText().toString().equals(changePinBinding.editNewPassword.getText().toString())) {
            changePinBinding.editConfirmPassword.setError("Confirm pin is not same as new pin");
            changePinBinding.editConfirmPassword.requestFocus();
            return false;
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any pending progress dialog and the reset dialog when the screen is destroyed.
        pDialog.dismissPDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
