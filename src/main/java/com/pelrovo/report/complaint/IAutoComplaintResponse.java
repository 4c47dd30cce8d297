/*
 * Callback contract for complaint replies: error alert, dialog dismissal, success and failure
 * responses.
 */
package com.pelrovo.report.complaint;

public interface IAutoComplaintResponse {
    void errorAlert(String msg);
    void dismissPDialog();
    void sendSuccessResponse(String response);
    void sendFailureResponse(String response);
}
