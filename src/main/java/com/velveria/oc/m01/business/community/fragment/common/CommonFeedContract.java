/*
 * Declares the two callback sides of a common feed screen. Presenter receives results to display:
 * errors, channel, attention and recommendation lists, paging state and a second pair of
 * loading-indicator calls. View2 sets up an XRecyclerView, fills a HeaderFooterAdapter and starts
 * loads described by a CommonFeedQuery.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import com.jalsania.community.entity.responsebody.RecommedAttentionBean;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public interface CommonFeedContract {
    interface Presenter extends RecommendView {

        void showError(String error);

        void showChannelList(List<RecommedBean> recommendBeans);

        void setPage(int page);

        void setLoadMore(boolean loadMore);

        void showAttentionList(List<RecommedAttentionBean> attentionListBeans);

        void showLoading2();

        void hideLoading2();

        /**
         * showRecommend carries a refresh flag while appendRecommend has none, so callers pick
         * between them per batch.
         */
        void showRecommend(List<RecommedBean> recommedBeans, boolean refresh);

        void appendRecommend(List<RecommedBean> recommedBeans);

        void updateAttention(RecommedAttentionBean attentionBean, int actionType, int position);
    }

    interface View2 extends EventDetailView<Presenter> {

        void initRecycler(XRecyclerView xRecyclerView);

        void setAdapterData(HeaderFooterAdapter adapter, boolean refresh, String content, boolean loadMore);

        void applyQuery(CommonFeedQuery query);

        void loadData(CommonFeedQuery query, boolean refresh);

        /**
         * Takes a row position along with the bean, as updateAttention does on the Presenter side,
         * so a single entry can be addressed by index.
         */
        void updateItem(HeaderFooterAdapter adapter, RecommedBean bean, int position);
    }
}
