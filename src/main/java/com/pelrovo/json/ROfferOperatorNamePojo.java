/*
 * Operator name and id pair from an operator lookup reply, as Gson reads it; the id is kept as
 * text.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ROfferOperatorNamePojo {
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("OperatorId")
    @Expose
    private String operatorId;

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
