/*
 * Pairs the send screen's view callbacks with the presenter requests that feed them. The requests
 * are question search, a duplicate-name check and topic creation, and each outcome comes back
 * through a View2 method.
 */
package com.velveria.oc.m01.view.gui.send.base;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.community.entity.responsebody.QuestionsSerchRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.view.base.LoadingView2;

import java.util.List;

/**
 * @description 契约
 */

public interface SendContract {


    interface View2 extends LoadingView2 {
        void showRequestError();

        void showSearchResult(BaseResponse<QuestionsSerchRes> result);

        /**
         * isExist is the boolean the presenter reads from the name-check response.
         */
        void showNameCheckResult(String questionName, boolean isExist);

        void showTopicNames(List<String> topicIds);
    }

    interface Presenter extends com.velveria.oc.m01.view.base.Presenter<View2> {

        void searchQuestions(final String keyword);

        /**
         * brandId is sent along with the name in the check request.
         */
        void checkQuestionName(final String questionName, String brandId);

        void submitTopics(List<TopicRes> topics);
    }
}
