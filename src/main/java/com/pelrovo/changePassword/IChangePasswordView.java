/*
 * Lists what the presenter needs from a screen: the three input values, per-field error markers,
 * progress and alert display, the post-validation step and the move to login.
 */
package com.pelrovo.changePassword;

public interface IChangePasswordView {
    void editOldPasswordError();
    String getOldPassword();
    String getNewPassword();
    String getConfirmPassword();
    void showPDialog();
    void validate();
    void dismissPDialog();
    void errorAlert(String message);
    void successAlert(String message);
    void moveToLogin();
    void editNewPasswordError();
    void editConfirmPasswordError();
    void editConfirmNotSamePasswordError();
}
