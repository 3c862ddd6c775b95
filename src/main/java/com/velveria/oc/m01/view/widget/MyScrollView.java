package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll view of a page with a header image and a title bar over it: the title bar's
 * background fades in while the header scrolls away, and a listener hears when the view reaches
 * or leaves its top.
 */
public class MyScrollView extends NestedScrollView {

    public interface OnScrollTopChangeListener {
        void onTopReached();

        void onTopLeft();
    }

    private View headerView;
    private View titleView;
    private OnScrollTopChangeListener onScrollTopChangeListener;
    private boolean atTop = true;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        updateTitle(getScrollY());
    }

    public void setTitle(View titleView) {
        this.titleView = titleView;
        updateTitle(getScrollY());
    }

    public void setOnScrollTopChangeListener(OnScrollTopChangeListener listener) {
        this.onScrollTopChangeListener = listener;
    }

    /** Lets go of the header, the title bar and the listener (the page is closing). */
    public void release() {
        headerView = null;
        titleView = null;
        onScrollTopChangeListener = null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTitle(t);
        boolean top = t <= 0;
        if (top != atTop) {
            atTop = top;
            if (onScrollTopChangeListener != null) {
                if (top) {
                    onScrollTopChangeListener.onTopReached();
                } else {
                    onScrollTopChangeListener.onTopLeft();
                }
            }
        }
    }

    /** Title background opacity: 0 at the top, full once the header has scrolled under the title. */
    private void updateTitle(int scrollY) {
        if (titleView == null || titleView.getBackground() == null) {
            return;
        }
        int range = headerView == null ? 0 : headerView.getHeight() - titleView.getHeight();
        float fraction = range <= 0 ? (scrollY > 0 ? 1f : 0f) : Math.min(1f, Math.max(0f, scrollY / (float) range));
        Drawable background = titleView.getBackground().mutate();
        background.setAlpha((int) (fraction * 255));
    }
}
