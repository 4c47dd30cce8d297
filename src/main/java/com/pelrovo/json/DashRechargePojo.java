/*
 * One recharge row for the dashboard, filled by Gson from the capitalised JSON keys in each
 * SerializedName. Every value, the amount included, is kept as text, so the caller must parse it
 * before any arithmetic or numeric sorting, and a missing key leaves its field null.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashRechargePojo {
    @SerializedName("RechargeID")
    @Expose
    private String rechargeID;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * The lower-case first letter of dOC only shapes the Java field and getter; Gson still reads
     * the DOC key through the annotation.
     */
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;

    public String getRechargeID() {
        return rechargeID;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDOC() {
        return dOC;
    }

    public String getUserName() {
        return userName;
    }

    public String getTransactionID() {
        return transactionID;
    }
}
