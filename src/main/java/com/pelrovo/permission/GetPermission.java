/*
 * Requests one Android runtime permission at a time for an activity, asking only when it is not
 * yet granted; the user's answer returns to that activity's permission callback.
 */
package com.pelrovo.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks at run time for the permissions the screens need.
 */
public class GetPermission {
    Activity activity;

    public GetPermission(Activity activity) {
        this.activity = activity;
    }

    public void checkNetworkPermission() {
        request(Manifest.permission.READ_PHONE_STATE);
    }

    public void getSMSPermission() {
        request(Manifest.permission.SEND_SMS);
    }

    private void request(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions use request code 1, so the activity's result handler cannot tell
            // them apart by code.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
        }
    }
}
