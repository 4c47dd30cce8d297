/*
 * Sits between StockRequestActivity and WebServiceModel. validateRequest checks the fields in form
 * order and asks the view to confirm. The confirm dialog then calls sendRequest, which builds the
 * JSON payload from the view's current values, encrypts it and starts the StockRequest call. The
 * reply comes back through StockReqResponseResponse or StockReqResponseFailResponse. Its body is
 * decrypted and shown as an alert, and a success also clears the form.
 */
package com.pelrovo.stockRequest;

import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;

import org.json.JSONObject;

/**
 * Checks the stock request form and sends it to the parent (tag StockRequest). WebServiceModel
 * dismisses the progress dialog before any reply reaches this presenter.
 */
public class StockRequestPresenter implements IStockRequestPresenter {
    IStockRequestView iStockRequestView;
    LogWriter log = new LogWriter();

    public StockRequestPresenter(IStockRequestView iStockRequestView) {
        this.iStockRequestView = iStockRequestView;
    }

    /**
     * Sends {"ParentID","PayMode","Amount","BankName","UTRNumber","Remark"}, encrypted.
     */
    @Override
    public void sendRequest() {
        try {
            JSONObject jsObject = new JSONObject();
            // Every value is put as a string, ParentId included, exactly as the view returns it.
            jsObject.put("ParentID", iStockRequestView.ParentId());
            jsObject.put("PayMode", iStockRequestView.spPayMode());
            jsObject.put("Amount", iStockRequestView.Amount());
            jsObject.put("BankName", iStockRequestView.BankName());
            jsObject.put("UTRNumber", iStockRequestView.UTRNumber());
            jsObject.put("Remark", iStockRequestView.Remark());
            String encrypted = new Cryptography_Android().Encrypt(jsObject.toString());
            // An empty encryption result sends nothing and shows no dialog; exceptions from
            // building the JSON or from encryption are only printed.
            if (!encrypted.equals("")) {
                WebServiceModel webServiceModel = new WebServiceModel();
                // The model calls back into this presenter through this field, so it is set before
                // the call is started.
                webServiceModel.delegateStockRequestResponse = this;
                // A new model is created for each request; the encrypted payload, the key data and
                // the StockRequest tag are handed over together.
                webServiceModel.webserviceMethod(encrypted, new KeyDataReader().get(), "StockRequest");
                // The dialog is shown after the call is enqueued; the reply arrives later through
                // the model's callback.
                showPDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPDialog() {
        iStockRequestView.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        iStockRequestView.dismissPDialog();
    }

    /**
     * Flags the first empty field, in form order.
     */
    @Override
    public boolean validation() {
        // Order matters: with both Amount and Bank Name empty, only the amount error is shown, and
        // the bank name error appears on the next tap after the amount is filled.
        if (iStockRequestView.Amount().isEmpty()) {
            iStockRequestView.editAmountError();
        } else if (iStockRequestView.BankName().isEmpty()) {
            iStockRequestView.editBankNameError();
        } else if (iStockRequestView.UTRNumber().isEmpty()) {
            iStockRequestView.editUTRError();
        } else if (iStockRequestView.Remark().isEmpty()) {
            iStockRequestView.editRemarkError();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void validateRequest() {
        // Nothing is sent here; confirmClick shows the dialog whose confirm button calls
        // sendRequest.
        if (validation()) {
            iStockRequestView.confirmClick();
        }
    }

    @Override
    public void StockReqResponseResponse(String response) {
        try {
            // The reply body arrives encrypted; if decryption throws, the stack trace is printed
            // and no alert is shown.
            successAlert(new Cryptography_Android().Decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void StockReqResponseFailResponse(String response) {
        try {
            errorAlert(new Cryptography_Android().Decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void successAlert(String msg) {
        iStockRequestView.successAlert(msg);
        // The form is cleared only on success, so a failed request keeps the entered values for
        // another try.
        iStockRequestView.clear();
    }

    @Override
    public void errorAlert(String msg) {
        iStockRequestView.errorAlert(msg);
    }
}
