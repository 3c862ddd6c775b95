/*
 * Wraps a LoadingDialog for the Activity held by a weak reference, showing it with the default
 * loading text or with a given message, and dismissing it on request. One Builder is created on
 * the first show and kept, with only its message updated afterwards. Each show creates a new
 * dialog from that builder and stores it in `dialog`, which dismiss, isShowing and getDialog read.
 * Shows do nothing once the Activity is gone, finishing or destroyed.
 */
package com.velveria.oc.m01.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jalsania.base.widget.LoadingDialog;
import com.velveria.oc.m01.common.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;

public class LoadingDialogController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LoadingDialog dialog;
    private LoadingDialog.Builder builder;
    private WeakReference<Context> contextRef;

    public LoadingDialogController(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    /**
     * Null until a show has run with a live Activity.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018611, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }

    public void show2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The referenced Context must be an Activity; any other type makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) this.contextRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (this.builder == null) {
                // Built once with cancelable on and cancel-on-outside-touch off; later calls only
                // replace the message.
                this.builder = new LoadingDialog.Builder(contextRef).setMessage(activity.getResources().getString(R.string.comm_loading)).setCancelable(true).setCanceledOnTouchOutside(false);
            } else {
                this.builder.setMessage(activity.getResources().getString(R.string.comm_loading));
            }
            // A new dialog is created on every call and overwrites the field, so dismiss and
            // isShowing act only on the most recent one.
            this.dialog = this.builder.create();
            this.dialog.show();
        }
    }

    public void showWithMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5018609, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = (Activity) this.contextRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (this.builder == null) {
                // Same flow as show2, with the caller's message in place of the loading string.
                this.builder = new LoadingDialog.Builder(contextRef).setMessage(msg).setCancelable(true).setCanceledOnTouchOutside(false);
            } else {
                this.builder.setMessage(msg);
            }
            this.dialog = this.builder.create();
            this.dialog.show();
        }
    }
}
