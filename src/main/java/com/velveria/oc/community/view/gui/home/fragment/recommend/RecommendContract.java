/*
 * Declares the two callback interfaces of the recommend feed. RecommendPresenter receives loaded
 * feed pages, attention lists, routes, and refresh and request lifecycle signals. RecommendView
 * receives item clicks, like changes, comment and follow state, and the current list position.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.List;

/**
 * Groups the two sides of the recommend feed: RecommendPresenter extends LoadingView2, and
 * RecommendView is an EventDetailView typed by RecommendPresenter.
 */
public interface RecommendContract {

    interface RecommendPresenter extends LoadingView2 {
        void loadRecommendList(List<RecommedBean> list, boolean isFirstLoad);

        /**
         * hasNextPage tells the receiver whether another page can still be requested after
         * resultList is shown.
         */
        void loadMoreList(List<RecommedBean> resultList, boolean hasNextPage);

        void loadAttentionPage(int followIndex, List<RecommedAttentionBean> resultAttentionList);

        /**
         * resultFlowedIndex arrives together with the attention list; showFollowState and
         * showAttentionState take an index list of the same type.
         */
        void loadAttentionList(List<RecommedAttentionBean> resultAttentionList, List<Integer> resultFlowedIndex);

        void onRoute(String route);

        void setRefreshing(boolean refreshing);

        void onRequestStart();

        void onRequestEnd();
    }

    interface RecommendView extends EventDetailView<RecommendPresenter> {
        void showCommentState(CommonFeedQuery commonFeedQuery, boolean isOpen);

        void showFollowState(List<Integer> resultFlowedIndex, boolean hasMore);

        void showAttentionState(List<Integer> resultFlowedIndex, boolean hasMore);

        void onItemClick(HeaderFooterAdapter adapter, RecommedBean post, int mCurrentPos);

        void onFavorChanged(HeaderFooterAdapter adapter, boolean isFavor, String targetId, boolean like);

        void updateCurrentPosition(int mCurrentPos);

        void onListEnd();

        void onItemRefresh(CommonFeedQuery mDataQuery);
    }
}
