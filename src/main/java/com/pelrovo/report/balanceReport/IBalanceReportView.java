/*
 * Declares what the presenter needs from the balance report screen: the from and to dates and the
 * report type as strings, and an error marker for each date field. It also covers alert and
 * progress dialog control, and receivers for parsed report and downline lists.
 */
package com.pelrovo.report.balanceReport;

import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.BalanceTransferReportPojo;

import java.util.ArrayList;

public interface IBalanceReportView {
    public void errorAlert(String error);
    public void successAlert(String msg);
    public void showPDialog();
    public void dismissPDialog();
    public String fromDate();
    public String toDate();
    public String reportType();
    public void getReportResponse(ArrayList<BalanceTransferReportPojo> reportList);
    public void txtFromDateError();
    public void txtToDateError();
    public void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> list);
    public void getReceiveReportResponse(ArrayList<BalanceTransferReportPojo> reportList);
}
