/*
 * Defines the question detail contract between a view and a presenter. View2 holds the rendering
 * calls (error, loading, recommendation lists, product detail, follow result) that a presenter
 * uses to drive the screen. Presenter holds the actions on a post id: loading, follow state,
 * following, sharing and deleting.
 */
package com.velveria.oc.m01.view.gui.detail.question;

import android.app.Activity;

import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;
import com.velveria.oc.m01.view.base.ResultCallback2;

import java.util.List;

public interface DetailQuestionContract {

    interface View2 extends RecommendView {

        void showErrorPage();

        void showLoadingPage();

        /**
         * couldLoadMore tells the view whether more items can be requested after this list.
         */
        void showRecommendList(final List<RecommedBean> recommedBeanList, final boolean couldLoadMore);

        void appendRecommendList(final List<RecommedBean> recommedBeanList);

        void showProductDetail(final ProductDetailRes productDetailRes);

        void showFollowResult(final boolean isSuccess, final String errMsg);
    }

    interface Presenter extends EventDetailView<View2> {

        /**
         * Takes an isAppend flag and a long cursor along with the post id, and reports through the
         * given ResultCallback2.
         */
        void loadDetail(final boolean isAppend, final String postId, final long cursor, ResultCallback2 callback);

        void setFollowState(final String type, final boolean mFollowed);

        void follow(final String postId);

        void unfollow(final String postId);

        void share(final String postId, Activity context);

        void deleteQuestion(final String postId);
    }
}
