/*
 * Paging view that can block forward swipes on demand. While canScrollRight is false, a move whose
 * leftward travel since touch-down exceeds its upward travel is neither taken from the child page
 * nor passed to the pager's own dragging. Both touch handlers record the down point in screen
 * coordinates and apply the same test.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoScrollViewPager extends ViewPager {

    /**
     * Raw screen coordinates of the last ACTION_DOWN, so the distances do not depend on where the
     * scrolling pager currently sits.
     */
    private float downX;
    private float downY;

    // When false, a move gesture that goes mostly leftward (toward the next page) is swallowed.
    private boolean canScrollRight = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollRight(boolean canScrollRight){
        this.canScrollRight = canScrollRight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: the finger moves 50 px left and 10 px up, so 50 > 10 and the pager
                // declines to intercept, leaving the move with the child page.
                if (!canScrollRight && (downX - ev.getRawX()) > (downY - ev.getRawY())){
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true consumes the move without handing it to ViewPager, so no drag
                // starts.
                if (!canScrollRight && (downX - ev.getRawX()) > (downY - ev.getRawY())){
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
