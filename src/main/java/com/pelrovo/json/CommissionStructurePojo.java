/*
 * Holds one commission row as Gson reads it from JSON: each field is filled by reflection from the
 * key in its SerializedName annotation, and only getters exist, so the object is read-only after
 * parsing. Commission values arrive as text, so any sum or comparison needs parsing by the caller
 * first.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionStructurePojo {
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("DistCommission")
    @Expose
    private String distCommission;
    @SerializedName("RetailerCommission")
    @Expose
    private String retailerCommission;
    @SerializedName("TotalCommission")
    @Expose
    private String totalCommission;
    @SerializedName("Type")
    @Expose
    private String type;

    public String getServiceName() {
        return serviceName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getDistCommission() {
        return distCommission;
    }

    public String getRetailerCommission() {
        return retailerCommission;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public String getType() {
        return type;
    }
}
