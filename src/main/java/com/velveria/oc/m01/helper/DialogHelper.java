/*
 * Builds Android AlertDialogs that the back key cannot dismiss, so the user leaves them only
 * through a button. Every two-button factory ends in the titled createDialog, which puts the first
 * label and listener on the negative button and the second on the positive one. Every one-button
 * factory ends in createTitleDialog, which gives a single positive button. Callers must show the
 * returned dialog themselves, except through showConfirmDialog.
 */
package com.velveria.oc.m01.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velveria.oc.m01.R;

/**
 * The app's dialogs: each factory returns a created dialog (not shown) whose listeners go with the
 * buttons in the order the labels are given; showConfirmDialog also shows it.
 */
public class DialogHelper {

    /** Two buttons: negative (first label, first listener) and positive (second label, second listener). */
    public static Dialog createDialog(Context context, String message, String negative, String positive,
                                      DialogInterface.OnClickListener negativeListener,
                                      DialogInterface.OnClickListener positiveListener) {
        return createDialog(context, null, message, negative, positive, negativeListener, positiveListener);
    }

    /** Confirm / cancel with the app's labels: the first listener confirms, the second cancels. */
    public static Dialog createDialog(Context context, String message, DialogInterface.OnClickListener confirmListener,
                                      DialogInterface.OnClickListener cancelListener) {
        // Cancel is passed first and confirm second, which flips the parameter order:
        // confirmListener ends up on the positive button and cancelListener on the negative one.
        return createDialog(context, null, message, context.getString(R.string.cancel), context.getString(R.string.confirm),
                cancelListener, confirmListener);
    }

    /**
     * The shorter overloads pass a null title, which leaves the dialog with no title line.
     */
    public static Dialog createDialog(Context context, String title, String message, String first, String second,
                                      DialogInterface.OnClickListener firstListener,
                                      DialogInterface.OnClickListener secondListener) {
        // With setCancelable(false) a back press does nothing, but a button press still closes the
        // dialog even when its listener is null.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setNegativeButton(first, firstListener).setPositiveButton(second, secondListener).create();
    }

    public static Dialog showConfirmDialog(Context context, String message, String negative, String positive,
                                           DialogInterface.OnClickListener negativeListener,
                                           DialogInterface.OnClickListener positiveListener) {
        Dialog dialog = createDialog(context, message, negative, positive, negativeListener, positiveListener);
        // The dialog that is shown is the one returned, so the caller can dismiss it later.
        dialog.show();
        return dialog;
    }

    /** One button. */
    public static Dialog createConfirmDialog(Context context, String message, String button,
                                             DialogInterface.OnClickListener listener) {
        // Builds the same dialog as createMessageDialog: one positive button and no title.
        return createTitleDialog(context, null, message, button, listener);
    }

    public static Dialog createMessageDialog(Context context, String message, String button,
                                             DialogInterface.OnClickListener listener) {
        return createTitleDialog(context, null, message, button, listener);
    }

    public static Dialog createTitleDialog(Context context, String title, String message, String button,
                                           DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(button, listener).create();
    }
}
