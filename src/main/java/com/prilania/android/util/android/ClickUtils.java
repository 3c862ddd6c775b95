/*
 * Helps views respond to touches: two methods enlarge a view's touchable area through a
 * TouchDelegate on its parent, and two reject taps that come too soon after the previous one. Both
 * click checks read and overwrite the single static lastClickTime, so they share one timer across
 * all callers. Each method first offers its call to PatchProxy and skips its body when isSupported
 * is set.
 */
package com.prilania.android.util.android;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class ClickUtils {
    private static final int CLICK_INTERVAL_MS = 500;
    /**
     * Time in milliseconds of the last checked click; it starts at 0, so the first check passes.
     */
    private static long lastClickTime;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClickUtils() {
    }

    public static void expandClickArea(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5025152, new Class[]{View.class}, Void.TYPE).isSupported) {
            expandClickAreaBy(view, 40);
        }
    }

    /**
     * The amount is subtracted from and added to the pixel edges of the hit rect, so 40 turns a
     * 100 by 100 area into 180 by 180. The parent holds a single TouchDelegate, so a later call
     * for another child of the same parent replaces this one.
     */
    public static void expandClickAreaBy(final View view, final int touchAreaBottomInsetDp) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(touchAreaBottomInsetDp)}, (Object) null, changeQuickRedirect, true, 5025153, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            final View parent = (View) view.getParent();
            // Wait for layout so the hit rect is known before enlarging it
            parent.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5025149, new Class[0], Void.TYPE).isSupported) {
                        Rect rect = new Rect();
                        view.getHitRect(rect);
                        rect.top -= touchAreaBottomInsetDp;
                        rect.bottom += touchAreaBottomInsetDp;
                        rect.left -= touchAreaBottomInsetDp;
                        rect.right += touchAreaBottomInsetDp;
                        TouchDelegate delegate = new TouchDelegate(rect, view);
                        parent.setTouchDelegate(delegate);
                    }
                }
            });
        }
    }

    /**
     * Records now whatever the answer, so the 500 ms window runs from the last tap, not the last
     * accepted one: taps at 1000, 1400 and 1800 ms give true, false, false.
     */
    public static boolean isNotFastClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 5025150, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            long now = System.currentTimeMillis();
            boolean notFast;
            if (now - lastClickTime >= 500L) {
                notFast = true;
            } else {
                notFast = false;
            }

            lastClickTime = now;
            return notFast;
        }
    }

    /**
     * Shares lastClickTime with isNotFastClick, so mixing both methods measures each against the
     * other's last call.
     */
    public static boolean isNotFastClickWithin(long clickIntervalMs) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(clickIntervalMs)}, (Object) null, changeQuickRedirect, true, 5025151, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            long now = System.currentTimeMillis();
            boolean notFast;
            if (now - lastClickTime >= clickIntervalMs) {
                notFast = true;
            } else {
                notFast = false;
            }

            lastClickTime = now;
            return notFast;
        }
    }
}
