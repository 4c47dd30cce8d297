/*
 * Top level of a DTH plan reply: Gson fills the add-on list and the plan list, and a list stays
 * null when its key is absent.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTHPlansMainPojo {
    /**
     * A key with a space and a hyphen cannot be a field name, so SerializedName supplies it.
     */
    @SerializedName("Add-On Pack")
    @Expose
    private List<DTHPlansAddOnPojo> addOnPack;
    @SerializedName("Plan")
    @Expose
    private List<DTHPlansPojo> plan;

    public List<DTHPlansAddOnPojo> getAddOnPack() {
        return addOnPack;
    }

    public List<DTHPlansPojo> getPlan() {
        return plan;
    }
}
