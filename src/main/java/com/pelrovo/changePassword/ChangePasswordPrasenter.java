/*
 * Turns the screens' input into encrypted web-service requests and turns encrypted replies into
 * alerts. Each request method builds a JSON body from the view's getters or an argument, encrypts
 * it, registers itself as the delegate on a new WebServiceModel and names the service method, then
 * shows the progress dialog. The response methods decrypt the reply and pass it to successAlert or
 * errorAlert. These, like the dialog and navigation methods, forward to the IChangePasswordView
 * given to the constructor. ChangePasswordActivity and ChangePinActivity both use this class, each
 * as its own view.
 */
package com.pelrovo.changePassword;

import android.util.Log;

import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;
import com.pelrovo.userContent.AllMessages;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPrasenter implements IChangePasswordPresenter {
    IChangePasswordView iChangePasswordView;
    LogWriter log = new LogWriter();

    public ChangePasswordPrasenter(IChangePasswordView iChangePasswordView){
        this.iChangePasswordView=iChangePasswordView;
    }

    /**
     * Checks run in order and stop at the first failure. The new password's length is counted
     * after the view's trim, but confirm's length is counted on the raw text. For example, confirm
     * "   a" has length 4 and passes the length check, then trims to "a", differs from the new
     * password and gets the not-same error. A new password "abc" fails because 3 < 4.
     */
    @Override
    public void validateField() {
        if (iChangePasswordView.getOldPassword().isEmpty()) {
            iChangePasswordView.editOldPasswordError();
        } else if (iChangePasswordView.getNewPassword().isEmpty() || iChangePasswordView.getNewPassword().length() < 4) {
            iChangePasswordView.editNewPasswordError();
        } else if (iChangePasswordView.getConfirmPassword().isEmpty() || iChangePasswordView.getConfirmPassword().length() < 4) {
            iChangePasswordView.editConfirmPasswordError();
        } else if (!iChangePasswordView.getConfirmPassword().trim().equals(iChangePasswordView.getNewPassword())) {
            iChangePasswordView.editConfirmNotSamePasswordError();
        }
        else{
            // All checks passed; the view decides the next step, and ChangePasswordActivity
            // answers by calling changePassword().
            iChangePasswordView.validate();
        }
    }

    @Override
    public void changePassword() {
        // The key travels with the request beside the encrypted body; it is not part of the JSON.
        String requestParameterKey = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            // The old password goes as typed and the new one as trimmed by the view, so the body
            // is {"OldPassword":..., "Password":...} before encryption.
            jsonObject.put("OldPassword", iChangePasswordView.getOldPassword());
            jsonObject.put("Password", iChangePasswordView.getNewPassword());
            String encryptedString = cryptography_android.Encrypt(jsonObject.toString());
            log.i("encrypted String", encryptedString);

            // A null or empty cipher text sends nothing and shows no alert, so the tap produces no
            // visible response.
            if (encryptedString != null && !encryptedString.equals("")) {
                WebServiceModel webServiceModel = new WebServiceModel();
                // The model gets this presenter as its delegate before the call starts.
                webServiceModel.delagateChangePassword = this;
                webServiceModel.webserviceMethod(encryptedString, requestParameterKey, "ChangePassword");
                // The progress dialog is shown only after the request has been handed to the
                // model.
                showPDialog();

            }
        } catch (JSONException e) {
            // JSON errors are only printed; any other exception below also shows the generic error
            // alert.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            errorAlert(AllMessages.somethingWrong);
        }


    }

    /**
     * Same flow as changePassword(), with the keys OldPin and RechargePin and the service method
     * ChangePin. The values come from the view's password getters, which ChangePinActivity maps
     * onto its PIN boxes.
     */
    @Override
    public void changePin() {
        String requestParameterKey = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OldPin", iChangePasswordView.getOldPassword());
            jsonObject.put("RechargePin", iChangePasswordView.getNewPassword());
            String encryptedString = cryptography_android.Encrypt(jsonObject.toString());
            log.i("encrypted String", encryptedString);

            // Unlike changePassword(), there is no null check here; a null from Encrypt reaches
            // the generic catch, which shows the generic error.
            if (!encryptedString.equals("")) {
                WebServiceModel webServiceModel = new WebServiceModel();
                webServiceModel.delagateChangePassword = this;
                webServiceModel.webserviceMethod(encryptedString, requestParameterKey, "ChangePin");
                showPDialog();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            errorAlert(AllMessages.somethingWrong);
        }


    }

    /**
     * Sends only the mobile number to ResetPin. ChangePinActivity's Forgot PIN dialog passes it
     * already trimmed and non-empty.
     */
    @Override
    public void resetPin(String number) {
        String requestParameterKey = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobileNo", number);
            String encryptedString = cryptography_android.Encrypt(jsonObject.toString());
            log.i("encrypted String", encryptedString);

            if (!encryptedString.equals("")) {
                WebServiceModel webServiceModel = new WebServiceModel();
                webServiceModel.delagateChangePassword = this;
                webServiceModel.webserviceMethod(encryptedString, requestParameterKey, "ResetPin");
                showPDialog();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            errorAlert(AllMessages.somethingWrong);
        }


    }

    /**
     * These five methods only forward to the view, so what an alert or navigation does depends on
     * which activity is the view.
     */
    @Override
    public void showPDialog() {
        iChangePasswordView.showPDialog();

    }

    @Override
    public void dismissPDialog() {
        iChangePasswordView.dismissPDialog();
    }

    @Override
    public void errorAlert(String message) {
        iChangePasswordView.errorAlert(message);
    }

    @Override
    public void successAlert(String message) {
        iChangePasswordView.successAlert(message);
    }

    @Override
    public void moveToLogin() {
        iChangePasswordView.moveToLogin();
    }

    /**
     * The server reply is decrypted and shown as it is, with no parsing. If decryption fails the
     * generic error is shown.
     */
    @Override
    public void ChangePasswordResponse(String responseBody) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String successMessage = cryptography_android.Decrypt(responseBody);
            Log.i("Success body",successMessage);
            successAlert(successMessage);
        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    /**
     * Failure replies are decrypted the same way and shown as an error alert; decryption errors
     * show the generic error.
     */
    @Override
    public void ChangePasswordFailureResponse(String responseBody) {
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try {
            String failuerMessage = cryptography_android.Decrypt(responseBody);
            log.i("Failure body",failuerMessage);
            errorAlert(failuerMessage);
        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    /**
     * A successful PIN change is shown through successAlert, which in ChangePinActivity also
     * clears the three PIN boxes.
     */
    @Override
    public void ChangePinResponse(String responseBody) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String successBody=cryptography_android.Decrypt(responseBody);
            log.i("Success pin change body",successBody);
            successAlert(successBody);

        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void ChangePinFailureResponse(String responseBody) {
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try {
            String failuerMessage = cryptography_android.Decrypt(responseBody);
            log.i("Failure pin body",failuerMessage);
            errorAlert(failuerMessage);
        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }

    }
}
