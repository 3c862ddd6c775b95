/*
 * Opens the video detail screen through its router path and checks what it renders for a published
 * post and for an id with no content. The like test publishes as one account and likes as a
 * second, so the count the page loads is one. The open helper navigates with ARouter and takes the
 * intent FeedSession captured. It checks that the intent targets FeedVideoDetailActivity and
 * builds that activity from it. Both tests poll with FeedSession.await because the content loads
 * after setup.
 */
package com.velveria.oc.m01.view.gui.home.video.detail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.requestbody.FavourProductReq;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The video detail (route /community/detail/video, opened with the content id as parameter1 and the editorial flag as
 * parameter2): it loads the content from the backend and shows it with its counts; content that isn't there shows the
 * error state. Its share panel signs in to Weibo's SDK, whose native SSO part runs through ShadowWeiboSsoSdk.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class FeedVideoDetailTest {

    @Test
    public void routeShowsTheVideoWithItsLikes() throws Exception {
        FeedSession.signIn("13800138131");
        String id = publishVideo("a drive by the lake", "https://media.example/v/lake.mp4");
        // Switches accounts before liking, so the like comes from someone other than the author.
        FeedSession.signIn("13800138132");
        FavourProductReq like = new FavourProductReq();
        like.productId = id;
        like.favourType = 1;
        // The like must come back with code 0 before the page opens, so a failed like fails here
        // and not as a wrong count on the page.
        assertEquals(0, M01Application.getInstance().getUserModel().getUserApi().favourProduct(like).toBlocking().first().getCode());

        FeedVideoDetailActivity page = open(id);
        TextView likes = page.getBottomComment().findViewById(R.id.tv_approve_num);
        // The count fills in only after the detail request returns; contentEquals compares the
        // CharSequence without converting it first.
        FeedSession.await(() -> "1".contentEquals(likes.getText()));

        assertEquals("1", likes.getText().toString());
        // The player holds the URL given at publish time, so the page took its source from the
        // loaded content.
        assertEquals("https://media.example/v/lake.mp4", page.getDetailPlayer().getUrl());
        assertEquals(View.VISIBLE, page.getBottomComment().getVisibility());
        // On a successful load both the ll_proposal block and the tv_failed message stay hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_proposal).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_failed).getVisibility());
    }

    @Test
    public void missingContentShowsTheErrorState() throws Exception {
        FeedSession.signIn("13800138133");
        // No post was published under this id in the test.
        FeedVideoDetailActivity page = open("987654");
        LoadingView loading = page.findViewById(R.id.loadingView);
        // The loading view moves to its exception state once the failed response arrives; waiting
        // on that state avoids relying on a fixed delay.
        FeedSession.await(() -> loading.getState() == LoadingView.ERROR_TYPE_EXCEPTION);

        assertEquals(LoadingView.ERROR_TYPE_EXCEPTION, loading.getState());
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    private static String publishVideo(String text, String url) {
        PublishReq.VideoBean video = new PublishReq.VideoBean();
        video.setContent(text);
        video.setVideoUrlSource(url);
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setVideo(video);
        PublishReq req = new PublishReq();
        req.setPost(post);
        // Returns the publish response's data as text, the id that both the route and the like
        // request take.
        return String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());
    }

    /** Opens the route as the app does: ARouter with the content id and the editorial flag. */
    private static FeedVideoDetailActivity open(String id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All extras go in as strings, so the editorial flag is the text false, and stid is
        // derived from the id, e.g. s-987654.
        ARouter.getInstance().build("/community/detail/video").withString("parameter1", id).withString("parameter2", "false")
                .withString("stid", "s-" + id).navigation(app);
        // FeedSession.next hands back the intent the navigation produced, so the activity is built
        // from what the router would launch.
        Intent opened = FeedSession.next();
        assertEquals(FeedVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric's setup runs the activity through creation to resume, so its views exist
        // when the helper returns.
        return Robolectric.buildActivity(FeedVideoDetailActivity.class, opened).setup().visible().get();
    }
}
