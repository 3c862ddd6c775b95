/*
 * Lets the video detail app bar tell a ZoomOutCallBack about touch scrolling, leaving the scroll
 * work to the stock AppBarLayout behavior. Nested scrolling starts only after setZoomEnable(true),
 * and only on the vertical axis. Each touch pre-scroll first lets the base class move the bar,
 * then reports the raw dy through onZoomChanged. It also watches collapse-state changes through
 * one lazily built offset listener. onZoomEnd fires when the bar leaves the collapsed state for an
 * intermediate one, or when a MyScrollView target reports that it has left its top.
 */
package com.velveria.oc.m01.view.gui.detail.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.velveria.oc.m01.view.widget.MyScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;

import androidx.annotation.NonNull;

import logging3.AppLogger;

public class VideoAppBarBehavior extends AppBarLayout.Behavior {
    private static final String OVER_SCROLL_TAG = "overScroll";

    private int height;

    private int minY;
    private int maxY;

    private ViewGroup.LayoutParams targetParams;
    private View targetView;

    private boolean zoomEnable;
    /**
     * Last state the offset listener acted on. It starts as EXPANDED, so an initial EXPANDED
     * report is ignored as a repeat.
     */
    private AppBarStateChangeListener.State state = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Set when the bar collapses and cleared on the next intermediate state, so onZoomEnd fires
     * once per collapse-then-reopen.
     */
    private boolean collapsed;
    private ZoomOutCallBack listener;
    private AppBarStateChangeListener offsetListener;

    public VideoAppBarBehavior() {}

    public VideoAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ZoomOutCallBack {
        void onZoomStart();

        void onZoomChanged(int distance);

        void onZoomEnd();

        void onFling(float y);
    }

    /**
     * Forwards the fling velocity to the callback and returns false, so the fling is never marked
     * as consumed here.
     */
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        AppLogger.debugFormat("滑动=  velocityY " + velocityY);
        if (listener != null) {
            listener.onFling(velocityY);
        }
        return false;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        AppLogger.debugFormat("Behavior=VideoAppBarBehavior onNestedScroll  dyConsumed=" + dyConsumed + "  dyUnconsumed=" + dyUnconsumed + "  type=" + type);
    }


    public void setListener(ZoomOutCallBack listener) {
        this.listener = listener;
    }

    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }

    /**
     * Runs super first so the app bar still consumes its share of dy. Only TYPE_TOUCH events are
     * reported, so non-touch (fling) pre-scrolls pass through silently.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            AppLogger.debugFormat("Behavior=VideoAppBarBehavior dy=" + dy);
            // A scroll-top listener is set on every touch pre-scroll event. Only onTopLeft acts:
            // it ends the zoom.
            if (target instanceof MyScrollView) {
                ((MyScrollView) target).setOnScrollTopChangeListener(new MyScrollView.OnScrollTopChangeListener() {
                    @Override
                    public void onTopReached() {

                    }

                    @Override
                    public void onTopLeft() {
                        if (listener != null) {
                            listener.onZoomEnd();
                        }
                    }
                });
            }
            // Built once and reused, so the remove/add pair below always works on the same
            // instance.
            if (offsetListener == null) {
            offsetListener = new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    AppLogger.debugFormat("appBarLayout.getTop()==" + appBarLayout.getTop());
                    // Repeated reports of an unchanged state are dropped before any flag or
                    // callback is touched.
                    if (VideoAppBarBehavior.this.state == state) {
                        return;
                    }
                    if (state == State.EXPANDED) {
                        //展开状态
                        AppLogger.debugFormat("滑动=  onStateChanged 展开状态");
                    } else if (state == State.COLLAPSED) {
                        //折叠状态
                        collapsed = true;
                        AppLogger.debugFormat("滑动=  onStateChanged 折叠状态");
                    } else {
                        //中间状态
                        if (collapsed && listener != null) {
                            AppLogger.debugFormat("滑动=  onStateChanged 中间状态");
                            listener.onZoomEnd();
                        }
                        collapsed = false;
                    }
                    VideoAppBarBehavior.this.state = state;
                }
            };
            }
            // Removing before adding keeps exactly one registration on the AppBarLayout, even
            // though this runs on every touch pre-scroll.
            child.removeOnOffsetChangedListener(offsetListener);
            child.addOnOffsetChangedListener(offsetListener);

            // Raw dy, not the consumed amount. With the usual nested-scroll sign, a finger moving
            // up gives positive dy.
            if (listener != null) {
                listener.onZoomChanged(dy);
            }
        }

    }

    /**
     * Returning false when zoom is disabled means none of the pre-scroll, scroll or fling
     * callbacks above reach this behavior.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        AppLogger.debugFormat("Behavior=VideoAppBarBehavior isZoomEnable=" + zoomEnable);
        return zoomEnable && ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0);
    }

}
