/*
 * One inbox message, as Gson reads it: a DateTime value, the message text, the sender and a user
 * name. DateTime is kept as the server's text, so sorting by it compares strings, not times.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageBoxPojo {
    @SerializedName("DateTime")
    @Expose
    private String dateTime;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MessageFrom")
    @Expose
    private String messageFrom;
    @SerializedName("UserName")
    @Expose
    private String userName;

    public String getDateTime() {
        return dateTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageFrom() {
        return messageFrom;
    }

    public String getUserName() {
        return userName;
    }
}
