/*
 * Recommend-channel feed page built on CommonFeedFragment. A scroll listener is attached in
 * onViewCreated and detached in onDestroyView. It tracks whether the list is scrolling, queues
 * refreshRunnable on an IO thread two seconds after scrolling stops, and cancels that job as soon
 * as scrolling resumes. An event-bus page-change event starts the video of the first
 * operation-style-13 live item when this fragment's page index matches, and records the item's
 * exposure if it is on screen. Parsed items have their visible-time flag turned off, and a
 * back-key press tries to dismiss a showing popup.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ThreadLifecycleUtil;
import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.community.entity.responsebody.HomePageRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.velveria.oc.m01.view.gui.adapter.LiveStreamingAdapter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 推荐页面
 */
public class RecommendFragment extends CommonFeedFragment {
    /**
     * Every method here starts with the same check: when PatchProxy.proxy reports the call as
     * supported, the method returns at once, with the proxy's result where a value is needed, and
     * its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 延迟任务id
     */
    private String delayedTask ;
    /**
     * A single listener instance is kept so that onDestroyView removes the same object that was
     * added; it leaves delayedTask holding the id of the job queued at the last idle state, or
     * null once that job is cancelled.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5008895, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            //空闲状态刮擦判断
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Each time scrolling settles, refreshRunnable is queued on an IO thread to run
                // 2000 ms later, with this fragment passed to ThreadLifecycleUtil, and isScrolling
                // drops to false.
                delayedTask = ThreadLifecycleUtil.runOnIoThreadFragmentDelayed(RecommendFragment.this, refreshRunnable, 2000L);
                isScrolling = false;
            } else {
                // Any other state, dragging or settling, cancels the pending job, so the delayed
                // work only runs after the list has stayed idle for the full two seconds.
                if (delayedTask != null) {
                    ThreadLifecycleUtil.cancelJob(delayedTask);
                    delayedTask = null;
                }
                isScrolling = true;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            Object[] objArr = {recyclerView, new Integer(dx), new Integer(dy)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class[] clsArr = new Class[3];
            clsArr[0] = RecyclerView.class;
            Class cls = Integer.TYPE;
            clsArr[1] = cls;
            clsArr[2] = cls;
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5008896, clsArr, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public RecommendFragment(ApiChannelData channelInfo, boolean isServer) {
        super(channelInfo, isServer);
    }

    public RecommendFragment(ApiChannelData channelInfo, boolean isServer, int compatibleType) {
        super(channelInfo, isServer, compatibleType);
    }

    public boolean onBackKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 5008901, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only a back-key ACTION_DOWN is handled; for it, the answer from dismissPopupIfShowing
        // becomes the return value, and every other key or action returns false.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        return dismissPopupIfShowing();
    }

    @Override
    @Subscriber(tag = "SPEAK_CHANGE_PAGE")
    public void changePage(int index) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 5008900, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //判断当前坑位是否存在(定制坑位可能是没有的)
        if (pageIndex == -1 || pageIndex != index) {
            return;
        }
        // ClickUtils.isIntervalPassed(1000L) gates the handling so that events closer together
        // than its one-second interval are dropped.
        if (adapter != null && ClickUtils.isIntervalPassed(1000L)) {
            //判断前置信息
            List<RecommedBean> dataItems = adapter.getDataItems();
            // The cast requires a LinearLayoutManager. If the manager is null, first and last stay
            // 0, and since the adapter position checked below is at least 1, exposure is never
            // tracked in that case.
            LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView2().getLayoutManager();
            int first = 0;
            int last = 0;
            if (manager != null) {
                first = manager.findFirstVisibleItemPosition();
                last = manager.findLastVisibleItemPosition();
            }
            //判断当前位置的数据是否有效
            if (!CollectionUtils.isListEmpty(dataItems)) {
                for (int position = 0; position < dataItems.size(); position++) {
                    // Only the first item with operation style 13 is handled, and the method
                    // returns after it whether or not its view holder was found.
                    RecommedBean dataBean = dataItems.get(position);
                    //找到第一个运营样式为13的item
                    if (dataBean != null && dataBean.getOperationStyle() == 13) {
                        // 列表有一个头部，所以适配器位置要加1
                        RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(position + 1);
                        // If that row is not laid out, findViewHolderForAdapterPosition returns
                        // null, the instanceof check fails and no video is started.
                        if (holder instanceof LiveStreamingAdapter.LiveViewHolder) {
                            LiveStreamingAdapter.LiveViewHolder liveViewHolder = (LiveStreamingAdapter.LiveViewHolder) holder;
                            if (!liveViewHolder.getVideoPlayer().isInPlayingState()) {
                                liveViewHolder.getVideoPlayer().startPlayLogic();
                            }
                            //如果视屏在屏幕之内
                            if ((position + 1) >= first && (position + 1) <= last) {
                                // Example: data index 2 maps to adapter position 3; with visible
                                // range 1..4 the exposure is tracked, while with 1..2 the video
                                // still starts but no exposure is recorded.
                                RecommendTracker2.trackOperationExposure(liveViewHolder.getOperation());
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is removed and any queued job cancelled before the base class tears down
        // the view, so a pending refreshRunnable is not left queued for a destroyed view.
        getRecyclerView2().removeOnScrollListener(scrollListener);
        if (delayedTask != null) {
            ThreadLifecycleUtil.cancelJob(delayedTask);
            delayedTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5008897, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView2().addOnScrollListener(scrollListener);
    }

    @Override
    public List<RecommedBean> parseRecommendList(HomePageRes postList, String groupKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{postList, groupKey}, this, changeQuickRedirect, false, 5008898, new Class[]{HomePageRes.class, String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Takes the base parse result and clears the visible-time flag on each item; an empty
        // result is returned as is.
        List<RecommedBean> results = super.parseRecommendList(postList, groupKey);
        if (!CollectionUtils.isListEmpty(results)) {
            for (RecommedBean result : results) {
                result.setVisibleTime(false);
            }
        }
        return results;
    }
}
