package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog showing one layout at a given width; callers find its views with findViewById.
 */
public class AmDialog extends Dialog {

    public AmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shows layoutRes as the content, widthPx wide (the layout's own width when 0 or less). */
    public void setContentLayout(Context context, int layoutRes, int widthPx) {
        setContentView(layoutRes);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            if (widthPx > 0) {
                window.setLayout(widthPx, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
