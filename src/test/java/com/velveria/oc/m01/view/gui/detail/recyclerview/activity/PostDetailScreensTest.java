/*
 * Each test sets up content through the app's APIs or BackendServer, then switches accounts with
 * signIn so that one account authors the post and another opens it. It drives the real screen and
 * checks both what the screen shows and what the backend recorded. open drains the screens already
 * started, navigates by route and builds the activity from the intent the router started, so its
 * class check covers exactly that navigation. rows, inView, texts and poll read the screen back as
 * strings. detail, likeCount and castVote ask the API as whoever signed in last.
 */
package com.velveria.oc.m01.view.gui.detail.recyclerview.activity;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.communitycomponent.view.vote.VoteCheckBoxView;
import com.business.communitycomponent.view.vote.VoteOptionView;
import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.AddCommentReq;
import com.jalsania.community.entity.requestbody.DetailVoteReq;
import com.jalsania.community.entity.responsebody.GraphicDetails;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.ProductDetailRes;
import com.jalsania.loginsharelib.ShadowWeiboSsoSdk;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.vote.VoteMemberActivity;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import privacy.PrivacyProtocol;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import stubs.backend.BackendServer;

/**
 * The post detail screens as the feed opens them by route (content id as parameter1, article type as parameter2, the
 * trace id as stid) against the backend: an image-text post (like), an editor's article (collect), an article written in
 * the editor (comment), and the unpublished article's preview built from its draft (send); a live stream an image-text
 * detail offers is appointed.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class,
        shadows = ShadowWeiboSsoSdk.class, instrumentedPackages = {"com.weibo.ssosdk", "com.tencent.mm.opensdk"})
@RunWith(AppTestRunner.class)
public class PostDetailScreensTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void imageTextRouteShowsThePostAndItsLikeTapReachesTheBackend() throws Exception {
        // The author signs in first. A number ending in 8401 keeps the nickname user8401, which
        // the title widget is later expected to show.
        signIn("13800138401");
        String id = publish("sunset over the bay", "https://img.example/bay.jpg");
        comment(id, "first!");
        comment(id, "lovely colours");
        // Switching accounts makes the page load, and the like go out, as a user other than the
        // author.
        signIn("13800138402");
        DetailImageTextRecyclerViewActivity page = open("/community/detail/imagetext", id, "false", DetailImageTextRecyclerViewActivity.class);
        // The post loads asynchronously. rows rebinds every adapter position on each check, so the
        // wait ends once any row, on screen or not, carries the post's text.
        FeedSession.await(() -> rows(page.mRecyclerView).toString().contains("sunset over the bay"));

        assertTrue(rows(page.mRecyclerView).toString(), rows(page.mRecyclerView).toString().contains("sunset over the bay"));
        assertEquals(List.of("user8401"), texts(page.mTitleImageTextWidget));
        TextView likes = page.mDetailBottomBarLayout.findViewById(R.id.tv_approve_num);
        // Zeroing ClickUtils' static lastClickTime before the tap keeps the tap independent of
        // clicks made earlier in the same process.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        likes.performClick();
        // getText returns a CharSequence, so contentEquals compares it with "1" without converting
        // it first.
        FeedSession.await(() -> "1".contentEquals(likes.getText()));

        assertEquals("1", likes.getText().toString());
        // likeCount asks the backend as the reader, so this checks that the tap reached the server
        // and did not only change the counter view.
        assertEquals(1, likeCount(id));
        // Rows take their content's height: both comments lie within the list on a 360x640dp screen.
        FeedSession.await(() -> inView(page.mRecyclerView).contains("lovely colours"));
        assertTrue(inView(page.mRecyclerView).toString(), inView(page.mRecyclerView).containsAll(List.of("first!", "lovely colours")));
    }

    @Test
    public void articleRouteShowsTheEditorsArticleAndCollectsIt() throws Exception {
        // The editorial is created directly on BackendServer; the reader's session is needed only
        // to open and collect it.
        String id = BackendServer.publishEditorial(1, "Winter tyres explained", "https://img.example/tyres.jpg");
        signIn("13800138403");
        DetailPgcRecyclerViewActivity page = open("/community/detail/article", id, "false", DetailPgcRecyclerViewActivity.class);
        FeedSession.await(() -> rows(page.mRecyclerView).toString().contains("Winter tyres explained"));

        assertTrue(rows(page.mRecyclerView).toString(), rows(page.mRecyclerView).toString().contains("Winter tyres explained"));
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mTitleImageTextWidget.findViewById(R.id.iv_collect).performClick();
        // The collect result is reported through a toast, so the wait is on ShadowToast's latest
        // toast appearing.
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(List.of(page.getString(R.string.collect_success)), texts(ShadowToast.getLatestToast().getView()));
        // isCollect is read for the signed-in reader, which confirms that the collect was stored
        // on the backend.
        assertTrue(detail(id).isCollect());
    }

    @Test
    public void ugcArticleRouteShowsThePostAndSendsAComment() throws Exception {
        signIn("13800138404");
        // publishArticle posts through the user API, so the article belongs to the account signed
        // in at this point.
        String id = publishArticle("Snow tyres", "first drive in the snow");
        signIn("13800138405");
        DetailUgcRecyclerViewActivity page = open("/community/detail/ugc_article", id, "false", DetailUgcRecyclerViewActivity.class);
        FeedSession.await(() -> rows(page.mRecyclerView).toString().contains("first drive in the snow"));

        // The wait matched the body text; this check confirms that the title is bound in some row
        // as well.
        assertTrue(rows(page.mRecyclerView).toString(), rows(page.mRecyclerView).toString().contains("Snow tyres"));
        // The comment text is put straight into the edit field before send is tapped, as typing
        // would leave it.
        page.mEdContent.setText("looks cold");
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mDetailBottomBarLayout.findViewById(R.id.tv_send).performClick();
        TextView comments = page.mDetailBottomBarLayout.findViewById(R.id.tv_comment_num);
        FeedSession.await(() -> "1".contentEquals(comments.getText()));

        assertEquals("1", comments.getText().toString());
        // getCommentSum from the backend confirms that the send created one comment, and not only
        // that the counter changed.
        assertEquals(1, detail(id).getCommentSum());
    }

    @Test
    public void previewRouteShowsTheDraftAndItsSendTapHandsItOnAndCloses() throws Exception {
        signIn("13800138406");
        // The draft is built locally and never published; the preview receives it as a
        // Serializable extra.
        PublishReq.CustomGraphic draft = article("Spring service", "new wipers and a wash");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/community/detail/ugc_article_preview").withSerializable("parameter1", draft).navigation(app);
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda can
        // capture only effectively final locals. getNextStartedActivity removes each intent it
        // returns.
        FeedSession.await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(DetailUgcPreviewActivity.class.getName(), opened[0].getComponent().getClassName());
        // The activity is built from the intent the router started, so it reads the draft from the
        // extras the router set.
        DetailUgcPreviewActivity page = Robolectric.buildActivity(DetailUgcPreviewActivity.class, opened[0]).setup().visible().get();

        assertTrue(texts(page.mAmToolBar).contains(page.getString(R.string.detail_preview)));
        assertTrue(rows(page.mRecyclerView).toString(), rows(page.mRecyclerView).toString().contains("Spring service"));
        assertTrue(rows(page.mRecyclerView).toString(), rows(page.mRecyclerView).toString().contains("new wipers and a wash"));
        List<String> sent = new ArrayList<>();
        // This anonymous subscriber collects each payload posted under the EVENT_PREVIEW_SEND tag,
        // so the test can count how many arrive.
        Object listener = new Object() {
            @Subscriber(tag = "EVENT_PREVIEW_SEND")
            public void onSend(String ignored) {
                sent.add(ignored);
            }
        };
        EventBus.getDefault().register(listener);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mAmToolBar.findViewById(R.id.tv_nav_right).performClick();
        // Idling the main looper runs the work the click posted, so the event and the finish
        // happen before the listener is removed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Unregistering keeps this throwaway listener out of the default EventBus for later tests.
        EventBus.getDefault().unregister(listener);

        // Exactly one payload per tap, and isFinishing shows that the preview closed itself.
        assertEquals(1, sent.size());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLiveStreamOnTheDetailIsAppointedAndShowsAppointedWhenReopened() throws Exception {
        signIn("13800138407");
        String id = publish("track day on sunday");
        // The operation entry carries the live stream's two display states: "Book" before
        // appointing and "Booked" after. The widget's texts are matched against these labels.
        BackendServer.publishOperation(4107, 14, "", List.of(Map.of("liveId", 4107, "hasAppointmentModule", true,
                "toAppointShow", Map.of("title", "Track day live, Sunday 8 pm", "buttonTitle", "Book", "action", "appointment"),
                "hasAppointedShow", Map.of("title", "Track day live, Sunday 8 pm", "buttonTitle", "Booked", "action", "jump"))));
        signIn("13800138408");
        DetailImageTextRecyclerViewActivity page = open("/community/detail/imagetext", id, "false", DetailImageTextRecyclerViewActivity.class);
        // texts skips views that are not VISIBLE, so "Book" counts only once the widget actually
        // shows it.
        FeedSession.await(() -> texts(page.mLiveStreamReserveWidget).contains("Book"));

        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        page.mLiveStreamReserveWidget.findViewById(R.id.rl_reserve).performClick();
        FeedSession.await(() -> texts(page.mLiveStreamReserveWidget).contains("Booked"));
        page.finish();
        // A fresh activity built from the first page's intent loads again from the backend, so
        // "Booked" there shows the appointment was stored and not only redrawn.
        DetailImageTextRecyclerViewActivity again = Robolectric.buildActivity(DetailImageTextRecyclerViewActivity.class, page.getIntent()).setup().visible().get();
        FeedSession.await(() -> texts(again.mLiveStreamReserveWidget).contains("Booked"));

        // texts walks the widget depth-first, so the list must be exactly the title followed by
        // the button label.
        assertEquals(List.of("Track day live, Sunday 8 pm", "Booked"), texts(again.mLiveStreamReserveWidget));
    }

    @Test
    public void aReaderVotesInAnArticlesPollByTappingAndSeesTheCount() throws Exception {
        // Three accounts take part: the author, one earlier voter, and the reader who votes on the
        // page.
        signIn("13800138416");
        String id = publishPoll("Trips");
        signIn("13800138417");
        // castVote picks the first option of the first block whose type is 6, so that option then
        // holds one vote out of one.
        castVote(id, false);
        signIn("13800138418");
        // the detail pages of earlier tests, never destroyed, would hear the vote's event too
        ((List<?>) ReflectionHelpers.getField(org.simple.eventbus.EventBus.getDefault(), "subscriptions")).clear();
        DetailUgcRecyclerViewActivity page = open("/community/detail/ugc_article", id, "false", DetailUgcRecyclerViewActivity.class);
        VoteCheckBoxView[] colour = new VoteCheckBoxView[1];   // the block as last bound (the page shows the article, then its poll state)
        // "1 (100%)" is the earlier single vote out of one participant. poll is looked up again on
        // every check because the block is rebound as data arrives, and colour keeps the latest
        // one.
        FeedSession.await(() -> texts(colour[0] = poll(page, "Which colour?")).toString().contains("1 (100%)"));

        ((android.widget.CheckBox) option(colour[0], 1).findViewById(R.id.checkView)).performClick();
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        colour[0].findViewById(R.id.submitView).performClick();
        // counts, shares and the reader's choice as the vote's answer shows them (the page may show the article once more meanwhile)
        boolean[] shown = new boolean[1];
        // Two participants split one and one, which gives "1 (50%)" per option. The assignment
        // takes the whole && expression, so shown holds whether both the texts and the checked box
        // matched on the last check.
        FeedSession.await(() -> shown[0] = texts(colour[0] = poll(page, "Which colour?"))
                .containsAll(List.of("2 participants", "1 (50%)", page.getString(R.string.community_voted)))
                && ((android.widget.CheckBox) option(colour[0], 1).findViewById(R.id.checkView)).isChecked());
        // shown is asserted separately so that a failure prints the block's last texts.
        assertTrue(texts(colour[0]).toString(), shown[0]);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void votersRowOpensTheOptionsNamedVotersAndFollowsThere() throws Exception {
        signIn("13800138413");
        String id = publishPoll("Paint");
        signIn("13800138414");
        // Both castVote calls choose the first option: this voter votes openly, and the next one
        // votes anonymously. The page is then opened as that anonymous voter.
        castVote(id, false);
        signIn("13800138415");
        castVote(id, true);
        DetailUgcRecyclerViewActivity page = open("/community/detail/ugc_article", id, "false", DetailUgcRecyclerViewActivity.class);
        // Screens the page started while loading are drained, so that FeedSession.next returns the
        // screen the row tap starts.
        forgetStarted();
        // Option 0 is the option both votes went to; its userLayout opens the list of its voters.
        option(poll(page, "Which colour?"), 0).findViewById(R.id.userLayout).performClick();
        Intent opened = FeedSession.next();
        assertEquals(VoteMemberActivity.class.getName(), opened.getComponent().getClassName());
        VoteMemberActivity voters = Robolectric.buildActivity(VoteMemberActivity.class, opened).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView list = voters.findViewById(R.id.rcl_vote_member);
        FeedSession.await(() -> list.getAdapter().getItemCount() > 0);

        // The screen lists and counts only the open vote, so it shows one participant although the
        // option holds two votes.
        assertEquals("1 participants", ((TextView) voters.findViewById(R.id.tv_total)).getText().toString());
        List<String> rows = rows(list);
        assertEquals(rows.toString(), 1, rows.size());
        // The single row is the open voter, user8414, and it offers Follow to the signed-in
        // account.
        assertTrue(rows.toString(), rows.get(0).contains("user8414") && rows.get(0).contains("Follow"));
        View follow = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_attention);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        follow.performClick();
        FeedSession.await(() -> texts(follow).contains("Following"));
        assertEquals(List.of("Following"), texts(follow));
        // The backend's voter list for the id the screen was opened with now marks the open voter
        // as followed.
        assertTrue(FeedSession.api().getVoteOptionUsers(opened.getStringExtra("parameter1"), null).toBlocking().first().getData().getResults().get(0).isAttention());
    }


    /** The editor's publish call (the React Native editor sends it): an article with a single- and a multiple-choice poll. */
    interface Editor {
        /**
         * The path is relative to the host given to createService; the body goes out as the nested
         * maps built in publishPoll rather than as a request class.
         */
        @POST("/aisp-community-api/v3-0/publish")
        Observable<BaseResponse<Object>> publish(@Body Map<String, Object> body);
    }

    private static String publishPoll(String title) {
        // Dates are formatted in the JVM's default time zone on a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Map.of and List.of reject null keys and values, so every block field here must carry a
        // value.
        List<Object> blocks = List.of(Map.of("type", 2, "content", "Have your say"),
                Map.of("type", 6, "content", "Which colour?", "voteOptions", List.of(Map.of("content", "Blue"), Map.of("content", "Red"))),
                Map.of("type", 7, "content", "Which trips?", "maxChoice", 2,
                        "voteOptions", List.of(Map.of("content", "Lake"), Map.of("content", "Hills"), Map.of("content", "Coast"))));
        // The validity window runs from one hour before now (3_600_000 ms) to one day after
        // (86_400_000 ms), so the polls are open while the test votes.
        Map<String, Object> article = Map.of("title", title, "customGraphicDetailForms", blocks,
                "validAtMin", format.format(new Date(System.currentTimeMillis() - 3_600_000)),
                "validAtMax", format.format(new Date(System.currentTimeMillis() + 86_400_000)));
        // The service is created on the app's own gateway with ApiConfig.API_HOST, so the call
        // goes through the same client as the app's requests.
        Editor editor = ServiceManager.getInstance().getGateway().createService(Editor.class, ApiConfig.API_HOST);
        // The article is nested under post.customGraphic. The answer's data is the new post's id,
        // turned into the String that open passes as parameter1.
        return String.valueOf(editor.publish(Map.of("post", Map.of("customGraphic", article))).toBlocking().first().getData());
    }

    /** The signed-in reader votes Blue in the article's single-choice poll through the app's API. */
    private static void castVote(String id, boolean anonymous) {
        // The detail is fetched as the current account. get() throws NoSuchElementException if no
        // block has type 6.
        GraphicDetails single = detail(id).getGraphicDetails().stream().filter(g -> g.getType() == 6).findFirst().get();
        DetailVoteReq.VoteOptionFormsReq form = new DetailVoteReq.VoteOptionFormsReq();
        form.setVoteId(single.getId());
        // Index 0 is the first option in the order the backend returns them.
        form.setOptionIds(List.of(single.getVoteOptions().get(0).getId()));
        form.setAnonymity(anonymous);
        DetailVoteReq req = new DetailVoteReq();
        req.setProductId(id);
        req.setCustomGraphicId(single.getCustomGraphicId());
        req.setVoteOptionForms(List.of(form));
        // A code other than 0 fails the setup here rather than later as a wrong count on the
        // screen.
        assertEquals(0, FeedSession.api().createVote(req).toBlocking().first().getCode());
    }

    /** The poll block of the page with this title, scrolled into the list. */
    private static VoteCheckBoxView poll(DetailUgcRecyclerViewActivity page, String title) {
        // Each position is scrolled to in turn, so the list lays out and binds that row; the
        // looper is idled and animations ended before the attached children are scanned. The first
        // match is returned, and an AssertionError listing every row is thrown if none matches.
        for (int i = 0; i < page.mRecyclerView.getAdapter().getItemCount(); i++) {
            page.mRecyclerView.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            page.mRecyclerView.getItemAnimator().endAnimations();   // rows rebound after a vote replace the ones fading out
            for (int c = 0; c < page.mRecyclerView.getChildCount(); c++) {
                View row = page.mRecyclerView.getChildAt(c);
                // Only a row whose first child is the poll view qualifies, and its texts must
                // contain the title, so the two poll blocks are told apart by their question.
                if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof VoteCheckBoxView && texts(row).contains(title)) {
                    return (VoteCheckBoxView) ((ViewGroup) row).getChildAt(0);
                }
            }
        }
        throw new AssertionError("no poll " + title + " in " + rows(page.mRecyclerView));
    }

    /** Forgets the screens started so far (an earlier page's own). */
    private static void forgetStarted() {
        // getNextStartedActivity removes each intent it returns. Idling after each one lets
        // pending work run, and any screen that work starts is drained by the same loop.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private static VoteOptionView option(VoteCheckBoxView poll, int index) {
        // Options are the children of the poll's checkBoxLayout, in display order.
        return (VoteOptionView) ((ViewGroup) poll.findViewById(R.id.checkBoxLayout)).getChildAt(index);
    }

    /** The agreement accepted at first start, then signed in with the signed-in state and the nickname kept, as the login does. */
    public static void signIn(String mobile) {
        // The agreement is marked accepted before the session is made. The preferences the UI
        // reads are then set: logged in, and a nickname of "user" plus the number's last four
        // digits, so a number ending in 8414 gives user8414.
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        FeedSession.signIn(mobile);
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        UserManager.getInstance().getUserPreferences().setNickname("user" + mobile.substring(mobile.length() - 4));
    }

    private static long likeCount(String id) {
        return detail(id).getFavourSum();
    }

    /** The post as the backend answers the signed-in reader. */
    static ProductDetailRes detail(String id) {
        // The same editorial detail call with "false" serves every kind of post here. It blocks
        // for the first answer, so the caller sees the backend's state at that moment.
        return M01Application.getInstance().getUserModel().getUserApi().getProductDetailEditorial(id, "false").toBlocking().first().getData();
    }

    /** The text of each row of the list, as the user sees it scrolling through (each row bound in turn). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> rows(androidx.recyclerview.widget.RecyclerView list) {
        // Each position gets a new holder that is bound outside the list, so rows never on screen
        // are read too. Each entry is the holder's simple class name followed by its visible
        // texts, for example a holder name then [, Just now, title].
        List<String> out = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The holder is created and bound directly, so none of the list's attached children
            // are rebound.
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.getClass().getSimpleName() + texts(holder.itemView));
        }
        return out;
    }

    /** The texts of the rows the list has laid out with their tops within its height, in order. */
    private static List<String> inView(androidx.recyclerview.widget.RecyclerView list) {
        // Only attached children are examined. A row that runs past the bottom edge still counts,
        // because only its top is compared with the list's height.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTop() < list.getHeight()) {
                out.addAll(texts(list.getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE contributes nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A TextView's own text comes before any children's text, and an empty text adds an empty
        // string; this is why special rows start with an empty entry.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Opens the route as the app does: ARouter with the content id, its article type and the trace id. */
    /** An article from the editor: a title and one text block. */
    private static String publishArticle(String title, String text) {
        PublishReq.PostBean post = new PublishReq.PostBean();
        // The post carries a single text block under the title and is published as the signed-in
        // account.
        post.setCustomGraphic(article(title, text));
        PublishReq req = new PublishReq();
        req.setPost(post);
        return String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());
    }

    private static void comment(String post, String text) {
        AddCommentReq add = new AddCommentReq();
        add.articleId = post;
        add.comment = text;
        add.parentId = "0";
        // The answer is taken only to wait for the call to finish; its contents are not checked.
        M01Application.getInstance().getUserModel().getUserApi().addComment(add).toBlocking().first();
    }

    private static PublishReq.CustomGraphic article(String title, String text) {
        PublishReq.CustomGraphic.CustomGraphicDetailFormsBean block = new PublishReq.CustomGraphic.CustomGraphicDetailFormsBean();
        block.setType(2);
        block.setContent(text);
        PublishReq.CustomGraphic article = new PublishReq.CustomGraphic();
        article.setTitle(title);
        // The blocks go into an ArrayList rather than List.of, which makes the list mutable and
        // lets the draft travel as a Serializable extra.
        article.setCustomGraphicDetailForms(new ArrayList<>(List.of(block)));
        return article;
    }

    private static <T extends Activity> T open(String route, String id, String articleType, Class<T> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Earlier screens are drained first, so FeedSession.next returns the screen this route
        // starts and the class check tests this navigation.
        forgetStarted();
        ARouter.getInstance().build(route).withString("parameter1", id).withString("parameter2", articleType)
                .withString("stid", "s-" + id).navigation(app);
        Intent opened = FeedSession.next();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(type, opened).setup().visible().get();
    }
}
