/*
 * Declares what a stock request presenter offers: checking the form, sending the request, taking
 * success and failure response strings, and showing dialogs and alerts.
 */
package com.pelrovo.stockRequest;

public interface IStockRequestPresenter {

    void sendRequest();

    void showPDialog();

    void dismissPDialog();

    boolean validation();

    void validateRequest();

    void StockReqResponseResponse(String response);

    void StockReqResponseFailResponse(String response);

    void successAlert(String msg);

    void errorAlert(String msg);

}
