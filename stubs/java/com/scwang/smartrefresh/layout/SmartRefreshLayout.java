// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served (2.x is, under another package): a
// vertical layout with a header above its content; pulling the content down from its top by more than the header's
// trigger distance refreshes (header and listener told), finishRefresh ends it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's layout, which slides the header and content with the finger and animates
 * them back, this stub moves nothing while dragging: it only measures how far the finger has
 * dropped since touch-down, switches states, and shows the header on release. It has no loading
 * more, so the footer is added and told of state changes but never loads.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout, RefreshKernel {
    private static final int TRIGGER_DP = 60;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private int trigger() {
        return (int) (TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.getView().setVisibility(GONE);
        header.onInitialized(this, trigger(), trigger() * 2);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.onInitialized(this, trigger(), trigger() * 2);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                header.onFinish(this, true);
                header.getView().setVisibility(GONE);
            }
            // The library passes through RefreshFinish and waits for the delay that onFinish
            // returns before going back to None; here onFinish's result is ignored and the state
            // drops straight to None.
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    private void setState(RefreshState next) {
        RefreshState old = state;
        state = next;
        for (RefreshInternal part : new RefreshInternal[]{header, footer}) {
            if (part != null) {
                part.onStateChanged(this, old, next);
            }
        }
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        View content = content();
        boolean atTop = content == null || !content.canScrollVertically(-1);
        return state == RefreshState.None && atTop && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        float pulled = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                    RefreshState next = pulled >= trigger() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
                    if (next != state) {
                        setState(next);
                    }
                    if (header != null) {
                        header.onMoving(true, pulled / trigger(), (int) pulled, trigger(), trigger() * 2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RefreshState.ReleaseToRefresh) {
                    if (header != null) {
                        header.getView().setVisibility(VISIBLE);
                        header.onReleased(this, trigger(), trigger() * 2);
                    }
                    setState(RefreshState.Refreshing);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (state == RefreshState.PullDownToRefresh) {
                    setState(RefreshState.None);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
