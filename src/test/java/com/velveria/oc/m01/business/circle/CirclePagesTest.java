/*
 * End-to-end tests of circle pages against the BackendServer stub with a member signed in. Each
 * page is opened by navigating its ARouter route as the app does and then building the activity
 * that route started. FeedSession.await polls until asynchronous loads meet a condition. The
 * member, publish and open helpers are public static so that ProposalListTest can reuse them. The
 * last test drives CircleListPresenter directly through a proxy view instead of a page.
 */
package com.velveria.oc.m01.business.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.community.entity.requestbody.PublishReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.business.circle.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.business.circle.api.responsebody.CircleInfoRes;
import com.jalsania.community.entity.responsebody.CircleRes;
import com.velveria.oc.m01.business.circle.ui.CircleFeedFragment;
import com.velveria.oc.m01.business.circle.ui.CircleListActivity;
import com.velveria.oc.m01.business.circle.ui.DetailCircleActivity;
import com.velveria.oc.m01.business.circle.ui.ProposalDetailActivity;
import com.velveria.oc.m01.business.circle.ui.ProposalDetailFragment;
import com.velveria.oc.m01.business.circle.ui.SelectLogListActivity;
import com.velveria.oc.m01.business.circle.ui.presenter.CircleListPresenter;
import com.velveria.oc.m01.business.circle.widgets.ProposalHeaderWidget;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import community2.RecommendContract;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubs.backend.BackendServer;

/** A circle's pages: its detail with its posts and leaving it; picking one of my circles; a proposal's page; picking a feedback log. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CirclePagesTest {

    @Test
    public void memberSeesTheCirclesPostsAndLeavesIt() throws Exception {
        String me = member("13800138201");
        String circle = BackendServer.openCircle("Road trips", "", me);
        BackendServer.addCircleChannel(circle, "c1", "All", "all");
        publish(circle, "coast road at dawn");
        // A post with an empty group id is left out of the circle's feed, which is why exactly one
        // item is expected.
        publish("", "not in the circle");

        DetailCircleActivity page = open(ARouter.getInstance().build("/circle/community/detail").withString("groupId", circle), DetailCircleActivity.class);
        // feed returns null until a resumed feed fragment exists, so the wait checks for null
        // before it looks at the adapter's item count.
        FeedSession.await(() -> feed(page) != null && feed(page).getAdapter2() != null && feed(page).getAdapter2().getDataItemCount() > 0);

        assertEquals("Road trips", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        List<Object> items = feed(page).getAdapter2().getDataItems();
        assertEquals(1, items.size());
        assertEquals("coast road at dawn", ((RecommedBean) items.get(0)).getContent());

        Thread.sleep(600);   // the header's tap throttle
        page.findViewById(R.id.ctw_circle).findViewById(R.id.fl_join).performClick();
        // Running the main looper lets the quit confirmation dialog, shown in response to the tap,
        // appear before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no quit confirmation", confirm);
        // Zeroing ClickUtils' last click time keeps the confirm tap, which comes right after the
        // header tap, from being dropped by the click throttle.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalsania.base.utils.ClickUtils.class, "lastClickTime", 0L);
        confirm.findViewById(R.id.tv_jump_verify).performClick();
        FeedSession.await(page::isFinishing);

        assertTrue(page.isFinishing());
        // Asks the backend directly; after leaving, the member's userStatus is 0, the same status
        // CircleTopWidgetTest shows as an outsider.
        CircleInfoRes after = com.velveria.business.circle.CircleManager.getInstance().getCircleApi().getDetailCircleInfo(circle).toBlocking().first().getData();
        assertEquals(0, after.userStatus);
    }

    @Test
    public void pickingOneOfMyCirclesHandsItBack() throws Exception {
        String me = member("13800138202");
        String roadTrips = BackendServer.openCircle("Road trips", "", me);
        String nightDrives = BackendServer.openCircle("Night drives", "", me);
        // This circle is opened without the member, so only two rows appear in "my circles".
        BackendServer.openCircle("City parking", "");
        Picked picked = new Picked();
        // Picked collects the event tagged "circle" from the default EventBus. It is unregistered
        // in the finally block so a failed assertion does not leave it subscribed for later tests.
        EventBus.getDefault().register(picked);
        try {
            // As the publish screen opens it: the circle chosen so far is marked.
            CircleListActivity page = open(ARouter.getInstance().build("/circle/circleActivity").withString("parameter1", roadTrips), CircleListActivity.class);
            RecyclerView list = page.findViewById(R.id.rv_participated_circle);
            FeedSession.await(() -> rows(list, R.id.tv_topic_title).size() == 2);

            List<View> rows = rows(list, R.id.tv_topic_title);
            assertEquals(2, rows.size());
            assertEquals("Road trips", ((TextView) rows.get(0).findViewById(R.id.tv_topic_title)).getText().toString());
            // The first row is marked because its id came in as parameter1.
            assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.iv_item_select).getVisibility());
            rows.get(1).findViewById(R.id.rootView).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            // The result carries the id as an int, so this assertion relies on the backend's
            // circle ids being numeric strings.
            assertEquals(Integer.parseInt(nightDrives), shadowOf(page).getResultIntent().getIntExtra("circleId", 0));
            assertEquals(nightDrives, picked.circle.getGroupId());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    @Test
    public void proposalPageShowsTheProposalWithItsPosts() throws Exception {
        String me = member("13800138204");
        String circle = BackendServer.openCircle("Road trips", "", me);
        // publish returns the new post's id, which is then linked to the proposal below.
        String wipers = publish(circle, "wipers squeak in the rain");
        publish(circle, "unrelated");
        // Only the wipers post is linked to the proposal, so the post published just above stays
        // out of the proposal's list.
        String proposal = BackendServer.openProposal(circle, "Quieter wipers", "Comfort", wipers);

        // As a proposal row of the circle opens it: the proposal's id and the circle's.
        ProposalDetailActivity page = open(ARouter.getInstance().build("/circle/proposal/detail")
                .withString("parameter1", proposal).withString("parameter2", circle), ProposalDetailActivity.class);
        FeedSession.await(() -> posts(page) != null && posts(page).getAdapter2() != null && posts(page).getAdapter2().getDataItemCount() > 0);

        assertEquals("Quieter wipers", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ProposalHeaderWidget head = page.findViewById(R.id.proposal_head);
        assertEquals("Quieter wipers", ((TextView) head.findViewById(R.id.tv_proposal_title)).getText().toString());
        assertEquals("Comfort", ((TextView) head.findViewById(R.id.tv_proposal_tag)).getText().toString());
        List<Object> items = posts(page).getAdapter2().getDataItems();
        assertEquals(1, items.size());
        assertEquals("wipers squeak in the rain", ((RecommedBean) items.get(0)).getContent());
    }

    @Test
    public void pickingAFeedbackLogClosesThePicker() throws Exception {
        String me = member("13800138205");
        String circle = BackendServer.openCircle("NOA feedback", "", me);
        BackendServer.fileFeedbackLog(circle, me, "W-1", "VIN0001", "Blue car", "open", "being handled");
        // Two logs are filed in the circle but only the first is the member's, so the picker shows
        // one row.
        BackendServer.fileFeedbackLog(circle, "someone-else", "W-2", "VIN0002", "Red car", "open", "being handled");

        // As the publish screen opens it for a feedback circle.
        SelectLogListActivity page = open(ARouter.getInstance().build("/circle/selectLog")
                .withString("groupId", circle).withString("workOrderId", ""), SelectLogListActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_feedback);
        FeedSession.await(() -> list != null && rows(list, R.id.vinView).size() > 0);

        List<View> rows = rows(list, R.id.vinView);
        assertEquals(1, rows.size());
        assertEquals("Blue car", ((TextView) rows.get(0).findViewById(R.id.vinView)).getText().toString());
        rows.get(0).findViewById(R.id.feedbackLayout).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCirclesFirstPageWithMoreBehindItLeavesLoadMoreOpen() throws Exception {
        String me = member("13800138293");
        String circle = BackendServer.openCircle("Road trips", "", me);
        for (int i = 0; i < 11; i++) {   // one more than a page
            publish(circle, "stop " + i);
        }
        // Each list the presenter hands over, with its no-more flag.
        List<Boolean> noMore = new ArrayList<>();
        CircleListPresenter presenter = new CircleListPresenter();
        // A dynamic proxy stands in for the view. It records args[1] of appendRecommend and
        // showRecommend as the no-more flag. Boolean methods get false, because returning null for
        // a primitive boolean would fail when unboxed; all other methods get null.
        presenter.attachView((RecommendContract.RecommendListView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RecommendContract.RecommendListView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("appendRecommend") || method.getName().equals("showRecommend")) {
                        noMore.add((Boolean) args[1]);
                    }
                    return method.getReturnType() == Boolean.TYPE ? Boolean.FALSE : null;
                }));

        presenter.loadSubTopics(circle, "Road trips");
        // The test expects exactly two deliveries, and neither may carry the no-more flag.
        FeedSession.await(() -> noMore.size() >= 2);

        assertEquals(2, noMore.size());
        assertEquals("[false, false]", noMore.toString());
    }

    private static ProposalDetailFragment posts(ProposalDetailActivity page) {
        // The proposal page keeps its posts fragment in the frame_content container; the result is
        // null until that fragment is attached.
        return (ProposalDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    /**
     * Public and static so EventBus can build and call it; the field keeps only the last circle
     * received.
     */
    public static final class Picked {
        CircleRes circle;

        @Subscriber(tag = "circle")
        public void onPicked(CircleRes circle) {
            this.circle = circle;
        }
    }

    /** The list's rows (those holding the given view), laid out on a phone-sized screen. */
    private static List<View> rows(RecyclerView list, int rowViewId) {
        // A RecyclerView creates its child rows only once it is measured and laid out, so this
        // gives it a 1080×1920 size first. Only rows that fit in that area become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without the given view, such as headers and footers, are skipped.
            if (list.getChildAt(i).findViewById(rowViewId) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Signs the owner of mobile in; answers the account id. */
    public static String member(String mobile) {
        FeedSession.signIn(mobile);
        // What the login screen keeps after a sign-in: the state and the account's nickname.
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        com.velveria.oc.m01.model.UserManager.getInstance().getUserPreferences().setNickname("Walker");
        // BackendServer.signIn answers a map, and the account id is read from its accountId entry.
        return BackendServer.signIn(mobile).get("accountId");
    }

    public static String publish(String groupId, String text) {
        PublishReq.PicBean pic = new PublishReq.PicBean();
        pic.setContent(text);
        pic.setGroupId(groupId);
        PublishReq.PostBean post = new PublishReq.PostBean();
        post.setPic(pic);
        PublishReq req = new PublishReq();
        req.setPost(post);
        // Publishes through the app's own user API and blocks for the first response; the answered
        // data, turned into a string, is the post id.
        return String.valueOf(M01Application.getInstance().getUserModel().getUserApi().publish(req).toBlocking().first().getData());
    }

    /** Navigates the route as the app's callers do and opens the activity it started. */
    public static <T extends Activity> T open(Postcard route, Class<T> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        route.navigation(app);
        // The intent the navigation produced is checked against the expected activity before the
        // activity is built from it, so a wrong route fails here rather than later.
        Intent opened = FeedSession.next();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views can be measured and tapped.
        return Robolectric.buildActivity(type, opened).setup().visible().get();
    }

    private static CircleFeedFragment feed(DetailCircleActivity page) {
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Only a resumed CircleFeedFragment counts; until one is resumed this returns null.
            if (f instanceof CircleFeedFragment && f.isResumed()) {
                return (CircleFeedFragment) f;
            }
        }
        return null;
    }
}
