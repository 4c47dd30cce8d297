/*
 * Callbacks for the complaint-list screen: reply success, reply failure, error alert and dialog
 * dismissal.
 */
package com.pelrovo.report.complaint;

public interface IViewComplaint {
    void errorAlert(final String msg);
    void sendSuccessResponse(String response);
    void sendFailureResponse(String response);
    void dismissPDialog();
}
