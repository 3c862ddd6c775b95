/*
 * Shows a non-cancelable loading dialog over an Activity held only weakly, with either the loading
 * string resource or a caller's message, and dismisses or queries it later. One builder is made on
 * the first show and reused, with only its message changed; each show then creates a fresh dialog,
 * closing any still-open earlier one. Every public method with logic first asks PatchProxy and
 * skips its own work when the proxy reports the call supported.
 */
package com.velveria.oc.m01.rn.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.velveria.oc.m01.R;
import com.jalsania.base.widget.LoadingDialog;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.lang.ref.WeakReference;

public class RnLoadingHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must hold an Activity: show and showWithMessage cast it, so any other Context type fails
     * there with a ClassCastException.
     */
    final private WeakReference<Context> contextRef;
    private LoadingDialog dialog;
    private LoadingDialog.Builder builder;

    public RnLoadingHelper(WeakReference<Context> activity) {
        contextRef = activity;
    }

    /**
     * Null until a show succeeds; after dismiss it still returns the last dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006536, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
        } else if (dialog != null)
            dialog.dismiss();
    }

    public boolean isShowing() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006537, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if (dialog == null) return false;

        return dialog.isShowing();
    }

    public void show() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006534, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        Activity context = (Activity) contextRef.get();

        // When the Activity is gone, destroyed or finishing, nothing is built or shown and the
        // previous dialog reference is kept.
        if (context == null || context.isDestroyed() || context.isFinishing()) {
            return;
        }

        // Show-message and non-cancelable settings are applied only here, so they also hold for
        // later showWithMessage calls reusing this builder.
        if (builder == null)
            builder = new LoadingDialog.Builder(contextRef)
                    .setMessage(context.getResources().getString(R.string.loading))
                    .setShowMessage(true)
                    .setCancelable(false);
        else
            builder.setMessage(context.getResources().getString(R.string.loading));
        // Each call builds a new dialog and replaces the reference. A dialog still open from an
        // earlier call is dismissed first.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = builder.create();
        dialog.show();
    }

    public void showWithMessage(String message) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5006535, new Class[]{String.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        Activity context = (Activity) contextRef.get();

        if (context == null || context.isDestroyed() || context.isFinishing()) {
            return;
        }

        if (builder == null)
            builder =
                    new LoadingDialog.Builder(contextRef).setMessage(message).setShowMessage(true)
                            .setCancelable(false);
        else builder.setMessage(message);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = builder.create();
        dialog.show();
    }

}
