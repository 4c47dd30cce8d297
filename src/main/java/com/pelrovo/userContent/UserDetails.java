/*
 * Static fields shared across the whole process and read by screens and presenters;
 * StockRequestActivity, for example, shows parentName and ParentMobileNo. Every field is null
 * until it is set.
 */
package com.pelrovo.userContent;

/**
 * The signed-in user, filled from the login reply.
 */
public class UserDetails {
    public static String Username;
    public static String Name;
    public static String UserType;
    public static String parentName;
    public static Double UserBalance;
    public static String EmailAddress;
    public static String Token;
    public static String MobileNumber;
    public static Integer UserId;
    public static Integer ParentId;
    public static String ParentMobileNo;
    public static String IMEI;
    public static String FCMToken;
}
