/*
 * What the bill presenter needs from its screen: the raw text of each field and the spinner
 * selection, per-field error prompts, alerts and progress-dialog control, the confirm step, and
 * the balance, operator code and pin read at payment time.
 */
package com.pelrovo.recharge.electricity;

import com.pelrovo.json.ElectricityViewCustomerInfo;

public interface IElectricityBillView
{
    void viewBillInfoResponse(ElectricityViewCustomerInfo electricityViewCustomerInfo);

    String ConsumerNumber();

    String ConsumerName();

    String BillingUnits();

    String PCycle();

    String Amount();

    String selectedOperator();

    Integer getSelectSpinner();

    void selectOperatorError();

    void editConsumerNumberError();

    void editConsumerNameError();

    void editBillingUnitsError();

    void editPCycleError();

    void editAmountError();

    void errorAlert(String message);

    void successAlert(String message);

    void showPDialog();

    void dismissPDialog();

    void confirmClick();

    Double currentBalance();

    String operatorId();

    String mPin();

}
