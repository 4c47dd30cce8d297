/*
 * Turns sale report screen actions into encrypted server requests and turns the encrypted replies
 * back into lists for the screen. getDownLineList asks for the member dropdown. validate checks
 * the dates, then builds and encrypts the report request. Each request creates a new
 * SaleReportModel and hands it this presenter. The reply handlers decrypt the body and parse it
 * with Gson, then pass any non-null list to the view or show an error alert. The only state kept
 * is the view reference and a log writer.
 */
package com.pelrovo.report.saleSummaryReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.RecahrgeSummaryPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.userContent.AllMessages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleReportPresenter implements ISaleReportPresenter{

    /**
     * Set once in the constructor; every list, error and dialog call in this class reaches the
     * screen through this reference.
     */
    ISaleReportView iSaleReportView;
    public SaleReportPresenter(ISaleReportView iSaleReportView) {
    this.iSaleReportView=iSaleReportView;
    }
    LogWriter log=new LogWriter();

    @Override
    public void showPDialog() {
        iSaleReportView.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        iSaleReportView.dismissPDialog();
    }

    @Override
    public void errorAlert(String msg) {
        iSaleReportView.errorAlert(msg);
    }

    @Override
    public void successAlert(String msg) {
        iSaleReportView.successAlert(msg);
    }

    @Override
    public void downlineList(String response) {
        Cryptography_Android cryptography = new Cryptography_Android();
        Gson gson = new Gson();
        try {
            String body = cryptography.Decrypt(response);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BalTransDownlineListPojo objects rather than untyped maps.
            ArrayList<BalTransDownlineListPojo> arrayList = gson.fromJson(body, new TypeToken<ArrayList<BalTransDownlineListPojo>>() {
            }.getType());
            // A null list (empty or "null" body) leaves the dropdown unset; parse or decrypt
            // errors show the something-wrong message.
            if (arrayList != null) {
                iSaleReportView.getBalanceTransferDownLineList(arrayList);
            }
        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void getDownLineList() {
        // A fresh model is built for each request and given this presenter before the call; the
        // key read here is passed along with the request.
        String key = new KeyDataReader().get();
        SaleReportModel model = new SaleReportModel();
        model.inject = this;
        model.DownlineForDropDown(key);
        showPDialog();
    }

    @Override
    public void errorMsg(String message) {

    }

    @Override
    public void somethingWrongMsg() {

    }

    @Override
    public void downlineListFailResponse(String response) {

    }

    @Override
    public void validate() {
        // The from date is checked first, so with both dates empty only the from-date error
        // appears; the request is built only when both are non-empty.
        if(iSaleReportView.strFromDate().equals("") || iSaleReportView.strFromDate().isEmpty()){
            iSaleReportView.editFromDateError();
        }else if(iSaleReportView.strToDate().equals("") || iSaleReportView.strToDate().isEmpty()){
            iSaleReportView.editToDateError();
        }else{
            String key=new KeyDataReader().get();
            Cryptography_Android cryptography=new Cryptography_Android();
            JSONObject object = new JSONObject();
            try {
                // The request JSON uses the keys Date, ToDate and DownlineID, with DownlineID
                // taken from the view's retailerID(), which the screen keeps at "0" until a member
                // is picked.
                object.put("Date",iSaleReportView.strFromDate());
                object.put("ToDate",iSaleReportView.strToDate());
                object.put("DownlineID",iSaleReportView.retailerID());
                String jsonString=object.toString();
                log.i("Report Request",jsonString);
                String encrypted=cryptography.Encrypt(jsonString);
                log.i("encrypted String",encrypted);
                // An empty encrypted string sends nothing and leaves the progress dialog hidden.
                if(! encrypted.equals("")){
                    SaleReportModel model=new SaleReportModel();
                    model.inject=this;
                    model.SaleReportWebservice(encrypted,key);
                    showPDialog();
                }
            } catch (JSONException e) {
                // JSON or encryption failures are only printed: no alert appears and no request
                // goes out.
                e.printStackTrace();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void salreportReponse(String response) {
        Cryptography_Android cryptography=new Cryptography_Android();
        Gson gson = new Gson();
        try {
            String body = cryptography.Decrypt(response);
            log.i("body", body);
            ArrayList<RecahrgeSummaryPojo> pojoArrayList = gson.fromJson(body, new TypeToken<ArrayList<RecahrgeSummaryPojo>>() {
            }.getType());
            if (pojoArrayList != null) {
                iSaleReportView.getSaleReport(pojoArrayList);
            }
        } catch (Exception e) {
            // Decrypt or parse failures show the something-wrong message; the list view keeps
            // whatever it showed before.
            e.printStackTrace();
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void salreportReponseFail(String response) {
        Cryptography_Android cryptography=new Cryptography_Android();
        try {
            // A failure body is decrypted and shown as the alert text itself; if decrypting fails,
            // the generic something-wrong message is shown instead.
            String body = cryptography.Decrypt(response);
            log.i("body", body);
            errorAlert(body);
        } catch (Exception e) {
            errorAlert(AllMessages.somethingWrong);
        }
    }
}
