/*
 * Callbacks and getters through which the recharge presenter reads the screen's inputs and sends
 * back validation errors, dialogs, alerts, operator data and server replies. PrepaidFragment
 * implements the whole interface. Some of its methods are empty there (fetchOperator,
 * viewDthResponse).
 */
package com.pelrovo.recharge;

import com.pelrovo.json.LastFiveRechargePojo;
import com.pelrovo.json.OperatorPojo;
import com.pelrovo.json.ROfferOperatorNamePojo;
import com.pelrovo.json.ViewDthResponse;

import java.util.ArrayList;

/**
 * A recharge screen as RechargePresenterImpl sees it: its fields, errors, dialogs and replies.
 */
public interface IRechargeView {
    String getNumber();

    String getAmount();

    void edtNumberError();

    void edtAmountError();

    /**
     * PrepaidFragment returns the spinner's selected position, where 0 is the placeholder row.
     */
    Integer getSelectSpinner();

    void SpSelectionError();

    /**
     * PrepaidFragment reads this from the PIN dialog's field, so mPinDialog must have run first.
     */
    String mPin();

    /**
     * Null until the balance has loaded.
     */
    Double currentBalance();

    void mPinDialog();

    String getOperatorName();

    void errorAlert(String errorMsg);

    void planErrorAlert(String errorMsg);

    void successAlert(String message);

    void rechargeConfirmAlert();

    void getLastTransaction(ArrayList<LastFiveRechargePojo> list);

    String getOperatorCode();

    void clear();

    void showPDialog();

    void dismissPDialog();

    void operatorResponse(ArrayList<OperatorPojo> allOperator);

    void fetchOperator(String rtype);

    void browsPlans(String plansResponse);

    /**
     * PrepaidFragment returns the fixed string "1".
     */
    String serviceId();

    void operatorName(ROfferOperatorNamePojo pojo);

    void getRoffers(String pojo);

    void viewDthResponse(ViewDthResponse response);
}
