/*
 * Routes PopupWindow dismissal through an optional back-press listener. dismiss inspects its own
 * call stack, and when the direct caller is a method named dispatchKeyEvent, as when the popup
 * window handles the back key, it calls the listener instead of closing. Every other dismiss call,
 * and any back press with no listener set, goes to dismissInternal, which runs the real
 * PopupWindow dismissal. A listener call never closes the popup itself; a listener that wants it
 * closed can call dismiss, which then passes the stack check and closes.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

/**
 * 描述 监听系统返回键的Popupwindow
 */
public class BackPressPopup extends PopupWindow {

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new Exception's stack trace starts with this dismiss frame at index 0, so index 1 is
        // the direct caller; the length check keeps that index in range.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        //捕获返回键触发的dismiss
        if (stackTrace.length >= 2 && "dispatchKeyEvent".equals(stackTrace[1].getMethodName())) {
            if (backPressListener != null) {
                backPressListener.onBackPress();
            } else {
                dismissInternal();
            }
        } else {
            dismissInternal();
        }
    }

    private void dismissInternal() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
    }

    public BackPressPopup() {
    }

    public BackPressPopup(View contentView) {
        super(contentView);
    }

    public BackPressPopup(int width, int height) {
        super(width, height);
    }

    public BackPressPopup(View contentView, int width, int height) {
        super(contentView, width, height);

    }

    public BackPressPopup(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);

    }

    public BackPressPopup(Context context) {
        super(context);

    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private OnBackPressListener backPressListener;

    public interface OnBackPressListener {
        void onBackPress();
    }

    /**
     * Passing null restores plain dismissal on back presses.
     */
    public void setOnBackPressListener(OnBackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public OnBackPressListener getBackPressListener() {
        return backPressListener;
    }
}
