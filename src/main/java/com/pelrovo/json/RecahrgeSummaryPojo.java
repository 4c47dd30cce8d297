/*
 * Gson data holder for one summary row: a DOC value, a service name, an amount, a recharge count,
 * the user and distributor names, and the commission given to the retailer. The numeric fields use
 * boxed types, so a key missing from the JSON leaves them null, and callers must check for null
 * before unboxing.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecahrgeSummaryPojo {
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    /**
     * Amount and count are Integer, so a JSON value with a fraction such as 12.5 makes Gson fail
     * on these fields, while the Double commission below accepts it.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("RechargeCount")
    @Expose
    private Integer rechargeCount;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("DistributerUserName")
    @Expose
    private String distributerUserName;
    @SerializedName("CommissionGivenToRet")
    @Expose
    private Double commissionGivenToRet;

    /**
     * The field dOC maps to the key "DOC", and its accessor pair keeps the uppercase spelling.
     */
    public String getDOC() {
        return dOC;
    }

    public void setDOC(String dOC) {
        this.dOC = dOC;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getRechargeCount() {
        return rechargeCount;
    }

    public void setRechargeCount(Integer rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDistributerUserName() {
        return distributerUserName;
    }

    public void setDistributerUserName(String distributerUserName) {
        this.distributerUserName = distributerUserName;
    }

    public Double getCommissionGivenToRet() {
        return commissionGivenToRet;
    }

    public void setCommissionGivenToRet(Double commissionGivenToRet) {
        this.commissionGivenToRet = commissionGivenToRet;
    }

}
