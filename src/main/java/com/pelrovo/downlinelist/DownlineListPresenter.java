/*
 * Asks the web service for the caller's downline list and hands the parsed members to the view.
 * Each request builds a fresh WebServiceModel with this presenter as its delegate, sends the call,
 * and shows the progress dialog. Replies arrive encrypted: a success is decrypted and parsed into
 * DownlineListPojo rows, and a failure is decrypted and shown as an error alert.
 */
package com.pelrovo.downlinelist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.pelrovo.encryptionDecryption.KeyDataReader;
import com.pelrovo.json.DownlineListPojo;
import com.pelrovo.logProcessing.LogWriter;
import com.pelrovo.model.WebServiceModel;

import java.util.ArrayList;

/**
 * Loads the caller's downline members with their balances (tag DownLineList). WebServiceModel
 * dismisses the progress dialog before any reply reaches this presenter.
 */
public class DownlineListPresenter implements IDownlineListPresenter {
    IDownlineListView iDownlineListView;
    LogWriter log = new LogWriter();

    public DownlineListPresenter(IDownlineListView iDownlineListView) {
        this.iDownlineListView = iDownlineListView;
    }

    @Override
    public void getDownlineList() {
        WebServiceModel webServiceModel = new WebServiceModel();
        // The delegate must be set before the request goes out, or the reply has nowhere to go.
        webServiceModel.delegatDownlineListResponse = this;
        // No Request: the caller is known from the Keydata alone.
        webServiceModel.webserviceMethod("", new KeyDataReader().get(), "DownLineList");
        iDownlineListView.showPDialog();
    }

    @Override
    public void DownlineListResponse(String body) {
        try {
            String decrypted = new Cryptography_Android().Decrypt(body);
            log.i("DownlineListResponse", decrypted);
            // The TypeToken keeps the element type, so Gson builds DownlineListPojo objects rather
            // than maps.
            ArrayList<DownlineListPojo> list = new Gson().fromJson(decrypted, new TypeToken<ArrayList<DownlineListPojo>>() {
            }.getType());
            // Gson gives null for an empty reply; the view is then left untouched.
            if (list != null) {
                iDownlineListView.downlineList(list);
            }
        } catch (Exception e) {
            // A failure to decrypt or parse is only logged; the user sees no alert.
            e.printStackTrace();
        }
    }

    @Override
    public void DownlineListFailResponse(String body) {
        try {
            // The error text comes back encrypted, so it is decrypted before being alerted.
            errorAlert(new Cryptography_Android().Decrypt(body));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissPDialog() {
        iDownlineListView.dismissPDialog();
    }

    @Override
    public void errorAlert(String error) {
        iDownlineListView.errorAlert(error);
    }
}
