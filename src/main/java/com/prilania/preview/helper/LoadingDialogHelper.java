/*
 * Shows the base library's LoadingDialog for an Activity that is held only weakly. The Builder is
 * created on the first show, with cancelable true and cancel-on-outside-touch false, and is reused
 * afterwards, so later shows change only the message. Every show builds a new dialog into the
 * field, and dismiss and isShowing act only on the newest one.
 */
package com.prilania.preview.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jalsania.base.widget.LoadingDialog;
import com.prilania.preview.R;

import java.lang.ref.WeakReference;

public class LoadingDialogHelper {

    private WeakReference<Context> contextRef;
    private LoadingDialog dialog;
    private LoadingDialog.Builder builder;

    public LoadingDialogHelper(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing(){
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    public void show() {
        // The cast requires contextRef to hold an Activity. A cleared reference, or a destroyed or
        // finishing Activity, shows nothing and leaves dialog unchanged.
        Activity activity = (Activity) contextRef.get();
        if (activity == null) {
            return;
        }
        if (!activity.isDestroyed() && ! activity.isFinishing()) {
            if (builder == null) {
                builder = new LoadingDialog.Builder(activity)
                        .setMessage(activity.getResources().getString(R.string.base_loading))
                        .setCancelable(true).setCanceledOnTouchOutside(false);
            } else {
                builder.setMessage(activity.getResources().getString(R.string.base_loading));
            }
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Same as show, but with the caller's text instead of R.string.base_loading.
     */
    public void showWithMessage(String message) {
        Activity activity = (Activity) contextRef.get();
        if (activity == null) {
            return;
        }

        if (!activity.isDestroyed() && ! activity.isFinishing()) {
            if (builder == null) {
                builder = new LoadingDialog.Builder(activity)
                        .setMessage(message)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false);
            } else {
                builder.setMessage(message);
            }
            dialog = builder.create();
            dialog.show();
        }
    }
}
