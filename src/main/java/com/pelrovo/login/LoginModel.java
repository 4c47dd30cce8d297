/*
 * Sends an encrypted login request through the Retrofit service and routes the reply to an
 * ILoginModel delegate. The caller sets delegate and then calls webserviceMethod. The request runs
 * asynchronously, and each outcome ends in a call to loginResponse, loginResponseFail or
 * errorAlert.
 */
package com.pelrovo.login;

import com.pelrovo.json.WebserviceResponsePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.IWebServicesModel;
import com.pelrovo.userContent.AllMessages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel {
    Call<WebserviceResponsePojo> call;
    /**
     * Null until the caller assigns it, and it must be set before the reply arrives.
     */
    public  ILoginModel delegate = null;
    IWebServicesModel webObject;

    LogWriter log = new LogWriter();

    public LoginModel() {
        webObject = IWebServicesModel.retrofit.create(IWebServicesModel.class);
    }

    public void webserviceMethod(String Request,String Keydata) {
        call=   webObject.LoginWebservice(Request,"");

        // enqueue returns at once, and the reply or network error arrives later in one of the two
        // callbacks below.
        call.enqueue(new Callback<WebserviceResponsePojo>() {
            @Override
            public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
                log.i("onResponseCode", String.valueOf(response.code()));
                try{
                    if(response.code()==200){
                        // SUCCESS with a non-empty body goes to loginResponse, and FAILURE with a
                        // non-empty body goes to loginResponseFail. Any other case shows the
                        // status text itself as the error, for example SUCCESS with an empty body.
                        if(response.body().getStatus().equals("SUCCESS")&&!response.body().getBody().equals("")){
                            log.i("onResponseBody",response.body().getBody());
                            delegate.loginResponse(response.body().getBody());
                        }
                        else  if(response.body().getStatus().equals("FAILURE")&&!response.body().getBody().equals("")){
                            delegate.loginResponseFail(response.body().getBody());
                        }

                        else{
                            delegate.errorAlert(response.body().getStatus());
                        }
                    } else{
                        delegate.errorAlert(AllMessages.somethingWrong);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                    delegate.errorAlert(AllMessages.somethingWrong);
                }
            }

            @Override
            public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
                log.i("onFailure",t.toString());
                log.i("onFailure",call.request().toString());
                log.i("onFailure",t.getMessage());
                delegate.errorAlert("Exception occurred");
            }
        });
    }


}
