/*
 * Resizes a view tagged "overScroll" as the user drags, using the stock AppBarLayout behavior. On
 * the first layout where that view is found, its current layout height is taken as the start.
 * Touch pre-scroll deltas then shrink or grow that height, clamped between a 210 dp minimum and a
 * 16:9 maximum derived from it. Resizing happens only after setZoomEnable(true). Reaching the
 * maximum calls ScrollZoomCallBack.onZoomMax and sets the fullscreen flag.
 */
package com.velveria.oc.m01.view.gui.detail.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.jalsania.base.utils.DeviceUtils2;
import com.google.android.material.appbar.AppBarLayout;

import logging3.AppLogger;

import androidx.annotation.NonNull;

public class VideoScrollViewBehavior extends AppBarLayout.Behavior {
    private static final String OVER_SCROLL_TAG = "overScroll";

    private int height;
    private int minHeight;
    private int maxHeight;

    /**
     * Pixel bounds for the tagged view's height, filled in by updateSizes.
     */
    private int minY;
    private int maxY;

    private ViewGroup.LayoutParams targetParams;
    private View targetView;

    private boolean zoomEnable;
    /**
     * Set to true whenever the height hits maxY; only setFullscreen clears it.
     */
    private boolean fullscreen;

    public interface ScrollZoomCallBack {
        void onZoomMax();
    }

    private ScrollZoomCallBack callback;

    public VideoScrollViewBehavior() {}

    public VideoScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setCallback(ScrollZoomCallBack callback) {
        this.callback = callback;
    }

    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnable = zoomEnable;
    }


    /**
     * Returning true makes every sibling in the CoordinatorLayout a layout dependency of the app
     * bar.
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View dependency) {
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean result = super.onLayoutChild(parent, abl, layoutDirection);
        // The tag lookup repeats on each layout until the view is found. After that, sizes are
        // never recomputed.
        if (targetView == null) {
            targetView = parent.findViewWithTag(OVER_SCROLL_TAG);
            if (targetView != null) {
                updateSizes(abl);
            }
        }
        return result;
    }

    private void updateSizes(AppBarLayout abl) {
        minY = DeviceUtils2.getDp210Px();
        // Integer division runs before multiplication. Example: 630 / 9 = 70 and 70 * 16 = 1120;
        // 631 gives the same 1120.
        maxY = DeviceUtils2.getDp210Px() / 9 * 16;

        // 固定布局最大高度等于其原始值
        targetParams = targetView.getLayoutParams();
        // If the stored height is a negative MATCH_PARENT or WRAP_CONTENT constant, the first
        // clamp in applyScroll lifts it to minY.
        height = targetParams.height;
    }


    /**
     * The fling is never consumed, and no resize happens here, since applyScroll only runs for
     * touch pre-scrolls.
     */
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            AppLogger.debugFormat("Behavior=onNestedPreScroll " + "dy=" + dy);
            applyScroll(dy);
        }

    }

    /**
     * Positive dy shrinks the view and negative dy grows it. Example: height 630 with dy -20
     * becomes 650, then both bounds are checked.
     */
    private void applyScroll(int dyConsumed) {
        if (zoomEnable) {
            AppLogger.debugFormat("滑动=  height " + height+" dyConsumed="+dyConsumed);
            height -= dyConsumed;
            if (height >= maxY) {
                height = maxY;

                // The callback fires on every event that ends at or past maxY, not just the first
                // one.
                if (callback != null) {
                    callback.onZoomMax();
                }

                fullscreen = true;
                AppLogger.debugFormat("滑动=下拉放大到最大值 " + height+" maxY="+maxY);
            }
            if (height <= minY) {
                height = minY;
                AppLogger.debugFormat("滑动=上滑到最小值 " + height+" maxY="+minY);
            }

            // The shared LayoutParams object is changed in place and reapplied, so the view lays
            // out with the new height.
            targetParams.height = height;
            targetView.setLayoutParams(targetParams);
        }
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        AppLogger.debugFormat("Behavior=onStartNestedScroll ");
        if (child.getBottom() == target.getTop()) { // 判断 AppBarLayout 的 收缩部分是否隐藏, getBottom() 为当前view距离其父容器的bottom的距离, 即AppBarLayout的折叠后的高度, 固定切换tab时, 折叠部分隐藏
            return false;
        }
        // Zoom state is not checked here; with zoom disabled, scrolls still start and only the
        // resize in applyScroll is skipped.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }


    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        AppLogger.debugFormat("onStopNestedScroll");
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);

    }

}
