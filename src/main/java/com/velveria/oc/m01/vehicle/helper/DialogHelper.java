package com.velveria.oc.m01.vehicle.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The vehicle pages' small dialogs (a question with confirm and cancel) and the check for a car signal
 * that carries no value (Integer.MIN_VALUE).
 */
public class DialogHelper {

    private DialogHelper() {
    }

    /**
     * True when the car reported no value for the signal.
     */
    public static boolean isInvalidValue(int value) {
        return value == Integer.MIN_VALUE;
    }

    /**
     * Asks the question; confirm gets the pressed button, cancel only closes the dialog.
     */
    public static Dialog showCommonDialog(Context context, String title, String confirmText, String cancelText,
                                          View.OnClickListener confirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(title)
                .setCancelable(false)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (confirm != null) {
                confirm.onClick(v);
            }
        }));
        dialog.show();
        return dialog;
    }

    public static Dialog showConfirmDialog(Context context, String title, String confirmText, String cancelText,
                                           View.OnClickListener confirm) {
        return showCommonDialog(context, title, confirmText, cancelText, confirm);
    }
}
