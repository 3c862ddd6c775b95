/*
 * Scroller that forces one fixed animation time on every scroll and is placed into a ViewPager's
 * private mScroller field by reflection. Once injectIntoViewPager succeeds, each scroll the pager
 * starts goes through the startScroll overrides below. Those overrides discard the duration they
 * are given and use the duration field instead.
 */
package com.jalsania.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Measured in milliseconds, as Scroller durations are; with the default, a pager that asks for
     * a 250 ms scroll runs for 800 ms. The field is read on each startScroll, so setDuration
     * affects every scroll that starts after it is called.
     */
    private int duration = 800;

    public void injectIntoViewPager(ViewPager viewPager) {
        Field mScroller;
        if (!PatchProxy.proxy(new Object[]{viewPager}, this, changeQuickRedirect, false, 5020478, new Class[]{ViewPager.class}, Void.TYPE).isSupported) {
            try {
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mScroller.set(viewPager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override // android.widget.Scroller
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (!PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy), new Integer(duration)}, this, changeQuickRedirect, false, 5020476, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    @Override // android.widget.Scroller
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (!PatchProxy.proxy(new Object[]{new Integer(startX), new Integer(startY), new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5020477, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The four-argument form would otherwise use Scroller's default time. Calling the
            // five-argument super directly with this.duration gives both paths the same time
            // without going through the override above.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    /**
     * Every constructor leaves duration at 800; the interpolator given here only shapes the motion
     * over that time.
     */
    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @SuppressLint({"NewApi"})
    public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }
}
