package com.velveria.oc.m01.view.gui.user.report;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text of the app's latest toast: ToastUtils shows its message in a custom view (base_dialog_toast). */
public final class AppToast {

    private AppToast() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view == null ? null : view.findViewById(com.jalsania.base.R.id.tv_toast_msg);
        return text == null ? null : text.getText().toString();
    }
}
