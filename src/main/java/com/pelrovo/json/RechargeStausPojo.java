/*
 * Gson data holder for recharge totals grouped by outcome, with a count and an amount for each of
 * success, pending, fail and discount. All eight values are Strings, so nothing is checked as
 * numeric on arrival, and any arithmetic needs an explicit parse, such as Integer.parseInt on a
 * count and a decimal parse on an amount.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeStausPojo {

    /**
     * The fields come in count/amount pairs. The discount amount uses the key "DiscountAmt"
     * instead of following the "...Amount" pattern of the others, so the annotation string, not
     * the field name, must match what the server sends.
     */
    @SerializedName("SuccessCount")
    @Expose
    private String successCount;
    @SerializedName("SuccessAmount")
    @Expose
    private String successAmount;
    @SerializedName("PendingCount")
    @Expose
    private String pendingCount;
    @SerializedName("PendingAmount")
    @Expose
    private String pendingAmount;
    @SerializedName("FailCount")
    @Expose
    private String failCount;
    @SerializedName("FailAmount")
    @Expose
    private String failAmount;
    @SerializedName("DiscountCount")
    @Expose
    private String discountCount;
    @SerializedName("DiscountAmt")
    @Expose
    private String discountAmt;

    /**
     * These are plain get/set pairs. The discount pair is listed first here, but member order has
     * no effect on parsing.
     */
    public String getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(String discountCount) {
        this.discountCount = discountCount;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public String getSuccessAmount() {
        return successAmount;
    }

    public void setSuccessAmount(String successAmount) {
        this.successAmount = successAmount;
    }

    public String getFailCount() {
        return failCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public String getFailAmount() {
        return failAmount;
    }

    public void setFailAmount(String failAmount) {
        this.failAmount = failAmount;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }
}
