/*
 * Callback contract through which offer, plan and operator-name lookups return their response
 * bodies, failure bodies or error messages.
 */
package com.pelrovo.model;

public interface IGetOffer {
    public void getResponse(String body);
    public void getFailResponse(String body);
    public void errorMsg(String body);
    public void getOperatorNameResponse(String body);
    public void getDTHOperatorNameResponse(String body);
    public void getOpertorNameFailuerResponse(String body);
    public void getViewPlans(String body);
}
