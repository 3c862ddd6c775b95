package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared loading button (label, or a progress wheel while busy) under the names the m01
 * screens call.
 */
public class LoadingButton extends com.jalsania.base.widget.LoadingButton {
    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        showLoading();
    }

    public void stopLoading() {
        hideLoading();
    }
}
