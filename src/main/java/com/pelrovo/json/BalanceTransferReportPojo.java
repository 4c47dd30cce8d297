/*
 * Gson model of one balance-transfer report row: the receive-row fields plus Remark, ReceiverID
 * and DUserTypeID. Each field is bound by its SerializedName key, so renaming a Java field leaves
 * parsing unchanged, but editing the annotation changes which key is read. Amounts are boxed
 * Double and the receiver id is a boxed Integer, so missing keys stay null. DUserTypeID is read as
 * a string rather than a number.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTransferReportPojo {
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("Receiver")
    @Expose
    private String receiver;
    @SerializedName("Sender")
    @Expose
    private String sender;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("OpeningBalance")
    @Expose
    private Double openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private Double closingBalance;
    @SerializedName("ReceiverID")
    @Expose
    private Integer receiverID;
    @SerializedName("DUserTypeID")
    @Expose
    private String dUserTypeID;

    public String getDOC() {
        return dOC;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
    }

    public String getRemark() {
        return remark;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Integer getReceiverID() {
        return receiverID;
    }

    public String getDUserTypeID() {
        return dUserTypeID;
    }
}
