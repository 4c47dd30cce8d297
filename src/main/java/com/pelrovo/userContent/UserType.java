package com.pelrovo.userContent;

/**
 * User types as the web service names them in the login reply.
 */
public class UserType {
    public static final String Admin = "Admin";
    public static final String SupperDistributor = "SupperDistributor";
    /**
     * A saved login for dt2001 sets UserDetails.UserType to exactly this text.
     */
    public static final String Distributer = "Distributer";
    public static final String Retailer = "Retailer";
    public static final String ApiUser = "ApiUser";
}
