/*
 * Both public methods share one send routine. The tag passed in decides which listener receives
 * every callback: "AddComplaint" goes to iComplaintPresenter, and any other tag goes to
 * iViewComplaint. In send, the progress dialog is dismissed through the listener for that tag
 * before the reply is inspected. The reply then ends in exactly one success, failure or error
 * call. Only the listener for the tag in use must be set; the other may stay null.
 */
package com.pelrovo.report.complaint;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raises a complaint (reply to iComplaintPresenter) or lists the caller's complaints (reply to
 * iViewComplaint); the matching field must be set before the call.
 */
public class ComplaintModel {
    public IComplaintPresenter iComplaintPresenter = null;
    public IViewComplaint iViewComplaint = null;
    /**
     * Created once per model; both requests use it.
     */
    IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    LogWriter log = new LogWriter();

    public void webserviceMethod(String request, String keyData) {
        // request and keyData go to the endpoint unchanged. The reply is routed by the
        // "AddComplaint" tag.
        send(webObject.AddComplaintWebservice(request, keyData), "AddComplaint");
    }

    /**
     * Only the key data is sent; the server lists the complaints of that caller.
     */
    public void ViewComplaint(String keyData) {
        // The tag "ViewComplaint" sends every reply to iViewComplaint.
        send(webObject.ViewComplaintWebservice("", keyData), "ViewComplaint");
    }

    /**
     * tag is final so the anonymous callback can read it when the reply arrives later.
     */
    private void send(Call<WebserviceResponsePojo> call, final String tag) {
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // The dismiss comes first, so the dialog is closed even when an error alert
                // follows.
                dismissPDialog(tag);
                log.i("onResponseCode", String.valueOf(response.code()));
                try {
                    if (response.code() == 200) {
                        // Read once and reused for both status checks. A null response.body()
                        // throws here and reaches the catch.
                        String body = response.body().getBody();
                        if (response.body().getStatus().equals("SUCCESS") && !body.equals("")) {
                            // Any tag other than "AddComplaint" is treated as a view request.
                            if (tag.equals("AddComplaint")) {
                                iComplaintPresenter.sendSuccessResponse(body);
                            } else {
                                iViewComplaint.sendSuccessResponse(body);
                            }
                        } else if (response.body().getStatus().equals("FAILURE") && !body.equals("")) {
                            if (tag.equals("AddComplaint")) {
                                iComplaintPresenter.sendFailureResponse(body);
                            } else {
                                iViewComplaint.sendFailureResponse(body);
                            }
                        } else {
                            // SUCCESS or FAILURE with an empty body, or any other status, shows
                            // the raw status string.
                            errorAlert(tag, response.body().getStatus());
                        }
                    } else {
                        errorAlert(tag, AllMessages.somethingWrong);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorAlert(tag, AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure", t.toString());
                dismissPDialog(tag);
                // Network failures dismiss and then alert, in the same order as onResponse.
                errorAlert(tag, AllMessages.internetError);
            }
        });
    }

    /**
     * Uses the same tag test as send, so the dismiss reaches the listener that receives the reply.
     */
    private void dismissPDialog(String tag) {
        if (tag.equals("AddComplaint")) {
            iComplaintPresenter.dismissPDialog();
        } else {
            iViewComplaint.dismissPDialog();
        }
    }

    /**
     * Picks the listener the same way as dismissPDialog, so an alert never reaches the listener of
     * the other request.
     */
    private void errorAlert(String tag, String msg) {
        if (tag.equals("AddComplaint")) {
            iComplaintPresenter.errorAlert(msg);
        } else {
            iViewComplaint.errorAlert(msg);
        }
    }
}
