/*
 * Calls SendPresenter.submitTopics with TopicRes objects that carry only names, and records the
 * view's answers through a dynamic proxy. Each call on the view is logged by method name in calls.
 * Each id list passed to showTopicNames goes into ids, so the tests can check the ids the backend
 * gave and the loading and error calls around the request.
 */
package com.velveria.oc.m01.view.gui.send.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsania.apigetway.ApiConstants;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Publish post: topics named while writing are created on the backend and come back as ids. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SendPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final List<List<String>> ids = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private SendPresenter presenter() {
        SendPresenter presenter = new SendPresenter();
        presenter.attachView((SendContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SendContract.View2.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showTopicNames")) {
                        ids.add((List<String>) args[0]);
                    }
                    return null;
                }));
        return presenter;
    }

    /**
     * Builds TopicRes objects carrying only the given names, in the order given.
     */
    private static List<TopicRes> topics(String... names) {
        List<TopicRes> list = new ArrayList<>();
        for (String name : names) {
            TopicRes t = new TopicRes();
            t.setName(name);
            list.add(t);
        }
        return list;
    }

    @Test
    public void namedTopicsComeBackAsIdsAndANameIsCreatedOnce() throws Exception {
        FeedSession.signIn("13800138022");
        SendPresenter presenter = presenter();

        // The test waits for hideLoading, so the second submission starts only after the first
        // request has ended.
        presenter.submitTopics(topics("Lake trips", "Winter tyres"));
        FeedSession.await(() -> calls.contains("hideLoading"));
        presenter.submitTopics(topics("Winter tyres"));
        FeedSession.await(() -> ids.size() == 2);

        // The two new names come back as ids 1 and 2 in the order given; submitting Winter tyres
        // again answers its existing id 2 rather than a new one.
        assertEquals(List.of(List.of("1", "2"), List.of("2")), ids);
        // showLoading must be the first call the view receives.
        assertEquals("showLoading", calls.get(0));
    }

    @Test
    public void refusedTopicsShowTheRequestError() throws Exception {
        ApiConstants.HEADER_TOKEN = "";   // signed out
        SendPresenter presenter = presenter();

        // The refused request must still end the loading, report showRequestError and hand no ids
        // to showTopicNames.
        presenter.submitTopics(topics("Not signed in"));
        FeedSession.await(() -> calls.contains("showRequestError"));

        assertTrue(calls.contains("showRequestError"));
        assertTrue(calls.contains("hideLoading"));
        assertTrue(ids.isEmpty());
    }
}
