/*
 * Lists what a change-password or change-PIN screen can ask of its presenter: input checks, the
 * three requests, dialog and alert forwarding, and handlers for success and failure replies.
 */
package com.pelrovo.changePassword;

public interface IChangePasswordPresenter {

     void validateField();
     void changePassword();
     void showPDialog();
     void dismissPDialog();
     void errorAlert(String message);
     void successAlert(String message);
     void moveToLogin();
     void ChangePasswordResponse(String responseBody);
     void ChangePasswordFailureResponse(String responseBody);
    void changePin();
    void resetPin(String number);
    void ChangePinResponse(String responseBody);
    void ChangePinFailureResponse(String responseBody);
}
