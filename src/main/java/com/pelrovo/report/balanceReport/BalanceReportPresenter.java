/*
 * Drives the balance report screen. validate reads the two dates and the report type from the view
 * and picks one of four report requests. Each request builds a JSON body with Date and ToDate,
 * encrypts it and sends it through WebServiceModel under its own service name, with this presenter
 * as delegate. Reply handlers decrypt the text, parse it with Gson and pass non-null lists to the
 * view; fail handlers decrypt the message and show it as an error. getDownLineList fetches the
 * downline list through DownlineModel, and any decrypt or parse failure shows the generic
 * something-wrong message.
 */
package com.pelrovo.report.balanceReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.downlinelist.DownlineModel;
import com.pelrovo.downlinelist.IDownlineModel;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.BalTransDownlineListPojo;
import com.pelrovo.json.BalanceTransferReportPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;
import com.pelrovo.userContent.AllMessages;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReportPresenter implements IBalanceReportPresenter,IDownlineModel {
   /**
    * The view this presenter reads input from and reports to. It is set once in the constructor
    * and used by nearly every method, so it must not be null.
    */
   IBalanceReportView iBalanceReportView;
    LogWriter log = new LogWriter();
    public BalanceReportPresenter(IBalanceReportView iBalanceReportView) {
        this.iBalanceReportView=iBalanceReportView;
    }

    /**
     * errorAlert, successAlert, showPDialog and dismissPDialog only forward to the view, so alerts
     * raised here appear however the view shows them.
     */
    @Override
    public void errorAlert(String msg) {
        iBalanceReportView.errorAlert(msg);
    }

    /**
     * Search-number replies are not used on this screen; this callback and the failure one below
     * do nothing.
     */
    @Override
    public void searchNumberResponse(String sResponse) {

    }

    @Override
    public void searchNumberFailResponse(String msg) {

    }

    /**
     * Callback for the list requested in getDownLineList. The reply is decrypted, logged and
     * parsed as a JSON array of BalTransDownlineListPojo.
     */
    @Override
    public void downlineList(String sResponse) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        Gson gson = new Gson();
        Type type ;
        try {
            String decryptedData = cryptography_android.Decrypt(sResponse);
            log.i("DownLineForDropDown",decryptedData);
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build BalTransDownlineListPojo objects rather than generic maps.
            type = new TypeToken<ArrayList<BalTransDownlineListPojo>>() {
            }.getType();
            ArrayList<BalTransDownlineListPojo> divList = gson.fromJson(decryptedData, type);
            // Gson returns null for an empty reply body. In that case the view is not called. A
            // decrypt or parse failure shows the something-wrong message.
            if(divList!= null)
                iBalanceReportView.getBalanceTransferDownLineList(divList);
        }
        catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    @Override
    public void downlineListFail(String msg) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        try {
            // The failure text is encrypted too. If it cannot be decrypted, the something-wrong
            // message is shown instead.
            String failString = cryptography_android.Decrypt(msg);
            errorAlert(failString);
        }
        catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }

    }

    @Override
    public void successAlert(String msg) {
        iBalanceReportView.successAlert(msg);
    }

    @Override
    public void showPDialog() {
        iBalanceReportView.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        iBalanceReportView.dismissPDialog();
    }

    /**
     * Both dates are checked before the type, so an empty from-date reports only the from-date
     * error even when the to-date is also empty. A type matching none of the four labels,
     * including the empty string, sends nothing and shows no error.
     */
    @Override
    public void validate() {
        if(!iBalanceReportView.fromDate().isEmpty()&&!iBalanceReportView.fromDate().equals("")) {
            if(!iBalanceReportView.toDate().isEmpty()&&!iBalanceReportView.toDate().equals("")) {
                // reportType must match these labels exactly, case included; for example "wallet
                // transfer" matches none and no request is made.
                if (iBalanceReportView.reportType().equals("Transfer")) {
                    transferReport();
                } else if (iBalanceReportView.reportType().equals("Receive")) {
                    receiveReport();
                } else if (iBalanceReportView.reportType().equals("Wallet Transfer")) {
                    walletTransferReport();
                } else if (iBalanceReportView.reportType().equals("Wallet Receive")) {
                    walletReceiveReport();
                } else if (iBalanceReportView.reportType().equals("")) {

                }
            }else {
                iBalanceReportView.txtToDateError();
            }

        }else {
            iBalanceReportView.txtFromDateError();
        }
    }

    /**
     * Handles a report reply by decrypting and logging it, then parsing it as a JSON array of
     * BalanceTransferReportPojo. A non-null list goes to getReportResponse, and any decrypt or
     * parse exception shows the something-wrong message.
     */
    @Override
    public void BalanceReportResponseResponse(String sResponse) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        Gson gson = new Gson();
        Type type ;
        try {
            String decryptedData = cryptography_android.Decrypt(sResponse);
            log.i("Report response",decryptedData);
            type = new TypeToken<ArrayList<BalanceTransferReportPojo>>() {
            }.getType();

            ArrayList<BalanceTransferReportPojo> transferReportList = gson.fromJson(decryptedData, type);
            if(transferReportList!= null)
                iBalanceReportView.getReportResponse(transferReportList);
        }catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }

    }

    /**
     * Decrypts the failure text and shows it as an error; if decryption throws, the generic
     * message is shown instead.
     */
    @Override
    public void BalanceReportResponseFailResponse(String msg) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        Gson gson = new Gson();
        try {
            String failString = cryptography_android.Decrypt(msg);
            log.i("BalanceReportResponseFailResponse",failString);
            errorAlert(failString);
        }catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    /**
     * Builds {"Date": from, "ToDate": to} from the view's strings as given, encrypts it and sends
     * it as BalanceTransReport. receiveReport, walletTransferReport and walletReceiveReport repeat
     * these steps and differ only in the service name.
     */
    @Override
    public void transferReport() {
        String keyData = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Date",iBalanceReportView.fromDate());
            jsonObject.put("ToDate",iBalanceReportView.toDate());
            String plainText = jsonObject.toString();
            log.i("Report Request", plainText);
            String encrypted = cryptography_android.Encrypt(plainText);
            log.i("encrypted String", encrypted);
           // A request is sent and the progress dialog shown only when encryption returns a
           // non-empty string; otherwise the method ends without any message.
           if(!encrypted.equals("")) {
               WebServiceModel webServiceModel = new WebServiceModel();
               // The delegate is set before webserviceMethod runs, so the model already holds this
               // presenter when the call starts.
               webServiceModel.delegateBalanceReportResponse=this;
               webServiceModel.webserviceMethod(encrypted,keyData,"BalanceTransReport");
               // The dialog is shown after the call returns, so an exception from webserviceMethod
               // leaves no dialog open. Such exceptions are only printed below, with no alert for
               // the user.
               showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void receiveReport() {
        String keyData = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Date",iBalanceReportView.fromDate());
            jsonObject.put("ToDate",iBalanceReportView.toDate());
            String plainText = jsonObject.toString();
            log.i("Report Request", plainText);
            String encrypted = cryptography_android.Encrypt(plainText);
            log.i("encrypted String", encrypted);
            if(!encrypted.equals("")) {
                WebServiceModel webServiceModel = new WebServiceModel();
                webServiceModel.delegateBalanceReportResponse=this;
                webServiceModel.webserviceMethod(encrypted,keyData,"BalanceReceiveReport");
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void walletTransferReport() {
        String keyData = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Date",iBalanceReportView.fromDate());
            jsonObject.put("ToDate",iBalanceReportView.toDate());
            String plainText = jsonObject.toString();
            log.i("Report Request", plainText);
            String encrypted = cryptography_android.Encrypt(plainText);
            log.i("encrypted String", encrypted);
            if(!encrypted.equals("")) {
                WebServiceModel webServiceModel = new WebServiceModel();
                webServiceModel.delegateBalanceReportResponse=this;
                webServiceModel.webserviceMethod(encrypted,keyData,"WalletTranReport");
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void walletReceiveReport() {
        String keyData = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Date",iBalanceReportView.fromDate());
            jsonObject.put("ToDate",iBalanceReportView.toDate());
            String plainText = jsonObject.toString();
            log.i("Report Request", plainText);
            String encrypted = cryptography_android.Encrypt(plainText);
            log.i("encrypted String", encrypted);
            if(!encrypted.equals("")) {
                WebServiceModel webServiceModel = new WebServiceModel();
                webServiceModel.delegateBalanceReportResponse=this;
                webServiceModel.webserviceMethod(encrypted,keyData,"WalletReceiveReport");
                showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same decrypt-and-parse steps as BalanceReportResponseResponse, but the list goes to
     * getReceiveReportResponse instead of getReportResponse.
     */
    @Override
    public void ReceiveReportResponse(String reResponse) {
        Cryptography_Android cryptography_android=new Cryptography_Android();
        Gson gson = new Gson();
        Type type ;
        try {
            String decryptedData = cryptography_android.Decrypt(reResponse);
            log.i("Report response",decryptedData);
            type = new TypeToken<ArrayList<BalanceTransferReportPojo>>() {
            }.getType();

            ArrayList<BalanceTransferReportPojo> transferReportList = gson.fromJson(decryptedData, type);
            if(transferReportList!= null)
                iBalanceReportView.getReceiveReportResponse(transferReportList);
        }catch (Exception e)
        {
            errorAlert(AllMessages.somethingWrong);
        }
    }

    /**
     * Requests the list with an empty first argument and the current key data. This presenter is
     * set as the model's iDownlineModel, whose callbacks downlineList and downlineListFail it
     * implements.
     */
    @Override
    public void getDownLineList() {
        String kyaData=new KeyDataReader().get();
        DownlineModel downlineModel=new DownlineModel();
        downlineModel.iDownlineModel=this;
        downlineModel.getDownlineList("",kyaData);
    }
}
