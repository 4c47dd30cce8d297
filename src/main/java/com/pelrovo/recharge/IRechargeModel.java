package com.pelrovo.recharge;

/**
 * Callbacks of RechargeModel: the recharge (bill payment) reply, or an error text.
 */
public interface IRechargeModel {
    void rechargeResponse(String response);

    void rechargeFailResponse(String response);

    /**
     * Takes a display message, while the other two take a response.
     */
    void errorAlert(String message);
}
