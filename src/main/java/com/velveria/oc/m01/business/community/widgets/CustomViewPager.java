/*
 * A ViewPager whose touch paging can be switched off. While setScanScroll(false) is in effect it
 * neither intercepts nor handles touch events, so swipes never turn pages and touches stay with
 * the child views. Paging is on by default.
 */
package com.velveria.oc.m01.business.community.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean scanScrollEnabled = true;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5003727, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning false leaves the gesture with the child views instead of letting the pager
        // take over a horizontal drag.
        if (scanScrollEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5003728, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) return (Boolean) result.result;
        if (scanScrollEnabled) {
            return super.onTouchEvent(event);
        }
        // Reporting the touch as unhandled keeps the pager from dragging; only touch input is
        // blocked, and this class does not override page changes made from code.
        return false;
    }

    public void setScanScroll(boolean isCanScroll) {
        this.scanScrollEnabled = isCanScroll;
    }

}
