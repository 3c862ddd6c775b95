package com.velveria.oc.m01.view.base;

/**
 * The view side of the list screens (BaseRecyclerViewActivity, BaseNormalRecyclerViewActivity): the loading,
 * error and content feedback of LoadingView2.
 */
public interface FeedListView extends LoadingView2 {
}
