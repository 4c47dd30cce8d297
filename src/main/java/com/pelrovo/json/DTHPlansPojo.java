/*
 * Gson data holder for one plan record: a description, a last-update value, a plan name and four
 * prices keyed by period. Every value is kept as a String exactly as it appears in the JSON, so
 * callers must parse any numbers themselves.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DTHPlansPojo {
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("1Month")
    @Expose
    private String _1Month;
    @SerializedName("3Month")
    @Expose
    private String _3Month;
    @SerializedName("6Month")
    @Expose
    private String _6Month;
    @SerializedName("1Year")
    @Expose
    private String _1Year;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Accessor names drop the underscore, so get1Month returns the value read from the "1Month"
     * key.
     */
    public String get1Month() {
        return _1Month;
    }

    public void set1Month(String Month) {
        this._1Month = Month;
    }

    public String get3Month() {
        return _3Month;
    }

    public void set3Month(String Month) {
        this._3Month = Month;
    }

    public String get6Month() {
        return _6Month;
    }

    public void set6Month(String month) {
        this._6Month = month;
    }

    public String get1Year() {
        return _1Year;
    }

    public void set1Year(String year) {
        this._1Year = year;
    }
}
