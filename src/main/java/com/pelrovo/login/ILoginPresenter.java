/*
 * Declares the login presenter: validating the login and forgot-password forms, sending
 * credentials with a user type, an imei value and the app version, handling replies, saving or
 * clearing stored credentials, and showing dialogs and alerts.
 */
package com.pelrovo.login;

import com.pelrovo.json.LoginDetailsPojo;

import java.util.ArrayList;

public interface ILoginPresenter {
    void decryptString(String decryptedString);
    void decryptForgotString(String encryptString);
    void SaveCredential();
    void showDialog();
    void showDialogForgotPass();
    void dismissDialog();
    void validateCredentials();
    void validateForgotPassword();

    boolean sendToLogin(String username, String password, String usertype, String imei, String version);

    void errorAlert(String message);

    void loginSuccess(ArrayList<LoginDetailsPojo> successClass);

    void successAlert(String message);

    void LoginFailureResponse(String encryptString);

    void commitclearCredentials();

    void ForgotFailureResponse(String encryptString);
}
