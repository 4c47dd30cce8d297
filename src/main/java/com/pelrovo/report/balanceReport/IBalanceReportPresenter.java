/*
 * Declares the presenter operations the balance report screen calls: input validation, the four
 * report requests, the encrypted-reply handlers and the downline list fetch.
 */
package com.pelrovo.report.balanceReport;

public interface IBalanceReportPresenter {
    public void errorAlert(String error);
    public void successAlert(String msg);
    public void showPDialog();
    public void dismissPDialog();
    public void validate();
    public void BalanceReportResponseResponse(String sResponse);
    public void BalanceReportResponseFailResponse(String msg);
    public void transferReport();
    public void receiveReport();
    public void walletTransferReport();
    public void walletReceiveReport();
    public void ReceiveReportResponse(String reResponse);
    public void getDownLineList();
}
