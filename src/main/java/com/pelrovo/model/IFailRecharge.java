/*
 * Callback contract for today's failed-recharge data or a failure message.
 */
package com.pelrovo.model;

public interface IFailRecharge {
    public void getSaleReportFailResponse(String fail);
    public void getTodaysFailRecharge(String body);
}
