/*
 * Gson data holder for a single value stored under the JSON key "1 MONTHS", whose space and
 * leading digit make @SerializedName necessary.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rs {
    @SerializedName("1 MONTHS")
    @Expose
    private String _1MONTHS;

    public String get1MONTHS() {
        return _1MONTHS;
    }

    public void set1MONTHS(String _1MONTHS) {
        this._1MONTHS = _1MONTHS;
    }

}
