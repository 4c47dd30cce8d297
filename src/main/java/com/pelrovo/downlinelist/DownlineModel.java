/*
 * Sends two kinds of request through one Retrofit service and routes each reply to the matching
 * IDownlineModel callback. Both public methods store their call and then go through enqueue. The
 * flag passed to enqueue picks between the list callbacks and the send-PIN callbacks. Every
 * outcome ends in exactly one callback. A 200 reply goes to its success or failure method, or to
 * errorAlert when the status is neither. A non-200 reply, an exception while handling the reply,
 * or a network failure goes to errorAlert.
 */
package com.pelrovo.downlinelist;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the caller's downline members and sends a member's password and PIN to their registered
 * mobile; replies go to iDownlineModel, which must be set before either call.
 */
public class DownlineModel {
    /**
     * Holds the latest request; each public method overwrites it just before enqueue sends it.
     */
    Call<WebserviceResponsePojo> call;
    public IDownlineModel iDownlineModel = null;
    IWebServicesModel webObject;

    LogWriter log = new LogWriter();

    public DownlineModel() {
        // Builds the service proxy once per model from the shared Retrofit instance.
        webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    }

    /**
     * Same member list as the balance-transfer drop-down (BalanceTransfer.asmx/BalanceReceiver).
     */
    public void getDownlineList(String Request, String Keydata) {
        call = webObject.DownLineForDropWebservice(Request, Keydata);
        // true sends the reply to downlineList or downlineListFail.
        enqueue(true);
    }

    /**
     * Request is the encrypted {"UserId": member id}.
     */
    public void webserviceMethod(String Request, String Keydata) {
        call = webObject.SendPinOnMobile(Request, Keydata);
        // false sends the reply to searchNumberResponse or searchNumberFailResponse.
        enqueue(false);
    }

    private void enqueue(final boolean downlineList) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    if (response.code() == 200) {
                        // Needs the status SUCCESS and a non-empty body. A null body throws and is
                        // caught below, where it becomes somethingWrong.
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            if (downlineList) {
                                iDownlineModel.downlineList(response.body().getBody());
                            } else {
                                iDownlineModel.searchNumberResponse(response.body().getBody());
                            }
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            if (downlineList) {
                                iDownlineModel.downlineListFail(response.body().getBody());
                            } else {
                                iDownlineModel.searchNumberFailResponse(response.body().getBody());
                            }
                        } else {
                            // Any other case lands here, including SUCCESS or FAILURE with an
                            // empty body, and the status text itself is shown as the error.
                            iDownlineModel.errorAlert(response.body().getStatus());
                        }
                    } else {
                        iDownlineModel.errorAlert(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also catches exceptions thrown by the callbacks themselves, so the user
                    // always gets an alert.
                    iDownlineModel.errorAlert(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure", t.toString());
                // Reached when no HTTP response arrived at all, which is reported as a connection
                // problem.
                iDownlineModel.errorAlert(AllMessages.internetError);
            }
        });
    }
}
