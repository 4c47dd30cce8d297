/*
 * Declares the activation presenter's operations: validating input, sending activation, user-name
 * and upline requests, handling each encrypted reply, and driving the view's progress dialog and
 * alerts.
 */
package com.pelrovo.userActivation;

public interface IActivationPresenter {

    void validateActivation();

    void errorAlert(String msg);

    void ActivateUser(String userTypeId, String name, String shopName, String mobileNo, String address, String emailId, String panNo, String parentId, String services, String userName, String dateOfBirth, String rechargePin);

    void showPDialog();

    void successAlert(String msg);

    boolean doValidation();

    void dismissPDialog();

    void decryptActivationResponse(String bodystr);

    void selectUser();

    void getUserNameResponse(String response);

    void uplineList(String userId);

    void getUplineList(String response);
}
