/*
 * Details of a sending user, as Gson reads them: name, mobile number, user type, parent name,
 * balance and parent id. It shares LoginDetailsPojo's keys but carries no token or user id.
 * CurrentBalance and ParentID are boxed, so missing keys leave them null.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderDetailsPojo {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("ParentName")
    @Expose
    private String parentName;
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("ParentID")
    @Expose
    private Integer parentID;

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUserType() {
        return userType;
    }

    public String getParentName() {
        return parentName;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Integer getParentID() {
        return parentID;
    }
}
