/*
 * Declares what a registration screen must provide: getters that return the current text of each
 * form field, hooks that mark one field as invalid, the state of a radio button and a check box,
 * and alert, progress and confirmation callbacks.
 */
package com.pelrovo.freeUserRegistration;

public interface IFreeUserView {
    String FirstName();
    String LastName();
    String Gender();
    String getSendDate();
    String EmailAddress();
    String MobileNumber();
    String Password();
    String mPin();

    void editFirstNameError();
    void editLastNameError();
    boolean radioButton();
    boolean CheckBox();
    void editDateError();
    void editEmailAddressError();
    void editMobileNumberError();
    void editPasswordError();
    void editmPinError();
    void checkBoxError();
    void radioButtonError();

    void successAlert(String message);
    void errorAlert(String message);
    void showProgressDialog();
    void dismissPDialog();
    void confirmRegistration();
}
