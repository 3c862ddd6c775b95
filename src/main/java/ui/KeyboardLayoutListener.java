package ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's root view for the soft keyboard: on each layout it compares the window's
 * visible frame with the root view's height and reports whether the keyboard covers part of it
 * (more than a quarter of the height), with the keyboard's height, the visible height and the
 * root height.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Callback {
        void onKeyboardLayout(boolean keyboardShown, int keyboardHeight, int visibleHeight, int rootHeight);
    }

    private final View rootView;
    private final Callback callback;

    public KeyboardLayoutListener(View rootView, Callback callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        int keyboardHeight = Math.max(0, rootHeight - visible.bottom);
        callback.onKeyboardLayout(keyboardHeight > rootHeight / 4, keyboardHeight, visible.height(), rootHeight);
    }
}
