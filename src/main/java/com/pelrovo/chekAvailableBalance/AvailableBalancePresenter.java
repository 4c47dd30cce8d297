/*
 * Fetches the available balance through WebServiceModel and turns the encrypted reply into a list
 * of AvailableBalancePojo for the view. Each fetch builds a fresh model, sets this presenter as
 * its delegate and names the web method. The model then calls back into AvailableBalanceResponse
 * or into the failure and error methods, which only log.
 */
package com.pelrovo.chekAvailableBalance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.AvailableBalancePojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;

import java.util.ArrayList;

public class AvailableBalancePresenter implements IAvailableBalancePresenter {

    IAvailableBalanceView iAvailableBalanceView;
    LogWriter log = new LogWriter();

    public AvailableBalancePresenter(IAvailableBalanceView iAvailableBalanceView) {
        this.iAvailableBalanceView = iAvailableBalanceView;
    }

    @Override
    public void AvailableBalanceResponse(String response) {
        Cryptography_Android cryptography = new Cryptography_Android();
        try {
            // Decrypting and parsing share one try, so a failure in either is only printed and the
            // view gets nothing.
            String body = cryptography.Decrypt(response);
            ArrayList<AvailableBalancePojo> arrayList = new Gson().fromJson(body, new TypeToken<ArrayList<AvailableBalancePojo>>() {
            }.getType());
            // A null list, which Gson returns for empty input, is not passed on to the view.
            if (arrayList != null) {
                iAvailableBalanceView.availableBalance(arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void AvailableBalanceFailResponse(String response) {
        log.i("AvailableBalanceFail", response);
    }

    @Override
    public void BalanceForNotification() {
        WebServiceModel model = new WebServiceModel();
        model.delegateAvailableBalanceResponse = this;
        // The request text is empty, so only the key data and the method name go to the model.
        model.webserviceMethod("", new KeyDataReader().get(), "BalalnceNotif");
    }

    @Override
    public void getAvailableBalance() {
        WebServiceModel model = new WebServiceModel();
        model.delegateAvailableBalanceResponse = this;
        model.webserviceMethod("", new KeyDataReader().get(), "CheckAvailableBalance");
    }

    @Override
    public void errorAlert(String msg) {
        log.i("AvailableBalance", msg);
    }

    @Override
    public void dismissPDialog() {
    }
}
