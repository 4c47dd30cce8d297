/*
 * Declares the operations a registration presenter exposes: checking the form, submitting seven
 * string fields, handling a response body, and showing alerts and a progress dialog.
 */
package com.pelrovo.freeUserRegistration;

public interface IFreUserPresenter {
    public void validateRegistration();
    public boolean validation();
    public boolean isValidEmail(String text);
    public void registration(String name, String pan, String dob, String email, String mobileNo, String address, String pin);
    public void successAlert(String message);
    public void errorAlert(String message);
    public void decryptFreeUserResponse(String responseBody);
    public void showProgressDialog();
    public void dismissPDialog();
}
