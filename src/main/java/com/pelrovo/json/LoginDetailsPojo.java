/*
 * User profile returned at login, as Gson reads it: identity, user type, parent account, balance,
 * email, token and mobile numbers. Only getters exist, so values are read-only once parsed.
 * UserID, ParentID and CurrentBalance are boxed, so they are null when their key is missing and
 * must be checked before unboxing.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDetailsPojo {
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("ParentName")
    @Expose
    private String parentName;
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * These ids are Integer objects, so comparing two of them needs equals; == compares references
     * and only matches reliably in the small cached range.
     */
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("ParentID")
    @Expose
    private Integer parentID;
    @SerializedName("ParentMobileNo")
    @Expose
    private String parentMobileNo;

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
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

    public String getEmailID() {
        return emailID;
    }

    public String getToken() {
        return token;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Integer getUserID() {
        return userID;
    }

    public Integer getParentID() {
        return parentID;
    }

    public String getParentMobileNo() {
        return parentMobileNo;
    }
}
