/*
 * Drives content commands through real screens under Robolectric against the stub backend, then
 * checks the result both on screen and by asking the backend's api directly. A test signs in and
 * publishes, in several tests switches to a second account, opens a screen from an ARouter route
 * or an explicit Intent, and waits with FeedSession.await for asynchronous loading to settle. It
 * then taps the UI and waits again for the backend state to change. The helpers detail and comment
 * call the api synchronously through toBlocking().first(), while comments and rowShowing read the
 * review list's private state and its laid-out rows.
 */
package com.velveria.oc.m01.model.command;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.api;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.feed;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.next;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.community.entity.responsebody.ResultsBean;
import com.jalsania.data.bean.EventBlackListBean;
import com.jalsania.loginsharelib.LoginShareManager;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velveria.oc.m01.app.H5UrlPaths;
import com.velveria.oc.video.businessutils.ShareUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.ui.channel.CommunityChannelActivity;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextOnePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailImageTextRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.PostDetailScreensTest;
import com.velveria.oc.m01.view.gui.send.review.NewAllReviewListActivity;
import com.velveria.oc.m01.view.widget.ReviewListRecyclerview;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubs.backend.BackendServer;

/**
 * The content commands not run elsewhere (CommentCommandImpl.deleteComment, CollectFavorCommandImpl.deleteProduct and
 * toggleFavor from a feed card) as their screens run them against the backend: a long press on one's own comment in all
 * comments (/community/news/comment) offers "delete", which removes it; the more menu of one's own post's detail
 * (/community/detail/imagetext) offers "delete", which removes the post and tells the lists; a like tap on a channel
 * feed's card likes the post; the follow button on a post's detail follows its author (UserRelationCommand.followUser);
 * the more sheet of another's post follows its author, copies the post's link and sends it to a WeChat chat;
 * UserRelationCommand.addToBlackList puts another account on the user's blacklist.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class ContentCommandsTest {

    // The Robolectric application, used for ARouter navigation, the latest popup, broadcasts and
    // the clipboard service.
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ownCommentsDeleteFromItsLongPressMenu() throws Exception {
        // The author signs in and publishes first; signing in with a second number makes the
        // commenter a separate account, so the comment being deleted is the viewer's own.
        PostDetailScreensTest.signIn("13800138501");
        String post = publish("frost on the bonnet");
        PostDetailScreensTest.signIn("13800138502");
        // comment returns the backend id of the new comment; the list and backend checks below
        // compare comment texts.
        String mine = comment(post, "typo, ignore");
        comment(post, "lovely morning");

        // The route carries the post id as parameter1 and a comment count of 2, matching the two
        // comments just added.
        ARouter.getInstance().build("/community/news/comment").withLong("comment_number", 2).withString("parameter2", "2")
                .withString("parameter1", post).navigation(app);
        // next() hands over the Intent the navigation produced, so the activity below is built
        // from exactly the extras the route set.
        Intent opened = next();
        assertEquals(NewAllReviewListActivity.class.getName(), opened.getComponent().getClassName());
        NewAllReviewListActivity page = Robolectric.buildActivity(NewAllReviewListActivity.class, opened).setup().visible().get();
        ReviewListRecyclerview list = page.findViewById(R.id.mReviewListRecyclerview);
        // The list fills asynchronously; without this wait the comparison below could run on an
        // empty list.
        FeedSession.await(() -> comments(list).size() == 2);
        assertEquals(List.of("typo, ignore", "lovely morning"), comments(list));

        // rowShowing lays the list out first, because rows only exist as children once measured
        // and laid out.
        View row = rowShowing(list, "typo, ignore");
        assertNotNull(row);
        row.performLongClick();
        // The long press shows a PopupWindow, and the shadow application records the latest one
        // shown, which is this menu.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertNotNull(menu);
        // The menu order is pinned here, copy then delete, which is why child 1 is tapped as
        // delete.
        assertEquals(List.of(page.getString(R.string.copy_comment), page.getString(R.string.delete_comment)), texts(menu.getContentView()));
        ((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
        // The removal is checked twice: in the on-screen list and, below, in the comments fetched
        // from the backend for the post.
        FeedSession.await(() -> comments(list).size() == 1);

        assertEquals(List.of("lovely morning"), comments(list));
        List<String> left = new ArrayList<>();
        // Empty filters fetch the post's comments; only the ordinary results are read, and only
        // their texts are collected.
        for (ResultsBean c : api().fetchComments(post, "", "", "").toBlocking().first().getData().ordinary.results) {
            left.add(c.comment);
        }
        assertEquals(List.of("lovely morning"), left);
        assertFalse(left.contains(mine));
    }

    @Test
    public void ownPostDeletesFromItsDetailsMoreMenu() throws Exception {
        PostDetailScreensTest.signIn("13800138503");
        // the login keeps the account's id (the sheet offers delete on one's own content)
        UserManager.getInstance().getUserPreferences().setAccountId(BackendServer.signIn("13800138503").get("accountId"));
        String post = publish("selling my roof box");
        // Collects each post id delivered on the EVENT_PUBLISH_DELETE_SUCCESS tag, the event the
        // lists receive when a post is deleted.
        List<String> deleted = new ArrayList<>();
        Object lists = new Object() {
            @Subscriber(tag = "EVENT_PUBLISH_DELETE_SUCCESS")
            public void onDeleted(String id) {
                deleted.add(id);
            }
        };
        // Registered before the tap so the event cannot be missed; the finally block unregisters
        // it so later tests do not feed this list.
        EventBus.getDefault().register(lists);
        try {
            DetailImageTextRecyclerViewActivity page = openPost(post);
            // lastClickTime is zeroed before every tap in these tests, so ClickUtils sees no
            // earlier click to measure the tap against.
            ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
            page.mTitleImageTextWidget.findViewById(R.id.iv_more).performClick();
            // The operation popup's contentView is not exposed, so it is read by reflection to
            // reach the sheet's rows.
            View sheet = ReflectionHelpers.getField(page.getOperationPopup(), "contentView");
            View delete = sheet.findViewById(R.id.ll_delete);
            // On one's own post the sheet shows delete and hides report.
            assertEquals(View.VISIBLE, delete.getVisibility());
            assertEquals(View.GONE, sheet.findViewById(R.id.ll_report).getVisibility());

            ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
            delete.performClick();
            FeedSession.await(() -> !deleted.isEmpty());
            // After the event arrives, the main looper is idled so UI work the delete posted runs
            // before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(lists);
        }
        assertEquals(List.of(post), deleted);
        // A deleted post's detail comes back with a non-zero code; the code doubles as the
        // assertion message, so a failure shows what was returned.
        int code = api().getProductDetailEditorial(post, "false").toBlocking().first().getCode();
        assertTrue(String.valueOf(code), code != 0);
    }

    @Test
    public void aFeedCardsLikeTapLikesThePost() throws Exception {
        PostDetailScreensTest.signIn("13800138504");
        // The second argument gives this post a picture, so its card in the feed is the
        // one-picture layout the scan below looks for.
        String post = publish("ice on the charger", "https://img.example/ice.jpg");
        PostDetailScreensTest.signIn("13800138505");
        // publishChannel's first argument is the parent key: "likes" is top-level and "likes-all"
        // sits under it; the page below is opened on "likes".
        BackendServer.publishChannel(null, "likes", "Owners", 1, "essence");
        BackendServer.publishChannel("likes", "likes-all", "All", 1, "essence");
        Intent intent = new Intent(app, CommunityChannelActivity.class).putExtra("channelKey", "likes");
        CommunityChannelActivity page = Robolectric.buildActivity(CommunityChannelActivity.class, intent).setup().get();
        // Each condition guards the next against null: the feed must exist, its adapter must be
        // set, and at least one data item must have arrived.
        FeedSession.await(() -> feed(page) != null && feed(page).getAdapter2() != null && feed(page).getAdapter2().getDataItemCount() > 0);
        RecyclerView list = feed(page).getRecyclerView2();
        View like = null;
        // (the list wraps the feed's adapter, which getAdapter answers, in its header and footer rows)
        for (int position = 0; like == null && position < list.getAdapter().getItemCount() + 4; position++) {
            // Each position is scrolled to and the list measured and laid out at 1080 by 1920,
            // since findViewHolderForAdapterPosition only returns holders of rows already laid
            // out.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            // (the one post with a picture: the card of a post with one picture)
            if (row instanceof PicAndTextOnePicAdapterDelegate.ViewHolder) {
                like = ((PicAndTextOnePicAdapterDelegate.ViewHolder) row).pRecommendFavorWidget.llFavor;
            }
        }
        // Fails when no one-picture card turned up in any scanned position.
        assertNotNull(like);

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        like.performClick();
        // The like reaches the backend asynchronously; polling the fetched favour count keeps the
        // assertions from running early. A fresh post liked once by one account gives 1.
        FeedSession.await(() -> detail(post).getFavourSum() == 1);

        assertEquals(1, detail(post).getFavourSum());
        assertTrue(detail(post).isFavour());
    }

    @Test
    public void aPostsFollowButtonFollowsItsAuthor() throws Exception {
        PostDetailScreensTest.signIn("13800138506");
        String post = publish("new wheels fitted");
        PostDetailScreensTest.signIn("13800138507");
        UserManager.getInstance().getUserPreferences().setAccountId(BackendServer.signIn("13800138507").get("accountId"));
        DetailImageTextRecyclerViewActivity page = openPost(post);
        RecyclerView list = page.mRecyclerView;
        View[] follow = new View[1];
        // The follow button sits inside a recycler row, so every poll re-measures and lays out the
        // list before looking it up; the one-element array lets the lambda hand the found view
        // out.
        FeedSession.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return (follow[0] = list.findViewById(R.id.tv_attention)) != null && follow[0].getVisibility() == View.VISIBLE;
        });
        assertNotNull(follow[0]);
        // performClick works on a zero-size view too, so the laid-out width and height are checked
        // to show the button is really shown.
        assertTrue("the follow button can be tapped", follow[0].getWidth() > 0 && follow[0].getHeight() > 0);
        // The viewer does not follow the author before the tap, so the later true comes from the
        // tap.
        assertFalse(detail(post).getUserInfoVo().isAttention());

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        follow[0].performClick();
        FeedSession.await(() -> detail(post).getUserInfoVo().isAttention());

        assertTrue(detail(post).getUserInfoVo().isAttention());
    }

    @Test
    public void anotherAuthorsPostsMoreSheetFollowsCopiesTheLinkAndShares() throws Exception {
        PostDetailScreensTest.signIn("13800138508");
        String post = publish("night drive to the coast");
        PostDetailScreensTest.signIn("13800138509");
        UserManager.getInstance().getUserPreferences().setAccountId(BackendServer.signIn("13800138509").get("accountId"));
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // A dynamic proxy stands in for the WeChat API: every sendReq request is recorded, methods
        // returning boolean answer true, those returning int answer 0, and the rest answer null.
        IWXAPI wechat = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((SendMessageToWX.Req) args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
        // Set before the page opens, so the sheet's WeChat share goes through the proxy.
        LoginShareManager.getInstance().setWxApi(wechat);
        DetailImageTextRecyclerViewActivity page = openPost(post);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mTitleImageTextWidget.findViewById(R.id.iv_more).performClick();
        View sheet = ReflectionHelpers.getField(page.getOperationPopup(), "contentView");
        TextView follow = sheet.findViewById(R.id.tv_follow);
        assertEquals(page.getString(R.string.follow), follow.getText().toString());

        // The follow is checked at the backend and in the row's label, which switches from follow
        // to unfollow.
        sheet.findViewById(R.id.ll_follow).performClick();
        FeedSession.await(() -> detail(post).getUserInfoVo().isAttention());
        FeedSession.await(() -> page.getString(R.string.un_follow).equals(follow.getText().toString()));
        assertTrue(detail(post).getUserInfoVo().isAttention());
        assertEquals(page.getString(R.string.un_follow), follow.getText().toString());

        // The expected link is CLUB_ARTICLE_PREFIX_ALT, the post id and ".html"; both copy and the
        // WeChat share must use it.
        String link = H5UrlPaths.CLUB_ARTICLE_PREFIX_ALT + post + ".html";
        sheet.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The WeChat row sends one request: a mini-program card titled by ShareUtils.getShareTitle
        // for the loaded detail, with the same link as webpageUrl, sent to a chat
        // (WXSceneSession).
        sheet.findViewById(R.id.ll_weixin).performClick();
        FeedSession.await(() -> !sent.isEmpty());
        assertEquals(1, sent.size());
        WXMediaMessage card = sent.get(0).message;
        assertEquals(ShareUtils.getShareTitle(page.mProductDetail), card.title);
        assertEquals(link, ((WXMiniProgramObject) card.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
    }

    /** Blacklisting another account (UserRelationCommand.addToBlackList) puts it on the user's blacklist at the backend. */
    @Test
    public void addToBlackListBlacklistsTheAccount() throws Exception {
        // The peer account is created only at the backend; the app signs in as a different
        // account, which then blacklists the peer.
        String peer = BackendServer.signIn("13800138511").get("accountId");
        PostDetailScreensTest.signIn("13800138510");
        EventBlackListBean bean = new EventBlackListBean();
        bean.setAccountId(peer);
        List<Boolean> done = new ArrayList<>();
        // Each outcome is recorded, so the assertion of exactly [true] also catches a failure or a
        // second answer.
        new UserRelationCommand().addToBlackList(bean, new ResponseCallbacks.ObjectCallback() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                done.add(true);
            }

            @Override
            public void onFailure(BaseResponse<Object> response) {
                done.add(false);
            }
        });
        FeedSession.await(() -> !done.isEmpty());

        assertEquals(List.of(true), done);
        // The command marks the bean as blacklisted, and getUsersBatch confirms the flag for the
        // peer at the backend.
        assertTrue(bean.isInBlackList());
        assertTrue(api().getUsersBatch("LI_USER", Collections.singletonList(peer)).toBlocking().first().getData().get(0).isIsBlackList());
    }

    // Fetches the post's detail from the backend on the calling thread; tests poll it to see likes
    // and follows take effect.
    private static ProductDetailRes detail(String post) {
        return api().getProductDetailEditorial(post, "false").toBlocking().first().getData();
    }

    // Adds a top-level comment (parentId "0") as the signed-in account and returns the id the
    // backend assigned.
    private static String comment(String post, String text) {
        AddCommentReq add = new AddCommentReq();
        add.articleId = post;
        add.comment = text;
        add.parentId = "0";
        return api().addComment(add).toBlocking().first().getData().id;
    }

    /** The comments the list holds, in order (its section titles left out). */
    private static List<String> comments(ReviewListRecyclerview list) {
        List<String> out = new ArrayList<>();
        // The private comments field holds section titles and comments alike; the loop iterates a
        // copy, so the list's own updates do not disturb it.
        List<ResultsBean> rows = ReflectionHelpers.getField(list, "comments");
        for (ResultsBean row : new ArrayList<>(rows)) {
            if (!row.isPinnedTitile) {
                out.add(row.comment);
            }
        }
        return out;
    }

    /** The row (its long-press target) that shows the text, once the list is laid out. */
    private static View rowShowing(ReviewListRecyclerview list, String text) {
        // Only rows attached after this layout are searched, so a comment scrolled out of the
        // 1920-pixel height yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows with no rootView are skipped.
            View root = list.getChildAt(i).findViewById(R.id.rootView);
            if (root != null && texts(list.getChildAt(i)).contains(text)) {
                return root;
            }
        }
        return null;
    }

    /** The post's image-text detail, opened by its route and loaded. */
    private DetailImageTextRecyclerViewActivity openPost(String post) throws Exception {
        // The detail activity is built from the Intent this route produced, and openPost returns
        // only once mProductDetail is loaded, which the sheet and share checks depend on.
        ARouter.getInstance().build("/community/detail/imagetext").withString("parameter1", post).withString("parameter2", "false")
                .withString("stid", "s-" + post).navigation(app);
        DetailImageTextRecyclerViewActivity page = Robolectric.buildActivity(DetailImageTextRecyclerViewActivity.class, next())
                .setup().visible().get();
        FeedSession.await(() -> page.mProductDetail != null);
        return page;
    }
}
