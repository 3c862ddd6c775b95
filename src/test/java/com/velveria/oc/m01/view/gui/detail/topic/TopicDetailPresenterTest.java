/*
 * The presenters are driven directly, each attached to a java.lang.reflect.Proxy that stands for
 * the view interface and turns its calls into recorded values. One test feeds an id that was never
 * created and watches the host activity finish. The other builds a topic with more liked posts
 * than one page holds, reads the first page, stops the server, and records what the failing second
 * page reports.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.TopicDetailRes;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.topic.recommend.BatchUploadCallback;
import com.velveria.oc.m01.view.gui.detail.topic.recommend.TopicRecommendPresenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * Topic detail: a topic named while publishing opens with its name; an unknown one closes the screen. Its recommend
 * tab's further page that fails ends the list's loading.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class TopicDetailPresenterTest {

    /**
     * JUnit creates a fresh instance for each test, so both lists start empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<TopicDetailRes> shown = new ArrayList<>();

    /**
     * The proxy records every view method name and keeps each TopicDetailRes passed to
     * showTopicDetail. It returns null for every call, so any view method the presenter calls must
     * return void or an object, since null for a primitive return throws NullPointerException.
     */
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
        // A bare Activity is enough, because the test only watches whether the presenter finishes
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // 9999 is an id this test never created.
        presenter().loadTopicDetail("9999", activity);
        FeedSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(shown.isEmpty());
    }

    @Test
    public void aFurtherRecommendPageThatFailsEndsTheLoading() throws Exception {
        FeedSession.signIn("13800138431");
        TopicRes named = new TopicRes();
        named.setName("Coast roads");
        TopicsReq topics = new TopicsReq();
        topics.setTopics(List.of(named));
        // createTopics answers with a list; its first element, as a string, is the new topic's id.
        String topic = String.valueOf(FeedSession.api().createTopics(topics).toBlocking().first().getData().get(0));
        // one liked post more than a page holds
        for (int i = 0; i < 11; i++) {
            PublishReq.PicBean pic = new PublishReq.PicBean();
            pic.setContent("coast " + i);
            pic.setImages(new ArrayList<>());
            pic.setTopicProductIdList(List.of(topic));
            PublishReq.PostBean post = new PublishReq.PostBean();
            post.setPic(pic);
            PublishReq req = new PublishReq();
            req.setPost(post);
            FavourProductReq like = new FavourProductReq();
            // Each post is published, and then liked, by the signed-in account.
            like.productId = String.valueOf(FeedSession.api().publish(req).toBlocking().first().getData());
            like.favourType = 1;
            FeedSession.api().favourProduct(like).toBlocking().first();
        }
        List<String> told = new ArrayList<>();
        TopicRecommendPresenter presenter = new TopicRecommendPresenter();
        // The proxy turns the two paging callbacks into strings, so showMoreData(null, false)
        // becomes "more null, complete false", and it ignores every other call.
        presenter.attachView((BatchUploadCallback.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BatchUploadCallback.View2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showFirstPage")) {
                        told.add("first page of " + ((List<?>) args[0]).size());
                    } else if (method.getName().equals("showMoreData")) {
                        told.add("more " + args[0] + ", complete " + args[1]);
                    }
                    return null;
                }));
        presenter.loadFirstPage(topic, null);
        // loadMoreData starts only after the first page has arrived, so the stopped server affects
        // only the second page.
        FeedSession.await(() -> !told.isEmpty());

        BackendServer.stop();   // the server can't be reached
        presenter.loadMoreData(topic, null);
        FeedSession.await(() -> told.size() > 1);

        // Eleven posts with ten on the first page leave one for the next; with the server stopped,
        // that page comes back as null data with complete false.
        assertEquals(List.of("first page of 10", "more null, complete false"), told);
    }
}
