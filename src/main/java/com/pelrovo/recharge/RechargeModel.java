/*
 * Wraps one asynchronous Retrofit call. Each call to RechargeWebservice replaces the stored call
 * and enqueues it. The reply is sorted by HTTP code and by the status and body in
 * WebserviceResponsePojo. Every outcome reaches inject through exactly one callback:
 * rechargeResponse, rechargeFailResponse or errorAlert.
 */
package com.pelrovo.recharge;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one encrypted recharge (AndroidRecharge.ASMX/Recharge) and reports the reply to inject,
 * which must be set before RechargeWebservice is called.
 */
public class RechargeModel {
    /**
     * Holds the most recent call only; a second request overwrites the reference to the first.
     */
    Call<WebserviceResponsePojo> call;
    public IRechargeModel inject = null;
    IWebServicesModel webObject;

    LogWriter log = new LogWriter();

    public RechargeModel() {
        webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    }

    /**
     * Request and Keydata are passed to the endpoint exactly as given; this class does no
     * encryption itself.
     */
    public void RechargeWebservice(String Request, String Keydata) {
        call = webObject.RechargeWebservice(Request, Keydata);

        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                log.i("onResponseCode", String.valueOf(response.code()));
                // A 200 reply with no body makes response.body() return null. The dereference then
                // throws and ends in the catch below with somethingWrong.
                try {
                    if (response.code() == 200) {
                        // The body must be non-empty to count as a success. A "SUCCESS" with an
                        // empty body falls through to the last branch.
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            inject.rechargeResponse(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            inject.rechargeFailResponse(response.body().getBody());
                        } else {
                            // Covers any status other than SUCCESS or FAILURE, and either of them
                            // with an empty body. The raw status text becomes the alert, e.g.
                            // "SUCCESS".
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
                log.i("onFailure", t.toString());
                // Any transport error, such as no connection or a timeout, is reported as the same
                // internetError text.
                inject.errorAlert(AllMessages.internetError);
            }
        });
    }
}
