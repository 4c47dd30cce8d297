package com.pelrovo.userContent;

/**
 * Fixed spinner entries. Labels are compared as they stand by the screens and presenters, and
 * placeholders sit at index 0.
 */
public class SpinnerData {

    /** Roles an Admin may create; RoleCode holds the UserTypeID at the same index. */
    public static String[] Role = {"Select Role", "Super Distributor", "Distributor", "Retailer"};
    /**
     * Must stay the same length and order as Role. "0" pairs with the placeholder.
     */
    public static String[] RoleCode = {"0", "4", "2", "3"};
    /** Shorter than Role, and Role at their indexes is not "Retailer", so no upline is asked. */
    public static String[] DistriRole = {"Select Role", "Retailer"};
    public static String[] SuperDistriRole = {"Select Role", "Distributor"};

    /** Balance report types; index 1 is the Retailer's fixed "Receive". */
    public static String[] spType = {"Transfer", "Receive"};
    /**
     * Filters for the balance report's Receive type.
     */
    public static String[] spReceiveType = {"All", "From Admin"};
    public static String[] spType2 = {"Wallet Transfer", "Wallet Receive"};
    /** How the requester paid the parent for a stock request. */
    public static String[] PayMode = {"Cash", "NEFT", "IMPS", "Cheque"};

    /** Matched as substrings of the commission rows' ServiceName; "All" shows every row. */
    public static String[] CommissDrpodown = {"All", "Mobile", "DTH", "Postpaid", "Datacard", "Landline", "Electricity"};

    /**
     * Index 0 is the placeholder, so a real subject has an index of 1 or more.
     */
    public static String[] ComplaintSubject = {"Select Subject", "Prepaid Complaint", "Postpaid Complaint",
            "Electricity Complaint", "Other Complaint"};
}
