package com.velveria.oc.m01.view.gui.home.widget.operate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;

import java.util.List;

/**
 * The operation banner of the feed: its pages (OperateBannerAdapter) side by side, one at a time. With
 * auto-play on and not paused, it moves to the next page every AUTO_PLAY_MS and starts over after the last.
 */
public class OperateBanner extends RecyclerView {

    static final long AUTO_PLAY_MS = 3000;

    /** Who listens to the banner; OperateBannerAdapter keeps one. */
    public interface BannerListener {
    }

    private boolean autoPlaying;
    private boolean paused;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
            if (adapter == null || lm == null || adapter.getItemCount() < 2 || !autoPlaying || paused) {
                return;
            }
            int current = lm.findFirstVisibleItemPosition();
            smoothScrollToPosition(current + 1 >= adapter.getItemCount() ? 0 : current + 1);
            postDelayed(this, AUTO_PLAY_MS);
        }
    };

    public OperateBanner(Context context) {
        this(context, null);
    }

    public OperateBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setData(List<RecommedBean.OperationBean> operations, BannerConfig config) {
        setAdapter(new OperateBannerAdapter(getContext(), operations, config));
        restart();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        restart();
    }

    /** Pauses auto-play while the banner is off screen; resuming starts the countdown again. */
    public void setBannerPause(boolean pause) {
        paused = pause;
        restart();
    }

    /** Starts the countdown to the next page again (when auto-play is on and the banner not paused). */
    public void startAutoScroll() {
        restart();
    }

    private void restart() {
        removeCallbacks(next);
        if (autoPlaying && !paused) {
            postDelayed(next, AUTO_PLAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
