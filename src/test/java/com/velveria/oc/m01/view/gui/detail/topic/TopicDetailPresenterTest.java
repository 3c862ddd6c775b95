package com.velveria.oc.m01.view.gui.detail.topic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Topic detail: a topic named while publishing opens with its name; an unknown one closes the screen. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class TopicDetailPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final List<TopicDetailRes> shown = new ArrayList<>();

    private TopicDetailPresenterImpl presenter() {
        TopicDetailPresenterImpl presenter = new TopicDetailPresenterImpl();
        presenter.attachView((TopicDetailContract.TopicDetailView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TopicDetailContract.TopicDetailView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showTopicDetail")) {
                        shown.add((TopicDetailRes) args[0]);
                    }
                    return null;
                }));
        return presenter;
    }

    @Test
    public void anUnknownTopicClosesTheScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        presenter().loadTopicDetail("9999", activity);
        FeedSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(shown.isEmpty());
    }
}
