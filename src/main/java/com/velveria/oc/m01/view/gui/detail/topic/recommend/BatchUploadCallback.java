/*
 * Contract between the topic recommendation screen and its presenter. The presenter loads a first
 * page or later pages for a product id and group id. The view receives items with an end-of-list
 * flag, a failure, or an empty result.
 */
package com.velveria.oc.m01.view.gui.detail.topic.recommend;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface BatchUploadCallback {

    interface Presenter extends EventDetailView<View2> {
        void loadMoreData(String productId, String groupId);

        void loadFirstPage(String productId, String groupId);

    }

    interface View2 extends RecommendView {

        /**
         * 显示加载更多
         */
        void showMoreData(List<RecommedBean> data, boolean complete);

        void showFirstPage(List<RecommedBean> data);

        void showLoadFailed();

        void showNoData();
    }
}
