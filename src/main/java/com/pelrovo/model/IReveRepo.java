/*
 * Callback contract for a report body, a report failure or an error.
 */
package com.pelrovo.model;

public interface IReveRepo {
    public void getReport(String body);

    public void getReportFail(String body);

    public void errorAlert(String message);
}
