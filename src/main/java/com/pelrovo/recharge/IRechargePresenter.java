package com.pelrovo.recharge;

/**
 * Recharge presenter: what the recharge screens ask for, and the operator, recharge and
 * last-transaction replies from the models.
 */
public interface IRechargePresenter {
    void decryptOperatorResponse(String range);

    void decryptRechargeResponse(String string);

    void dismissDialog();

    void errorAlert(String error);

    void showDialog();

    void successAlert(String success);

    void doValidation();

    boolean validation();

    void getLastTransaction();

    void getDTHOperatorNameValidation();

    void doRecharge();

    void getValidation();

    void rungetOperatorWebservice();

    void sendSuccessResponse(String string);

    void sendFailureResponse(String string);

    void getRoffers();

    void getOperatorName();

    void getViewPlans();

    void viewDTHPlans();

    void viewDth(String consumerNo, String operatorName);
}
