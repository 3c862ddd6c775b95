/*
 * Detects soft-keyboard visibility from the bound view's visible window frame and reports only
 * transitions to KeyboardVisibilityCallback. bindView or bindActivity attaches one global-layout
 * listener to the view's tree observer. On each layout, the part of the root view hidden below the
 * visible frame is compared with 15% of the root height. The keyboardShowing flag makes the
 * callback fire once per open or close rather than on every layout. unbind removes the listener
 * from the last bound view.
 */
package com.velveria.oc.m01.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

public class SoftKeyboardVisibilityWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View targetView;
    private KeyboardVisibilityCallback listener;
    /**
     * Last reported state; it starts false, so a keyboard already open at the first layout is
     * reported as shown.
     */
    private boolean keyboardShowing = false;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onGlobalLayout() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006409, new Class[0], Void.TYPE).isSupported || SoftKeyboardVisibilityWatcher.this.targetView == null) {
                return;
            }
            Rect r = new Rect();
            SoftKeyboardVisibilityWatcher.this.targetView.getWindowVisibleDisplayFrame(r);
            int screenHeight = SoftKeyboardVisibilityWatcher.this.targetView.getRootView().getHeight();
            // The keyboard counts as open once it covers more than 15% of the root view.
            boolean isOpen = ((double) (screenHeight - r.bottom)) > ((double) screenHeight) * 0.15d;
            // Example: root 2000 px with visible bottom 1200 hides 800 px, which is over 300, so
            // the keyboard is open; with bottom 1900 only 100 px is hidden, so it is closed.
            if (isOpen) {
                if (!SoftKeyboardVisibilityWatcher.this.keyboardShowing) {
                    SoftKeyboardVisibilityWatcher.this.keyboardShowing = true;
                    if (SoftKeyboardVisibilityWatcher.this.listener != null) {
                        SoftKeyboardVisibilityWatcher.this.listener.onKeyboardVisibilityChanged(true);
                    }
                }
            } else if (SoftKeyboardVisibilityWatcher.this.keyboardShowing) {
                SoftKeyboardVisibilityWatcher.this.keyboardShowing = false;
                if (SoftKeyboardVisibilityWatcher.this.listener != null) {
                    SoftKeyboardVisibilityWatcher.this.listener.onKeyboardVisibilityChanged(false);
                }
            }
        }
    };

    public interface KeyboardVisibilityCallback {
        void onKeyboardVisibilityChanged(boolean visible);
    }

    public void bindActivity(@NonNull Activity activity) {
        // Returns without binding when the window or decor view is missing.
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5006410, new Class[]{Activity.class}, Void.TYPE).isSupported || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return;
        }
        bindView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public SoftKeyboardVisibilityWatcher bindView(final View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5006411, new Class[]{View.class}, SoftKeyboardVisibilityWatcher.class);
        if (result.isSupported) {
            return (SoftKeyboardVisibilityWatcher) result.result;
        } else if (view == null || view.getViewTreeObserver() == null) {
            // A null view or tree observer leaves the watcher unbound, but it still returns this
            // so chained calls continue.
            return this;
        } else {
            // Binding another view replaces targetView, so unbind later removes the listener only
            // from the newest view's observer.
            this.targetView = view;
            view.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
            return this;
        }
    }

    /**
     * Can be set before or after binding, because the layout listener reads this field at each
     * change.
     */
    public SoftKeyboardVisibilityWatcher setListener(KeyboardVisibilityCallback listener) {
        this.listener = listener;
        return this;
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = this.targetView;
        if (view != null) {
            // Leaves targetView and keyboardShowing as they are, so a later bind resumes from the
            // last reported state.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        }
    }
}
