package com.pelrovo.dashBoard;

/**
 * Requests and reply handlers for the dashboard figures.
 */
public interface IDashboardPresenter {

    public void getRechargeStatus(String Strdate);
    public void getRechargeStatusCount(String response);
    public void getSaleReportFailResponse(String response);
    public void getTodaysSuccessRecharge(String response);
    public void getTodaysPendingRecharge(String response);
    public void getTodaysFailRecharge(String response);
    public void getDistributorCommi(String strDate);
    public void getCommission(String response);

}
