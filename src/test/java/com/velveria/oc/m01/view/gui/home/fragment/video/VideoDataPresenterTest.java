/*
 * Publishes a video as a signed-in account through the user API, then has a VideoDataPresenter
 * load that tab. The presenter's view is a dynamic proxy that records the name of each view call
 * and keeps a copy of each list passed to showData. The test waits for the first list, then checks
 * that its first item has the id the publish call returned and that showMoreData was called.
 */
package com.velveria.oc.m01.view.gui.home.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Video feed: the video tab (channel 8) shows the newest post first, on one page. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VideoDataPresenterTest {

    /**
     * Names of the view methods the presenter invoked, in call order.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<List<RecommedBean>> shown = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private VideoDataPresenter presenter() {
        VideoDataPresenter presenter = new VideoDataPresenter();
        presenter.attachView((VideoContract.VideoView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoContract.VideoView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showData")) {
                        // Copies the list so the assertions read the items as they were passed,
                        // whatever later happens to the presenter's own list.
                        shown.add(new ArrayList<>((List<RecommedBean>) args[0]));
                    }
                    // A proxy must return something the return type accepts: null from a boolean
                    // method would fail on unboxing, so those get false and all others get null.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        return presenter;
    }

    @Test
    public void theVideoTabShowsTheNewestPostFirst() throws Exception {
        FeedSession.signIn("13800138041");
        PublishReq.VideoBean video = new PublishReq.VideoBean();
        video.setContent("Road trip");
        video.setCover("https://img.example/road.jpg");
        video.setVideoUrlSource("https://media.example/v/road.mp4");
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setVideo(video);
        PublishReq req = new PublishReq();
        req.setPost(post);
        // The publish response's data is what the test later compares with getId; String.valueOf
        // makes both sides plain text whatever numeric type each uses.
        String id = String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());

        presenter().loadData(8, true);
        // Loading is asynchronous, so the test blocks until showData has delivered at least one
        // list.
        FeedSession.await(() -> !shown.isEmpty());

        assertEquals(id, String.valueOf(shown.get(0).get(0).getId()));
        assertTrue(calls.contains("showMoreData"));   // one page only: paging ends
    }
}
