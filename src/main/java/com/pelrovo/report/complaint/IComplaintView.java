/*
 * View contract the presenter relies on: getters that return each form value as a string, alert
 * and dialog control, a confirmation prompt, and one error method per field that fails validation.
 */
package com.pelrovo.report.complaint;

public interface IComplaintView {
    void errorAlert(final String msg);
    void successAlert(final String msg);
    void showPDialog();
    void dismissPDialog();

    String userId();
    String amount();
    String rechargeId();
    String description();
    String subject();

    String operatorId();
    String customerNumber();

    void confirmClick();
    String strDate();
    void selectDateError();
    void spSubjectError();
    void editAmountError();
    void editDescriptionError();
    void editTxIderror();
    void spOperatorError();
    void editNumberError();
}
