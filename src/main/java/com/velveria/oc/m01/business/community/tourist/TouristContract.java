/*
 * Defines how the tourist list screen and its presenter talk: the presenter refreshes through
 * onRefresh and answers with a list, an empty, error or failed-load state, or a hidden loading
 * view.
 */
package com.velveria.oc.m01.business.community.tourist;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface TouristContract {
    interface TouristView extends RecommendView {
        void showRecommendList(List<RecommedBean> recommendList, boolean isLoadLocal);

        void showEmpty();

        void showError();

        void showLoadFailed();

        void hideLoading3();
    }

    interface TouristPresenter extends EventDetailView<TouristView> {

        void onRefresh();
    }
}
