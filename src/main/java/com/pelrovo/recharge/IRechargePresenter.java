package com.pelrovo.recharge;

/**
 * Recharge presenter: what the recharge screens ask for, and the operator, recharge and
 * last-transaction replies from the models.
 */
public interface IRechargePresenter {
    void decryptOperatorResponse(String body);

    void decryptRechargeResponse(String body);

    void dismissDialog();

    void errorAlert(String error);

    void showDialog();

    void successAlert(String success);

    void doValidation();

    /**
     * The only check here that returns its result. doValidation and getValidation return nothing,
     * so their outcome must reach the screen another way.
     */
    boolean validation();

    void getLastTransaction();

    void getDTHOperatorNameValidation();

    void doRecharge();

    void getValidation();

    void rungetOperatorWebservice();

    void sendSuccessResponse(String body);

    void sendFailureResponse(String body);

    void getRoffers();

    void getOperatorName();

    void getViewPlans();

    void viewDTHPlans();

    void viewDth(String consumerNo, String operatorName);
}
