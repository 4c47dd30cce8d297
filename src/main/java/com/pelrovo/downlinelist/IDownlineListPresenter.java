package com.pelrovo.downlinelist;

/**
 * Loads the downline member list (getDownlineList) and receives the reply from WebServiceModel.
 */
public interface IDownlineListPresenter {
    void getDownlineList();

    /**
     * body arrives encrypted; the presenter decrypts it.
     */
    void DownlineListResponse(String body);

    void DownlineListFailResponse(String body);

    void dismissPDialog();

    void errorAlert(String error);
}
