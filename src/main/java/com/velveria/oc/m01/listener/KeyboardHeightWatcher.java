/*
 * Infers keyboard height from changes in a content view's height on each global layout and reports
 * them through KeyboardHeightCallback. The first nonzero height becomes the baseline. A later
 * height that differs from the last recorded one by more than 50 dp counts as a change. It is
 * reported as hidden when the height is back at the baseline, and otherwise as shown with the
 * baseline minus the current height.
 */
package com.velveria.oc.m01.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalsania.base.utils.DensityUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ListenerHandler";
    private KeyboardHeightCallback keyboardCallback;
    private View contentView;
    /**
     * First nonzero height seen, treated as the height with no keyboard; it is not updated
     * afterwards.
     */
    private int initialHeight;
    private int previousHeight;

    public interface KeyboardHeightCallback {
        void onKeyboardChanged(boolean keyboardShown, int keyboardHeight);
    }

    public KeyboardHeightWatcher(Activity activity) {
        // A null activity leaves contentView null, so no listener is registered.
        if (activity == null) {
            return;
        }
        this.contentView = findContentView(activity);
        if (this.contentView != null) {
            registerLayoutListener();
        }
    }

    public KeyboardHeightWatcher(View view) {
        this.contentView = view;
        if (this.contentView != null) {
            registerLayoutListener();
        }
    }

    private void registerLayoutListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding keeps a reattach from registering this listener twice on
                // the new tree observer.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardHeightWatcher.this);
                v.getViewTreeObserver().addOnGlobalLayoutListener(KeyboardHeightWatcher.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(KeyboardHeightWatcher.this);
            }
        });
    }

    private View findContentView(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 5006406, new Class[]{Activity.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return activity.findViewById(android.R.id.content);
    }

    public void setKeyboardCallback(KeyboardHeightCallback keyboardCallback) {
        this.keyboardCallback = keyboardCallback;
    }

    @Override
    public void onGlobalLayout() {
        boolean layoutChanged;
        boolean keyboardShown;
        int keyboardHeight;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5006408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int height = this.contentView.getHeight();
        // A zero height, seen before layout, is skipped so it cannot become the baseline.
        if (height == 0) {
            return;
        }
        if (this.previousHeight == 0) {
            this.previousHeight = height;
            this.initialHeight = this.previousHeight;
            layoutChanged = false;
        } else if (this.previousHeight != height && Math.abs(this.previousHeight - height) > DensityUtils.dpToPx(50.0f)) {
            // Example: if dpToPx(50) is 150 px, a drop from 2000 to 1200 px counts and becomes the
            // new previousHeight, while a 100 px change leaves previousHeight unchanged.
            this.previousHeight = height;
            layoutChanged = true;
        } else {
            layoutChanged = false;
        }
        if (layoutChanged) {
            if (this.initialHeight == height) {
                keyboardShown = false;
                keyboardHeight = 0;
            } else {
                keyboardShown = true;
                // Example: baseline 2000 and current 1200 give keyboardShown true with height 800.
                keyboardHeight = this.initialHeight - height;
            }
            if (this.keyboardCallback != null) {
                this.keyboardCallback.onKeyboardChanged(keyboardShown, keyboardHeight);
            }
        }
    }
}
