/*
 * Customer and bill details from an electricity bill lookup, as Gson reads them. The bill amount
 * and both dates stay as text in whatever form the service sends, so they need parsing before any
 * calculation or comparison.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityViewCustomerInfo {
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Gson matches keys case-sensitively, so the JSON must spell Billamount exactly this way or
     * the field stays null.
     */
    @SerializedName("Billamount")
    @Expose
    private String billamount;
    @SerializedName("ConsumerNo")
    @Expose
    private String consumerNo;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("Billdate")
    @Expose
    private String billdate;
    @SerializedName("Duedate")
    @Expose
    private String duedate;

    public String getStatus() {
        return status;
    }

    public String getBillamount() {
        return billamount;
    }

    public String getConsumerNo() {
        return consumerNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getBilldate() {
        return billdate;
    }

    public String getDuedate() {
        return duedate;
    }
}
