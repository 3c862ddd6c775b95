package com.velveria.oc.m01.view.gui.send.review;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.FavourComment;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.community.api.CommunityApi;

/** All comments of a post (jobs.md): the screen lists the post's comments, the most liked one on top. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class NewAllReviewListActivityTest {

    @Test
    public void listsThePostsCommentsMostLikedOnTop() throws Exception {
        FeedSession.signIn("13800138031");
        CommunityApi api = M01Application.getInstance().getUserModel().getUserApi();
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent("autumn drive");
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        String id = String.valueOf(api.publish(req).toBlocking().first().getData());
        List<String> ids = new ArrayList<>();
        for (String text : new String[]{"first!", "lovely colours"}) {
            AddCommentReq add = new AddCommentReq();
            add.articleId = id;
            add.comment = text;
            ids.add(api.addComment(add).toBlocking().first().getData().id);
        }
        FavourComment like = new FavourComment();
        like.id = ids.get(1);
        api.favourComment(like).toBlocking().first();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAllReviewListActivity.class).putExtra("parameter1", id);
        NewAllReviewListActivity activity = Robolectric.buildActivity(NewAllReviewListActivity.class, intent).setup().get();
        Field f = ReviewListRecyclerview.class.getDeclaredField("comments");
        f.setAccessible(true);
        List<?> rows = (List<?>) f.get(activity.findViewById(R.id.mReviewListRecyclerview));
        FeedSession.await(() -> rows.size() >= 2);

        List<String> shown = new ArrayList<>();
        for (Object row : rows) {
            ResultsBean bean = (ResultsBean) row;
            if (!bean.isPinnedTitile) {
                shown.add(bean.comment);
            }
        }
        assertEquals(List.of("lovely colours", "first!"), shown);
    }
}
