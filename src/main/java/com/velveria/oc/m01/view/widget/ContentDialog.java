/*
 * Dialog that sets the given layout as its content during construction, keeps the layout id in
 * contentRes, and does not cancel on outside touches.
 */
package com.velveria.oc.m01.view.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 描述 基础dialog
 */
public class ContentDialog extends Dialog {

    private int contentRes;

    public ContentDialog(Context context, int themeResId, int contentRes) {
        super(context, themeResId);
        setContentView(contentRes);
        this.contentRes = contentRes;
        setCanceledOnTouchOutside(false);
    }
}
