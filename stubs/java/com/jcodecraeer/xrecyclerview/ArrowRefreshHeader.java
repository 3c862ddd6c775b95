/*
 * Stand-in for XRecyclerView's pull-down header (com.jcodecraeer:xrecyclerview, not served): a header whose
 * visible height follows the finger; released past its measured height it turns to REFRESHING, and
 * refreshComplete() shrinks it back. Called members only.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0, STATE_RELEASE_TO_REFRESH = 1, STATE_REFRESHING = 2, STATE_DONE = 3;

    private final TextView status;
    private int state = STATE_NORMAL;
    private int measuredHeight;
    private int progressStyle;
    private boolean refreshTimeVisible = true;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        status = new TextView(context);
        addView(status, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        measuredHeight = Math.max(getMeasuredHeight(), (int) (48 * context.getResources().getDisplayMetrics().density));
    }

    /** The header's background (the header itself here). */
    public android.view.View getHeaderBg() {
        return this;
    }

    public void setProgressStyle(int style) {
        progressStyle = style;
    }

    public void setRefreshTimeVisible(boolean visible) {
        refreshTimeVisible = visible;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        this.state = state;
        status.setText(state == STATE_REFRESHING ? "Refreshing" : state == STATE_RELEASE_TO_REFRESH ? "Release to refresh"
                : state == STATE_DONE ? "Refresh done" : "Pull to refresh");
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }

    /** The finger moved down by delta at the top of the list. */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** The finger was lifted: true when the list should refresh. */
    public boolean releaseAction() {
        boolean refresh = getVisibleHeight() > measuredHeight && state < STATE_REFRESHING;
        if (refresh) {
            setState(STATE_REFRESHING);
        }
        setVisibleHeight(state == STATE_REFRESHING ? measuredHeight : 0);
        return refresh;
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        reset();
    }

    public void reset() {
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }

    public void startRefreshing() {
        setState(STATE_REFRESHING);
        setVisibleHeight(measuredHeight);
    }
}
