/*
 * Gson model of one balance-receive report row: date, receiver, sender, amount, and opening and
 * closing balances. The fields are boxed Double and String, so any key absent from the reply stays
 * null, and unboxing a getter result would then throw. Gson fills the private fields by
 * reflection; only getters are exposed.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceReceiveReportPojo {
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("Receiver")
    @Expose
    private String receiver;
    @SerializedName("Sender")
    @Expose
    private String sender;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("OpeningBalance")
    @Expose
    private Double openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private Double closingBalance;

    public String getDOC() {
        return dOC;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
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
}
