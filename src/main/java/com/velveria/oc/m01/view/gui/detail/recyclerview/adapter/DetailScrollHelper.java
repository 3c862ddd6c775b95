/*
 * Watches scrolling of the detail RecyclerView. bindScrollListener attaches a LoadMoreHelper whose
 * callbacks request more comments when the footer's state allows, and can fade the title widget as
 * the list scrolls. setRecyclerView must be called before binding, since binding does nothing
 * while the list is null. isScrolledPast compares a view's on-screen top with the 40dp threshold
 * set during binding. Private helpers pause or resume the rich-text video inside a given row.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.DeviceUtils2;
import com.jalsania.base.utils.ScreenUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.TitleImageTextWidget;
import com.velveria.oc.m01.view.gui.detail.recyclerview.widget.LoadMoreHelper;
import com.velveria.oc.m01.view.gui.detail.view.DetailUserWidget;
import com.velveria.oc.m01.view.widget.VideoSurfacePlotLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 详情滑动监听工具类
 */

public class DetailScrollHelper {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    /**
     * Starting at -1 lets the first range update record any real visible position.
     */
    private int lastPosition = -1;
    private int firstPosition;
    private View lastView;
    private View firstView;
    private DetailAdapterFactory adapterFactory;
    private DetailUserWidget userWidget;

    //HEADER高度
    private int headerThreshold;

    /**
     * Pauses through the global GSYVideoManager, not the row's own player, whenever the row
     * contains R.id.rt_rich_video.
     */
    private void pauseVideo(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008215, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null && view.findViewById(R.id.rt_rich_video) != null) {
            VideoSurfacePlotLayout playerLayout = view.findViewById(R.id.rt_rich_video);
            if (playerLayout != null) {
                GSYVideoManager.onPause();
            }
        }
    }

    /**
     * Resumes only when the row's player reports its current resource as paused, so a playing
     * video is not restarted.
     */
    private void playVideo(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5008217, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null && view.findViewById(R.id.rt_rich_video) != null) {
            VideoSurfacePlotLayout playerLayout = view.findViewById(R.id.rt_rich_video);
            if (playerLayout != null) {
                String videoRes = playerLayout.getVideoRes();
                if (playerLayout.isPaused(videoRes)) {
                    playerLayout.playVideo(videoRes);
                }
            }
        }
    }

    /**
     * Refreshes the cached range and edge views only when the last visible position grows past the
     * stored one or the first visible position drops below it, so small back-and-forth scrolls
     * keep the earlier range.
     */
    private void updateVisibleRange(RecyclerView recyclerView, LinearLayoutManager mLayoutManager) {
        if (PatchProxy.proxy(new Object[]{recyclerView, mLayoutManager}, this, changeQuickRedirect, false, 5008214, new Class[]{RecyclerView.class, LinearLayoutManager.class}, Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null && mLayoutManager != null) {
            //获取第一位置出现的组件索引
            int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
            //获取最后一处索引
            int lastPosition = mLayoutManager.findLastVisibleItemPosition();
            //获取rv当前最后一个position
            int visible = mLayoutManager.getChildCount();
            if (this.lastPosition < lastPosition) {
                this.lastPosition = lastPosition;
                this.firstPosition = firstPosition;
                firstView = recyclerView.getChildAt(0);
                // getChildAt indexes attached child views, not adapter positions, so visible - 1
                // is the bottom-most laid-out row.
                lastView = recyclerView.getChildAt(visible - 1);
            } else if (this.firstPosition > firstPosition) {
                this.lastPosition = lastPosition;
                this.firstPosition = firstPosition;
                firstView = recyclerView.getChildAt(0);
                lastView = recyclerView.getChildAt(visible - 1);
            }
        }
    }

    /**
     * True once the view's top is within headerThreshold of the screen top. Example at density 3
     * (threshold 120px): top at y=100 → 100 - 120 ≤ 0 → true; top at y=200 → false. A null view
     * returns false.
     */
    public boolean isScrolledPast(View headerAdapter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{headerAdapter}, this, changeQuickRedirect, false, 5008216, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (headerAdapter == null) return false;
        int[] location = new int[2];
        headerAdapter.getLocationOnScreen(location);
        return location[1] - headerThreshold <= 0;
    }

    /**
     * Same as bindScrollListener with title fading turned off.
     */
    public void bind(DetailAdapterHelper helper, TitleImageTextWidget textWidget) {
        if (PatchProxy.proxy(new Object[]{helper, textWidget}, this, changeQuickRedirect, false, 5008212, new Class[]{DetailAdapterHelper.class, TitleImageTextWidget.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bindScrollListener(helper, textWidget, false);
    }

    public void bindScrollListener(DetailAdapterHelper helper, TitleImageTextWidget textWidget, boolean isAlpah) {
        if (PatchProxy.proxy(new Object[]{helper, textWidget, new Byte(isAlpah ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5008213, new Class[]{DetailAdapterHelper.class, TitleImageTextWidget.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null) {
            // Recomputed in pixels on every bind, using the application context for the screen
            // density.
            headerThreshold = ScreenUtils.dp2px(M01Application.getInstance3(), 40.0F);
            LoadMoreHelper loadMoreHelper = new LoadMoreHelper(recyclerView);
            loadMoreHelper.setListener(new LoadMoreHelper.LoadMoreListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadMore() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008209, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.onLoadMore();

                    if (helper != null && helper.getAdapterFactory() != null) {
                        LoadMoreFooterAdapter footerAdapter = helper.getAdapterFactory().getFooterAdapter();
                        // Requests comments only when the footer is in neither state 3 nor state
                        // 1. Setting state 1 first means later load-more callbacks are ignored
                        // while that request is still pending.
                        if (footerAdapter != null && footerAdapter.getLoadState() != 3 && footerAdapter.getLoadState() != 1) {
                            footerAdapter.setLoadState(1);
                            if (helper != null) {
                                helper.refreshReviewList();
                            }
                        }
                    }

                }

                @Override
                public void onScrollDistance(RecyclerView recyclerView, int totalDy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(totalDy)}, this, changeQuickRedirect, false, 5008211, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollDistance(recyclerView, totalDy);
                    // 按滑动距离计算标题透明度
                    if (isAlpah) {
                        // Maps scroll distance to a 0–1 alpha over 150dp. Example with 150dp =
                        // 450px: totalDy 225 → 0.5; 450 or more → 1; negative → 0. textWidget must
                        // be non-null when fading is enabled.
                        double dy = Math.max(0.0, Math.min(1.0, totalDy * 1.0 / DeviceUtils2.dpToPx(150.0F)));
                        textWidget.setAlphaInfo(dy);
                    }
                }

                @Override
                public void onScrollChanged(RecyclerView mRecyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{mRecyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 5008210, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollChanged(mRecyclerView, dx, dy);
                }
            });
        }
    }


    public void setUserWidget(DetailUserWidget detailUserWidget) {
        this.userWidget = detailUserWidget;
    }

    public void setAdapterFactory(DetailAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
