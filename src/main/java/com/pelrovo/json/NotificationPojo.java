/*
 * Gson data holder for a single notification message, read from the JSON key "NotificationText"
 * and kept as a plain String.
 */
package com.pelrovo.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPojo {
    @SerializedName("NotificationText")
    @Expose
    private String NotificationText;

    public String getNotificationText() {
        return NotificationText;
    }

    public void setNotificationText(String NotificationText) {
        this.NotificationText = NotificationText;
    }

}
