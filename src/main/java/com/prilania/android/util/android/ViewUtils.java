/*
 * Enlarges a child view's touch target by installing a TouchDelegate on its parent, copies a
 * view's drawing cache into a standalone bitmap, and sets visibility only when it actually
 * changes. Each method, and the posted Runnable, first consults PatchProxy.proxy and skips its own
 * work when the result is supported.
 */
package com.prilania.android.util.android;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ViewUtils() {
    }

    public static void expandTouchArea(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5025320, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses a fixed 20 px margin on every side.
        expandTouchAreaBy(view, 20);
    }

    /**
     * 通过TouchDelegation，增加View的可点击区域，注意调用该方法的时候，parent已经绘制完成，否则该方法无效。
     *
     * @param view
     * @param expandHeight 上下左右都扩大的高度
     */
    public static void expandTouchAreaBy(final View view, final int expandHeight) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(expandHeight)}, null, changeQuickRedirect, true, 5025321, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parent must be a View, since the result of getParent is cast to one. Posting to it
        // defers the work until its pending layout has run, so getHitRect returns real bounds
        // rather than zeros.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025318, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                // With a hit rect of (0,0,40,40) and a margin of 20, the delegate area becomes
                // (-20,-20,60,60).
                bounds.top -= expandHeight;
                bounds.bottom += expandHeight;
                bounds.left -= expandHeight;
                bounds.right += expandHeight;
                // A parent holds a single TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's expanded area.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    public static Bitmap captureView(View view) {
        Bitmap bmp;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5025322, new Class[]{View.class}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap b = view.getDrawingCache();
        if (b != null) {
            // The cache is copied before it is disabled, because disabling it lets the view
            // discard that bitmap; a null cache, such as for an unlaid-out view, yields null.
            bmp = Bitmap.createBitmap(b);
            view.setDrawingCacheEnabled(false);
        } else {
            bmp = null;
        }
        return bmp;
    }

    public static void setVisibilityIfChanged(View view, int newVisibility) {
        // Skips null views and calls where the visibility already matches, so no redundant
        // setVisibility call reaches the view.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(newVisibility)}, null, changeQuickRedirect, true, 5025319, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported || view == null || view.getVisibility() == newVisibility) {
            return;
        }
        view.setVisibility(newVisibility);
    }
}
