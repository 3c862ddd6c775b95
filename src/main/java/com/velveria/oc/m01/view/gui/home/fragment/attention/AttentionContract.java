/*
 * Declares the two roles of the attention page: AttentionView carries the requests that load,
 * refresh, page and bind the feed, each driven by a CommonFeedQuery, while AttentionPresenter
 * carries the callbacks that show result lists, empty and error states, tab selection and follow
 * changes. AttentionView is typed on AttentionPresenter through EventDetailView, which pairs the
 * two roles. The event handler and view helper in this package build a CommonFeedQuery from the
 * fragment's type and filter list before calling loadData, refreshData or showMoreList on the
 * fragment's presenter.
 */
package com.velveria.oc.m01.view.gui.home.fragment.attention;

import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedQuery;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.List;

/**
 * 关注页面 契约类，用于管理当前页面的契约文档
 */

public interface AttentionContract {

    /**
     * Request side: each load method takes a CommonFeedQuery holding the tab type and filter list,
     * and every call made from AttentionEventHandler passes requestResource as false.
     */
    interface AttentionView extends EventDetailView<AttentionPresenter> {
        void refreshData(CommonFeedQuery condition, boolean requestResource);

        void loadData(CommonFeedQuery condition, boolean requestResource);

        void refreshRecommendAttentions(HeaderFooterAdapter adapter, RecommedBean recommedFeedBean, int position);

        void updateAdapter(HeaderFooterAdapter adapter, boolean hasNoMore, String error, boolean showToast);

        void hideRefresh();

        void showMoreList(CommonFeedQuery condition);

        void bindAdapter(HeaderFooterAdapter adapter);
        /**
         * 显示消息
         *
         * @param res
         * @param message
         * @param isRetry
         */
        void showMessage(boolean res, String message, boolean isRetry);

        void showEmpty();

        /**
         * 请求列表
         */
        void requestList(CommonFeedQuery condition);
    }

    /**
     * Display side: its callbacks take result lists, positions, tab indexes and state flags
     * instead of queries, so they report outcomes of requests rather than describe new ones.
     */
    interface AttentionPresenter extends RecommendView {

        /**
         * 显示无数据
         */
        void onDataEmpty();

        /**
         * 设置编辑模式
         * @param isEdit
         */
        void setEditMode(boolean isEdit);

        /**
         * 关注
         * @param feedBean
         * @param position
         */
        void updateAttention(RecommedAttentionBean feedBean, int position);

        /**
         * 显示数据加载错误
         */
        void showLoadError(String error);

        /**
         * 没有更多数据
         */
        void onLoadFinished();

        /**
         * 刷新
         */
        void onRefreshFinished();

        /**
         * 显示头部订阅列表
         *
         * @param tabHeadList
         * @param hasNoMore
         */
        void showList(List<RecommedBean> tabHeadList, boolean hasNoMore);

        /**
         * 显示更多
         * @param recommedBeans
         * @param isRequestResource
         */
        void showMoreList(List<RecommedBean> recommedBeans, boolean isRequestResource);

        /**
         * 更新关注状态
         * @param feedBean
         * @param position
         * @param state
         */
        void updateFollowState(RecommedAttentionBean feedBean, int position, int state);

        /**
         * 显示关注列表
         * @param feedRecommedBeans
         */
        void showAttentionList(List<RecommedAttentionBean> feedRecommedBeans);

        /**
         * 显示热门数据
         * @param feedRecommendBeans
         */
        void showHotList(List<RecommedBean> feedRecommendBeans);

        /**
         * 显示数量
         * @param tabIndex
         */
        void showTabCount(int tabIndex);

        /**
         * 设置当前标签
         * @param aType
         */
        void setCurrentTab(int aType);

        /**
         * 追加列表
         * @param tabHeadList
         */
        void appendList(List<RecommedBean> tabHeadList);
    }
}
