package com.pelrovo.recharge;

/**
 * Callbacks of ViewDTHModel: the DTH customer-info reply, or an error text.
 */
public interface IViewModel {
    void viewResponse(String response);

    void viewResponseFail(String response);

    /**
     * ViewDTHModel calls this first on every reply and on every failure.
     */
    void dismissDialog();

    void errorAlert(String error);
}
