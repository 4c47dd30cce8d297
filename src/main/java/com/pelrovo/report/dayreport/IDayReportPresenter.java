/*
 * Declares what the day report screen can ask of its presenter: starting validation and requests,
 * receiving encrypted report and member list replies, and raising alerts.
 */
package com.pelrovo.report.dayreport;

import com.pelrovo.json.LastFiveRechargePojo;

import java.util.ArrayList;

public interface IDayReportPresenter {
    void validateDate();
    void showDialog();
    void dismissDialog();
    void somethingWrongMsg();
    void successAlert(String successMsg);
    void errorAlert(String errorMsg);
    void errorMsg(String errorMsg);
    void getDayWiseReport(ArrayList<LastFiveRechargePojo> details);
    void getDownLineList();
    void sendSuccessResponse(String response);
    void sendFailureResponse(String response);
    void DayReportResponse(String webEncryptedResponse);
    void DayReportFailureResponse(String webEncryptedResponse);
}
