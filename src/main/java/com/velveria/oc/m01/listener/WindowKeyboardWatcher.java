/*
 * Measures the decor view's visible display frame on every global layout and reports the keyboard
 * as shown or hidden when that height shrinks or grows by more than 200 px from the last recorded
 * value. The first nonzero measurement becomes the baseline. The recorded height moves only when a
 * change past the threshold is seen, so smaller shifts are compared against the old value.
 */
package com.velveria.oc.m01.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class WindowKeyboardWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View decorView;
    /**
     * Last recorded visible height in pixels; 0 means nothing has been measured yet.
     */
    int lastVisibleHeight;
    private SoftKeyBoardChangeCallback softKeyBoardListener;

    public interface SoftKeyBoardChangeCallback {
        void onKeyboardHidden(int height);

        void onKeyboardShown(int height);
    }

    public WindowKeyboardWatcher(Activity activity) {
        // The listener is registered here but reads softKeyBoardListener at each layout, so a
        // callback set later still receives later changes.
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006418, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Rect rect = new Rect();
                WindowKeyboardWatcher.this.decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                if (WindowKeyboardWatcher.this.lastVisibleHeight == 0) {
                    WindowKeyboardWatcher.this.lastVisibleHeight = visibleHeight;
                } else if (WindowKeyboardWatcher.this.lastVisibleHeight == visibleHeight) {
                } else {
                    // Example: a change from 2000 to 1200 is a drop of 800, over 200, so it is
                    // reported as shown with 800. A change from 2000 to 1900 is ignored and 2000
                    // stays recorded.
                    if (WindowKeyboardWatcher.this.lastVisibleHeight - visibleHeight > 200) {
                        if (WindowKeyboardWatcher.this.softKeyBoardListener != null) {
                            WindowKeyboardWatcher.this.softKeyBoardListener.onKeyboardShown(WindowKeyboardWatcher.this.lastVisibleHeight - visibleHeight);
                        }
                        WindowKeyboardWatcher.this.lastVisibleHeight = visibleHeight;
                    } else if (visibleHeight - WindowKeyboardWatcher.this.lastVisibleHeight > 200) {
                        if (WindowKeyboardWatcher.this.softKeyBoardListener != null) {
                            WindowKeyboardWatcher.this.softKeyBoardListener.onKeyboardHidden(visibleHeight - WindowKeyboardWatcher.this.lastVisibleHeight);
                        }
                        // The recorded height is updated even when no callback is set.
                        WindowKeyboardWatcher.this.lastVisibleHeight = visibleHeight;
                    }
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(SoftKeyBoardChangeCallback onSoftKeyBoardChangeListener) {
        this.softKeyBoardListener = onSoftKeyBoardChangeListener;
    }
}
