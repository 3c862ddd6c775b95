/*
 * Turns taps on a TextView's left and right compound drawables into callbacks. The constructor
 * installs the listener on the TextView, replacing any touch listener it had. On ACTION_UP the
 * listener tests the left drawable and then the right one against the touch x; on a hit it calls
 * the matching callback method and consumes the event. Other events, misses and a null callback
 * return false, so the TextView handles the touch as usual.
 */
package com.prilania.android.util.android;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class DrawableTouchHandler {

    private DrawableClickCallback callback;
    private TextView            textView;
    /**
     * Positions in the getCompoundDrawables array, which is ordered left, top, right, bottom.
     */
    private final int leftDrawableIndex  = 0;
    private final int rightDrawableIndex = 2;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5025216, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
            if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
                Drawable leftDrawable = textView.getCompoundDrawables()[leftDrawableIndex];
                if (leftDrawable != null) {
                    // The left zone spans the drawable's bounds width from the view's left edge;
                    // it is tested first, so a touch inside both zones goes to the left callback.
                    if (event.getX() <= leftDrawable.getBounds().width()) {
                        callback.onLeftDrawableClick(v, leftDrawable);
                        return true;
                    }
                }

                Drawable rightDrawable = textView.getCompoundDrawables()[rightDrawableIndex];
                if (rightDrawable != null) {
                    // The right zone is measured back from the view's width: for a 300 px view and
                    // a 48 px drawable, x of 252 or more counts.
                    if (event.getX() >= (textView.getWidth() - rightDrawable.getBounds().width())) {
                        callback.onRightDrawableClick(v, rightDrawable);
                        return true;
                    }
                }
            }
            return false;
        }
    };

    public DrawableTouchHandler(TextView textView, DrawableClickCallback callback) {
        this.textView = textView;
        textView.setOnTouchListener(touchListener);
        this.callback = callback;
    }

    public interface DrawableClickCallback {

        void onRightDrawableClick(View view, Drawable drawable);

        void onLeftDrawableClick(View view, Drawable drawable);
    }
}
