/*
 * Contract the transfer presenter uses to reach its screen. It has methods that flag one input
 * field or show dialogs and alerts, getters that supply each request value as a string, and
 * callbacks that hand over the parsed member list and member details.
 */
package com.pelrovo.balanceTransfer;

import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.SenderDetailsPojo;

import java.util.ArrayList;

public interface ITransferView
{
     void downlineMemError();
     void editMemberIdError();
     void editAmountError();
     void editPinError();
     void editRemarkError();
     void confirmClick();
     void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> BalTransDownlineList);
     String SenderId();
     String ReceiverId();
     String Amount();
     String SenderOpBalance();
     String RequestId();
     String Type();
     String RechargePin();
     String remark();
     String contactNumber();
     void showPDialog();
     void dismissPDialog();
     void errorAlert(String message);
     void successAlert(String message);
     void mPinDialog();
    void senderDetails(ArrayList<SenderDetailsPojo> senderDetailsPojos);
}
