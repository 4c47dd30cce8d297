/*
 * Gson data holder for a JSON "Status" string.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StatusResponsePojo {
    @SerializedName("Status")
    @Expose
    private String Status;

    /**
     * The list argument is ignored; the method returns this object's own Status field.
     */
    public String getStatus(ArrayList<StatusResponsePojo>statusResponsePojo) {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

}
