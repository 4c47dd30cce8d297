/*
 * Hosts the free-user sign-up form and implements the view side for FreeUserPresenter. Getters
 * read trimmed field text, error methods mark a field or show a toast, and alert methods show
 * dialogs. The submit button starts validation in the presenter, which calls back
 * confirmRegistration; confirming there sends the registration. The chosen birth date is kept in
 * strDate and set only by the date picker. onDestroy dismisses the progress dialog so it does not
 * outlive the screen.
 */
package com.pelrovo.freeUserRegistration;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityFreeUserRagistrationBinding;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Sign-up screen for a free user (customer), opened from the login screen; after a successful
 * registration it goes back to login.
 */
public class FreeUserRegistrationActivity extends AppCompatActivity implements IFreeUserView {
    ActivityFreeUserRagistrationBinding registrationBinding;
    IFreUserPresenter presenter;
    CustomProgressDialog progressDialog;
    AlertImpl alert;
    /**
     * Seeds the picker with today's date; it is only read, so the picker always opens on the
     * current day.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Stays empty until a date is picked, and the presenter treats empty as no date chosen.
     */
    String strDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout and returns the binding that every getter below reads from.
        registrationBinding = DataBindingUtil.setContentView(this, R.layout.activity_free_user_ragistration);
        progressDialog = new CustomProgressDialog(this);
        alert = new AlertImpl(this);
        presenter = new FreeUserPresenter(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so this
        // order is required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Registration");

        // The picked date is kept as dd/MM/yyyy, the form the web service reads.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based, as GregorianCalendar expects. Picking 5 March 1990
                // passes month 2 and yields "05/03/1990". Locale.US keeps the digits ASCII
                // whatever the device locale is.
                strDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime());
                registrationBinding.txtDoB.setText(strDate);
                // Clears a "please select" error that editDateError may have set earlier.
                registrationBinding.txtDoB.setError(null);
            }
        };
        registrationBinding.txtDoB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(FreeUserRegistrationActivity.this, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        registrationBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.validateRegistration();
            }
        });
    }

    @Override
    public String FirstName() {
        return registrationBinding.editFirstName.getText().toString().trim();
    }

    @Override
    public String LastName() {
        return registrationBinding.editLastName.getText().toString().trim();
    }

    @Override
    public String Gender() {
        // Anything other than a checked Female button reads as Male. Validation has already
        // required some button in rgGroup to be checked.
        return registrationBinding.radioBtnFemale.isChecked() ? "Female" : "Male";
    }

    @Override
    public String getSendDate() {
        return strDate;
    }

    @Override
    public String EmailAddress() {
        return registrationBinding.editEmail.getText().toString().trim();
    }

    @Override
    public String MobileNumber() {
        return registrationBinding.editMobileNo.getText().toString().trim();
    }

    @Override
    public String Password() {
        // The password is not trimmed, unlike the other fields, so spaces are kept as typed.
        return registrationBinding.editPassword.getText().toString();
    }

    @Override
    public String mPin() {
        return registrationBinding.editPin.getText().toString().trim();
    }

    @Override
    public void editFirstNameError() {
        fieldError(registrationBinding.editFirstName, "First Name");
    }

    @Override
    public void editLastNameError() {
        fieldError(registrationBinding.editLastName, "Last Name");
    }

    @Override
    public boolean radioButton() {
        // RadioGroup reports -1 when no button is checked.
        return registrationBinding.rgGroup.getCheckedRadioButtonId() != -1;
    }

    @Override
    public boolean CheckBox() {
        return registrationBinding.checkBox.isChecked();
    }

    @Override
    public void editDateError() {
        // Fills the same pleaseSelect template as the gender toast, here with "Date", and moves
        // focus to the date field.
        registrationBinding.txtDoB.setError(String.format(AllMessages.pleaseSelect, "Date"));
        registrationBinding.txtDoB.requestFocus();
    }

    @Override
    public void editEmailAddressError() {
        fieldError(registrationBinding.editEmail, "Email Id");
    }

    @Override
    public void editMobileNumberError() {
        fieldError(registrationBinding.editMobileNo, "Mobile No");
    }

    @Override
    public void editPasswordError() {
        fieldError(registrationBinding.editPassword, "Password");
    }

    @Override
    public void editmPinError() {
        fieldError(registrationBinding.editPin, "Pin");
    }

    @Override
    public void checkBoxError() {
        Toast.makeText(this, "Please accept the terms and conditions", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void radioButtonError() {
        Toast.makeText(this, String.format(AllMessages.pleaseSelect, "Gender"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the pleaseEnter template with the field label, for example "Mobile No", sets it as the
     * field's error, and focuses the field so the user lands on it.
     */
    private void fieldError(android.widget.EditText field, String name) {
        field.setError(String.format(AllMessages.pleaseEnter, name));
        field.requestFocus();
    }

    @Override
    public void successAlert(String message) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Success")
                .setContentText(message)
                .setConfirmText("Ok")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // Back to the login screen, which opened this one.
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void errorAlert(String message) {
        // Failures go through the shared AlertImpl instead of a dialog built here.
        alert.errorAlert(message);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void confirmRegistration() {
        // Shows the entered name, mobile number and e-mail for a last check; nothing is sent until
        // the user confirms.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Please Confirm")
                .showCancelButton(true)
                .setCancelText("Cancel")
                .setContentText(String.format("Name: %s %s\nMobileNo: %s\nEmail: %s", FirstName(), LastName(), MobileNumber(), EmailAddress()))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // Fields are read again when the user confirms. First and last name are
                        // joined with one space, so "A" and "B" are sent as "A B".
                        presenter.registration(FirstName() + " " + LastName(), "", getSendDate(), EmailAddress(),
                                MobileNumber(), "", mPin());
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow only closes this screen, returning to whichever screen started
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a progress dialog that is still open from keeping its window after
        // the activity is gone.
        progressDialog.dismissPDialog();
    }
}
