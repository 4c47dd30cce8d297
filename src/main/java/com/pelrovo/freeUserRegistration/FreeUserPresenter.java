/*
 * Validates the free-user form through the view interface, builds the registration as JSON,
 * encrypts it and hands it to WebServiceModel. The model returns the encrypted reply to
 * decryptFreeUserResponse. The presenter keeps no form state: every value is read from the view
 * when needed, and results go back as alerts or progress-dialog calls. Calls run in this order:
 * validateRegistration, then the view's confirmRegistration, which calls registration once the
 * user accepts.
 */
package com.pelrovo.freeUserRegistration;

import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the free-user (customer) sign-up: checks the form, sends the registration and
 * shows the server's answer. Success and failure replies both come to decryptFreeUserResponse.
 */
public class FreeUserPresenter implements IFreUserPresenter {
    /**
     * The screen that supplies field values and shows errors; set once in the constructor.
     */
    IFreeUserView iFreeUserView;
    LogWriter log = new LogWriter();

    public FreeUserPresenter(IFreeUserView iFreeUserView) {
        this.iFreeUserView = iFreeUserView;
    }

    @Override
    public void validateRegistration() {
        // The confirmation only opens when every check passes; otherwise the failing field has
        // already been marked by validation.
        if (validation()) {
            iFreeUserView.confirmRegistration();
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure.
     */
    @Override
    public boolean validation() {
        if (iFreeUserView.FirstName().isEmpty()) {
            iFreeUserView.editFirstNameError();
        } else if (iFreeUserView.LastName().isEmpty()) {
            iFreeUserView.editLastNameError();
        } else if (!iFreeUserView.radioButton()) {
            iFreeUserView.radioButtonError();
        } else if (iFreeUserView.MobileNumber().length() < 10) {
            iFreeUserView.editMobileNumberError();
        } else if (!isValidEmail(iFreeUserView.EmailAddress())) {
            iFreeUserView.editEmailAddressError();
        } else if (iFreeUserView.getSendDate().equals("")) {
            iFreeUserView.editDateError();
        } else if (iFreeUserView.mPin().isEmpty()) {
            iFreeUserView.editmPinError();
        } else if (iFreeUserView.Password().isEmpty()) {
            iFreeUserView.editPasswordError();
        } else if (!iFreeUserView.CheckBox()) {
            iFreeUserView.checkBoxError();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean isValidEmail(String text) {
        // Null is rejected before matching, and the platform EMAIL_ADDRESS pattern must match the
        // whole text, not just part of it.
        return text != null && android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * The form has no PAN or address, so those go empty; password and gender are read from the
     * view.
     */
    @Override
    public void registration(String name, String pan, String dob, String email, String mobileNo, String address, String pin) {
        Cryptography_Android myCrypt = new Cryptography_Android();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("Name", name);
            jsonObj.put("PanNo", pan);
            jsonObj.put("DateOfBirth", dob);
            jsonObj.put("EmailId", email);
            jsonObj.put("MobileNo", mobileNo);
            jsonObj.put("Address", address);
            jsonObj.put("RechargePin", pin);
            jsonObj.put("Password", iFreeUserView.Password());
            jsonObj.put("Gender", iFreeUserView.Gender());
            // The whole JSON object is encrypted as one string. An empty result skips the request,
            // and no progress dialog appears.
            String encryptedStr = myCrypt.Encrypt(jsonObj.toString());
            log.i("encrypted String", encryptedStr);
            if (!encryptedStr.equals("")) {
                WebServiceModel model = new WebServiceModel();
                // The delegate is set before the call so the model can route the reply back to
                // this presenter.
                model.delegateFreeUserResponse = this;
                // The second argument is passed empty; the third names the web method to call.
                model.webserviceMethod(encryptedStr, "", "FreeUserRegistration");
                showProgressDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void successAlert(String message) {
        iFreeUserView.successAlert(message);
    }

    @Override
    public void errorAlert(String message) {
        iFreeUserView.errorAlert(message);
    }

    /**
     * The server's text tells the outcome: a registered account is reported as a success.
     */
    @Override
    public void decryptFreeUserResponse(String responseBody) {
        try {
            String message = new Cryptography_Android().Decrypt(responseBody);
            log.i("Decrypted body", message);
            // A case-insensitive substring test decides the outcome. A reply "Registration
            // Successful" goes to successAlert; any text without "success" goes to errorAlert.
            if (message.toLowerCase().contains("success")) {
                successAlert(message);
            } else {
                errorAlert(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        iFreeUserView.showProgressDialog();
    }

    @Override
    public void dismissPDialog() {
        iFreeUserView.dismissPDialog();
    }
}
