/*
 * Inflates the dialog layout once in the constructor, starts loading the page into its WebView
 * immediately, and keeps the dialog for repeated shows. Callers attach behaviour through the two
 * listener setters. showDialog skips a finishing activity or a dialog already showing, and
 * dismissDialog skips a hidden one.
 */
package com.velveria.oc.m01.view.gui.car.maintenance.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.velveria.oc.m01.R;

/**
 * The service agreement pop-up of the maintenance booking: the agreement page at the given
 * address, a close button and an agree button; what they do is set by the caller.
 */
public class ServicePopDialog {

    private final Activity activity;
    private final Dialog dialog;
    private final View closeView;
    private final View confirmView;

    public ServicePopDialog(Activity activity, String url) {
        this.activity = activity;
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_service_pop, null);
        closeView = content.findViewById(R.id.iv_service_pop_close);
        confirmView = content.findViewById(R.id.tv_service_pop_confirm);
        WebView webView = content.findViewById(R.id.wv_service_pop);
        // Loading starts at construction, before the dialog is first shown.
        webView.loadUrl(url);
        dialog = new Dialog(activity);
        dialog.setContentView(content);
        // The back key dismisses the dialog without either listener running.
        dialog.setCancelable(true);
    }

    /**
     * Replaces any earlier listener. Without one, the close view does nothing, not even dismiss.
     */
    public void setCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void showDialog() {
        // Skipped while the activity is finishing, and also when the dialog is already showing, so
        // repeated calls show it only once.
        if (activity.isFinishing() || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
