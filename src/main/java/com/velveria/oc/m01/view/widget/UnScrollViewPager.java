/*
 * A ViewPager whose swipe paging can be turned off. While scrollEnabled is false, both touch hooks
 * return false without calling ViewPager, so drags never change the page. Pages can still be
 * changed through ViewPager's own methods such as setCurrentItem. Scrolling starts disabled and is
 * switched with setScrollable.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class UnScrollViewPager extends ViewPager {
    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollViewPager(Context context) {
        super(context);
    }


    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 5011362, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Not intercepting leaves touch events to the pager's children.
        return scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 5011361, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returning false marks the event as not consumed, so ViewPager's drag handling never sees
        // it.
        return scrollEnabled ? super.onTouchEvent(ev) : false;
    }

    /**
     * Read by both touch hooks on every event, so a change through setScrollable takes effect from
     * the next touch event.
     */
    private boolean scrollEnabled = false; // disable scroll default

    public void setScrollable(boolean enable) {
        scrollEnabled = enable;
    }

}
