/*
 * Pairs a presenter that fetches the first page or the next page for a product and group id with a
 * view that receives a replacement list, appended pages with a no-more flag, or error and empty
 * states.
 */
package com.velveria.oc.m01.view.gui.detail.topic.latests;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface TopicLatestsContract {
    interface Presenter extends EventDetailView<View2> {
        void refresh(String productId, String groupId);

        void loadMore(String productId, String groupId);
    }

    interface View2 extends RecommendView {
        void appendData(List<RecommedBean> results, boolean isNoMore);

        void showError();

        void showEmpty();

        void refreshList(List<RecommedBean> results);
    }
}
