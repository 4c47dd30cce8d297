/*
 * Declares what the presenter needs from the day report screen: the chosen dates and member id,
 * field errors, dialog and alert control, and delivery of report rows and the member list.
 */
package com.pelrovo.report.dayreport;

import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.LastFiveRechargePojo;

import java.util.ArrayList;

public interface IDayRportView {
    String strFromDate();
    String strToDate();
    String ReceiverId();
    void editFromDateError();
    void editToDateError();
    void showPDialog();
    void dismissPDialog();
    void errorAlert(String strMsg);
    void successAlert(String strMsg);
    void getDayWiseReport(ArrayList<LastFiveRechargePojo> details);
    void getBalanceTransferDownLineList(ArrayList<BalTransDownlineListPojo> details);
}
