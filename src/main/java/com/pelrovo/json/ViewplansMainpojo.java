/*
 * Plan lists grouped by category from a plan browse reply. Gson fills one list of ViewPlansDecPojo
 * per category key, and a category absent from the reply leaves its list null, so each getter
 * result must be checked before iterating.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewplansMainpojo {
    @SerializedName("FULLTT")
    @Expose
    private List<ViewPlansDecPojo> fULLTT;
    @SerializedName("TOPUP")
    @Expose
    private List<ViewPlansDecPojo> tOPUP;
    /**
     * Keys such as 2G, 3G/4G and RATE CUTTER are not valid Java identifiers, so the fields use
     * underscores or joined names and SerializedName supplies the exact key.
     */
    @SerializedName("2G")
    @Expose
    private List<ViewPlansDecPojo> _2G;
    @SerializedName("3G/4G")
    @Expose
    private List<ViewPlansDecPojo> _3G4G;
    @SerializedName("SMS")
    @Expose
    private List<ViewPlansDecPojo> sMS;
    @SerializedName("RATE CUTTER")
    @Expose
    private List<ViewPlansDecPojo> rATECUTTER;
    @SerializedName("Romaing")
    @Expose
    private List<ViewPlansDecPojo> romaing;
    @SerializedName("COMBO")
    @Expose
    private List<ViewPlansDecPojo> cOMBO;
    @SerializedName("FRC")
    @Expose
    private List<ViewPlansDecPojo> fRC;

    /**
     * Getter names keep the field's lower-case first letter, so this is getfULLTT rather than
     * getFULLTT.
     */
    public List<ViewPlansDecPojo> getfULLTT() {
        return fULLTT;
    }

    public List<ViewPlansDecPojo> gettOPUP() {
        return tOPUP;
    }

    public List<ViewPlansDecPojo> get_2G() {
        return _2G;
    }

    public List<ViewPlansDecPojo> get_3G4G() {
        return _3G4G;
    }

    public List<ViewPlansDecPojo> getsMS() {
        return sMS;
    }

    public List<ViewPlansDecPojo> getrATECUTTER() {
        return rATECUTTER;
    }

    public List<ViewPlansDecPojo> getRomaing() {
        return romaing;
    }

    public List<ViewPlansDecPojo> getcOMBO() {
        return cOMBO;
    }

    public List<ViewPlansDecPojo> getfRC() {
        return fRC;
    }
}
