/*
 * Sends one of many named web-service requests through Retrofit without blocking, and routes each
 * reply back to the presenter that owns that request. A caller first sets the public delegate
 * field for its feature, then calls webserviceMethod with a tag. The tag picks the endpoint, and
 * when the reply arrives the same tag selects which presenter and which method receive it. Each
 * reply first closes that presenter's progress dialog. It then goes to a success handler, a
 * failure handler, a status alert, a generic error or a connection error, depending on the HTTP
 * code and the reply's status and body fields.
 */
package com.pelrovo.model;

import com.pelrovo.balanceTransfer.ITransferPresenter;
import com.pelrovo.changePassword.IChangePasswordPresenter;
import com.pelrovo.chekAvailableBalance.IAvailableBalancePresenter;
import com.pelrovo.downlinelist.IDownlineListPresenter;
import com.pelrovo.freeUserRegistration.IFreUserPresenter;
import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.login.ILoginPresenter;
import com.pelrovo.recharge.IRechargePresenter;
import com.pelrovo.report.balanceReport.IBalanceReportPresenter;
import com.pelrovo.report.dayreport.IDayReportPresenter;
import com.pelrovo.report.lasttransaction.ILastTransactionPresenter;
import com.pelrovo.stockRequest.IStockRequestPresenter;
import com.pelrovo.userActivation.IActivationPresenter;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one presenter reference per feature. Every routing method below maps a given tag to the
 * same field, so only the field used by the tag being sent has to be set before the request. For
 * example, BalanceTransfer, BalanceReverse, DownLineForDropDown and ViewUser all go through
 * delegateBalTransferResponse, while the four report tags all use delegateBalanceReportResponse.
 */
public class WebServiceModel {
    /**
     * Presenter for the Login and Forgot tags. On success it receives decryptString or
     * decryptForgotString, and on failure it receives LoginFailureResponse or
     * ForgotFailureResponse.
     */
    public ILoginPresenter inject = null;
    //recharge response delegate
    public IRechargePresenter delegateRechargeResponse = null;
    //change password response delegate
    public IChangePasswordPresenter delagateChangePassword = null;
    //FreeUser response delegate
    public IFreUserPresenter delegateFreeUserResponse = null;
    //Activation response delegate
    public IActivationPresenter delegateActivationResponse = null;
    //Last Transaction response delegate
    public ILastTransactionPresenter delegateLastTransactionResponse = null;
    //Day Report response delegate
    public IDayReportPresenter delegateDayResponse = null;
    //Balance Transfer response delegate
    public ITransferPresenter delegateBalTransferResponse = null;
    //Check Available Balance response delegate
    public IAvailableBalancePresenter delegateAvailableBalanceResponse=null;
    //Downline List response
    public IDownlineListPresenter delegatDownlineListResponse = null;
    //Balance Report response
    public IBalanceReportPresenter delegateBalanceReportResponse = null;
    //Stock Request Response
    public IStockRequestPresenter delegateStockRequestResponse = null;

    /**
     * Endpoint implementation built once per model instance from the retrofit instance declared on
     * IWebServicesModel. Each case in webserviceMethod calls one of its methods to build a Call.
     */
    IWebServicesModel webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    /**
     * Logger that records the HTTP status code of every reply and the text of every transport
     * failure.
     */
    LogWriter log = new LogWriter();
    /**
     * Holds the most recently built request and is overwritten on each webserviceMethod call. The
     * callbacks never read it, because their parameter of the same name hides it and they route by
     * the captured Tag, so overlapping requests on one instance still reach their own presenters.
     */
    Call<WebserviceResponsePojo> call;


    /**
     * Builds and enqueues the request for Tag, then returns at once; results arrive later through
     * the callback. userId and data become the endpoint's two arguments, except in the three cases
     * noted below. Tag must match one of the switch cases exactly, because enqueue runs on the
     * call field whatever the switch did.
     */
    public void webserviceMethod(String userId,String data,String Tag){
        switch (Tag) {
            case "Login":
                // Login sends an empty second argument, so data is not used for this tag.
                call = webObject.LoginWebservice(userId, "");
                break;
            case "Forgot":
                call = webObject.ForgotWebService(userId, data);
                break;
            case "Operator":
                call = webObject.GetOperatorWebservice(userId, data);
                break;
            case "Recharge":
                call = webObject.RechargeWebservice(userId, data);
                break;
            case "FreeUserRegistration":
                // FreeUserRegistration also sends an empty second argument, so only userId reaches
                // the endpoint.
                call = webObject.FreeUserWebservice(userId, "");
                break;
            case "UserActivation":
                call = webObject.UserActivationWebservice(userId, data);
                break;
            case "GetUserNameForActivation":
                call = webObject.GetUserNameWebservice(userId, data);
                break;
            case "UplineList":
                call = webObject.GetUpline(userId, data);
                break;
            case "LastTransaction":
                call = webObject.LastTransactionWebservice(userId, data);
                break;
            case "DayReport":
                call = webObject.DayReportWebservice(userId, data);
                break;
            case "ChangePassword":
                call = webObject.ChangePasswordWebservice(userId, data);
                break;
            case "BalanceTransfer":
                call = webObject.BalanceTransferWebservice(userId, data);
                break;
            case "DownLineForDropDown":
                call = webObject.DownLineForDropWebservice(userId, data);
                break;
            case "CheckAvailableBalance":
                call = webObject.GetAvailableBalance(userId, data);
                break;
            case "DownLineList":
                // DownLineList sends an empty first argument in place of userId, so only data
                // reaches the endpoint.
                call = webObject.DownLineListWebservice("", data);
                break;
            case "BalanceTransReport":
                call = webObject.BalanceTransferReport(userId, data);
                break;
            case "BalanceReceiveReport":
                call = webObject.BalanceReceiveReport(userId, data);
                break;
            case "WalletTranReport":
                call = webObject.WalletTransReport(userId, data);
                break;
            case "WalletReceiveReport":
                call = webObject.WalletReceiveReport(userId, data);
                break;
            case "StockRequest":
                call = webObject.StockRequest(userId, data);
                break;
            case "ViewUser":
                call = webObject.ViewUserWebservice(userId, data);
                break;
            case "ChangePin":
                call = webObject.ChangePinWebservice(userId, data);
                break;
            case "ResetPin":
                call = webObject.ResetPinWebservice(userId, data);
                break;
            case "BalanceReverse":
                call = webObject.BalanceReverseWebservice(userId, data);
                break;
            // The tag must match this spelling exactly. It has no case in any of the routing
            // methods below, so its reply closes no dialog and reaches no presenter; only the
            // response code or failure text is logged.
            case "BalalnceNotif":
                call = webObject.BalanceNotification(userId, data);
                break;
        }
        // Retrofit runs the request off the calling thread and invokes exactly one of the two
        // methods below when it finishes.
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                // The dialog is closed before any routing, so it disappears whether the reply
                // becomes data, a failure message or an error alert.
                dismissDialog(Tag);
                // The code is logged before it is checked, so every reply, routed or not, leaves
                // its HTTP code in the log.
                log.i("onResponseCode",""+response.code());
                try{
                    // Only exactly 200 is accepted; any other code, such as 201, 404 or 500, shows
                    // the generic somethingWrong message. Inside, a SUCCESS or FAILURE status is
                    // routed only when the body is non-empty; otherwise the status string itself
                    // becomes the alert. For example, SUCCESS with an empty body shows the word
                    // SUCCESS through errorMsg.
                    if(response.code()==200){
                        //Success
                        if(response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")){
                            // The body string is passed on exactly as received; any decoding is
                            // left to the presenter method that the tag selects.
                            sendSuccessResponse(response.body().getBody(),Tag);
                        }
                        else if(response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")){
                            // FAILURE replies with content go to the per-tag failure handler,
                            // which for several tags is the same method used for success.
                            sendFailureResponse(response.body().getBody(),Tag);
                        }
                        else{
                            // Reached for any status other than SUCCESS or FAILURE, or for either
                            // of them with an empty body. For example, a status of PENDING
                            // produces an alert reading PENDING.
                            errorMsg(Tag,response.body().getStatus());
                        }
                    }
                    else{
                        somethingWrongMsg(Tag);
                    }
                }
                catch (Exception e){
                    // A null body or null status makes the checks above throw. That, and any
                    // exception thrown inside a presenter handler, ends here, so the user sees the
                    // generic message and the callback does not crash.
                    e.printStackTrace();
                    somethingWrongMsg(Tag);
                }
            }
            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable e) {
                // Retrofit calls this when no HTTP response arrives, for example with no
                // connection or a timeout. It also calls this when the body cannot be converted to
                // WebserviceResponsePojo. All of these show the same internet error message.
                dismissDialog(Tag);
                log.i("onFailure",e.toString());
                internetErrorMsg(Tag);
            }
        });
    }

    /**
     * Hands a successful body to the presenter method for tag. Some tags share a handler: ResetPin
     * uses ChangePinResponse, BalanceReverse uses BalanceTransferResponse, and ViewUser uses
     * DownLineForDropDown. WalletTranReport and WalletReceiveReport both use
     * BalanceReportResponseResponse, while BalanceReceiveReport has its own ReceiveReportResponse.
     * A tag with no case gets no call.
     */
    private void sendSuccessResponse(String body, String tag) {
        switch (tag){
            case "Login":
                inject.decryptString(body);
                break;
            case "Forgot":
                inject.decryptForgotString(body);
                break;
            case "Operator":
                delegateRechargeResponse.decryptOperatorResponse(body);
                break;
            case "Recharge":
                delegateRechargeResponse.decryptRechargeResponse(body);
                break;
            case "FreeUserRegistration":
                delegateFreeUserResponse.decryptFreeUserResponse(body);
                break;
            case "UserActivation":
                delegateActivationResponse.decryptActivationResponse(body);
                break;
            case "GetUserNameForActivation":
                delegateActivationResponse.getUserNameResponse(body);
                break;
            case "UplineList":
                delegateActivationResponse.getUplineList(body);
                break;
            case "LastTransaction":
                delegateLastTransactionResponse.LastTransactionResponse(body);
                break;
            case "DayReport":
                delegateDayResponse.DayReportResponse(body);
                break;
            case "ChangePassword":
                delagateChangePassword.ChangePasswordResponse(body);
                break;
            case "ChangePin":
                delagateChangePassword.ChangePinResponse(body);
                break;
            case "ResetPin":
                delagateChangePassword.ChangePinResponse(body);
                break;
            case "BalanceTransfer":
                delegateBalTransferResponse.BalanceTransferResponse(body);
                break;
            case "BalanceReverse":
                delegateBalTransferResponse.BalanceTransferResponse(body);
                break;
            case "DownLineForDropDown":
                delegateBalTransferResponse.DownLineForDropDown(body);
                break;
            case "CheckAvailableBalance":
                delegateAvailableBalanceResponse.AvailableBalanceResponse(body);
                break;
            case "DownLineList":
                delegatDownlineListResponse.DownlineListResponse(body);
                break;
            case "BalanceTransReport":
                delegateBalanceReportResponse.BalanceReportResponseResponse(body);
                break;
            case "BalanceReceiveReport":
                delegateBalanceReportResponse.ReceiveReportResponse(body);
                break;
            case "WalletTranReport":
                delegateBalanceReportResponse.BalanceReportResponseResponse(body);
                break;
            case "WalletReceiveReport":
                delegateBalanceReportResponse.BalanceReportResponseResponse(body);
                break;
            case "StockRequest":
                delegateStockRequestResponse.StockReqResponseResponse(body);
                break;
            case "ViewUser":
                delegateBalTransferResponse.DownLineForDropDown(body);
                break;

        }
    }

    /**
     * Failure counterpart of sendSuccessResponse. Operator, Recharge, FreeUserRegistration and
     * UserActivation reuse their success methods here, so those presenters get the same call for
     * either status. GetUserNameForActivation and UplineList have no case here, so a FAILURE reply
     * with a body only closes their dialog.
     */
    private void sendFailureResponse(String body, String tag) {
        switch (tag){
            case "Login":
                inject.LoginFailureResponse(body);
                break;
            case "Forgot":
                inject.ForgotFailureResponse(body);
                break;
            case "Operator":
                delegateRechargeResponse.decryptOperatorResponse(body);
                break;
            case "Recharge":
                delegateRechargeResponse.decryptRechargeResponse(body);
                break;
            case "FreeUserRegistration":
                delegateFreeUserResponse.decryptFreeUserResponse(body);
                break;
            case "UserActivation":
                delegateActivationResponse.decryptActivationResponse(body);
                break;
            case "LastTransaction":
                delegateLastTransactionResponse.LastTransactionFailureResponse(body);
                break;
            case "DayReport":
                delegateDayResponse.DayReportFailureResponse(body);
                break;
            case "ChangePassword":
                delagateChangePassword.ChangePasswordFailureResponse(body);
                break;
            case "ChangePin":
                delagateChangePassword.ChangePinFailureResponse(body);
                break;
            case "ResetPin":
                delagateChangePassword.ChangePinFailureResponse(body);
                break;
            case "BalanceTransfer":
                delegateBalTransferResponse.BalanceTransferFailureResponse(body);
                break;
            case "BalanceReverse":
                delegateBalTransferResponse.BalanceTransferFailureResponse(body);
                break;
            case "DownLineForDropDown":
                // DownLineForDropDown, and ViewUser below, both reuse the transfer failure
                // handler; the success side instead sends them to DownLineForDropDown.
                delegateBalTransferResponse.BalanceTransferFailureResponse(body);
                break;
            case "CheckAvailableBalance":
                delegateAvailableBalanceResponse.AvailableBalanceFailResponse(body);
                break;
            case "DownLineList":
                delegatDownlineListResponse.DownlineListFailResponse(body);
                break;
            case "BalanceTransReport":
                delegateBalanceReportResponse.BalanceReportResponseFailResponse(body);
                break;
            case "BalanceReceiveReport":
                delegateBalanceReportResponse.BalanceReportResponseFailResponse(body);
                break;
            case "WalletTranReport":
                delegateBalanceReportResponse.BalanceReportResponseFailResponse(body);
                break;
            case "WalletReceiveReport":
                delegateBalanceReportResponse.BalanceReportResponseFailResponse(body);
                break;
            case "StockRequest":
                delegateStockRequestResponse.StockReqResponseFailResponse(body);
                break;
            case "ViewUser":
                delegateBalTransferResponse.BalanceTransferFailureResponse(body);
                break;
        }
    }

    /**
     * Closes the progress dialog of the presenter that owns tag. The login, recharge,
     * last-transaction and day-report presenters use dismissDialog, and the rest use
     * dismissPDialog. This runs first in both callbacks and outside the try block, so the
     * presenter field for the tag must be non-null by the time the reply arrives.
     */
    private void dismissDialog(String tag) {
        switch (tag){
            case "Login":
                inject.dismissDialog();
                break;
            case "Forgot":
                inject.dismissDialog();
                break;
            case "Operator":
                delegateRechargeResponse.dismissDialog();
                break;
            case "Recharge":
                delegateRechargeResponse.dismissDialog();
                break;
            case "FreeUserRegistration":
                delegateFreeUserResponse.dismissPDialog();
                break;
            case "UserActivation":
                delegateActivationResponse.dismissPDialog();
                break;
            case "GetUserNameForActivation":
                delegateActivationResponse.dismissPDialog();
                break;
            case "UplineList":
                delegateActivationResponse.dismissPDialog();
                break;
            case "LastTransaction":
                delegateLastTransactionResponse.dismissDialog();
                break;
            case "DayReport":
                delegateDayResponse.dismissDialog();
                break;
            case "ChangePassword":
                delagateChangePassword.dismissPDialog();
                break;
            case "ChangePin":
                delagateChangePassword.dismissPDialog();
                break;
            case "ResetPin":
                delagateChangePassword.dismissPDialog();
                break;
            case "BalanceTransfer":
                delegateBalTransferResponse.dismissPDialog();
                break;
            case "BalanceReverse":
                delegateBalTransferResponse.dismissPDialog();
                break;
            case "DownLineForDropDown":
                delegateBalTransferResponse.dismissPDialog();
                break;
            case "CheckAvailableBalance":
                delegateAvailableBalanceResponse.dismissPDialog();
                break;
            case "DownLineList":
                delegatDownlineListResponse.dismissPDialog();
                break;
            case "BalanceTransReport":
                delegateBalanceReportResponse.dismissPDialog();
                break;
            case "BalanceReceiveReport":
                delegateBalanceReportResponse.dismissPDialog();
                break;
            case "WalletTranReport":
                delegateBalanceReportResponse.dismissPDialog();
                break;
            case "WalletReceiveReport":
                delegateBalanceReportResponse.dismissPDialog();
                break;
            case "StockRequest":
                delegateStockRequestResponse.dismissPDialog();
                break;
            case "ViewUser":
                delegateBalTransferResponse.dismissPDialog();
                break;
        }
    }

    /**
     * Shows AllMessages.internetError through the tag's presenter after a transport or conversion
     * failure. ChangePassword, ChangePin and ResetPin have no case here, so for them a failed
     * request only closes the dialog and logs the error.
     */
    private void internetErrorMsg(String tag) {
        switch (tag){
            case "Login":
                inject.errorAlert(AllMessages.internetError);
                break;
            case "Forgot":
                inject.errorAlert(AllMessages.internetError);
                break;
            case "Operator":
                delegateRechargeResponse.errorAlert(AllMessages.internetError);
                break;
            case "Recharge":
                delegateRechargeResponse.errorAlert(AllMessages.internetError);
                break;
            case "FreeUserRegistration":
                delegateFreeUserResponse.errorAlert(AllMessages.internetError);
                break;
            case "UserActivation":
                delegateActivationResponse.errorAlert(AllMessages.internetError);
                break;
            case "GetUserNameForActivation":
                delegateActivationResponse.errorAlert(AllMessages.internetError);
                break;
            case "UplineList":
                delegateActivationResponse.errorAlert(AllMessages.internetError);
                break;
            case "LastTransaction":
                delegateLastTransactionResponse.errorAlert(AllMessages.internetError);
                break;
            case "DayReport":
                delegateDayResponse.errorAlert(AllMessages.internetError);
                break;
            case "BalanceTransfer":
                delegateBalTransferResponse.errorAlert(AllMessages.internetError);
                break;
            case "BalanceReverse":
                delegateBalTransferResponse.errorAlert(AllMessages.internetError);
                break;
            case "DownLineForDropDown":
                delegateBalTransferResponse.errorAlert(AllMessages.internetError);
                break;
            case "CheckAvailableBalance":
                delegateAvailableBalanceResponse.errorAlert(AllMessages.internetError);
                break;
            case "DownLineList":
                delegatDownlineListResponse.errorAlert(AllMessages.internetError);
                break;
            case "BalanceTransReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.internetError);
                break;
            case "BalanceReceiveReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.internetError);
                break;
            case "WalletTranReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.internetError);
                break;
            case "WalletReceiveReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.internetError);
                break;
            case "StockRequest":
                delegateStockRequestResponse.errorAlert(AllMessages.internetError);
                break;
            case "ViewUser":
                delegateBalTransferResponse.errorAlert(AllMessages.internetError);
                break;
        }
    }

    /**
     * Shows AllMessages.somethingWrong for a non-200 code or an exception while handling a reply.
     * It uses the same tag-to-presenter mapping as internetErrorMsg, and it also has no case for
     * the password and PIN tags.
     */
    private void somethingWrongMsg(String tag) {
        switch (tag){
            case "Login":
                inject.errorAlert(AllMessages.somethingWrong);
                break;
            case "Forgot":
                inject.errorAlert(AllMessages.somethingWrong);
                break;
            case "Operator":
                delegateRechargeResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "Recharge":
                delegateRechargeResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "FreeUserRegistration":
                delegateFreeUserResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "UserActivation":
                delegateActivationResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "GetUserNameForActivation":
                delegateActivationResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "UplineList":
                delegateActivationResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "LastTransaction":
                delegateLastTransactionResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "DayReport":
                delegateDayResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "BalanceTransfer":
                delegateBalTransferResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "BalanceReverse":
                delegateBalTransferResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "DownLineForDropDown":
                delegateBalTransferResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "CheckAvailableBalance":
                delegateAvailableBalanceResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "DownLineList":
                delegatDownlineListResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "BalanceTransReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "BalanceReceiveReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "WalletTranReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "WalletReceiveReport":
                delegateBalanceReportResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "StockRequest":
                delegateStockRequestResponse.errorAlert(AllMessages.somethingWrong);
                break;
            case "ViewUser":
                delegateBalTransferResponse.errorAlert(AllMessages.somethingWrong);
                break;
        }
    }

    /**
     * Shows message through the tag's presenter. The caller passes the response status here, not
     * the response body. The password and PIN tags have no case here.
     */
    private void errorMsg(String tag, String message) {
        // The tag-to-presenter mapping matches somethingWrongMsg. Only the text differs: it comes
        // from the server instead of AllMessages.
        switch (tag){
            case "Login":
                inject.errorAlert(message);
                break;
            case "Forgot":
                inject.errorAlert(message);
                break;
            case "Operator":
                delegateRechargeResponse.errorAlert(message);
                break;
            case "Recharge":
                delegateRechargeResponse.errorAlert(message);
                break;
            case "FreeUserRegistration":
                delegateFreeUserResponse.errorAlert(message);
                break;
            case "GetUserNameForActivation":
                delegateActivationResponse.errorAlert(message);
                break;
            case "UplineList":
                delegateActivationResponse.errorAlert(message);
                break;
            case "UserActivation":
                delegateActivationResponse.errorAlert(message);
                break;
            case "LastTransaction":
                delegateLastTransactionResponse.errorAlert(message);
                break;
            case "DayReport":
                delegateDayResponse.errorAlert(message);
                break;
            case "BalanceTransfer":
                delegateBalTransferResponse.errorAlert(message);
                break;
            case "BalanceReverse":
                delegateBalTransferResponse.errorAlert(message);
                break;
            case "DownLineForDropDown":
                delegateBalTransferResponse.errorAlert(message);
                break;
            case "CheckAvailableBalance":
                delegateAvailableBalanceResponse.errorAlert(message);
                break;
            case "DownLineList":
                delegatDownlineListResponse.errorAlert(message);
                break;
            case "BalanceTransReport":
                delegateBalanceReportResponse.errorAlert(message);
                break;
            case "BalanceReceiveReport":
                delegateBalanceReportResponse.errorAlert(message);
                break;
            case "WalletTranReport":
                delegateBalanceReportResponse.errorAlert(message);
                break;
            case "WalletReceiveReport":
                delegateBalanceReportResponse.errorAlert(message);
                break;
            case "StockRequest":
                delegateStockRequestResponse.errorAlert(message);
                break;
            case "ViewUser":
                delegateBalTransferResponse.errorAlert(message);
                break;
        }
    }



}
