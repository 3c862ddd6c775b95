/*
 * Declares a recommendation list contract whose view extends RecommendView and whose presenter
 * extends EventDetailView typed to that view; the presenter loads topics or sub-topics, and the
 * view shows or appends RecommedBean lists, toggles an empty state, or offers a second retry hook.
 */
package community2;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.view.base.EventDetailView;
import com.velveria.oc.m01.view.base.RecommendView;

import java.util.List;

public interface RecommendContract {

    interface RecommendListView extends RecommendView {
        void onEmpty();

        void onRetry2();

        void hideEmpty();

        /**
         * The boolean flag is passed through unnamed, so its meaning is set by whichever presenter
         * calls this.
         */
        void showRecommend(List<RecommedBean> datas, boolean flag);

        void appendRecommend(List<RecommedBean> datas, boolean flag);
    }

    interface RecommendPresenter extends EventDetailView<RecommendListView> {
        void loadTopics(String keyValue, String type);

        void loadSubTopics(String queryParams, String discoveryType);
    }
}
