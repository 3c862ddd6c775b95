/*
 * Declares the contract between the video feed fragment and its presenter: first-page and paged
 * loading on one side, and list, loading and end-of-feed display on the other.
 */
package com.velveria.oc.m01.view.gui.home.fragment.video;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface VideoContract {

    interface VideoView extends RecommendView {
        void showLoading5();

        void hideLoading8();

        /**
         * The boolean marks the end of the feed; a null list means nothing to append.
         */
        void showMoreData(List<RecommedBean> homePageRes, boolean b);

        void showData(List<RecommedBean> homePageRes);

    }

    interface VideoPresenter extends EventDetailView<VideoView> {

        void loadMore(int contentType);

        /**
         * The second argument does not affect which page is fetched.
         */
        void loadData(int contentType, boolean isMore);
    }
}
