/*
 * Callbacks through which the commission request reports results, failures and dialog dismissal.
 */
package com.pelrovo.report.commissionStructure;

public interface ICommissionStructure {

    void dismissDialog();

    void sendSuccessResponse(String success);

    void sendFailureResponse(String error);

    void errorMsg(String msg);

}
