/*
 * One row of the recent-recharge history, as Gson reads it: recharge and transaction ids, consumer
 * number, operator, service, amount, status, and the opening and closing balance keys. Every
 * value, numeric ones included, is a String, so arithmetic on amount or balances needs parsing
 * first, and a missing key yields null.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastFiveRechargePojo {
    @SerializedName("RechargeID")
    @Expose
    private String rechargeID;
    /**
     * Held as text, so leading zeros in a consumer number survive parsing.
     */
    @SerializedName("ConsumerNumber")
    @Expose
    private String consumerNumber;
    @SerializedName("OperatorID")
    @Expose
    private String operatorID;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Field dOC maps the DOC key; getDOC returns the server's text unchanged, with no parsing.
     */
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private String closingBalance;

    public String getRechargeID() {
        return rechargeID;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getServiceName() {
        return serviceName;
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

    public String getTransactionID() {
        return transactionID;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }
}
