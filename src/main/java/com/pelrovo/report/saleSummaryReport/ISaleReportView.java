/*
 * Declares what the sale report screen offers its presenter: the chosen dates and member ID, date
 * field errors, progress and alerts, and setters for dropdown and report rows.
 */
package com.pelrovo.report.saleSummaryReport;

import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.RecahrgeSummaryPojo;

import java.util.ArrayList;

public interface ISaleReportView {
    void showPDialog();
    void dismissPDialog();
    void errorAlert(String msg);
    void successAlert(String msg);
    void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> list);
    String strFromDate();
    String strToDate();
    String retailerID();
    void editFromDateError();
    void editToDateError();
    void getSaleReport(ArrayList<RecahrgeSummaryPojo> list);
}
