/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: the pull-to-refresh
 * header. Its visible height follows the pull; released past its full height it refreshes.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final LinearLayout mContainer;
    private final TextView mStatusTextView;
    private final TextView mHeaderTimeView;
    private final ProgressBar mProgressBar;
    private int mState = STATE_NORMAL;
    private int mProgressStyle;
    private int mArrowImageRes;
    public int mMeasuredHeight;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.CENTER);
        mContainer.setOrientation(VERTICAL);
        mProgressBar = new ProgressBar(context);
        mStatusTextView = new TextView(context);
        mHeaderTimeView = new TextView(context);
        mHeaderTimeView.setVisibility(GONE);
        mContainer.addView(mProgressBar);
        mContainer.addView(mStatusTextView);
        mContainer.addView(mHeaderTimeView);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        // This is fixed at 60dp here, while XRecyclerView's header gets its height by measuring
        // its own layout.
        mMeasuredHeight = Math.round(60 * context.getResources().getDisplayMetrics().density);
        setState(STATE_NORMAL);
    }

    public void setProgressStyle(int style) {
        mProgressStyle = style;
        mProgressBar.setVisibility(style == -1 ? GONE : VISIBLE);
    }

    /**
     * The resource is only stored, since this header draws no arrow, while XRecyclerView's header
     * shows this image beside the status text.
     */
    public void setArrowImageView(int resId) {
        mArrowImageRes = resId;
    }

    public void setRefreshTimeVisible(boolean show) {
        mHeaderTimeView.setVisibility(show ? VISIBLE : GONE);
    }

    /** The header's background container. */
    public View getHeaderBg() {
        return mContainer;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (state == mState && state != STATE_NORMAL) {
            return;
        }
        mState = state;
        mStatusTextView.setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_DONE ? "刷新完成"
                : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        if (state == STATE_DONE) {
            mHeaderTimeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = Math.max(height, 0);
        mContainer.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    /** A pull of delta pixels while at the top. */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** On release: true when the pull went far enough to refresh. */
    public boolean releaseAction() {
        boolean refreshing = getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING;
        if (refreshing) {
            setState(STATE_REFRESHING);
        }
        setVisibleHeight(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return refreshing;
    }

    /**
     * The done state ends within this call here: the header snaps shut and goes back to normal at
     * once, while XRecyclerView's header waits briefly and then scrolls back smoothly.
     */
    public void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}
