/*
 * DTH customer lookup reply as Gson reads it: a records list of nested Record entries, each
 * holding four text values. The list is null if the records key is missing and empty if the JSON
 * array is empty; note the keys mix casing, such as customerName against MonthlyRecharge.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewDthResponse {
    @SerializedName("records")
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    /**
     * Static so that Gson can build each Record without an enclosing ViewDthResponse instance.
     */
    public static class Record {
        @SerializedName("customerName")
        @Expose
        private String customerName;
        @SerializedName("MonthlyRecharge")
        @Expose
        private String monthlyRecharge;
        @SerializedName("planname")
        @Expose
        private String planname;
        @SerializedName("NextRechargeDate")
        @Expose
        private String nextRechargeDate;

        public String getCustomerName() {
            return customerName;
        }

        public String getMonthlyRecharge() {
            return monthlyRecharge;
        }

        public String getPlanname() {
            return planname;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }
    }
}
