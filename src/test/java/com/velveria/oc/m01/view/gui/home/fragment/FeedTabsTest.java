/*
 * Runs the community channel page end to end against the stub BackendServer, with FeedSession
 * signing in and posting content. Each test seeds posts, videos, questions or reviews, then
 * publishes a channel with target type 2 and a tab value. It opens the page through the
 * /community/channel route and polls until the fragment in R.id.channelContent shows the expected
 * items. From there it asserts titles and order, refreshes, and taps a row, checking the Intent
 * that the tap starts. Before each tap, the queue of activities already started is drained, and
 * ClickUtils' lastClickTime is reset.
 */
package com.velveria.oc.m01.view.gui.home.fragment;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.answer;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.api;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.ask;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.next;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publishVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.community.ui.channel.CommunityChannelActivity;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.adapter.OperationAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PublicPraiseDelegate;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.detail.recyclerview.activity.DetailQuestionImageTextRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.home.fragment.attention.AttentionFragment;
import com.velveria.oc.m01.view.gui.home.fragment.praise.PraiseFragment;
import com.velveria.oc.m01.view.gui.home.fragment.question.QuestionFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

/**
 * The community's feed tabs, each the content of a channel page (route /community/channel, its channel
 * key as channelKey) whose channel the operator points at the tab (target type 2 and the tab's value): the tab
 * lists its items from the backend, a pull refreshes it and a tap opens the item.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class FeedTabsTest {

    @Before
    public void signedIn() {
        // Runs before every test: the user is signed in on the backend and marked logged in on the
        // device. Each test therefore publishes and browses as that account.
        FeedSession.signIn("13800138611");
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
    }

    @Test
    public void newestTabListsPostsRefreshesAndOpensOne() throws Exception {
        publish("Charging at the lake", "https://img.example/lake.jpg");
        // The channel's key "newest" is what open() passes as channelKey, and its value "newest"
        // selects the tab shown. In this test that tab is an AttentionFragment.
        BackendServer.publishChannel(null, "newest", "Newest", 2, "newest");

        CommunityChannelActivity page = open("newest");
        // tab() returns null until the fragment is of the right class and has a view, so the
        // condition can be polled safely while the page is still loading.
        FeedSession.await(() -> tab(page, AttentionFragment.class) != null && titles(tab(page, AttentionFragment.class).getAdapter2().getDataItems()).size() == 1);
        AttentionFragment tab = tab(page, AttentionFragment.class);
        assertEquals(List.of("Charging at the lake"), titles(tab.getAdapter2().getDataItems()));

        String night = publish("Night drive to the coast", "https://img.example/coast.jpg");
        // After the second post, a refresh must list it ahead of the first: newest first.
        tab.refreshData();
        FeedSession.await(() -> titles(tab.getAdapter2().getDataItems()).size() == 2);
        assertEquals(List.of("Night drive to the coast", "Charging at the lake"), titles(tab.getAdapter2().getDataItems()));

        RecyclerView list = tab.getRecyclerView2();
        layout(list);
        // Pulls every Intent recorded so far off the started-activity queue, so the next() after
        // the tap returns the tap's own Intent. The empty body is intended.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start and the route opened before
        }
        // card() finds the first row with a single-picture root. Since the night post is listed
        // first, the tap opens that post.
        card(list, R.id.ll_once_pic_root).performClick();
        // the app's router opens the post's page
        assertTrue(next().getStringExtra("web_url").endsWith("/community/detail/imagetext/" + night + ".html"));

        // Cleared between the two taps, so the favour tap, moments after the card tap, is measured
        // against time zero rather than the first tap.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        card(list, R.id.ll_favor).performClick();
        // The favour state is read back from the server, so the assertion checks what the tap
        // stored and not only what the row shows.
        FeedSession.await(() -> liked(night));
        assertTrue(liked(night));
    }

    @Test
    public void operatorBannerStandsAtItsSlotAndOpensItsTarget() throws Exception {
        String lake = publish("Charging at the lake", "https://img.example/lake.jpg");
        publish("Night drive to the coast", "https://img.example/coast.jpg");
        // a carousel banner (style 1) in the first page's second slot, its piece opening the lake post
        BackendServer.placeOperation(1, 1, "This week", 2, lake, "Lake trip", "https://img.example/banner.jpg",
                "https://img.example/lake.html");
        BackendServer.publishChannel(null, "newest", "Newest", 2, "newest");

        CommunityChannelActivity page = open("newest");
        // Three items means the two posts plus the banner at index 1. The wait also requires the
        // banner's operations to be loaded before any assertion on it.
        FeedSession.await(() -> tab(page, AttentionFragment.class) != null && tab(page, AttentionFragment.class).getAdapter2().getDataItems().size() == 3
                && ((RecommedBean) tab(page, AttentionFragment.class).getAdapter2().getDataItems().get(1)).getOperations() != null);
        RecommedBean banner = (RecommedBean) tab(page, AttentionFragment.class).getAdapter2().getDataItems().get(1);
        // Inserted operation rows carry type 100 and use the banner's heading as their title.
        assertEquals(100, banner.getType());
        assertEquals("This week", banner.getTitle());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start and the route opened before
        }
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // row() scrolls the outer list until the operation row is bound, then the banner's own
        // inner list is taken from it.
        RecyclerView pieces = row(tab(page, AttentionFragment.class).getRecyclerView2(), OperationAdapterDelegate.ViewHolder.class)
                .findViewById(R.id.banner_operate);
        // The inner list needs its own layout pass before its first piece has a holder to tap.
        layout(pieces);
        pieces.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the piece's target: the post's page
        assertTrue(next().getStringExtra("web_url").endsWith("/community/detail/imagetext/" + lake + ".html"));
    }

    @Test
    public void videoTabListsTheVideosAndRefreshes() throws Exception {
        publish("Charging at the lake", "https://img.example/lake.jpg");
        publishVideo("Night drive", "https://img.example/night.jpg");
        BackendServer.publishChannel(null, "videos", "Videos", 2, "videoList");

        CommunityChannelActivity page = open("videos");
        // Besides the tab itself, the wait needs videoAdapter to exist and to list one title. The
        // photo post published first is not among the listed videos.
        FeedSession.await(() -> tab(page, AttentionFragment.class) != null && tab(page, AttentionFragment.class).videoAdapter != null
                && titles(tab(page, AttentionFragment.class).videoAdapter.getDataItems()).size() == 1);
        AttentionFragment tab = tab(page, AttentionFragment.class);
        // the video list widget shows instead of the feed list, with the video posts only
        assertEquals(View.VISIBLE, tab.mCommonRecyclerViewWidget.getVisibility());
        assertEquals(List.of("Night drive"), titles(tab.videoAdapter.getDataItems()));

        publishVideo("Sunrise over the pass", "https://img.example/pass.jpg");
        tab.refreshData();
        FeedSession.await(() -> titles(tab.videoAdapter.getDataItems()).size() == 2);
        assertEquals(List.of("Sunrise over the pass", "Night drive"), titles(tab.videoAdapter.getDataItems()));
    }

    @Test
    public void questionTabListsAnswersAndOpensOne() throws Exception {
        // Both the title and the content of the question are the same text.
        String question = ask("Best tyre pressure?", "Best tyre pressure?");
        String first = answer(question, "2.5 all round");
        // The second answer is written from a different account, so the two answers come from two
        // users.
        FeedSession.signIn("13800138612");
        String second = answer(question, "2.6 at the back");
        BackendServer.publishChannel(null, "qa", "Q&A", 2, "QAList");

        CommunityChannelActivity page = open("qa");
        FeedSession.await(() -> tab(page, QuestionFragment.class) != null && titles(tab(page, QuestionFragment.class).getAdapter2().getDataItems()).size() == 2);
        QuestionFragment tab = tab(page, QuestionFragment.class);
        // The later answer is listed first.
        assertEquals(List.of("2.6 at the back", "2.5 all round"), titles(tab.getAdapter2().getDataItems()));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start and the route opened before
        }
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        card(tab.getRecyclerView2(), R.id.ll_root_view).performClick();
        Intent detail = next();
        // the newest answer's page
        assertEquals(DetailQuestionImageTextRecyclerViewActivity.class.getName(), detail.getComponent().getClassName());
        // parameter1 carries the tapped answer's id, which is the second answer's.
        assertEquals(second, detail.getStringExtra("parameter1"));
        // Answer ids are numeric and grow with each post, which confirms that the opened answer is
        // the newer one.
        assertTrue(Integer.parseInt(first) < Integer.parseInt(second));
    }

    @Test
    public void reviewTabListsTheDefaultCarsReviewsAndOpensOne() throws Exception {
        // Two reviews for m01 and one for m02. The tab is expected to hold three items: a header
        // plus the two m01 reviews, so the m02 review is not listed.
        review("m01", "M01", "Quiet and roomy", 5);
        String latest = review("m01", "M01", "Range as promised", 4);
        review("m02", "M02", "Sharp steering", 3);
        BackendServer.publishChannel(null, "koubei", "Owners' reviews", 2, "kouBei");

        CommunityChannelActivity page = open("koubei");
        FeedSession.await(() -> tab(page, PraiseFragment.class) != null && tab(page, PraiseFragment.class).getAdapter2().getDataItems().size() == 3);
        PraiseFragment tab = tab(page, PraiseFragment.class);
        List<?> items = tab.getAdapter2().getDataItems();
        // the cars' header, then the default car's reviews, newest first
        RecommedBean header = (RecommedBean) items.get(0);
        assertEquals(130, header.getType());
        // The header offers both cars that have reviews as options.
        assertEquals(2, header.getVehiclePraiseOptionsResList().size());
        assertEquals(List.of("Range as promised", "Quiet and roomy"), titles(items.subList(1, 3)));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the start and the route opened before
        }
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        row(tab.getRecyclerView2(), PublicPraiseDelegate.ViewHolder.class).performClick();
        Intent detail = next();
        // the review's page (a mini-app page)
        assertEquals("KouBeiView-Detail", detail.getStringExtra("_React_Component_"));
        // The mini-app page receives the review's id in its parameter bundle.
        assertEquals(latest, detail.getBundleExtra("_React_Param_").get("id").toString());
    }

    /**
     * Publishes a review post with one "Comfort" dimension at the given score, and returns the
     * server's id for it as a string.
     */
    private static String review(String car, String carName, String text, int score) {
        PublishReq.IwomBean.DimensionsBean dimension = new PublishReq.IwomBean.DimensionsBean();
        dimension.setId(1);
        dimension.setScore(score);
        dimension.setName("Comfort");
        PublishReq.IwomBean iwom = new PublishReq.IwomBean();
        iwom.setVehicleType(car);
        iwom.setVehicleName(carName);
        iwom.setTitle(text);
        iwom.setDimensions(List.of(dimension));
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setIwom(iwom);
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        // toBlocking().first() waits for the first response and takes its data, the new post's id.
        return String.valueOf(api().publish(req).toBlocking().first().getData());
    }

    private static boolean liked(String id) {
        // Fetches the post's detail from the server and returns its favour flag for the signed-in
        // user.
        return M01Application.getInstance().getUserModel().getUserApi().getProductDetail(id).toBlocking().first().getData().isFavour();
    }

    private static CommunityChannelActivity open(String channelKey) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Navigation through the app's router is only recorded by Robolectric, so next() collects
        // the Intent the route produced.
        ARouter.getInstance().build("/community/channel").withString("channelKey", channelKey).navigation(app);
        Intent opened = next();
        assertEquals(CommunityChannelActivity.class.getName(), opened.getComponent().getClassName());
        // The page is then built from that same Intent. setup() takes it through create, start and
        // resume, and visible() attaches it to a window.
        return Robolectric.buildActivity(CommunityChannelActivity.class, opened).setup().visible().get();
    }

    private static <T extends Fragment> T tab(CommunityChannelActivity page, Class<T> type) {
        // Returns null while the container is empty, holds a fragment of another class, or holds a
        // fragment whose view is not created yet.
        Fragment f = page.getSupportFragmentManager().findFragmentById(R.id.channelContent);
        return type.isInstance(f) && f.getView() != null ? type.cast(f) : null;
    }

    private static List<String> titles(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            // Every item is cast to RecommedBean, and its content stands in as the title.
            RecommedBean b = (RecommedBean) o;
            out.add(b.getContent());
        }
        return out;
    }

    /** The first row of that kind, scrolled to (a row may fill the screen). */
    private static View row(RecyclerView list, Class<?> holder) {
        // Tries positions in order and returns the first holder of the given class. It throws if
        // no position yields one.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // the screen lays the list out at its own height (rows take their content's height, several share the screen)
            list.scrollToPosition(position);
            // Running the main looper lets the scroll's layout pass bind the row before its holder
            // is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (holder.isInstance(row)) {
                return row.itemView;
            }
        }
        throw new AssertionError("no " + holder.getName() + " row");
    }

    /** The first row holding that view (the list wraps the tab's adapter in its header and footer rows). */
    private static View card(RecyclerView list, int id) {
        // Only rows bound within the 1920 px layout have holders. Positions outside it give null
        // and are skipped.
        layout(list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            View found = row == null ? null : row.itemView.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row with " + list.getResources().getResourceEntryName(id));
    }

    private static void layout(View v) {
        // A fixed 1080 × 1920 screen, measured exactly so that rows are bound.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        // Runs the main-looper work that the layout posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
