/*
 * The presenter side of the bill screen: starting a lookup, validating and paying, receiving
 * encrypted replies, and sending alerts and progress-dialog calls to the view.
 */
package com.pelrovo.recharge.electricity;

public interface IElectricityBillPresenter
{
    void viewBill();

    void viewBillResponse(String responce);

    void viewBillFailerResponse(String responce);

    boolean validate();

    void validateDetails();

    void payBill();

    void sendSuccessResponse(String responce);

    void sendFailureResponse(String responce);

    void errorAlert(String message);

    void successAlert(String message);

    void showPDialog();

    void dismissPDialog();
}
