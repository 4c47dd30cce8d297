/*
 * One member of the downline list, as Gson reads it. UserID and CurrentBalance are boxed Integer
 * and Double, so they come back null when their key is missing, and unboxing them unchecked would
 * throw a NullPointerException.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownlineListPojo {
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;

    public String getUserName() {
        return userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Integer getUserID() {
        return userID;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }
}
