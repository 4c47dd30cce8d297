/*
 * Sits between the complaint form and the request layer. addComplaint checks the form through the
 * IComplaintView getters, with rules chosen by subject, and asks the view to confirm.
 * addComplaintWebservice then builds a JSON request from the same getters, encrypts it and passes
 * it with key data to a new ComplaintModel. The reply callbacks decrypt the text and forward it to
 * the view's success or error alert.
 */
package com.pelrovo.report.complaint;

import com.google.gson.Gson;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.userContent.UserDetails;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintPresenter implements IComplaintPresenter {

    IComplaintView iComplaintView;
    LogWriter log = new LogWriter();
    /**
     * Set by addComplaint before confirmClick and read by addComplaintWebservice, so addComplaint
     * must run first for the right operator to be sent.
     */
    String opId = "";

    public ComplaintPresenter(final IComplaintView iComplaintView) {
        this.iComplaintView = iComplaintView;
    }

    @Override
    public void errorAlert(final String msg) {
        iComplaintView.errorAlert(msg);
    }

    @Override
    public void successAlert(final String msg) {
        iComplaintView.successAlert(msg);
    }

    @Override
    public void showPDialog() {
        iComplaintView.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        iComplaintView.dismissPDialog();
    }

    @Override
    public void errorMsg(final String msg) {

    }

    @Override
    public void somethingWrongMsg() {

    }

    @Override
    public boolean validation() {
        // Checks run in a fixed order, and only the first failure is reported and focused. An
        // empty number and an empty amount together raise only editNumberError.
        if (iComplaintView.customerNumber().isEmpty()) {
            iComplaintView.editNumberError();
            return false;
        } else if (iComplaintView.operatorId().equals("")) {
            iComplaintView.spOperatorError();
            return false;
        } else if (iComplaintView.amount().isEmpty()) {
            iComplaintView.editAmountError();
            return false;
        } else if ((iComplaintView.strDate()).equals("")) {
            iComplaintView.selectDateError();
            return false;
        } else if (iComplaintView.description().isEmpty()) {
            iComplaintView.editDescriptionError();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void addComplaint() {
        // A subject of "Select Subject" is rejected before any field is checked.
        if (iComplaintView.subject().equals("Select Subject")) {
            iComplaintView.spSubjectError();
        } else if (iComplaintView.subject().equals("Other Complaint")) {
            if (iComplaintView.description().isEmpty()) {
                iComplaintView.editDescriptionError();
            } else {
                opId = "";
                iComplaintView.confirmClick();
            }
        } else {
            if (validation()) {
                // Captures the operator at validation time for the later request.
                opId = iComplaintView.operatorId();
                iComplaintView.confirmClick();
            }
        }

    }


    @Override
    public void addComplaintWebservice() {

        // Key data is read fresh on each request and passed to the model with the encrypted body.
        KeyDataReader keyDataReader = new KeyDataReader();
        String KEY_DATA = keyDataReader.get();

        Cryptography_Android cryptography_android = new Cryptography_Android();


        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserID", String.valueOf(UserDetails.UserId));
            jsonObject.put("OperatorID", opId);
            jsonObject.put("Amount", iComplaintView.amount());
            jsonObject.put("RechargeID", iComplaintView.rechargeId());
            jsonObject.put("DOR", iComplaintView.strDate());
            jsonObject.put("Subject", iComplaintView.subject());
            jsonObject.put("Description", iComplaintView.description());
            jsonObject.put("CustomerNumber", iComplaintView.customerNumber());


            // The full plain request is logged before it is encrypted.
            String reportReqStr = jsonObject.toString();
            log.i("Report Request", reportReqStr);
            String encryped = cryptography_android.Encrypt(reportReqStr);
            log.i("encrypted String", encryped);
            // The request is sent only when encryption produced non-empty text; otherwise no
            // request is made and no progress dialog appears.
            if (!encryped.equals("")) {
                ComplaintModel complaintModel = new ComplaintModel();
                // The model keeps this presenter so that it can report the reply back.
                complaintModel.iComplaintPresenter = this;
                complaintModel.webserviceMethod(encryped, KEY_DATA);
                iComplaintView.showPDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendSuccessResponse(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson = new Gson();
        String decrypted;
        try {
            // The decrypted reply text itself becomes the success message.
            decrypted = cryptography_android.Decrypt(response);
            log.i("sendSuccessResponse", decrypted);
            iComplaintView.successAlert(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void sendFailureResponse(String response) {
        Cryptography_Android cryptography_android = new Cryptography_Android();
        Gson gson = new Gson();
        String decrypted;
        try {
            // The decrypted failure text is shown as the error message.
            decrypted = cryptography_android.Decrypt(response);
            log.i("sendFailureResponse", decrypted);
            iComplaintView.errorAlert(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
