/*
 * Adds pull-to-zoom to a header view on top of XRecyclerView. When the list is at its top and the
 * user drags mostly vertically past the touch slop, onTouchEvent grows the header's layout height.
 * On release a Scroller animates the height back, and computeScroll applies each step.
 * onSizeChanged records the header's layout params and resting height, which the touch and
 * animation paths then read, so setHeaderView has to be called before layout. An optional parallax
 * shift of the header contents follows the list's scroll offset.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.view.ViewCompat;

import androidx.annotation.Nullable;

public class XZoomRecyclerView extends XRecyclerView {
    private MarginLayoutParams headerParams;
    private int headerHeight;
    private View headerView;

    private int touchSlop;

    private float initialX;
    private float downX;
    private float lastY;
    private float downY;

    private int maxOffset; // 这个是运算过程中的常量

    // 可以传入set函数改变的基本变量
    private float sensitivity = 1.5f; // Y值变化的除数,数值越大,拖动的感觉越重
    private int zoomDuration = 500; // 回弹动画时长，ms
    private boolean parallaxEnabled = false; // 是否有滚动时的视差效果
    private boolean zoomEnabled = true; // 是否启用缩放功能

    // 运算中的flag
    private boolean dragging = false; // 是否正在拖动
    /**
     * While true, move events are consumed here and never reach the list, so dragging changes only
     * the header height.
     */
    private boolean zoomed = false; // 是否真的已经放大了
    private boolean inRange = false; // 当前位置是否在 0到maxOffset 的范围内
    private boolean animating = false; // 是否正在恢复的动画过程中

    private Scroller scroller;

    public XZoomRecyclerView(Context context) {
        super(context);
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XZoomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 是否到了“顶端”
    private boolean isAtTop() {
        return !canScrollVertically(-1);
    }


    /**
     * On each frame while the Scroller runs, its current Y becomes the header height, and this
     * continues until it reaches the resting height.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) { //滚动还没有完成
            animating = true;
            headerParams.height = scroller.getCurrY();
            headerView.setLayoutParams(headerParams);
            ViewCompat.postInvalidateOnAnimation(this); //这里必须刷新，这样才会不停的回调computeScroll方法
        } else if (animating) {
            animating = false;
        }
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

// 下面这一段，做了一些运算和计算，这是纯数学运算

        if (t >= 0 && t <= maxOffset) {//如果在maxOffset大小范围内
            inRange = true;

        } else if (inRange) {

            inRange = false;
            if (t < 0) {
                t = 0;
            } else if (t > maxOffset) {
                t = maxOffset;
            }

        }

        // Example: at t = 100 the contents are scrolled to -65, which moves them 65 pixels down;
        // beyond headerHeight they snap back to 0.
        if (parallaxEnabled) {  //如果有视差滚动
            if (t >= 0 && t <= headerHeight) {
                headerView.scrollTo(0, -(int) (t * 0.65));
            } else {
                headerView.scrollTo(0, 0); //当大于headerHeight时，不能上移动
            }
        }

    }

    // 尺寸变化时记录头部的原始高度
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The stored params object is the one later height changes write into. headerHeight is
        // taken from the declared layout height, so the header needs an exact pixel height for the
        // comparisons in onTouchEvent.
        super.onSizeChanged(w, h, oldw, oldh);
        if (headerView != null) {
            headerParams = (MarginLayoutParams) headerView.getLayoutParams();
            headerHeight = headerParams.height;
            scrollBy(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        if (!zoomEnabled) return super.onTouchEvent(e); // 没启用zoom的话，这个recycler就是完全正常的recyclerview

        float x = e.getX();
        float y = e.getY();
        boolean res = false; // 如果已经放大了，return true；
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                //重置数据
                initialX = x;
                downX = x;
                downY = y;
                lastY = y;
                scroller.abortAnimation(); // 如果动画还在进行中，立即停下来
                dragging = true;
                res = super.onTouchEvent(e);

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 记录下down时候的位置
                if (!dragging) { //如果是这样，证明事件没有传到ACTION_DOWN
                    initialX = x;
                    downX = x;
                    downY = y;
                    lastY = y;
                    scroller.abortAnimation();
                    dragging = true;
                }

                // Ox and Oy measure the total move since the down position and decide the drag
                // direction; diff is only the change since the previous move event.
                float Ox = Math.abs(x - downX);// move中的X差值的绝对值
                float Oy = Math.abs(y - downY);// move中的Y差值的绝对值
                float diff = y - lastY;// Y值这一次和上一次的差值
                lastY = y;

                // 只有当处于最顶端、以竖直方向拖动且超过touch阈值时，才进行放大运算
                if (!isAtTop()) {

                } else if (Oy <= Ox) {  //水平拖动，不放大
                } else if (Oy <= touchSlop) { //未超过touch的阈值
                } else {
                    // Worked example: height 300, diff +30, sensitivity 1.5 gives 300 + 20 + 0.5 =
                    // 320.5, truncated to 320. The 0.5 rounds to the nearest pixel for positive
                    // sums. An upward diff of -45 gives 270.5, which is clamped below.
                    int offset = (int) (headerParams.height + diff / sensitivity + 0.5);
                    // Clamping to the resting height clears zoomed, so dragging back up past the
                    // rest size hands the events to normal list scrolling again.
                    if (offset <= headerHeight) { //不能小于头部原始高度
                        offset = headerHeight;
                        zoomed = false;
                    } else {
                        zoomed = true;
                    }

                    headerParams.height = offset; // 改变高度
                    headerView.setLayoutParams(headerParams);
                }

                res = zoomed || super.onTouchEvent(e);

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                dragging = false;
                if (zoomed) { //当ACTION_MOVE有放大布局的时候，
                    // Animates from the current height by headerHeight minus height, ending at the
                    // resting size. Example: from 320 with rest 300, dy is -20 over zoomDuration
                    // ms.
                    scroller.startScroll(0, headerParams.height, 0,
                            -(headerParams.height - headerHeight), zoomDuration);
                    zoomed = false;
                    ViewCompat.postInvalidateOnAnimation(this); //这里必须刷新，这样才会不停的回调computeScroll方法
                }
                // zoomed was already cleared above, so up and cancel events always reach the
                // list's own handling.
                res = zoomed || super.onTouchEvent(e);

                break;
            }
            default:
                res = zoomed || super.onTouchEvent(e);

        }
        return res;
    }

    /**
     * 设置放大用的头部
     *
     * @param headerView 待放大的头部
     */
    public void setHeaderView(View headerView) {
        // Takes effect only once a later onSizeChanged records this view's params and height.
        this.headerView = headerView;
    }

    // 是否启用视差的开关
    public void setIsParallax(boolean isParallax) {
        this.parallaxEnabled = isParallax;
    }

    // 是否启用放大的总开关
    public void setIsZoomEnable(boolean enable) {
        zoomEnabled = enable;
    }

    // 设置放大拖动的灵敏度。默认1.5
    public void setSensitive(float sensitive) {
        sensitivity = sensitive;
    }

    // 设置回弹的动画时间。默认500ms
    public void setZoomTime(int time) {
        zoomDuration = time;
    }
}
