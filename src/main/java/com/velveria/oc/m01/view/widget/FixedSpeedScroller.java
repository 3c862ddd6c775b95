/*
 * Scroller that makes every scroll it starts last a fixed duration, 800 ms unless setDuration
 * changes it, whatever duration the caller asks for. injectIntoViewPager installs it into a
 * ViewPager by replacing the pager's private mScroller field through reflection. After that, page
 * changes the pager animates through its scroller run at this fixed speed.
 */
package com.velveria.oc.m01.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.lang.reflect.Field;

/**
 * 描述：ViewPager滑动速度
 */
public class FixedSpeedScroller extends Scroller {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read at each startScroll, so setDuration affects the next scroll and not one already
     * running.
     */
    private int duration = 800;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @SuppressLint("NewApi")
    public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);

    }

    public void injectIntoViewPager(ViewPager vp) {
        if (PatchProxy.proxy(new Object[]{vp}, this, changeQuickRedirect, false, 5011383, new Class[]{ViewPager.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // If the field is missing or cannot be set, the exception is printed and ignored, and
            // the pager keeps its own scroller.
            scrollerField.set(vp, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (PatchProxy.proxy(new Object[]{startX, startY, dx, dy, duration}, this, changeQuickRedirect, false, 5011381,
                new Class[]{int.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's duration argument is discarded: with the default, a pager asking for 250 ms
        // still scrolls for 800 ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{startX, startY, dx, dy}, this, changeQuickRedirect, false, 5011382,
                new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The four-argument form also uses the fixed value instead of Scroller's built-in default.
        super.startScroll(startX, startY, dx, dy, duration);
    }

}
