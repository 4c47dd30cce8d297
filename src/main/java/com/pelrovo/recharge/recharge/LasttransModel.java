package com.pelrovo.recharge.recharge;

import com.pelrovo.model.WebServiceModel;
import com.pelrovo.recharge.IRechargePresenter;
import com.pelrovo.report.lasttransaction.ILastTransactionPresenter;

/**
 * Fetches the caller's last recharges (WebServiceModel tag "LastTransaction", Keydata only) and
 * hands the reply to iRechargePresenter, which must be set before webserviceMethod is called.
 */
public class LasttransModel implements ILastTransactionPresenter {
    public IRechargePresenter iRechargePresenter = null;

    /**
     * A fresh WebServiceModel per call sends its reply back to this object. The request part is
     * sent empty, so keydata alone carries the caller.
     */
    public void webserviceMethod(String keydata) {
        WebServiceModel webServiceModel = new WebServiceModel();
        webServiceModel.delegateLastTransactionResponse = this;
        webServiceModel.webserviceMethod("", keydata, "LastTransaction");
    }

    @Override
    public void LastTransactionResponse(String body) {
        // The body is passed on exactly as received; nothing is decoded here.
        iRechargePresenter.sendSuccessResponse(body);
    }

    @Override
    public void LastTransactionFailureResponse(String body) {
        iRechargePresenter.sendFailureResponse(body);
    }

    /**
     * The presenter shows a dialog for this request but never closes it; it is closed here.
     */
    @Override
    public void dismissDialog() {
        iRechargePresenter.dismissDialog();
    }

    @Override
    public void errorAlert(String error) {
        iRechargePresenter.errorAlert(error);
    }
}
