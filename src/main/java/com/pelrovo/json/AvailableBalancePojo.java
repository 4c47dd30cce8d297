/*
 * Gson reads a reply's CurrentBalance into this holder; the getter returns null when that key was
 * absent.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableBalancePojo {
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;

    public Double getCurrentBalance() {
        return currentBalance;
    }
}
