package com.pelrovo.report.lasttransaction;

/**
 * Receives the last-transactions reply from WebServiceModel.
 */
public interface ILastTransactionPresenter {
    void LastTransactionResponse(String body);

    void LastTransactionFailureResponse(String body);

    void dismissDialog();

    void errorAlert(String error);
}
