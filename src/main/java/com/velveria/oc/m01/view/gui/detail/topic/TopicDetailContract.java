/*
 * Pairs the view and presenter for topic detail: the presenter loads a topic by id, and the view
 * shows the result, a message or an error state.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import android.app.Activity;

import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.base.LoadingView2;

public interface TopicDetailContract{

    interface TopicDetailView extends LoadingView2 {
        void showTopicDetail(TopicDetailRes recommendRes);
        void showMessage(String message);
        void showError();
    }

    interface TopicDetailPresenter extends Presenter<TopicDetailView> {
        void loadTopicDetail(String topicId, Activity activity);
    }
}
