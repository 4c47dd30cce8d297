package com.pelrovo.userContent;

/**
 * Addresses of the web service (the stand-in on this machine; the port is the setting
 * webservice.port) and of the store page.
 */
public class ApplicationURL {
    /**
     * Read once, when the class loads, so setting webservice.port later has no effect. The
     * trailing slash is needed because Retrofit base URLs must end in "/".
     */
    public static final String base_URL = "http://127.0.0.1:" + System.getProperty("webservice.port", "8765") + "/";
    public static final String electricityBill_URL = base_URL;
    public static final String PlayStoreURL = "https://play.google.com/store/apps/details?id=com.pelrovo";
}
