/*
 * Swipe-to-refresh container that stops intercepting a gesture once it turns out to be a
 * horizontal drag, leaving that drag to a horizontally scrolling child. onInterceptTouchEvent
 * records the down point and classifies the first move that qualifies. It keeps that decision
 * until the gesture ends with up or cancel.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Desc:横向拖动时不拦截事件，解决与横向滑动控件的滑动冲突
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    private float downY;
    private float downX;
    /**
     * System touch slop in pixels for this context; horizontal travel must exceed it before a drag
     * counts as horizontal.
     */
    private final int touchSlop;
    private boolean horizontalDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 5011384, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int action = ev.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (!this.horizontalDragging) {
                        float curY = ev.getY();
                        float dx = Math.abs(ev.getX() - this.downX);
                        float dy = Math.abs(curY - this.downY);
                        // Example with a slop of 16: a down at (100,100) and a move to (130,110)
                        // give dx 30 and dy 10. The drag counts as horizontal, so this move and
                        // every later move return false. A move to (105,140) gives dx 5 and falls
                        // through to the refresh layout.
                        if (dx > ((float) this.touchSlop) && dx > dy) {
                            this.horizontalDragging = true;
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    this.horizontalDragging = false;
                }
            } else {
                this.horizontalDragging = false;
            }
        } else {
            this.downY = ev.getY();
            this.downX = ev.getX();
            this.horizontalDragging = false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
