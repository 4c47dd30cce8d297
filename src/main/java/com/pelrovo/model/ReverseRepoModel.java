/*
 * Sends one report request and passes its outcome to the IReveRepo listener. reverseReport stores
 * the Retrofit call in a field and enqueues it, and the callback picks getReport, getReportFail or
 * errorAlert from the HTTP code and the reply envelope. The listener must be set before the reply
 * arrives.
 */
package com.pelrovo.model;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests the balance reverse report for a date range; replies go to iReveRepo, whose callbacks
 * each dismiss the progress dialog.
 */
public class ReverseRepoModel {
    /**
     * Holds only the latest call; a second reverseReport overwrites it, though the earlier call
     * still completes and reports.
     */
    Call<WebserviceResponsePojo> call;
    public IReveRepo iReveRepo = null;
    IWebServicesModel webObject;
    LogWriter log = new LogWriter();

    public ReverseRepoModel() {
        webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    }

    /**
     * Request is the encrypted {"Date","ToDate"} in dd/MM/yyyy.
     */
    public void reverseReport(String Request, String Keydata) {
        call = webObject.ReverseReport(Request, Keydata);
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    if (response.code() == 200) {
                        // Success needs Status exactly SUCCESS and a non-empty Body; anything else
                        // with HTTP 200, such as FAILURE with an empty Body, shows the raw status
                        // text through errorAlert.
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            iReveRepo.getReport(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            iReveRepo.getReportFail(response.body().getBody());
                        } else {
                            iReveRepo.errorAlert(response.body().getStatus());
                        }
                    } else {
                        iReveRepo.errorAlert(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    // A null body or field throws inside equals and is caught here, then reported
                    // as the generic message.
                    e.printStackTrace();
                    iReveRepo.errorAlert(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure", t.toString());
                iReveRepo.errorAlert(AllMessages.internetError);
            }
        });
    }
}
