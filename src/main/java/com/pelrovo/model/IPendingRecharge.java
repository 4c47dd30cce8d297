/*
 * Callback contract for today's pending-recharge data or a failure message.
 */
package com.pelrovo.model;

public interface IPendingRecharge {
    public void getSaleReportFailResponse(String fail);
    public void getTodaysPendingRecharge(String body);
}
