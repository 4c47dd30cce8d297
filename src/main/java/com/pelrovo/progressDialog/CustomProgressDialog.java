/*
 * Wraps one progress-style SweetAlertDialog that the user cannot cancel, so it stays open until
 * code calls dismissPDialog.
 */
package com.pelrovo.progressDialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The "please wait" dialog shown while a web-service call runs.
 */
public class CustomProgressDialog {
    SweetAlertDialog pDialog;

    public CustomProgressDialog(Context context) {
        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("Please wait...");
        pDialog.setCancelable(false);
    }

    public void showPDialog() {
        pDialog.show();
    }

    public void dismissPDialog() {
        // The isShowing check means a repeated dismiss on an already closed dialog does nothing.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
