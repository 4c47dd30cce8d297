/*
 * Sends the downline request with an empty request argument plus the key data, and routes the
 * asynchronous reply to inject. A SUCCESS or FAILURE status with a non-empty body goes to
 * sendSuccessResponse or sendFailureResponse, and anything else ends in errorAlert. The dialog is
 * dismissed first on each path, whether a reply arrives or the call fails.
 */
package com.pelrovo.report.dayreport;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the caller's downline for the day report's member field; the report itself goes through
 * WebServiceModel's "DayReport" tag. inject must be set before webserviceMethod is called.
 */
public class DayReportModel {
    public IDayReportPresenter inject = null;
    IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    LogWriter log = new LogWriter();

    /**
     * Sends only the key data; the server knows the caller from it.
     */
    public void webserviceMethod(String keyData) {
        // Retrofit runs the call off the calling thread and calls back later, so this method
        // returns at once.
        Call<WebserviceResponsePojo> call = webObject.DownLineForDropWebservice("", keyData);
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                inject.dismissDialog();
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    if (response.code() == 200) {
                        // A status other than SUCCESS or FAILURE, or either status with an empty
                        // body, falls through to errorAlert with the raw status text.
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            inject.sendSuccessResponse(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            inject.sendFailureResponse(response.body().getBody());
                        } else {
                            inject.errorAlert(response.body().getStatus());
                        }
                    } else {
                        // Any HTTP code other than 200, including other 2xx codes, gets the
                        // generic message.
                        inject.errorAlert(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    // A missing body or status throws inside the try and ends here as
                    // somethingWrong instead of reaching the presenter.
                    e.printStackTrace();
                    inject.errorAlert(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                // Transport failures such as no connection or a timeout get internetError rather
                // than somethingWrong.
                log.i("onFailure", t.toString());
                inject.dismissDialog();
                inject.errorAlert(AllMessages.internetError);
            }
        });
    }
}
