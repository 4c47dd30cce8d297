/*
 * Turns the three IAlert message kinds into SweetAlert dialogs that differ only in icon type and
 * title.
 */
package com.pelrovo.alert;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Shows error, success and warning messages as SweetAlert dialogs.
 */
public class AlertImpl implements IAlert {
    Context context;

    /**
     * This context is used for every dialog built later.
     */
    public AlertImpl(Context context) {
        this.context = context;
    }

    @Override
    public void errorAlert(String error) {
        show(SweetAlertDialog.ERROR_TYPE, "Error", error);
    }

    @Override
    public void successAlert(String success) {
        show(SweetAlertDialog.SUCCESS_TYPE, "Success", success);
    }

    @Override
    public void warningAlert(String warning) {
        show(SweetAlertDialog.WARNING_TYPE, "Warning", warning);
    }

    /**
     * Each call builds a new dialog; none is reused or dismissed here.
     */
    private void show(int type, String title, String message) {
        new SweetAlertDialog(context, type)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }
}
