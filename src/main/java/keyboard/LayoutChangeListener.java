package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a root view's visible frame and reports when the soft keyboard appears or goes: the
 * keyboard is taken as shown when it covers more than a quarter of the root's height.
 */
public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Callback {
        void onLayoutChanged(boolean keyboardShown, int keyboardHeight, int oldVisibleHeight, int newVisibleHeight);
    }

    private final View rootView;
    private final Callback callback;
    private final Rect frame = new Rect();
    private int lastVisibleHeight;

    public LayoutChangeListener(View rootView, Callback callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(frame);
        int visibleHeight = frame.height();
        // Only a change of the visible height is reported; the first layout sets the baseline.
        if (visibleHeight == lastVisibleHeight || visibleHeight == 0) {
            return;
        }
        int oldHeight = lastVisibleHeight;
        lastVisibleHeight = visibleHeight;
        if (oldHeight == 0) {
            return;
        }
        int rootHeight = rootView.getRootView().getHeight();
        int keyboardHeight = Math.max(0, rootHeight - frame.bottom);
        callback.onLayoutChanged(keyboardHeight > rootHeight / 4, keyboardHeight, oldHeight, visibleHeight);
    }
}
