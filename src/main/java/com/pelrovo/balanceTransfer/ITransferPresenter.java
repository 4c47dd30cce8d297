/*
 * Contract the activity uses to drive transfers, member lookups and reversals, together with the
 * handlers that receive the encrypted server replies and the pass-throughs to the view's dialogs
 * and alerts.
 */
package com.pelrovo.balanceTransfer;

public interface ITransferPresenter
   {
    void balanceTransfer();
    void showPDialog();
    void dismissPDialog();
    void errorAlert(String error);
       void successAlert(String message);
       void getDownLineList();
       void BalanceTransferFailureResponse(String data);
       void BalanceTransferResponse(String data);
     void validateBalanceTransfer();
     void getDetails(String id);
     void DownLineForDropDown(String data);
    void senderDetailsFailResponse(String data);
     void senderDetailsResponse(String data);
     void balanceReverse(String ParentId, String SenderOpeningBalance);
     void viewUser();
}
