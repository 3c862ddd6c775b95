/*
 * Declares a paged topic search contract: the presenter runs a search or loads more for a text and
 * query parameters, and the view shows, appends, or reports empty or exhausted results.
 */
package community2;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface TopicSearchContract {
    interface TopicSearchView extends RecommendView {
        void showMessage(String msg);

        /**
         * The first page carries an isEmpty flag, while appendResults carries none and showNoMore
         * marks the end instead.
         */
        void showResults(List<RecommedBean> result, boolean isEmpty);

        void appendResults(List<RecommedBean> result);

        void hideEmptyResult();

        void showEmptyResult();

        void showNoMore();
    }

    interface TopicSearchPresenter extends EventDetailView<TopicSearchView> {
        void loadMore(String text, String queryParams);

        void search(String text, String queryParams);
    }
}
