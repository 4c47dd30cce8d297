/*
 * Callback contract for today's successful-recharge data or a failure message.
 */
package com.pelrovo.model;

public interface ISuccessRecharge {
    public void getSaleReportFailResponse(String fail);
    public void getTodaysSuccessRecharge(String body);
}
