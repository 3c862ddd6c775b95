package com.velveria.oc.m01.view.gui.detail.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Topic detail (jobs.md 8): a topic named while publishing opens with its name; an unknown one closes the screen. */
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
    public void aNamedTopicOpensWithItsNameAndCountsEachOpening() throws Exception {
        FeedSession.signIn("13800138031");
        TopicRes named = new TopicRes();
        named.setName("Lake trips");
        TopicsReq req = new TopicsReq();
        req.setTopics(List.of(named));
        String id = String.valueOf(M01Application.getInstance().getUserModel().getUserApi().createTopics(req).toBlocking().first().getData().get(0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopicDetailPresenterImpl presenter = presenter();

        presenter.loadTopicDetail(id, activity);
        FeedSession.await(() -> shown.size() == 1);
        presenter.loadTopicDetail(id, activity);
        FeedSession.await(() -> shown.size() == 2);

        assertEquals("Lake trips", shown.get(0).getName());
        assertEquals(1, shown.get(0).getBrowseNum());
        assertEquals(2, shown.get(1).getBrowseNum());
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
