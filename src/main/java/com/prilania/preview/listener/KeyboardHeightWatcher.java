/*
 * Detects the soft keyboard showing or hiding by watching the height of one view on every global
 * layout pass. The first nonzero height becomes the baseline. A later height that differs from the
 * last reported height by more than dp2px(50) counts as a change, and the callback then receives
 * whether the keyboard shows and the baseline minus the current height. The constructors register
 * the layout listener, and an attach-state listener keeps it registered across detach and
 * re-attach. A callback set later misses changes from earlier layouts, but those layouts still
 * update the stored heights.
 */
package com.prilania.preview.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalsania.base.utils.DensityUtils;

/**
 * 软键盘高度监听，主要监听输入法调起收起状态
 */
public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "ListenerHandler";

    public interface KeyboardHeightCallback {
        void onKeyboardChanged(boolean showing, int keyboardHeight);
    }
    private View contentView;

    private KeyboardHeightCallback callback;

    // 用于记录上次高度变化后的高度
    private int lastHeight;

    // 首次记录的高度
    private int baseHeight;

    /**
     * With a null activity, contentView stays null and no listener is registered, so the watcher
     * never reports anything.
     */
    public KeyboardHeightWatcher(Activity activity) {
        if (activity == null) {
            return;
        }

        // The activity's content frame is the view whose height onGlobalLayout compares.
        contentView = findContentView(activity);
        if (contentView != null) {
            registerLayoutListener();
        }
    }

    public KeyboardHeightWatcher(View view){
        this.contentView = view;
        if (contentView != null) {
            registerLayoutListener();
        }
    }

    private void registerLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding leaves only one registration of this listener when the
                // view re-attaches.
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
        return activity.findViewById(android.R.id.content);
    }

    public void setCallback(KeyboardHeightCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        int height = contentView.getHeight();
        // A zero height is skipped, so lastHeight equal to zero always means no baseline has been
        // taken yet.
        if (height == 0) {
            return;
        }
        boolean changed = false;
        if (lastHeight == 0) {
            lastHeight = height;
            baseHeight = height;
        } else if (lastHeight != height) {
            // Smaller differences leave lastHeight unchanged, so drift is measured against the
            // last reported height. Example: baseline 2000 and a new height of 1200 give a
            // difference of 800. If that exceeds the threshold, lastHeight becomes 1200.
            if (Math.abs(lastHeight - height) > DensityUtils.dp2px(50.0F)) {
                lastHeight = height;
                changed = true;
            }
        }
        if (changed) {
            int offset = 0;
            boolean showing = false;
            // A return to exactly the baseline reports hidden with offset 0. Any other height
            // reports showing: 1200 gives offset 800, and a height above the baseline gives a
            // negative offset.
            if (baseHeight == height) {
                showing = false;
            } else {
                offset = baseHeight - height;
                showing = true;
            }
            if (callback != null) {
                callback.onKeyboardChanged(showing, offset);
            }
        }
    }
}
