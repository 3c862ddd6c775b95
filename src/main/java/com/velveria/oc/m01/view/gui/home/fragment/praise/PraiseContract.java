/*
 * Declares the view and presenter contract for a list screen. The view renders or appends
 * RecommedBean lists and shows empty, no-more, error and message states, while the presenter is
 * told when loading finishes and when favour changes.
 */
package com.velveria.oc.m01.view.gui.home.fragment.praise;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface PraiseContract {

    interface PraiseView extends RecommendView{
        void showEmpty();
        void showNoMore();
        /**
         * refresh tells the view whether to replace its list or append to it.
         */
        void renderList(List<RecommedBean> recommedBeans, boolean refresh);

        void showRecommends(List<RecommedBean> recommedBeans);

        void showErrorToast(String errorMsg);
        void showMessage(String msg);
    }

    interface PraisePresenter extends EventDetailView<PraiseView> {

        void onLoadFinished();

        void onFavourChanged(boolean isFavour);

    }

}
