/*
 * Presenter for the recharge screen. It checks the fields read from IRechargeView, builds small
 * JSON requests, encrypts them with Cryptography_Android, and passes them with a KeyDataReader
 * checksum to LasttransModel, WebServiceModel, GetOfferModel or ViewDTHModel. It registers itself
 * as the callback of each model it creates. Those models call back into the response methods
 * further down, which decrypt the body, parse it with Gson where needed, and push the result or an
 * error alert to the view. The offer callbacks dismiss the progress dialog before decrypting, and
 * most failures are only printed or logged.
 */
package com.pelrovo.recharge;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.LastFiveRechargePojo;
import com.pelrovo.json.OperatorPojo;
import com.pelrovo.json.ROfferOperatorNamePojo;
import com.pelrovo.json.ViewDthResponse;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.GetOfferModel;
import com.pelrovo.model.IGetOffer;
import com.pelrovo.model.WebServiceModel;
import com.pelrovo.recharge.recharge.LasttransModel;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.UserDetails;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter contract plus the two callback interfaces, so the same instance can be
 * handed to every model as its delegate.
 */
public class RechargePresenterImpl implements IRechargePresenter,IGetOffer,IViewModel{

    /**
     * Every input is read from this view and every result or error is sent back to it; it is set
     * once in the constructor.
     */
    IRechargeView iRechargeView;
    LogWriter log = new LogWriter();
    /**
     * amount keeps the value parsed by the last doValidation call.
     */
    Double amount,currentBalance=null;

    public RechargePresenterImpl(IRechargeView iRechargeView) {
        this.iRechargeView = iRechargeView;
    }

    /**
     * Every error alert in this class goes through here to the view's plan error alert, including
     * error text decrypted from the server.
     */
    @Override
    public void errorAlert(String error) {
        iRechargeView.planErrorAlert(error);
    }

    @Override
    public void showDialog() {
        iRechargeView.showPDialog();
    }

    @Override
    public void dismissDialog() {
        iRechargeView.dismissPDialog();
    }

    @Override
    public void successAlert(String success) {
        iRechargeView.successAlert(success);
    }

    /**
     * Runs the field checks first, then compares the parsed amount with the view's balance. For
     * example, amount 150 against balance 100 shows the low balance message, while 100 against 100
     * goes on to the confirmation alert, since only a strictly greater amount is refused.
     */
    @Override
    public void doValidation() {
        if(validation()){
            try {
                // A non-numeric amount makes parseDouble throw; the catch below flags the amount.
                amount = Double.parseDouble(iRechargeView.getAmount());
                if (amount > iRechargeView.currentBalance()) {
                    errorAlert(AllMessages.lowBalanceMessage);
                } else {
                    iRechargeView.rechargeConfirmAlert();
                }
            }catch (NumberFormatException e){
                iRechargeView.edtAmountError();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Decrypts the DTH view reply, logs it and parses it into one ViewDthResponse for the view. A
     * failed decrypt or parse shows the fixed DTH number error instead.
     */
    @Override
    public void viewResponse(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String bodyString = cryptography_android.Decrypt(response);
            log.i("viewDTHResponse",bodyString);
            ViewDthResponse viewDthResponse = new Gson().fromJson(bodyString,new TypeToken<ViewDthResponse>(){}.getType());
            iRechargeView.viewDthResponse(viewDthResponse);
        }catch (Exception e){
            e.printStackTrace();
            errorAlert("Please check DTH No");
        }
    }

    /**
     * The failure body is decrypted and shown as the error text as it stands. If decryption
     * throws, the user sees nothing.
     */
    @Override
    public void viewResponseFail(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String bodyString = cryptography_android.Decrypt(response);
            log.i("viewDTHResponseFail",bodyString);
            errorAlert(bodyString);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks in a fixed order and stops at the first problem, so only one field error shows at a
     * time: empty number, then empty amount, then a spinner index below 1.
     */
    @Override
    public boolean validation() {
        if(iRechargeView.getNumber().isEmpty()){
            iRechargeView.edtNumberError();
            return false;
        }else if(iRechargeView.getAmount().isEmpty()){
            iRechargeView.edtAmountError();
            return false;
        }else if(iRechargeView.getSelectSpinner()<1){
            iRechargeView.SpSelectionError();
            return false;
        }else {
            return true;
        }
    }

    /**
     * Sends only the checksum, then shows the progress dialog after the request has been started.
     */
    @Override
    public void getLastTransaction() {
       String checksum = new KeyDataReader().get();
        LasttransModel lasttransModel = new LasttransModel();
        lasttransModel.iRechargePresenter = this;
        lasttransModel.webserviceMethod(checksum);
        showDialog();
    }

    @Override
    public void getDTHOperatorNameValidation() {
        // Rejects numbers shorter than 4 characters, which covers empty ones, before any request
        // is built. This request shows no progress dialog.
        if(iRechargeView.getNumber().length() < 4 || iRechargeView.getNumber().isEmpty()) {
            iRechargeView.edtNumberError();
            return;
        }

        String checksum = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("ConsumerNo",iRechargeView.getNumber());
            String data = jsonObject.toString();
            String encrypted = cryptography_android.Encrypt(data);
            log.i("encrypted String",encrypted);
            log.i("Recharge Request",data);

            GetOfferModel getOfferModel = new GetOfferModel();
            getOfferModel.delegate = this;
            getOfferModel.SelectedDTHOperatorName(encrypted,checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every field from the view again and does not re-run validation.
     */
    @Override
    public void doRecharge() {
        String checksum = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("OperatorId",iRechargeView.getOperatorCode());
            jsonObject.put("Amount",iRechargeView.getAmount());
            jsonObject.put("ConsumerNo",iRechargeView.getNumber());
            jsonObject.put("ServiceID",iRechargeView.serviceId());
            jsonObject.put("DeviceId", UserDetails.IMEI);
            // A non-numeric PIN makes Integer.valueOf throw. The generic catch below only prints
            // that, so no request is sent and no dialog is shown.
            jsonObject.put("RechargePin", Integer.valueOf(iRechargeView.mPin()));

            String data = jsonObject.toString();
            String encrypted = cryptography_android.Encrypt(data);
            log.i("encrypted String",encrypted);

            WebServiceModel webServiceModel = new WebServiceModel();
            webServiceModel.delegateRechargeResponse = this;
            webServiceModel.webserviceMethod(encrypted,checksum,"Recharge");
            // The dialog is shown only after the request was handed to the model, so a failure
            // while building the JSON leaves the screen without a dialog.
            showDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Field validation here is the operator lookup itself.
     */
    @Override
    public void getValidation() {
        getOperatorName();
    }

    @Override
    public void rungetOperatorWebservice() {
        // Sends an empty payload with just the checksum and the "Operator" operation name.
        String checksum = new KeyDataReader().get();
        WebServiceModel webServiceModel = new WebServiceModel();
        webServiceModel.delegateRechargeResponse = this;
        webServiceModel.webserviceMethod("",checksum,"Operator");
        showDialog();
    }

    /**
     * The decrypted server text is shown as a success alert without any parsing. Only a decrypt
     * failure turns into the generic something-wrong alert.
     */
    @Override
    public void decryptRechargeResponse(String body) {
        Log.i("RechargeResponse" , body);
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String response = cryptography_android.Decrypt(body);
            iRechargeView.successAlert(response);
            log.i("Decrypted body",response);
        }catch (Exception ex){
            errorAlert(AllMessages.somethingWrong);
        }
    }

    /**
     * The decrypted body is parsed as a JSON array of OperatorPojo. A decrypt or parse failure is
     * only printed, so the view receives no operator list.
     */
    @Override
    public void decryptOperatorResponse(String body) {
        Log.i("OperatorResponse" , body);
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String bodyString = cryptography_android.Decrypt(body);
            Log.i("Decrypted body", bodyString);
            ArrayList<OperatorPojo> operatorPojos = new Gson().fromJson(bodyString, new TypeToken<ArrayList<OperatorPojo>>() {
            }.getType());
            iRechargeView.operatorResponse(operatorPojos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson returns null for empty input, and that result is skipped so the view is never handed a
     * null list.
     */
    @Override
    public void sendSuccessResponse(String body) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson = new Gson();
        try {
            String bodyString = cryptography_android.Decrypt(body);
            ArrayList<LastFiveRechargePojo> lastFiveRechargePojo = gson.fromJson(bodyString,new TypeToken<ArrayList<LastFiveRechargePojo>>(){}.getType());
            if(lastFiveRechargePojo!=null){
                iRechargeView.getLastTransaction(lastFiveRechargePojo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the decrypted failure text as an error. A decrypt failure is printed and nothing is
     * shown.
     */
    @Override
    public void sendFailureResponse(String body) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String bodyString = cryptography_android.Decrypt(body);
            errorAlert(bodyString);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getRoffers() {
        // Needs at least 10 characters, which also rules out an empty number.
        if(iRechargeView.getNumber().length() < 10 || iRechargeView.getNumber().isEmpty()){
            iRechargeView.edtNumberError();
            return;
        }

        // The spinner's placeholder text "Select Operator" counts as no operator chosen.
        if(iRechargeView.getOperatorName().equals("Select Operator")){
            iRechargeView.SpSelectionError();
            return;
        }

        String checksum = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("OperatorName",iRechargeView.getOperatorName());
            jsonObject.put("ConsumerNo",iRechargeView.getNumber());
            String data = jsonObject.toString();
            String encrypted = cryptography_android.Encrypt(data);
            log.i("encrypted String",encrypted);
            log.i("Recharge Request",data);

            GetOfferModel getOfferModel = new GetOfferModel();
            getOfferModel.delegate = this;
            getOfferModel.getROffers(encrypted,checksum);
            showDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same 10-character rule as getRoffers but sends only the number, and shows no
     * progress dialog.
     */
    @Override
    public void getOperatorName() {
        if(iRechargeView.getNumber().length() < 10 || iRechargeView.getNumber().isEmpty()) {
            iRechargeView.edtNumberError();
            return;
        }

        String checksum = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("ConsumerNo",iRechargeView.getNumber());
            String data = jsonObject.toString();
            String encrypted = cryptography_android.Encrypt(data);
            log.i("encrypted String",encrypted);
            log.i("Recharge Request",data);

            GetOfferModel getOfferModel = new GetOfferModel();
            getOfferModel.delegate = this;
            getOfferModel.getROffersOperatorName(encrypted,checksum);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getViewPlans() {
        // The placeholder text means no operator, so nothing is sent.
        if(iRechargeView.getOperatorName().equals("Select Operator")){
            iRechargeView.SpSelectionError();
            return;
        }
        // Two display names are rewritten before sending, Telenor to Telenore and BSNL to Bsnl;
        // all other names pass through unchanged.
        String operatorName = "";
        if(iRechargeView.getOperatorName().equals("Telenor")){
            operatorName = "Telenore";
        }else if (iRechargeView.getOperatorName().equals("BSNL")){
            operatorName = "Bsnl";
        }else{
            operatorName = iRechargeView.getOperatorName();
        }

        String checksum = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("OperatorName",operatorName);
            // The circle is always sent as Gujarat, whatever the number.
            jsonObject.put("CircleName","Gujarat");
            String data = jsonObject.toString();
            String encrypted = cryptography_android.Encrypt(data);
            log.i("encrypted String",encrypted);
            log.i("Recharge Request",data);

            GetOfferModel getOfferModel = new GetOfferModel();
            getOfferModel.delegate = this;
            getOfferModel.getBrowsplans(encrypted,checksum);
            showDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same placeholder check as getViewPlans, but the operator name is sent unchanged and without
     * a circle.
     */
    @Override
    public void viewDTHPlans() {
        if(iRechargeView.getOperatorName().equals("Select Operator")){
            iRechargeView.SpSelectionError();
            return;
        }
        String checksum = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("OperatorName",iRechargeView.getOperatorName());
            String data = jsonObject.toString();
            String encrypted = cryptography_android.Encrypt(data);
            log.i("encrypted String",encrypted);
            log.i("Recharge Request",data);

            GetOfferModel getOfferModel = new GetOfferModel();
            getOfferModel.delegate = this;
            getOfferModel.getDTHPlans(encrypted,checksum);
            showDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the number and operator as arguments instead of reading the view, and shows no
     * progress dialog.
     */
    @Override
    public void viewDth(String consumerNo, String operatorName) {
        String checksum = new KeyDataReader().get();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("ConsumerNo",consumerNo);
            jsonObject.put("OperatorName",operatorName);
            String data = jsonObject.toString();
            log.i("btnView",data);
            String encrypted = cryptography_android.Encrypt(data);
            log.i("btnView",encrypted);
            // An empty encryption result skips the request entirely.
            if(!encrypted.equals("")) {
                ViewDTHModel viewDTHModel = new ViewDTHModel();
                viewDTHModel.iViewModel = this;
                viewDTHModel.viewBillApi(encrypted, checksum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog first, then decrypts and parses one ROfferOperatorNamePojo for the
     * view. Any decrypt or parse failure is only printed.
     */
    @Override
    public void getDTHOperatorNameResponse(String bodyString) {
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String response = cryptography_android.Decrypt(bodyString);
            ROfferOperatorNamePojo rOfferOperatorNamePojo = new Gson().fromJson(response,ROfferOperatorNamePojo.class);
            String opname = rOfferOperatorNamePojo.getOperatorName();
            Log.i("OperatorNameResponse",rOfferOperatorNamePojo.toString());
            Log.i("opname",opname);
            if(rOfferOperatorNamePojo!=null){
                iRechargeView.operatorName(rOfferOperatorNamePojo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only dismisses the dialog and logs the text, so the user gets no alert.
     */
    @Override
    public void errorMsg(String s) {
        dismissDialog();
        log.i("errorMsg",s);
    }

    /**
     * Passes the decrypted R-offer JSON to the view unparsed. Failures are swallowed without a log
     * entry.
     */
    @Override
    public void getResponse(String bodyString) {
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String response = cryptography_android.Decrypt(bodyString);
            log.i("body",response);
            iRechargeView.getRoffers(response);
        }catch (Exception ex){}
    }

    /**
     * The decrypted body is only logged. The user sees the fixed "Offer Not Available" text, but
     * only if decryption succeeded.
     */
    @Override
    public void getFailResponse(String bodyString) {
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String response = cryptography_android.Decrypt(bodyString);
            log.i("body",response);
           errorAlert("Offer Not Available");
        }catch (Exception ex){}
    }

    /**
     * This overload is the plans callback: it dismisses the dialog and hands the decrypted plan
     * JSON to the view. Failures are swallowed.
     */
    @Override
    public void getViewPlans(String res) {
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String response = cryptography_android.Decrypt(res);
            iRechargeView.browsPlans(response);
        }catch (Exception ex){}
    }

    /**
     * Same handling as getDTHOperatorNameResponse, used for the mobile-number operator lookup.
     */
    @Override
    public void getOperatorNameResponse(String bodyString) {
        dismissDialog();
        Cryptography_Android cryptography_android = new Cryptography_Android();
        try {
            String response = cryptography_android.Decrypt(bodyString);
            ROfferOperatorNamePojo rOfferOperatorNamePojo = new Gson().fromJson(response,ROfferOperatorNamePojo.class);
            String opname = rOfferOperatorNamePojo.getOperatorName();
            Log.i("OperatorNameResponse",rOfferOperatorNamePojo.toString());
            Log.i("opname",opname);
            if(rOfferOperatorNamePojo!=null){
                iRechargeView.operatorName(rOfferOperatorNamePojo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
  }

    /**
     * Only dismisses the dialog, so the user sees no message on a failed operator lookup.
     */
    @Override
    public void getOpertorNameFailuerResponse(String response) {
        dismissDialog();
    }

}
