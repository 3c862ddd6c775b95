/*
 * Pairs a feed presenter, which requests, pages and binds a recycler list by function id, with a
 * view that shows loading, errors and refreshed or appended recommend items.
 */
package com.velveria.oc.m01.view.gui.home.fragment.partner;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public interface PartnerContract {
    interface Presenter extends EventDetailView<View2> {

        void requestFeeds(int funcId,boolean refresh);

        void loadFeed(int funcId);

        void bindRecyclerView(XRecyclerView recyclerView);
    }

    interface View2 extends RecommendView {
        void showLoading4();

        void hideLoading7();

        /**
         * isCompleted marks the last page, after which PartnerFragment stops further load-more.
         */
        void showMoreData(List<RecommedBean> list, boolean isCompleted);

        void showRefreshData(List<RecommedBean> list);

        void showError3(String msg);
    }
}
