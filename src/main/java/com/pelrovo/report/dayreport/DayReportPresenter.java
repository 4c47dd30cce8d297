/*
 * Turns the day report screen's inputs into encrypted web requests and its encrypted replies into
 * lists for the view. validateDate reads the dates and member id from the IDayRportView, builds a
 * JSON body with Date, ToDate and DownlineID, encrypts it and sends it through WebServiceModel;
 * getDownLineList asks DayReportModel for the member list. Each reply is decrypted, parsed by Gson
 * into a list and passed to the view, while decrypt or parse errors become a something-wrong
 * alert. The only state kept is the view reference and a log writer.
 */
package com.pelrovo.report.dayreport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.LastFiveRechargePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;
import com.pelrovo.userContent.AllMessages;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DayReportPresenter implements IDayReportPresenter {
    IDayRportView iDayRportView;
    LogWriter log=new LogWriter();
    public DayReportPresenter(IDayRportView iDayRportView)
    {
        this.iDayRportView=iDayRportView;
    }
    @Override
    public void validateDate() {
            // The from-date is checked first, so with both empty only the from-date error appears;
            // either error stops the request.
            if (!iDayRportView.strFromDate().equals("") && !iDayRportView.strFromDate().isEmpty()) {
                if (!iDayRportView.strToDate().equals("") && !iDayRportView.strToDate().isEmpty()) {
                    KeyDataReader keyReader = new KeyDataReader();
                    // The API key is read for each request and passed to the model together with
                    // the encrypted body.
                    String ApiKey = keyReader.get();
                    Cryptography_Android cypt = new Cryptography_Android();
                    JSONObject postDataParams = new JSONObject();
                    try {
                        postDataParams.put("Date", iDayRportView.strFromDate());
                        postDataParams.put("ToDate", iDayRportView.strToDate());
                        // ReceiverId gives "0" when no picked member is still shown in the field.
                        postDataParams.put("DownlineID", iDayRportView.ReceiverId());
                        String jsonStr =postDataParams.toString();
                        // The plain request is logged before encryption.
                        log.i("Report Request",jsonStr);
                        String encryptedString = cypt.Encrypt(jsonStr);
                        log.i("encrypted String",encryptedString);
                        // An empty encrypted string skips both the call and the progress dialog.
                        if (!encryptedString.equals("")) {
                            WebServiceModel serviceModel = new WebServiceModel();
                            // Registers this presenter with the model so the day report reply can
                            // be handed back here.
                            serviceModel.delegateDayResponse = this;
                            serviceModel.webserviceMethod(encryptedString, ApiKey, "DayReport");
                            showDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        // Any failure is only printed; since showDialog comes last, a throw before
                        // it leaves no dialog open and no alert shown.
                        e.printStackTrace();
                    }
                } else {
                    iDayRportView.editToDateError();
                }
            }
            else{
                iDayRportView.editFromDateError();
            }

    }

    @Override
    public void showDialog() {
        iDayRportView.showPDialog();
    }

    @Override
    public void dismissDialog() {
        iDayRportView.dismissPDialog();
    }

    @Override
    public void somethingWrongMsg() {

    }

    @Override
    public void successAlert(String successMsg) {
        iDayRportView.successAlert(successMsg);
    }

    @Override
    public void errorAlert(String errorMsg) {
        iDayRportView.errorAlert(errorMsg);
    }

    @Override
    public void errorMsg(String errorMsg) {

    }


    @Override
    public void DayReportResponse(String webEncryptedResponse) {
        Cryptography_Android cypt=new Cryptography_Android();
        Gson gson =new Gson();
        try
        {

            String decryptedString= cypt.Decrypt(webEncryptedResponse);

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LastFiveRechargePojo objects rather than generic maps.
            Type listType = new TypeToken<ArrayList<LastFiveRechargePojo>>(){}.getType();
            ArrayList<LastFiveRechargePojo> listItems =  gson.fromJson(decryptedString, listType);

            // Gson returns null for empty input, which leaves the list as the view cleared it,
            // with no message.
            if (null != listItems) {
                iDayRportView.getDayWiseReport(listItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void DayReportFailureResponse(String webEncryptedResponse) {
        Cryptography_Android cypt=new Cryptography_Android();
        try
        {
            // A reply that cannot be decrypted shows the something-wrong message instead.
            String decryptedString= cypt.Decrypt(webEncryptedResponse);
            // The decrypted server text itself becomes the error alert.
            errorAlert(decryptedString);
        }catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void getDayWiseReport(ArrayList<LastFiveRechargePojo> details) {

    }

    @Override
    public void getDownLineList() {
        KeyDataReader keyReader = new KeyDataReader();
        String ApiKey = keyReader.get();
        DayReportModel model=new DayReportModel();
        // inject tells the model where to deliver the member list reply.
        model.inject=this;
        model.webserviceMethod(ApiKey);
        showDialog();
    }
    @Override
    public void sendSuccessResponse(String response) {
        Cryptography_Android cypt=new Cryptography_Android();
        Gson gson =new Gson();
        try {
            String decryptedString = cypt.Decrypt(response);
            Type listType = new TypeToken<ArrayList<BalTransDownlineListPojo>>() {
            }.getType();
            // Failures to decrypt or parse leave the dropdown empty and show the something-wrong
            // message.
            ArrayList<BalTransDownlineListPojo> list = gson.fromJson(decryptedString, listType);
            // A null list leaves the autocomplete without suggestions and shows no message.
            if (null != list) {
                iDayRportView.getBalanceTransferDownLineList(list);
            }
        }catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void sendFailureResponse(String response) {

    }
}
