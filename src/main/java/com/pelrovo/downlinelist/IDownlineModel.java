package com.pelrovo.downlinelist;

/**
 * Callbacks of DownlineModel: the downline member list and the send-password-and-PIN reply. Bodies
 * arrive still encrypted.
 */
public interface IDownlineModel {
    void searchNumberResponse(String body);

    void searchNumberFailResponse(String body);

    /**
     * msg is plain text, shown as is without decrypting.
     */
    void errorAlert(String msg);

    void downlineList(String body);

    void downlineListFail(String body);
}
