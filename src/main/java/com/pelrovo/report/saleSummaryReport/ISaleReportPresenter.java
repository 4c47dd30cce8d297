/*
 * Declares what the sale report screen asks of its presenter, plus the success and failure
 * callbacks for the member dropdown and the sale report.
 */
package com.pelrovo.report.saleSummaryReport;

public interface ISaleReportPresenter {

    void showPDialog();
    void dismissPDialog();
    void errorAlert(String msg);
    void successAlert(String msg);

    void downlineList(String response);

    void getDownLineList();

    void errorMsg(String message);

    void somethingWrongMsg();

    void downlineListFailResponse(String response);

    void validate();

    void salreportReponse(String response);

    void salreportReponseFail(String response);
}
