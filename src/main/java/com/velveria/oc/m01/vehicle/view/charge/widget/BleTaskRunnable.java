package com.velveria.oc.m01.vehicle.view.charge.widget;

import android.app.Dialog;
import android.view.View;

/** Closes the notice dialog it was made for when its button is tapped. */
final class BleTaskRunnable implements View.OnClickListener {
    private final Dialog dialog;

    BleTaskRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
