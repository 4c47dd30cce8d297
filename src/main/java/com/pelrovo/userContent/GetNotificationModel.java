/*
 * Requests the notifications with an empty request argument plus the key data, and routes the
 * reply to iNotification, which must be set first. A 200 reply with a non-empty body and status
 * SUCCESS or FAILURE goes to the matching handler and returns. Any other reply, and a transport
 * failure, only dismisses the dialog and shows no error.
 */
package com.pelrovo.userContent;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the broadcast notifications and hands the reply to iNotification.
 */
public class GetNotificationModel {
    public INotification iNotification;
    LogWriter log = new LogWriter();

    public void GetNtificationWebservice(String keyData) {
        // A Retrofit service is created for each call rather than held in a field.
        Call<WebserviceResponsePojo> call = IWebServicesModel.retrofit.create(IWebServicesModel.class).NotificationWebservice("", keyData);
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                WebserviceResponsePojo body = response.body();
                // The null checks come before any use of the body, so a missing body leads to the
                // dialog dismissal below instead of an exception.
                if (response.code() == 200 && body != null && body.getBody() != null && !body.getBody().equals("")) {
                    if (body.getStatus().equals("SUCCESS")) {
                        iNotification.sendSuccessResponse(body.getBody());
                        return;
                    } else if (body.getStatus().equals("FAILURE")) {
                        iNotification.sendFailureResponse(body.getBody());
                        return;
                    }
                }
                // This is reached for non-200 codes, empty or null bodies, and statuses other than
                // SUCCESS or FAILURE.
                iNotification.dismissPDialog();
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure", t.toString());
                iNotification.dismissPDialog();
            }
        });
    }
}
