/*
 * Runs the change-password screen: it reads the old, new and confirm fields and hands them to a
 * ChangePasswordPrasenter, which calls back into this activity through IChangePasswordView.
 * Tapping Change runs the presenter's validateField(). When every check passes, the presenter
 * calls validate() here, which turns straight back into the presenter's changePassword() request.
 * The presenter then drives the progress dialog and alerts. The success dialog's Ok button routes
 * through the presenter to moveToLogin(), which opens the login screen and closes this one. A
 * Saripaar Validator is also set up with this activity as its listener, and its success callback
 * starts the same request.
 */
package com.pelrovo.changePassword;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.pelrovo.R;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityChangePasswordBinding;
import com.pelrovo.login.LoginActivity;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;

import java.util.List;

public class ChangePasswordActivity extends AppCompatActivity implements Validator.ValidationListener,IChangePasswordView {

    IChangePasswordPresenter changePasswordPrasenter;
    ActivityChangePasswordBinding changePasswordBinding;

    /**
     * Saripaar reads this rule from the field by reflection, so it acts on whatever view onCreate
     * assigns here. It asks for at least six characters mixing letters, digits, upper and lower
     * case, and symbols.
     */
    @Password(min = 6,scheme = Password.Scheme.ALPHA_NUMERIC_MIXED_CASE_SYMBOLS,message = "Password Should Contains Number,SplChar,CapsLater")
    private EditText editNewPassword;

    @ConfirmPassword
    private EditText editConfirmPassword;

    Validator validator;
    AlertImpl alert;
    CustomProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changePasswordBinding= DataBindingUtil.setContentView(this,R.layout.activity_change_password);
        editNewPassword=changePasswordBinding.editNewPassword;
        editConfirmPassword=changePasswordBinding.editConfirmPassword;
        progressDialog=new CustomProgressDialog(this);
        // The presenter keeps this activity as its view, so every presenter callback lands on the
        // methods below.
        changePasswordPrasenter=new ChangePasswordPrasenter(this);
        alert=new AlertImpl(this);
        validator=new Validator(this);
        validator.setValidationListener(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Change Password");
            // The plain title set just above is replaced by this SpannableString. Its span covers
            // the whole text, from 0 to its length, colouring it white.
            SpannableString title = new SpannableString("Change Password");
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, "Change Password".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(title);
        }
        changePasswordBinding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePasswordPrasenter.validateField();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is reported as android.R.id.home, and finishing returns to the
        // previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saripaar calls this when all annotated fields pass; it starts the same request as
     * validate().
     */
    @Override
    public void onValidationSucceeded() {
        changePasswordPrasenter.changePassword();
    }

    /**
     * Each Saripaar error goes onto its own field when that field is an EditText, and otherwise
     * into a long toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errorList) {
        for (ValidationError error : errorList) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The error setters below each mark one box and move focus to it, so the first failing check
     * in validateField() is the one the user sees.
     */
    @Override
    public void editOldPasswordError() {
        changePasswordBinding.editOldPassword.setError(String.format(AllMessages.pleaseEnter, "OldPassword"));
        changePasswordBinding.editOldPassword.requestFocus();
    }

    @Override
    public String getOldPassword() {
        return changePasswordBinding.editOldPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        // Only the new password is trimmed; old and confirm are returned as typed. The presenter
        // therefore compares a trimmed confirm against this value and sends the trimmed new
        // password.
        return editNewPassword.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return editConfirmPassword.getText().toString();
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    /**
     * The presenter calls this after validateField() passes, and it goes straight back to the
     * presenter to encrypt and send the request.
     */
    @Override
    public void validate() {
        changePasswordPrasenter.changePassword();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void errorAlert(String message) {
        alert.errorAlert(message);
    }

    @Override
    public void successAlert(String message) {
        alert.successAlert(message);
        // The confirm handler dismisses this dialog, then asks the presenter to move to login,
        // which calls moveToLogin() below.
        new SweetAlertDialog(ChangePasswordActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Message")
                .setCustomImage(R.mipmap.ic_launcher)
                .setContentText(message)
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        changePasswordPrasenter.moveToLogin();
                    }
                })
                .show();
    }

    @Override
    public void moveToLogin() {
        // Calling finish() after starting login keeps this screen off the back stack.
        Intent intent=new Intent(ChangePasswordActivity.this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void editNewPasswordError() {
        changePasswordBinding.editNewPassword.setError(String.format(AllMessages.pleaseEnter, "valid new password"));
        changePasswordBinding.editNewPassword.requestFocus();
    }

    @Override
    public void editConfirmPasswordError() {

        changePasswordBinding.editConfirmPassword.setError(String.format(AllMessages.pleaseEnter, " valid confirm password"));
        changePasswordBinding.editConfirmPassword.requestFocus();
    }

    @Override
    public void editConfirmNotSamePasswordError() {
        changePasswordBinding.editConfirmPassword.setError(String.format("Confirm password is not same as new password"));
        changePasswordBinding.editConfirmPassword.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A progress dialog still open when the activity is destroyed is dismissed here.
        progressDialog.dismissPDialog();
    }
}
