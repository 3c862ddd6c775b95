/*
 * Runs the topic picker against a backend where the signed-in user has created a topic through
 * name. The first test waits for that topic in the participated list, lays the list out and taps
 * its row. The second opens the search popup, types a keyword that no topic holds and takes the
 * offer to create it. In both tests the picker finishes with the chosen TopicRes as its topic
 * extra.
 */
package com.velveria.oc.m01.view.gui.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.requestbody.TopicsReq;
import com.jalsania.community.entity.responsebody.TopicRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Topic picker (/send/topicActivity): the topics the user took part in, and the search popup. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class TopicListTest {

    /**
     * Creates one topic with the given name as the signed-in user.
     */
    private static void name(String topic) {
        TopicRes named = new TopicRes();
        named.setName(topic);
        TopicsReq req = new TopicsReq();
        req.setTopics(List.of(named));
        M01Application.getInstance().getUserModel().getUserApi().createTopics(req).toBlocking().first();
    }

    /**
     * Measures and lays the view out at a fixed 1080 by 1920; a RecyclerView creates its child
     * views only on layout, so getChildAt(0) needs this.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aTopicTheUserTookPartInIsListedAndPickingItReturnsIt() throws Exception {
        FeedSession.signIn("13800138041");
        name("Lake trips");
        TopicListActivity page = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView mine = page.findViewById(R.id.rv_participated_topic);
        // The adapter fills once the backend answers and must hold exactly the one created topic.
        FeedSession.await(() -> mine.getAdapter().getItemCount() == 1);

        layout(mine);
        mine.getChildAt(0).findViewById(R.id.rootView).performClick();

        ShadowActivity shadow = Shadows.shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Lake trips", ((TopicRes) shadow.getResultIntent().getSerializableExtra("topic")).getName());
    }

    @Test
    public void aSearchWithoutHitsOffersANewTopicWhichLeavesWithoutAnId() throws Exception {
        FeedSession.signIn("13800138042");
        name("Lake trips");
        TopicListActivity page = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        page.findViewById(R.id.rl_topic).performClick();
        // The popup's content is reached through the latest popup window the application shadow
        // saw.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View create = popup.findViewById(R.id.cl_creat_topic);
        // Hiding the create row first means the await below passes only once the search shows it
        // again.
        create.setVisibility(View.GONE);

        // The topic marks are not part of the keyword.
        ((EditText) popup.findViewById(R.id.ed_topic)).setText("#boat#");
        FeedSession.await(() -> create.getVisibility() == View.VISIBLE);
        // The keyword was typed as #boat#, and the offer's title drops both marks.
        assertEquals("boat", ((TextView) popup.findViewById(R.id.tv_creat_topic_title)).getText().toString());
        create.performClick();

        TopicRes picked = (TopicRes) Shadows.shadowOf(page).getResultIntent().getSerializableExtra("topic");
        // A newly offered topic returns with product id -1 instead of a backend id.
        assertEquals("-1", picked.getProductId());
        assertTrue(page.isFinishing());
    }
}
