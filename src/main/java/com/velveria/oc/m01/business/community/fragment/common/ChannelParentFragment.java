/*
 * Hosts a row of child-channel tabs and swaps a child fragment into a content container for
 * whichever child is selected, so the parent itself loads nothing. onActivityCreated reads the
 * parent channel from the arguments and shows its first child. It then wires the tab widget so
 * that picking a tab either opens a route or tracks the choice and calls showChannel, and picking
 * a filter pushes the filter key to the child fragments. channelSelector, selectedKeys and
 * currentChannel are shared between the listener, showChannel, selectChannelById and the
 * visibility tracking.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import annotation.NullableArg;

import app.crop.ChannelFilterState;

import com.jalsania.community.entity.responsebody.ApiChannelData;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.UpLoadBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.helper.ChannelFragmentHelper;
import com.velveria.oc.m01.business.community.widgets.ChildrenChannelWidget;
import com.velveria.oc.m01.view.MiniAppRouter;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendTracker2;
import com.velveria.oc.m01.view.widget.ExpandableLayout;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import logging3.AppLogger;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 渠道父类
 */
public class ChannelParentFragment extends BaseMvpFragment {

    /**
     * Parent channel read from the arguments; its children feed the tabs and the id lookup in
     * selectChannelById.
     */
    private ApiChannelData channelData;
    /**
     * Remembers the last selected child channel and filter; the channel is compared by reference
     * to ignore reselecting the same tab.
     */
    private final ChannelFilterState channelSelector = new ChannelFilterState();
    /**
     * Reused list holding at most one entry, the selected filter's key; it is cleared and refilled
     * before each handoff to child fragments.
     */
    private final List<String> selectedKeys = new ArrayList<>();
    public ChildrenChannelWidget channelTabWidget;
    /**
     * Fragment currently in the content container; replaced on every showChannel call.
     */
    private BaseMvpFragment<?> childFragment;
    private ExpandableLayout expandLayout;
    /**
     * Child channel last shown; used for page tracking on visibility and to skip selecting the id
     * already on screen.
     */
    private ApiChannelData currentChannel;

    /**
     * The parent has no presenter or adapter of its own; its content comes entirely from the child
     * fragment.
     */
    @Override
    public CommunityRecommendPresenter createPresenter() {
        return null;
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        return null;
    }

    /**
     * Loading and refreshing do nothing here; a refresh reaches the content only through
     * refreshAndScrollTop.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void refreshData() {
    }

    @Override
    public void refreshAndScrollTop() {
        // Delegates only while the current child is attached, so a call before the first
        // showChannel or after removal is ignored.
        if (childFragment == null || !childFragment.isAdded()) return;
        childFragment.refreshAndScrollTop();
    }

    @Override
    public void onEmptyRetry() {

    }

    @Override
    public int getLayoutId2() {
        return R.layout.community_fragment_common_parent;
    }

    @Override
    public void onActivityCreated(@NullableArg Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, for example when not built through newInstance, channelData stays
        // null and no child is shown.
        if (getArguments() != null) {
            channelData = (ApiChannelData) getArguments().getSerializable("parameter1");
        }

        // The first child is shown before the tab widget is looked up; showChannel does not touch
        // the widget views.
        if (channelData != null && !CollectionUtils.isListEmpty(channelData.getChildren())) {
            showChannel(channelData.getChildren().get(0));
        }
        channelTabWidget = getView().findViewById(R.id.commonParentTabLayout);
        expandLayout = getView().findViewById(R.id.expand_channel);


        channelTabWidget.setVisibilityTabIndicator(false);
        channelTabWidget.setData(channelData);
        channelTabWidget.setChildrenChannelListener(new ChildrenChannelWidget.ChildrenChannelListener() {
            @Override
            public boolean onChannelSelect(ApiChannelData data) {
                // Special target types open a route with their target value instead of swapping
                // content; this path and the reselect path return true, a newly shown channel
                // returns false.
                if (ChannelFragmentHelper.isSpecialTargetType(data)) {
                    MiniAppRouter miniAppRouter = new MiniAppRouter(getContext());
                    miniAppRouter.openRoute(data.getTargetValue());
                    return true;
                }
                if (channelSelector.getSelectedChannel() == data) {
                    return true;
                }
                // The page event is sent before the swap, with the same channel_key and stid keys
                // used in onVisibilityChanged.
                HashMap<String,String> trackEvent = new HashMap<>();
                trackEvent.put("channel_key",data.getKey());
                trackEvent.put("stid",data.getStid());
                RecommendTracker2.trackPageEvent(trackEvent);
                channelSelector.setSelectedChannel(data);
                showChannel(data);
                return false;
            }

            @Override
            public void onFilterSelected(ApiChannelData.FilterFields.ItemsDTO data) {
                // A null filter leaves selectedKeys empty, which sends an empty filter list to the
                // children.
                channelSelector.setSelectedFilter(data);
                selectedKeys.clear();
                if (channelSelector.getSelectedFilter() != null) {
                    selectedKeys.add(channelSelector.getSelectedFilter().getKey());
                }
                // Every fragment in the child manager receives the new list and refreshes, not
                // only childFragment.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    BaseMvpFragment<?> baseFragment = (BaseMvpFragment<?>) fragment;
                    baseFragment.setFilterList(selectedKeys);
                    baseFragment.refreshAndScrollTop();
                }
            }
        });
    }

    /**
     * The "parameter1" key must match the one read in onActivityCreated.
     */
    public static ChannelParentFragment newInstance(final ApiChannelData childData) {
        ChannelParentFragment fragment = new ChannelParentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("parameter1", childData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fresh fragment through the helper and gives it the current filter key before
     * attaching it, so a channel switch keeps the active filter.
     */
    private void showChannel(final ApiChannelData data) {
        this.currentChannel = data;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        childFragment = ChannelFragmentHelper.createDefaultFragment(data);
        selectedKeys.clear();
        if (channelSelector.getSelectedFilter() != null) {
            selectedKeys.add(channelSelector.getSelectedFilter().getKey());
        }
        childFragment.setHaveChildChannel(true);
        childFragment.setFilterList(selectedKeys);
        ft.replace(R.id.commonParentContentLayout, childFragment);
        // Allowing state loss lets the swap go ahead even after state was saved;
        // executePendingTransactions then runs it at once, so the child is attached when this
        // returns.
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

    }

    /**
     * Takes a View visibility constant; it is ignored when there are no children or when the
     * widget already has that visibility.
     */
    public void setTabVisible(final int visible) {
        if (channelData == null) return;
        if (CollectionUtils.isListEmpty(channelData.getChildren())) return;
        if (channelTabWidget.getVisibility() == visible) return;
        ViewUtils.setViewVisibility(channelTabWidget, visible);
    }

    public void toggleExpand(final boolean isHide) {
        // states 2 and 1 mean the layout is still animating or already opened
        if (expandLayout.getState() == 2 || expandLayout.getState() == 1) {
            return;
        }
        if (isHide) {
            expandLayout.collapse();
        } else {
            expandLayout.expand();
        }
    }

    /**
     * For example, with child keys 5 and 12 and 5 shown, channelId "12" finds index 1 and selects
     * it through the widget, while "5" returns at once.
     */
    public void selectChannelById(String channelId) {
        AppLogger.debug("路由跳转", "channelID : " + channelId);
        // currentChannel is only set when the arguments carried at least one child; without it
        // there is nothing to select.
        if (currentChannel == null) return;
        if (TextUtils.equals(channelId, String.valueOf(currentChannel.getKey()))) return;
        ApiChannelData targetChild = null;
        int targetIndex = -1;
        for (int i = 0; i < channelData.getChildren().size(); i++) {
            ApiChannelData child = channelData.getChildren().get(i);
            if (TextUtils.equals(channelId, String.valueOf(child.getKey()))) {
                targetIndex = i;
                targetChild = child;
                break;
            }
        }
        // An unknown id leaves the current selection unchanged.
        if (targetIndex == -1 || targetChild == null) return;
        channelTabWidget.selectChannel(targetIndex, targetChild);

    }

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Each time the page becomes visible after a channel was shown, the page event is reported
        // again.
        if(isVisibleToUser && currentChannel != null){
            HashMap<String,String> trackEvent = new HashMap<>();
            trackEvent.put("channel_key",currentChannel.getKey());
            trackEvent.put("stid",currentChannel.getStid());
            RecommendTracker2.trackPageEvent(trackEvent);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * The favor, collect, upload, event-pop and retry callbacks below have empty bodies, so such
     * events delivered to this parent are not passed on to the child fragment.
     */
    @Override
    public void onFavorEvent(EventFavorBean bean) {

    }

    @Override
    public void onCollectChanged(boolean isCollected, String productId, int position) {

    }

    @Override
    public void onFavorChanged(boolean isFavor, String productId, int position) {

    }

    @Override
    public void onUploadResult(UpLoadBean bean) {

    }

    @Override
    public void onEventDetailPop(EventDetailPopBean bean) {

    }

    @Override
    public void onRetry() {

    }
}
