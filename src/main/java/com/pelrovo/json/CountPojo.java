/*
 * Gson data holder for one JSON object whose single string value sits under the key "Column1".
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountPojo {
    @SerializedName("Column1")
    @Expose
    private String Column1;

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String Column1) {
        this.Column1 = Column1;
    }
}
