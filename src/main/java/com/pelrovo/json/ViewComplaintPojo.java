/*
 * One complaint record, as Gson reads it: amount, consumer number, sender, the DOR and DOC keys,
 * two status keys and two remark texts. Only Amount is numeric, held as a boxed Double that is
 * null when its key is absent; every other value stays text.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewComplaintPojo {
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("ConsumerNumber")
    @Expose
    private String consumerNumber;
    @SerializedName("Sender")
    @Expose
    private String sender;
    /**
     * dOR and dOC map the DOR and DOC keys; both arrive as text and are not parsed here.
     */
    @SerializedName("DOR")
    @Expose
    private String dOR;
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("RMStatus")
    @Expose
    private String rMStatus;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("AdminRemark")
    @Expose
    private String adminRemark;

    public Double getAmount() {
        return amount;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getSender() {
        return sender;
    }

    public String getDOR() {
        return dOR;
    }

    public String getDOC() {
        return dOC;
    }

    public String getRMStatus() {
        return rMStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAdminRemark() {
        return adminRemark;
    }
}
