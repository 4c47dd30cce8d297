/*
 * One add-on entry of a DTH plan reply, as Gson reads it; the rs key maps to a nested Rs object,
 * while desc and plan_name stay plain text.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DTHPlansAddOnPojo {
    @SerializedName("rs")
    @Expose
    private Rs rs;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("plan_name")
    @Expose
    private String planName;

    public Rs getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlanName() {
        return planName;
    }
}
