/*
 * A nested scroll view that, after each scroll change, compares the bottom edge of the visible
 * area with 57% of its first child's height and reports the result to one registered
 * OnPageScrollListener. The threshold callbacks need both a listener and the monitoring flag set
 * through setNeedScrollMon. The plain scroll-change callback needs only the listener. While
 * monitoring is on, the above or below callback fires on every scroll, not only when the edge
 * crosses the mark.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import logging.Logger2;
import pnf.this_.object.does.not.Exist;

public class OptionalScollview extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OptionalScollview(@NonNull Context context) {
        super(context);
        Exist.started();
    }

    public OptionalScollview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Exist.started();
    }

    public OptionalScollview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Exist.started();
    }

    /**
     * Gates only the above and below threshold callbacks; it starts false, so threshold reports
     * stay off until setNeedScrollMon(true) is called.
     */
    private boolean needScrollMon;

    /**
     * Single listener slot: setting a new listener replaces the old one, and setting null turns
     * every callback off.
     */
    public OnPageScrollListener onPageScrollListener;

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        Exist.started();
        onPageScrollListener = listener;
    }

    public void setNeedScrollMon(boolean needScrollMon) {
        Exist.started();
        this.needScrollMon = needScrollMon;
    }

    public boolean isNeedScrollMon() {
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return needScrollMon;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // When the patch proxy reports the call as supported, the method returns before the
        // superclass handles the over-scroll.
        if (PatchProxy.proxy(new Object[]{new Integer(scrollX), new Integer(scrollY),
                        new Byte(clampedX ? (byte) 1 : (byte) 0), new Byte(clampedY ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 164017424,
                new Class[]{int.class, int.class, boolean.class, boolean.class}, void.class).isSupported) {
            return;
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Same early return as in onOverScrolled: a supported proxy call skips the superclass and
        // every listener callback below.
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)},
                this, changeQuickRedirect, false, 164017423,
                new Class[]{int.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // The first child is the content this scroll view wraps, so its height is the full
        // scrollable content height.
        int childHeight = (getChildAt(0)).getHeight();
        // t is the scroll offset from the top, so adding the view's own height gives the content
        // position at the visible bottom edge.
        int y = getHeight() + t;
        // Example: a view height of 800 at t 200 gives y 1000; with a child height of 1600 the
        // mark is 912, so the above callback fires; at t 100, y is 900 and the below callback
        // fires instead.
        if (y > childHeight * 0.57f) {
            //可视区域底部超过内容高度的57%
            if (null != onPageScrollListener && needScrollMon) {
                onPageScrollListener.onScrollAboveThreshold(l, t, oldl, oldt);
            }
        } else {
            //可视区域底部未超过内容高度的57%
            if (null != onPageScrollListener && needScrollMon) {
                onPageScrollListener.onScrollBelowThreshold(l, t, oldl, oldt);
            }
        }

        // Runs after any threshold callback on every scroll change, whether or not monitoring is
        // on.
        if (null != onPageScrollListener) {
            onPageScrollListener.onScrollChanged(l, t, oldl, oldt);
        }

        // Logs the computed bottom edge and the content height on every scroll change.
        Logger2.log(OptionalScollview.class, "y:" + y + "------childheight" + childHeight);

    }
}
