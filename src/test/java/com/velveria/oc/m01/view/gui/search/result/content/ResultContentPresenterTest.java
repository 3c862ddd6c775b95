/*
 * Drives the search results screen under Robolectric against a backend that signed-in accounts
 * fill first. One test calls the content presenter directly with a recording view made by a
 * dynamic proxy. Every view call lands in calls, and every list handed to showList lands in
 * listed. The other test opens the whole activity, turns the pager to its second and third tabs
 * and reads the texts on screen. The tabs helper keeps the activity it last opened in opened,
 * which the empty-state check walks afterwards.
 */
package com.velveria.oc.m01.view.gui.search.result.content;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalsania.community.entity.requestbody.AttentionReq;
import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.jalsania.user.entity.requestbody.UpDateUserInfoReq;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.Screens;
import com.velveria.oc.m01.view.base.BaseListFragment;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.search.result.SearchResultActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Search results, content tab: only posts whose text holds the keyword come back; no match shows the empty state.
 * The Topics and Users tabs list the topic and the account whose name holds the keyword, the user row with the reader's
 * follow state; a keyword that matches none shows their empty state.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ResultContentPresenterTest {

    /**
     * Names of view methods in call order, shared by every presenter this test builds, so a second
     * search adds to what the first recorded.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<List<RecommedBean>> listed = new ArrayList<>();

    /**
     * Builds a new presenter bound to the given activity with refresh set; each call makes a new
     * presenter and proxy, but all of them write into the same two lists.
     */
    @SuppressWarnings("unchecked")
    private ResultContentPresenterImpl presenter(SearchResultActivity activity) {
        ResultContentPresenterImpl presenter = new ResultContentPresenterImpl();
        presenter.attachView((ResultContentContract.ResultContentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ResultContentContract.ResultContentView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showList")) {
                        listed.add((List<RecommedBean>) args[0]);
                    }
                    // Methods returning a primitive boolean answer false, since a null could not
                    // be unboxed to one; every other call answers null.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        presenter.attachActivity(activity);
        presenter.setRefresh(true);
        return presenter;
    }

    @Test
    public void topicsAndUsersTabsListWhatHoldsTheKeyword() throws Exception {
        // The first account names itself and creates the topic, and its account id is read back so
        // the second account can follow it.
        FeedSession.signIn("13800154001");
        UpDateUserInfoReq nick = new UpDateUserInfoReq();
        nick.setNickname("Lake Lover");
        M01Application.getInstance().getUserModel().getCarManager().updateUserInfo(nick).toBlocking().first();
        TopicRes topic = new TopicRes();
        topic.setName("Lakeside camping");
        TopicsReq req = new TopicsReq();
        req.setTopics(List.of(topic));
        FeedSession.api().createTopics(req).toBlocking().first();
        AttentionReq follow = new AttentionReq();
        follow.accountId = M01Application.getInstance().getUserModel().getCarManager().getUserProfile().toBlocking().first().getData().getAccountId();
        // The second account signs in and becomes the reader whose follow state the Users tab
        // shows as Following.
        FeedSession.signIn("13800154002");
        FeedSession.api().followUser(follow).toBlocking().first();

        List<String> found = tabs("lake");
        // Together the tabs must show the topic with its joined count and the nickname with the
        // follow label; the list of texts is the failure message.
        assertTrue(found.toString(), found.containsAll(List.of("Lakeside camping", "1 joined", "Lake Lover", "Following")));
        // A new activity for a keyword that nothing holds replaces opened.
        tabs("desert");
        for (Fragment tab : opened.getSupportFragmentManager().getFragments()) {
            // The content tab is skipped; every other fragment must be a list fragment in the
            // empty state showing No results.
            if (!(tab instanceof ResultContentFragment)) {
                assertEquals(LoadingView.ERROR_TYPE_EMPTY, ((BaseListFragment<?>) tab).loadingView.getState());
                assertEquals("No results", ((android.widget.TextView) ((BaseListFragment<?>) tab).loadingView.findViewById(R.id.tv_empty)).getText().toString());
            }
        }
    }

    private SearchResultActivity opened;

    /** Opens the results for the keyword and turns to the Topics, then the Users tab; answers the texts shown. */
    private List<String> tabs(String keyword) throws Exception {
        // The keyword goes in as the parameter1 extra, and the activity is made visible so the
        // pager lays out its tabs.
        opened = Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("parameter1", keyword)).setup().visible().get();
        ViewPager pager = opened.findViewById(R.id.view_pager);
        for (int tab = 1; tab <= 2; tab++) {
            pager.setCurrentItem(tab);
            // Each round moves the paused main looper 20 ms and sleeps 20 ms of real time so
            // background requests can answer; 60 rounds give each tab about 1.2 s.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
        }
        List<String> texts = new ArrayList<>();
        Screens.collect(opened.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void onlyPostsHoldingTheKeywordAreListed() throws Exception {
        FeedSession.signIn("13800138051");
        String lake = publish("Sunrise at the lake");
        publish("Winter tyres fitted");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("parameter1", "lake")).setup().get();

        // The upper-case keyword must still find the lower-case lake post; only the first list
        // handed to showList is checked below.
        presenter(activity).search("LAKE", "SEARCH");
        FeedSession.await(() -> !listed.isEmpty());
        // A second presenter searches for a word no post holds, and the test waits until some view
        // call was showEmpty.
        presenter(activity).search("desert", "SEARCH");
        FeedSession.await(() -> calls.contains("showEmpty"));

        assertEquals(1, listed.get(0).size());
        // The listed post's id, turned to a string, must be the id publish answered for the lake
        // post.
        assertEquals(lake, String.valueOf(listed.get(0).get(0).getId()));
        assertTrue(calls.contains("showEmpty"));
    }
}
