package com.pelrovo.downlinelist;

/**
 * Receives the downline member list reply from WebServiceModel.
 */
public interface IDownlineListPresenter {
    void DownlineListResponse(String body);

    void DownlineListFailResponse(String body);

    void dismissPDialog();

    void errorAlert(String error);
}
