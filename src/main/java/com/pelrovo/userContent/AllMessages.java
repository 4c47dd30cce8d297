/*
 * Constant texts shared by screens, models and presenters. They are compile-time constants, so
 * Java copies each value into the classes that use it, and a change needs those classes
 * recompiled.
 */
package com.pelrovo.userContent;

/**
 * Texts shown to the user; pleaseEnter and pleaseSelect take the field name.
 */
public class AllMessages {
    public static final String AppName = "Pelrovo";
    public static final String pleaseCheckInternet = "Please check your internet connection";
    /**
     * Used with String.format: String.format(pleaseEnter, "Amount") gives "Please Enter Amount",
     * and a call with no argument throws MissingFormatArgumentException.
     */
    public static final String pleaseEnter = "Please Enter %s";
    public static final String pleaseSelect = "Please Select %s";
    public static final String wrongUsernamePassword = "Wrong username or password";
    public static final String somethingWrong = "Something went wrong, please try again";
    /**
     * The models' onFailure paths show this text, while somethingWrong covers non-200 codes and
     * exceptions while handling a reply.
     */
    public static final String internetError = "Unable to reach the server, please check your internet connection";
    public static final String dataNot = "Data not found";
    public static final String lowBalanceMessage = "You have insufficient balance";
    public static final String lowBillAmount = "Bill amount is too low";
    public static final String pleaseCheckContact = "Please check the contact number";
    public static final String transferError = "You cannot transfer balance to your own number";
}
