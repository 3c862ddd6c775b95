package com.velveria.oc.m01.view.gui.car.management;

import android.view.View;

/** The remind dialog's confirm button: closes the dialog, and the screen too when isExit. */
class RemindConfirmListener implements View.OnClickListener {
    private final VehicleManagerActivity activity;
    private final boolean isExit;

    RemindConfirmListener(VehicleManagerActivity activity, boolean isExit) {
        this.activity = activity;
        this.isExit = isExit;
    }

    @Override
    public void onClick(View v) {
        VehicleManagerActivity.dispatchDismissDialog(activity, isExit, v);
    }
}
