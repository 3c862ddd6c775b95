/*
 * Adds recommendation-list display with a lastId, an empty state and hiding, on top of the loading
 * methods.
 */
package com.velveria.oc.m01.view.base;

import com.jalsania.community.entity.responsebody.RecommedBean;

import java.util.List;

/**
 * 车社区推荐列表
 */

public interface RecommendView  extends LoadingView2 {
    void showRecommendList(List<RecommedBean> recommends,String  lastId);
    void showEmptyView();
    void hideRecommend();
}
