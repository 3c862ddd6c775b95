/*
 * Listens on the shared EventBus for page switches, pauses, tab changes and publish events, and
 * turns each into a playback pause or a feed request on the owning AttentionFragment. It reads and
 * writes the fragment's presenter, type, filter list, loading view and delay handler directly.
 * Registration happens in the constructor, so unregister must be called when the fragment is torn
 * down to stop further deliveries. Each event method first asks PatchProxy whether the call is
 * handled elsewhere, and returns early when the result reports isSupported.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import com.jalsania.base.utils.NetworkUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.data.bean.EventSyncStateBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.m01.business.community.helper.ChannelFragmentHelper;
import com.velveria.oc.sharing.helper.ResourceHelper;
import com.velveria.oc.m01.model.bean.RecommendEditBean;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.recommend.event.FavourEventHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 处理关注页面的事件
 */
public class AttentionEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AttentionFragment fragment;
    /**
     * Tab code checked by onEventSyncState; it changes only through setType and is kept apart from
     * fragment.type, which the tab-change handler updates.
     */
    private int type;

    /**
     * 获取类型
     *
     * @return int
     */
    public int getType() {
        return type;
    }

    public AttentionEventHandler(AttentionFragment attentionFragment) {
        fragment = attentionFragment;
        EventBus.getDefault().register(this);
    }


    public void unregister() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置类型
     *
     * @param resid 类型
     */
    public void setType(int resid) {
        this.type = resid;
    }


    /**
     * 更改主页面
     *
     * @param pageIndex 页面索引
     */
    @Subscriber(tag = "HOME_ACTIVITY_CHANGE_PAGE")
    public void changeHomeActivityPage(int pageIndex) {
        if (PatchProxy.proxy(new Object[]{pageIndex}, this, changeQuickRedirect, false, 5008624, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any home page other than index 0 pauses playback; returning to index 0 does nothing
        // here.
        if (pageIndex != 0) {
            RecommendHelper.pausePlayback();
        }
    }

    /**
     * 更改页面
     *
     * @param index 页面索引
     */
    @Subscriber(tag = "SPEAK_CHANGE_PAGE")
    public void changePage(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 5008625, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (index != 1) {
            RecommendHelper.pausePlayback();
        }
        // Switching to index 1 marks the page active and schedules the fragment's delayed runnable
        // after 2000 ms; every other index only pauses playback.
        if (index == 1) {
            fragment.isPageInactive = false;
            fragment.getDelayHandler().postDelayed(fragment.delayedRunnable, 2000);
        }
    }

    /**
     * 切换标签
     *
     * @param closeMask 标签名称
     */
    @Subscriber(tag = "LATEST_GRAY_DIALOG")
    public void closeLatestDialog(final String closeMask) {
        if (PatchProxy.proxy(new Object[]{closeMask}, this, changeQuickRedirect, false, 5008626, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A blank tab name is ignored and leaves the current type untouched.
        if (StringUtils.isBlank(closeMask)) {
            return;
        }
        String tabName = ResourceHelper.getString(R.string.recommend_tab_video);
        // The cast requires the presenter to be an AttentionPresenter.
        TabTypeMapper listState = fragment.presenter.listState;
        // The tab name becomes a type code, e.g. the video tab name gives 8; an unknown name gives
        // 0 and still becomes fragment.type.
        int tabIndex = listState.getTabIndex(closeMask);
        fragment.type = tabIndex;
        // The video tab rebuilds the widgets and loads through loadData without the loading
        // overlay; every other tab shows the overlay and goes through refreshData.
        if (tabName.equals(closeMask)) {
            fragment.initWidgetView();
            CommonFeedQuery condition = new CommonFeedQuery();
            condition.setType(fragment.type);
            condition.setFilter(fragment.getFilterList());
            fragment.presenter.loadData(condition, false);
        } else {
            fragment.showLoadingView(true);
            fragment.loadingView.showLoading();
            // Offline, the loading view is put in state 0 and the method returns, so neither the
            // delayed runnable nor a request is issued.
            if (!NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                fragment.loadingView.showState(0);
                return;
            }
            fragment.getDelayHandler().postDelayed(fragment.delayedRunnable, 2000);
            // pendingRefresh is raised before the request goes out, in the same step as posting
            // the 2000 ms delayed runnable.
            fragment.pendingRefresh = true;
            CommonFeedQuery condition = new CommonFeedQuery();
            condition.setType(fragment.type);
            condition.setFilter(fragment.getFilterList());
            fragment.presenter.refreshData(condition, false);
        }
    }

    /**
     * Acts only when this handler's own type is a video list code and both the video adapter and
     * its recycler view exist; unlike the tagged handlers it carries no Subscriber annotation.
     */
    public void onEventSyncState(EventSyncStateBean eventAttentionBean) {
        if (PatchProxy.proxy(new Object[]{eventAttentionBean}, this, changeQuickRedirect, false, 5008623, new Class[]{EventSyncStateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ChannelFragmentHelper.isVideoListCode(type)) {
            String className = fragment.getPageName();
            if (fragment.videoAdapter == null) {
                return;
            }
            if (fragment.widgetHolder.getRecyclerWidget().getRecyclerView() == null) {
                return;
            }
            // Packs the recycler view, adapter, loading view, page name and event into one
            // RecommendEditBean for the favour handler.
            RecommendEditBean recommendEditBean = new RecommendEditBean();
            recommendEditBean.setRecyclerView(fragment.widgetHolder.getRecyclerWidget().getRecyclerView());
            recommendEditBean.setAdapter(fragment.videoAdapter);
            recommendEditBean.setEventAttentionBean(eventAttentionBean);
            recommendEditBean.setLoadingView(fragment.widgetHolder.getRecyclerWidget().mLoadingView);
            recommendEditBean.setClassName(className);
            // Only Favor events are acted on; every other event type passes through without
            // effect.
            switch (eventAttentionBean.getEventType()) {
                case Favor:
                    new FavourEventHandler().setBean(recommendEditBean);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 主页暂停
     *
     * @param event 状态
     */
    @Subscriber(tag = "HOME_ACTIVITY_ON_PAUSE")
    public void homeActivityPause(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5008627, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any home pause stops playback, whatever the event string holds.
        RecommendHelper.pausePlayback();
    }

    /**
     * 发布后跳转到关注页
     *
     * @param isJumpAnimation 是否刷新数据
     */
    @Subscriber(tag = "PUBLISH_JUMP_ATTENTION")
    public void setPublishJumpAttention(boolean isJumpAnimation) {
        if (PatchProxy.proxy(new Object[]{isJumpAnimation ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 5008628, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A publish refreshes with the current type and filters only when the flag is true and a
        // presenter exists; false is ignored.
        if (isJumpAnimation) {
            if (fragment.presenter == null) {
                return;
            }
            CommonFeedQuery condition = new CommonFeedQuery();
            condition.setType(fragment.type);
            condition.setFilter(fragment.getFilterList());
            fragment.presenter.refreshData(condition, false);
        }
    }
}
