/*
 * Sends offer, operator and plan requests through one Retrofit service and hands each reply to the
 * IGetOffer delegate. Each public method builds a call and passes it with a tag to send, which
 * enqueues it; the callback classifies the reply envelope, and sendSuccessResponse or
 * sendFailureResponse then picks the delegate method by tag. Both plan methods share the Plans
 * tag, so their replies reach the same callbacks.
 */
package com.pelrovo.model;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * R-offers, operator detection and plan lists. Each method sends one request and routes the reply,
 * by a tag, to delegate, which the caller must set before calling.
 */
public class GetOfferModel {
    /**
     * Used only inside the asynchronous callbacks, so it must be set before a reply arrives; the
     * model never resets it.
     */
    public IGetOffer delegate = null;

    IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    LogWriter log = new LogWriter();

    public void getROffers(String request, String keyData) {
        send(webObject.RofferWebservice(request, keyData), "ROffer");
    }

    public void getROffersOperatorName(String request, String keyData) {
        send(webObject.RofferOperatorNameWebservice(request, keyData), "OperatorName");
    }

    public void SelectedDTHOperatorName(String request, String keyData) {
        send(webObject.SelectedDTHOperatorNameWebservice(request, keyData), "DTHOperatorName");
    }

    public void getBrowsplans(String request, String keyData) {
        send(webObject.BrowesPlansWebservice(request, keyData), "Plans");
    }

    public void getDTHPlans(String request, String keyData) {
        send(webObject.DTHPlansWebservice(request, keyData), "Plans");
    }

    /**
     * enqueue returns at once; Retrofit on Android runs the callback later on the main thread, so
     * the delegate may update views directly.
     */
    private void send(Call<WebserviceResponsePojo> call, final String tag) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                log.i("onResponseCode", "" + response.code());
                try {
                    if (response.code() == 200) {
                        // A reply counts as success only when Status is exactly SUCCESS and Body
                        // is non-empty; for example, SUCCESS with an empty Body falls to the last
                        // branch, and the status text SUCCESS itself becomes the error message.
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            sendSuccessResponse(response.body().getBody(), tag);
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            sendFailureResponse(response.body().getBody(), tag);
                        } else {
                            delegate.errorMsg(response.body().getStatus());
                        }
                    } else {
                        delegate.errorMsg(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    // A null body, Status or Body throws inside equals; the catch turns that into
                    // the generic message.
                    e.printStackTrace();
                    delegate.errorMsg(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable e) {
                log.i("onFailure", e.toString());
                // onFailure means no HTTP reply arrived at all, for example when there is no
                // connection or the request times out.
                delegate.errorMsg(AllMessages.internetError);
            }
        });
    }

    private void sendSuccessResponse(String body, String tag) {
        // An unknown tag matches no case and the reply is dropped, so a new tag needs a case here
        // and in sendFailureResponse.
        switch (tag) {
            case "ROffer":
                delegate.getResponse(body);
                break;
            case "OperatorName":
                delegate.getOperatorNameResponse(body);
                break;
            case "DTHOperatorName":
                delegate.getDTHOperatorNameResponse(body);
                break;
            case "Plans":
                delegate.getViewPlans(body);
                break;
        }
    }

    private void sendFailureResponse(String body, String tag) {
        switch (tag) {
            case "ROffer":
            case "Plans":
                delegate.getFailResponse(body);
                break;
            case "OperatorName":
            case "DTHOperatorName":
                delegate.getOpertorNameFailuerResponse(body);
                break;
        }
    }
}
