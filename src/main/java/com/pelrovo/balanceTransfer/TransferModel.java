/*
 * Sends two kinds of encrypted request, balance reverse and sender details, through one Retrofit
 * service, and routes each reply to the delegate by request kind and by the server's status field.
 * Both public methods store the new call in a shared field and hand it to enqueue, whose callback
 * picks the success, failure or error path.
 */
package com.pelrovo.balanceTransfer;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the balance reverse and the member (sender) details requests; replies go to delegate, which
 * must be set before either call. Its SUCCESS and FAILURE handlers dismiss the progress dialog
 * themselves, the error paths dismiss it here.
 */
public class TransferModel {
    /**
     * Replaced by each request; a request already enqueued still runs with its own callback.
     */
    Call<WebserviceResponsePojo> call;
    public ITransferPresenter delegate = null;
    IWebServicesModel webObject;
    LogWriter log = new LogWriter();

    public TransferModel() {
        // One service proxy is built per model and reused for both request kinds.
        webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    }

    public void balanceReverse(String Request, String Keydata) {
        call = webObject.BalanceReverseWebservice(Request, Keydata);
        // false routes the reply to the BalanceTransfer handlers.
        enqueue(false);
    }

    /**
     * Request is the encrypted {"SenderID": member id}.
     */
    public void getSenderDetails(String Request, String Keydata) {
        call = webObject.senderDetailsWebservice(Request, Keydata);
        enqueue(true);
    }

    /**
     * senderDetails picks which pair of delegate handlers gets the body. A reply reaches those
     * handlers only on HTTP 200 with status SUCCESS or FAILURE and a non-empty body; for example,
     * status FAILURE with body "" goes to error("FAILURE").
     */
    private void enqueue(final boolean senderDetails) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            if (senderDetails) {
                                delegate.senderDetailsResponse(response.body().getBody());
                            } else {
                                delegate.BalanceTransferResponse(response.body().getBody());
                            }
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            if (senderDetails) {
                                delegate.senderDetailsFailResponse(response.body().getBody());
                            } else {
                                delegate.BalanceTransferFailureResponse(response.body().getBody());
                            }
                        } else {
                            error(response.body().getStatus());
                        }
                    } else {
                        error(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    // A null body or status throws inside the try and becomes the generic error.
                    e.printStackTrace();
                    error(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure", t.toString());
                error(AllMessages.internetError);
            }
        });
    }

    private void error(String message) {
        // The progress dialog is dismissed before the alert is shown.
        delegate.dismissPDialog();
        delegate.errorAlert(message);
    }
}
