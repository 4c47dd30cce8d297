/*
 * Sends one asynchronous Retrofit request per call and maps the reply to exactly one of inject's
 * callbacks. dismissDialog runs first in both onResponse and onFailure, before any other callback.
 * A 200 reply is then sorted by status and body: SUCCESS or FAILURE with a non-empty body goes to
 * sendSuccessResponse or sendFailureResponse, and anything else goes to errorMsg.
 */
package com.pelrovo.report.commissionStructure;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the caller's commission structure. inject must be set before webserviceMethod is called.
 */
public class CommissionStructureModel {
    public ICommissionStructure inject = null;
    /**
     * Created when the model is constructed, not at each request.
     */
    IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    LogWriter log = new LogWriter();

    /**
     * Sends only the key data; the server knows the caller from it.
     */
    public void webserviceMethod(String keyData) {
        // The request part is sent as an empty string; only keyData carries content.
        Call<WebserviceResponsePojo> call = webObject.CommissionSructureWebservice("", keyData);
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // The dialog is closed before the reply is inspected, so it also closes when an
                // error message follows.
                inject.dismissDialog();
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    // A non-200 code, or a null body that throws inside the try, both report
                    // somethingWrong.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            inject.sendSuccessResponse(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            inject.sendFailureResponse(response.body().getBody());
                        } else {
                            // The status text itself is shown, e.g. "SUCCESS" when the body is
                            // empty.
                            inject.errorMsg(response.body().getStatus());
                        }
                    } else {
                        inject.errorMsg(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    inject.errorMsg(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure", t.toString());
                inject.dismissDialog();
                // Transport failures such as no network or a timeout all show internetError.
                inject.errorMsg(AllMessages.internetError);
            }
        });
    }
}
