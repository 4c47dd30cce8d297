/*
 * Declares what a balance presenter must handle: starting a request, success and failure response
 * strings, an error message and dialog dismissal.
 */
package com.pelrovo.chekAvailableBalance;

public interface IAvailableBalancePresenter {

    public void AvailableBalanceResponse(String response);
    public void AvailableBalanceFailResponse(String response);
    public void BalanceForNotification();
    public void getAvailableBalance();
    public void errorAlert(String msg);
    public void dismissPDialog();
}
