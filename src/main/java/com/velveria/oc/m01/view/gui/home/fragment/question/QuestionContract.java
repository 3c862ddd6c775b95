/*
 * Pairs the view and presenter of a RecommedBean list: the presenter loads or refreshes, and the
 * view replaces or appends items and shows errors and messages.
 */
package com.velveria.oc.m01.view.gui.home.fragment.question;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface QuestionContract {

    interface QuestionView extends RecommendView {

        void showErrorState();

        void hideErrorState();

        /**
         * isNoMore marks that no further pages follow.
         */
        void appendData(List<RecommedBean> data, boolean isNoMore);

        void setData(List<RecommedBean> data);

        void showMessage(String message);

    }

    interface Presenter extends EventDetailView<QuestionView> {

        void requestData();

        void onRefresh();

    }

}
