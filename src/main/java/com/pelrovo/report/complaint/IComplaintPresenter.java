/*
 * Presenter contract for adding complaints: alert and dialog passthroughs, validation, the
 * add-then-request pair, and handlers for success and failure replies.
 */
package com.pelrovo.report.complaint;

public interface IComplaintPresenter {
    void errorAlert(final String msg);
    void successAlert(final String msg);
    void showPDialog();
    void dismissPDialog();
    void errorMsg(final String msg);
    void somethingWrongMsg();

    boolean validation();

    void addComplaint();
    void addComplaintWebservice();

    void sendSuccessResponse(String response);
    void sendFailureResponse(String response);

}
