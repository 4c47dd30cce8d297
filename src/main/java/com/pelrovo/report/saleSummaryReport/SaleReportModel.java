/*
 * Both public requests share send, which enqueues the Retrofit call and sorts the reply by the tag
 * it was given. Downline replies go to downlineList or downlineListFailResponse, and SaleReport
 * replies go to salreportReponse or salreportReponseFail. The progress dialog is dismissed before
 * any routing. Other statuses, empty bodies, non-200 codes and exceptions all end in errorAlert,
 * while a transport failure gets internetError.
 */
package com.pelrovo.report.saleSummaryReport;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the sale report's two requests, the member list and the report, and hands the still
 * encrypted replies to inject, which must be set before either call.
 */
public class SaleReportModel {
    public ISaleReportPresenter inject = null;
    IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    LogWriter log = new LogWriter();

    /**
     * The caller's downline; only the key data is sent.
     */
    public void DownlineForDropDown(String keyData) {
        // The request argument is empty; the server needs only the key data here.
        send(webObject.DownLineForDropWebservice("", keyData), "Downline");
    }

    public void SaleReportWebservice(String request, String keyData) {
        // The request string is passed through unchanged along with the key data.
        send(webObject.SaleReportWebservice(request, keyData), "SaleReport");
    }

    /**
     * The tag only chooses which callback gets the body: any value other than "Downline" is
     * treated as the sale report.
     */
    private void send(Call<WebserviceResponsePojo> call, final String tag) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                inject.dismissPDialog();
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    if (response.code() == 200) {
                        // The body is read once for both branches; a null response body makes this
                        // throw, and the catch below turns that into somethingWrong.
                        String body = response.body().getBody();
                        if (response.body().getStatus().equals("SUCCESS") && !body.equals("")) {
                            if (tag.equals("Downline")) {
                                inject.downlineList(body);
                            } else {
                                inject.salreportReponse(body);
                            }
                        } else if (response.body().getStatus().equals("FAILURE") && !body.equals("")) {
                            if (tag.equals("Downline")) {
                                inject.downlineListFailResponse(body);
                            } else {
                                inject.salreportReponseFail(body);
                            }
                        } else {
                            // This branch is reached for a status other than SUCCESS or FAILURE,
                            // or for either status with an empty body.
                            inject.errorAlert(response.body().getStatus());
                        }
                    } else {
                        inject.errorAlert(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    inject.errorAlert(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                // Transport failures dismiss the dialog and show internetError without touching
                // either tag's callbacks.
                log.i("onFailure", t.toString());
                inject.dismissPDialog();
                inject.errorAlert(AllMessages.internetError);
            }
        });
    }
}
