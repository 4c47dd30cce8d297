/*
 * Issues one asynchronous Retrofit request per viewBillApi call and keeps only the latest call.
 * The reply is mapped to exactly one of iViewModel's reply callbacks, chosen by HTTP code and the
 * status and body in WebserviceResponsePojo. Both onResponse and onFailure call dismissDialog
 * before anything else is reported, so the listener's progress dialog is gone before an alert or
 * result appears.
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
 * Looks up a DTH customer (DTHViewUserInfo.asmx/SelectUserInfo) and reports the reply to
 * iViewModel, which must be set before viewBillApi is called.
 */
public class ViewDTHModel {
    /**
     * Overwritten on every viewBillApi call, so it refers only to the latest request.
     */
    Call<WebserviceResponsePojo> call;
    public IViewModel iViewModel = null;
    IWebServicesModel webObject;

    LogWriter log = new LogWriter();

    public ViewDTHModel() {
        webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    }

    /**
     * Request and Keydata go to viewDTHApi unchanged.
     */
    public void viewBillApi(String Request, String Keydata) {
        call = webObject.viewDTHApi(Request, Keydata);

        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // The presenter does not close the dialog on a failure, so it is closed here.
                iViewModel.dismissDialog();
                // Only the status code is logged, never the body.
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    // A non-200 code, or a 200 with a null body that throws below, both end as
                    // somethingWrong.
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            iViewModel.viewResponse(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            // FAILURE with a non-empty body passes the server's text to
                            // viewResponseFail rather than to errorAlert.
                            iViewModel.viewResponseFail(response.body().getBody());
                        } else {
                            // SUCCESS or FAILURE with an empty body, or any other status, shows
                            // the status string itself.
                            iViewModel.errorAlert(response.body().getStatus());
                        }
                    } else {
                        iViewModel.errorAlert(AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    iViewModel.errorAlert(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure", t.toString());
                // Dismissed before the alert, matching the order in onResponse.
                iViewModel.dismissDialog();
                iViewModel.errorAlert(AllMessages.internetError);
            }
        });
    }
}
