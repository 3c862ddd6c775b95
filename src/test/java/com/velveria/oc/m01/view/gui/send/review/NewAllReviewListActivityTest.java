/*
 * Drives NewAllReviewListActivity against a post and comments created first through CommunityApi
 * with blocking calls for a signed-in account, then reads the ReviewListRecyclerview's private
 * "comments" field by reflection to see which rows the page holds. The first test likes the second
 * of two comments and expects it listed before the first. The second puts three replies under one
 * comment, expects two shown at first and all three after the show-all tap. The third deletes the
 * comment after the page has loaded it and expects the show-all tap to end in a "comment not
 * found" toast.
 */
package com.velveria.oc.m01.view.gui.send.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.FavourComment;
import com.jalsania.community.entity.requestbody.OperationReq;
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
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.community.api.CommunityApi;
import privacy.PrivacyProtocol;

/** All comments of a post: the screen lists the post's comments, the most liked one on top, replies under theirs. */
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
        // publish answers with the new post's id in getData; String.valueOf makes it the
        // "parameter1" extra that opens the page for this post.
        String id = String.valueOf(api.publish(req).toBlocking().first().getData());
        List<String> ids = new ArrayList<>();
        for (String text : new String[]{"first!", "lovely colours"}) {
            AddCommentReq add = new AddCommentReq();
            add.articleId = id;
            add.comment = text;
            // Ids are kept in creation order, so ids.get(1) is the id of "lovely colours".
            ids.add(api.addComment(add).toBlocking().first().getData().id);
        }
        FavourComment like = new FavourComment();
        like.id = ids.get(1);
        // One like on the later comment; it is the only difference between the two, so it alone
        // decides that "lovely colours" comes first.
        api.favourComment(like).toBlocking().first();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAllReviewListActivity.class).putExtra("parameter1", id);
        NewAllReviewListActivity activity = Robolectric.buildActivity(NewAllReviewListActivity.class, intent).setup().get();
        Field f = ReviewListRecyclerview.class.getDeclaredField("comments");
        f.setAccessible(true);
        // rows is the object held in the field at this moment, so the await below sees rows added
        // to that same list as the page loads.
        List<?> rows = (List<?>) f.get(activity.findViewById(R.id.mReviewListRecyclerview));
        FeedSession.await(() -> rows.size() >= 2);

        List<String> shown = new ArrayList<>();
        for (Object row : rows) {
            ResultsBean bean = (ResultsBean) row;
            // Rows with isPinnedTitile set are skipped, so only comment rows take part in the
            // order check.
            if (!bean.isPinnedTitile) {
                shown.add(bean.comment);
            }
        }
        // The liked, later comment is first and the unliked, earlier one second.
        assertEquals(List.of("lovely colours", "first!"), shown);
    }

    @Test
    public void repliesStayUnderTheirCommentAndShowAllListsTheRest() throws Exception {
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        FeedSession.signIn("13800138032");
        CommunityApi api = M01Application.getInstance().getUserModel().getUserApi();
        String id = FeedSession.publish("winter tyres on");
        // Parent "0" makes a top-level comment; the id it returns is the parent of the three
        // replies added next.
        String root = comment(api, id, "0", "which brand?");
        for (String text : new String[]{"the usual", "same here", "and studs"}) {
            comment(api, id, root, text);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAllReviewListActivity.class).putExtra("parameter1", id);
        NewAllReviewListActivity activity = Robolectric.buildActivity(NewAllReviewListActivity.class, intent).setup().visible().get();
        ReviewListRecyclerview list = activity.findViewById(R.id.mReviewListRecyclerview);
        Field f = ReviewListRecyclerview.class.getDeclaredField("comments");
        f.setAccessible(true);
        List<?> rows = (List<?>) f.get(list);
        FeedSession.await(() -> !rows.isEmpty());
        // Idles the main looper so pending layout and binding on it run before the show-all view
        // is looked up inside the list.
        shadowOf(Looper.getMainLooper()).idle();

        // The last row holds the top-level comment, with its replies in commentVo.
        ResultsBean thread = (ResultsBean) rows.get(rows.size() - 1);
        // Only one row has comment text, so the replies are not rows of their own but live inside
        // that row.
        assertEquals(List.of("which brand?"), rows.stream().map(r -> ((ResultsBean) r).comment).filter(t -> t != null).collect(Collectors.toList()));
        // Two of the three replies are shown before the tap.
        assertEquals(List.of("the usual", "same here"), replies(thread));
        TextView showAll = list.findViewById(R.id.tv_show_all_reply);
        assertEquals(View.VISIBLE, showAll.getVisibility());
        // ClickUtils keeps lastClickTime statically; setting it to 0 before the tap keeps a time
        // left by an earlier click in the same JVM from affecting this one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        showAll.performClick();
        // The tap loads the remaining reply; the wait ends once commentVo holds all three.
        FeedSession.await(() -> thread.commentVo.size() == 3);

        // The third reply is appended after the two already shown, keeping creation order.
        assertEquals(List.of("the usual", "same here", "and studs"), replies(thread));
    }

    @Test
    public void showAllRepliesOfACommentDeletedMeanwhileShowsWhy() throws Exception {
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        FeedSession.signIn("13800138033");
        CommunityApi api = M01Application.getInstance().getUserModel().getUserApi();
        String id = FeedSession.publish("new wipers");
        String root = comment(api, id, "0", "which ones?");
        for (String text : new String[]{"the long ones", "silicone", "aero"}) {
            comment(api, id, root, text);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAllReviewListActivity.class).putExtra("parameter1", id);
        NewAllReviewListActivity activity = Robolectric.buildActivity(NewAllReviewListActivity.class, intent).setup().visible().get();
        // Waiting for the show-all view ensures that the page has loaded the comment before the
        // delete below.
        FeedSession.await(() -> activity.findViewById(R.id.tv_show_all_reply) != null);
        OperationReq delete = new OperationReq();
        delete.id = root;
        // The comment is deleted through the API only, so the page still offers show-all for a
        // comment the server no longer has.
        api.deleteComment(delete).toBlocking().first();

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        activity.findViewById(R.id.tv_show_all_reply).performClick();
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);

        // The toast's text is read from the views of its custom view through FeedSession.texts.
        assertEquals(List.of("comment not found"), FeedSession.texts(ShadowToast.getLatestToast().getView()));
    }

    /**
     * Adds a comment with the given text under parent on post and returns the new comment's id
     * from the blocking reply.
     */
    private static String comment(CommunityApi api, String post, String parent, String text) {
        AddCommentReq add = new AddCommentReq();
        add.articleId = post;
        add.parentId = parent;
        add.comment = text;
        return api.addComment(add).toBlocking().first().getData().id;
    }

    private static List<String> replies(ResultsBean thread) {
        // The reply texts of a top-level row, in commentVo order.
        return thread.commentVo.stream().map(r -> r.comment).collect(Collectors.toList());
    }
}
