/*
 * Sends dashboard and electricity bill requests and routes each reply to one of five listener
 * fields chosen by tag. Every public method passes a call and a tag to send, which enqueues it,
 * classifies the reply envelope, and forwards to sendSuccessResponse, sendFailureResponse or
 * errorMsg. Error text for dashboard tags goes through sendFailureResponse, so those listeners get
 * failures and errors on the same callback. Only the ViewBill tag uses the delegate field and the
 * retrofit2 service.
 */
package com.pelrovo.model;

import com.pelrovo.dashBoard.IDashboardPresenter;
import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.recharge.electricity.IElectricityBillPresenter;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second web-service model: the dashboard date-wise calls and the electricity bill lookup. Each
 * method sends one request and routes the reply, by a tag like WebServiceModel does, to the
 * delegate field of its screen, which the caller must set before calling.
 */
public class WebserviceMode2 {
    /**
     * Receives both the RechargeStatusCount and Commission replies, on success and failure alike.
     */
    public IDashboardPresenter iDashboardPresenter = null;
    /**
     * Each of these three listeners serves exactly one tag, so only the one matching the method
     * called needs to be set.
     */
    public ISuccessRecharge iSuccessRecharge = null;
    public IFailRecharge iFailRecharge = null;
    public IPendingRecharge iPendingRecharge = null;
    //Electricity bill lookup delegate
    public IElectricityBillPresenter delegate = null;

    /**
     * Service for every tag except ViewBill, which builds its own from retrofit2 on each call.
     */
    IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    LogWriter log = new LogWriter();

    public void rechargeStatusCount(String request, String keyData) {
        send(webObject.RechargeStatusCount(request, keyData), "RechargeStatusCount");
    }

    public void commissionService(String request, String keyData) {
        send(webObject.CommissionWebservice(request, keyData), "Commission");
    }

    public void todaysSuccessRecharge(String request, String keyData) {
        send(webObject.TodaysSuccessRecharge(request, keyData), "SuccessRecharge");
    }

    public void todaysFailRecharge(String request, String keyData) {
        send(webObject.TodaysFailRecharge(request, keyData), "FailRecharge");
    }

    public void todaysPendingRecharge(String request, String keyData) {
        send(webObject.TodaysPendingRecharge(request, keyData), "PendingRecharge");
    }

    /**
     * The bill lookup goes to the electricity bill address (retrofit2).
     */
    public void viewBillApi(String request, String keyData) {
        // A fresh service proxy from retrofit2 is created for each lookup rather than stored like
        // webObject.
        send(IWebServicesModel.retrofit2.create(IWebServicesModel.class).ElectricityBillView(request, keyData), "ViewBill");
    }

    private void send(Call<WebserviceResponsePojo> call, final String tag) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // The bill presenter does not close its dialog on a FAILURE reply, so it is closed
                // here first.
                if (tag.equals("ViewBill")) {
                    delegate.dismissPDialog();
                }
                log.i("onResponseCode", "" + response.code());
                try {
                    if (response.code() == 200) {
                        // SUCCESS or FAILURE count only with a non-empty Body; otherwise the
                        // status text itself goes to errorMsg, so FAILURE with an empty Body sends
                        // the text FAILURE.
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            sendSuccessResponse(response.body().getBody(), tag);
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            sendFailureResponse(response.body().getBody(), tag);
                        } else {
                            errorMsg(tag, response.body().getStatus());
                        }
                    } else {
                        errorMsg(tag, AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    // A null body or field throws inside equals and lands here as the generic
                    // message.
                    e.printStackTrace();
                    errorMsg(tag, AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable e) {
                log.i("onFailure", e.toString());
                // When no HTTP reply arrives, the bill dialog is closed here as well, before the
                // internet error alert.
                if (tag.equals("ViewBill")) {
                    delegate.dismissPDialog();
                }
                errorMsg(tag, AllMessages.internetError);
            }
        });
    }

    private void sendSuccessResponse(String body, String tag) {
        // Tag strings must match those passed by the public methods exactly; an unmatched tag
        // falls through every case and the reply is dropped.
        switch (tag) {
            case "RechargeStatusCount":
                iDashboardPresenter.getRechargeStatusCount(body);
                break;
            case "Commission":
                iDashboardPresenter.getCommission(body);
                break;
            case "SuccessRecharge":
                iSuccessRecharge.getTodaysSuccessRecharge(body);
                break;
            case "FailRecharge":
                iFailRecharge.getTodaysFailRecharge(body);
                break;
            case "PendingRecharge":
                iPendingRecharge.getTodaysPendingRecharge(body);
                break;
            case "ViewBill":
                delegate.viewBillResponse(body);
                break;
        }
    }

    private void sendFailureResponse(String body, String tag) {
        // The two dashboard tags share one fail callback, so that presenter cannot tell from the
        // call alone which request failed.
        switch (tag) {
            case "RechargeStatusCount":
            case "Commission":
                iDashboardPresenter.getSaleReportFailResponse(body);
                break;
            case "SuccessRecharge":
                iSuccessRecharge.getSaleReportFailResponse(body);
                break;
            case "FailRecharge":
                iFailRecharge.getSaleReportFailResponse(body);
                break;
            case "PendingRecharge":
                iPendingRecharge.getSaleReportFailResponse(body);
                break;
            case "ViewBill":
                delegate.viewBillFailerResponse(body);
                break;
        }
    }

    /**
     * The dashboard delegates have no error callback: their fail callback gets the plain message,
     * which closes their dialog (the message itself is not decrypted, so it is only dropped).
     */
    private void errorMsg(String tag, String msg) {
        // ViewBill has its own error callback; every other tag is treated as a failure with the
        // message as its body, so a timeout on SuccessRecharge reaches
        // iSuccessRecharge.getSaleReportFailResponse with the internet error text.
        if (tag.equals("ViewBill")) {
            delegate.errorAlert(msg);
        } else {
            sendFailureResponse(msg, tag);
        }
    }
}
