/*
 * Drives the login screen. It validates the typed credentials, builds and encrypts a JSON request,
 * sends it through a network model and turns the encrypted replies into view updates. Login goes
 * through LoginModel and forgot-password through WebServiceModel, and each is handed this
 * presenter as its callback target before its request starts. A progress dialog is shown once a
 * request is enqueued, and the reply handlers mostly dismiss it through errorAlert. Replies are
 * decrypted with Cryptography_Android, and login details are parsed by Gson into a list of
 * LoginDetailsPojo.
 */
package com.pelrovo.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.json.LoginDetailsPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements ILoginPresenter,ILoginModel {
    ILoginView loginView;
    String userName, password;
   LogWriter log = new LogWriter();

    public LoginPresenterImpl(ILoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void validateCredentials() {

        userName = loginView.getUserName();
        password = loginView.getPassword();

        // The user name is checked first, so only one field error is reported at a time, and
        // nothing is sent while either field is empty.
        if (userName.isEmpty()) {
            loginView.UserNameError();
        }
        else if (password.isEmpty()) {
            loginView.PasswordError();
        }
        else {
            // The device IMEI comes from the static UserDetails, and the version is logged only
            // after the request has been enqueued.
            sendToLogin(loginView.getUserName(), loginView.getPassword(), UserDetails.IMEI, loginView.getUserType(), loginView.getVersion());
            log.e("Application version", loginView.getVersion());
        }

    }

    @Override
    public void SaveCredential() {
         loginView.saveCredentials();
    }

    @Override
    public void commitclearCredentials() {
        loginView.commitClear();
    }

    @Override
    public void validateForgotPassword() {
        if (loginView.getForgotMobileNo().isEmpty()) {
            loginView.ForgotMobileNameError();
        } else {
            sendToForgotPassword(loginView.getForgotMobileNo());
        }
    }

    /**
     * Returns true only when encryption gave a non-empty, non-null string and the request was
     * started. JSON or encryption errors are printed and yield false.
     */
    private boolean sendToForgotPassword(String mobileno) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("MobileNo", mobileno);

            String encryptedString = cryptography_android.Encrypt(jsonObject.toString());
            log.i("encrypted String", encryptedString);

            if (encryptedString != null && !encryptedString.equals("")) {

                WebServiceModel model = new WebServiceModel();
                // inject must be assigned before webserviceMethod so that the asynchronous reply
                // is routed back to this presenter.
                model.inject=this;

                model.webserviceMethod(encryptedString,"","Forgot");

                showDialog();
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void showDialogForgotPass() {
        loginView.showForgotPasswordDialog();
    }


    @Override
    public void showDialog() {
        loginView.showProgressDialog();
    }

    @Override
    public void dismissDialog() {
        loginView.dismissPDialog();
    }

    @Override
    public void successAlert(String message) {
        dismissDialog();
        loginView.successAlert(message);
    }

    @Override
    public void loginResponse(String response) {
        // The dialog is dismissed before decryption; a failed decrypt or parse shows the generic error.
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try{
          String decryptString = cryptography_android.Decrypt(response);
            Gson gson = new Gson();
            log.i("Decrypted body", decryptString);
            // The decrypted body is expected to be a JSON array of LoginDetailsPojo; any other
            // shape ends in the catch below.
            loginSuccess(gson.fromJson(decryptString, new TypeToken<ArrayList<LoginDetailsPojo>>() {
            }.getType()));
        } catch (Exception e){ errorAlert(AllMessages.somethingWrong); }

    }

    /**
     * A FAILURE reply carries encrypted text. Its decrypted form becomes the alert, or the generic
     * message is shown if decryption throws.
     */
    @Override
    public void loginResponseFail(String response) {
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try{
           errorAlert(cryptography_android.Decrypt(response));
        } catch (Exception e){ errorAlert(AllMessages.somethingWrong); }

    }

    /**
     * Each decryption or parse failure in this class ends here, so the progress dialog is
     * dismissed before the error shows.
     */
    @Override
    public void errorAlert(String message) {
        dismissDialog();
        loginView.errorAlert(message);
    }

    @Override
    public void loginSuccess(ArrayList<LoginDetailsPojo> list) {
        loginView.loginSuccess(list);
    }

    /**
     * Puts the six values into one JSON object, for example with UserName "u1" and Password "p1",
     * then encrypts its text and sends it as the Request parameter. The imei argument goes under
     * the IpAddress key, and FCMToken is read from UserDetails rather than passed in.
     */
    @Override
    public boolean sendToLogin(String userName, String password, String imei, String usertype, String version) {
        boolean status = false;
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserName", userName);
            jsonObject.put("Password", password);
            jsonObject.put("IpAddress", imei);
            jsonObject.put("UserType", usertype);
            jsonObject.put("Version", version);
            jsonObject.put("FCMToken", UserDetails.FCMToken);

            String encryptedString = cryptography_android.Encrypt(jsonObject.toString());

            log.i("encrypted String", encryptedString);

            // A null encryption result throws on this call and lands in the second catch, so no
            // request is sent and no dialog appears.
            if (!encryptedString.equals("")) {

                LoginModel model = new LoginModel();
                model.delegate=this;
                model.webserviceMethod(encryptedString,"");

                showDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return status;
    }
        /**
         * Follows the same decrypt-and-parse path as loginResponse, but the progress dialog is
         * left open on success. It is dismissed only when decryption or parsing fails, through
         * errorAlert.
         */
        @Override
        public void decryptString(String response) {

        log.i("Login Details",response);
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try{
            String decryptString = cryptography_android.Decrypt(response);

            Gson gson = new Gson();
            log.i("Decrypted body", decryptString);
            loginSuccess(gson.fromJson(decryptString, new TypeToken<ArrayList<LoginDetailsPojo>>() {
            }.getType()));
        } catch (Exception e){ errorAlert(AllMessages.somethingWrong); }

    }

    /**
     * Passes the decrypted text unparsed to the view. Unlike the login path, it does not dismiss
     * the progress dialog on success.
     */
    @Override
    public void decryptForgotString(String response) {

        log.i("Forgot",response);
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try{
            String decryptString = cryptography_android.Decrypt(response);

            Gson gson = new Gson();
            log.i("Decrypted body", decryptString);

            loginView.forgotsuccess(decryptString);

        } catch (Exception e){ errorAlert(AllMessages.somethingWrong); }

    }
    private void ForgotSuccess(String message) {

       loginView.forgotsuccess(message);
    }

    /**
     * The decrypted text is matched case-insensitively: it either equals the fixed update message
     * or contains "update latest application". For example, "Kindly UPDATE latest application"
     * takes the versionUpdate branch, and any other text becomes an ordinary error alert.
     */
    @Override
    public void LoginFailureResponse(String response) {
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try{
           String data= cryptography_android.Decrypt(response);
           if(data.equalsIgnoreCase("Please Update Latest Application From Playstore")||data.toLowerCase().contains("Update Latest Application".toLowerCase())){
               loginView.versionUpdate(data);
           }
           else{
               errorAlert(data);
           }
        } catch (Exception e){ errorAlert(AllMessages.somethingWrong); }

    }

    @Override
    public void ForgotFailureResponse(String response) {

        // The server's text is shown; the forgot-password dialog stays open.
        Cryptography_Android cryptography_android = new Cryptography_Android();

        try{
           errorAlert(cryptography_android.Decrypt(response));
        } catch (Exception e){ errorAlert(AllMessages.somethingWrong); }

    }


}
