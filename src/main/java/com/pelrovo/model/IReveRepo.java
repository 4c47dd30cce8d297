package com.pelrovo.model;

/**
 * Callbacks for the reverse report: data, failure body, or error text.
 */
public interface IReveRepo {
    public void getReport(String str);

    public void getReportFail(String str);

    public void errorAlert(String str);
}
