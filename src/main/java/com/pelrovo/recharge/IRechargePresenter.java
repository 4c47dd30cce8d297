package com.pelrovo.recharge;

/**
 * Recharge presenter: receives the operator and recharge replies from WebServiceModel.
 */
public interface IRechargePresenter {
    void decryptOperatorResponse(String range);

    void decryptRechargeResponse(String string);

    void dismissDialog();

    void errorAlert(String error);
}
