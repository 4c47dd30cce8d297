/*
 * One plan entry, as Gson reads it: rs, validity and desc, each kept as the server's text; a
 * missing key leaves its field null.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewPlansDecPojo {
    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getRs() {
        return rs;
    }

    public String getValidity() {
        return validity;
    }

    public String getDesc() {
        return desc;
    }
}
