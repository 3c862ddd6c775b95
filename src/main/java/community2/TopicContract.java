/*
 * Declares the contract for a topic screen tied to a circle id: the presenter fetches circle
 * details, internal info and a questionnaire URL, refreshes topics and quits the circle, while the
 * view receives each answer through its own show or callback method.
 */
package community2;

import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.velveria.oc.m01.business.circle.api.responsebody.InternalRes;
import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

import java.util.List;

public interface TopicContract {
    interface TopicView extends LoadingView2 {
        /**
         * Join outcomes arrive as a result code plus a description rather than as a boolean.
         */
        void showJoinResult(String resultCode, String desc);

        void showName(String name);

        void showTopics(List<TopicRes> data);

        void hideTopics();

        void showInternal(InternalRes data);

        void showCircleInfo(CircleInfoRes data);

        /**
         * Quit outcomes carry only a description, and onDone is a separate completion signal with
         * no data.
         */
        void onQuitResult(String desc);

        void onDone();
    }

    interface TopicPresenter extends Presenter<TopicView> {
        void getDetailCircleInfo(String id);

        void refreshTopics();

        void getInternalInfo(String id);

        void quitCircle(String id);

        void getQuestionnaireUrl(String queryParams);
    }
}
