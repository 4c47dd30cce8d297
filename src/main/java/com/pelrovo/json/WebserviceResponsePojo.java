/*
 * Common reply envelope: Status holds the outcome text, which the models compare with SUCCESS or
 * FAILURE, and Body holds the payload string they pass on.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebserviceResponsePojo {
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Body")
    @Expose
    private String body;

    public String getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
