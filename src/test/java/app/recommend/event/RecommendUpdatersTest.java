/*
 * Drives three feed updaters directly. Each one gets a RecommendEditBean that packs an adapter
 * holding its rows together with a sync event, and the test checks how the rows change. A collect
 * event moves the matching row's collect count up or down by one. A comment event without a
 * comment payload changes nothing. A delete removes the matching row and lowers its question's
 * answer count. Rows are matched by comparing the event's product id string with each row's id.
 */
package app.recommend.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.data.bean.EventCollectBean;
import com.jalsania.data.bean.EventDelProductBean;
import com.jalsania.data.bean.EventStateType;
import com.jalsania.data.bean.EventSyncStateBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velveria.oc.m01.model.bean.RecommendEditBean;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Recommend feed: a like/collect/delete made on another page reaches every feed as an
 * "event_sync_state" event; the feed hands it with its list to the updater for its type
 * (BaseMvpFragment.syncState), which changes the matching row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendUpdatersTest {

    /**
     * Builds a feed row with only an id and a server type. The updaters match rows by id, and the
     * delete test gives the question and the answer different server types.
     */
    private static RecommedBean row(int id, int serverType) {
        RecommedBean bean = new RecommedBean();
        bean.setId(id);
        bean.setServerType(serverType);
        return bean;
    }

    /** What BaseMvpFragment.syncState bundles for the updaters. */
    private static RecommendEditBean edit(HeaderFooterAdapter adapter, EventSyncStateBean event) {
        RecommendEditBean bean = new RecommendEditBean();
        // XRecyclerView needs a Context, so an activity is built and set up just to supply one.
        bean.setRecyclerView(new XRecyclerView(Robolectric.buildActivity(Activity.class).setup().get()));
        bean.setAdapter(adapter);
        bean.setEventAttentionBean(event);
        bean.setClassName("RecommendFragment");
        // The product id is copied from the event, so the bean and the event inside it carry the
        // same id.
        bean.setProductId(event.getProductId());
        return bean;
    }

    @Test
    public void collectMovesTheCountOfTheMatchingRowOnly() {
        HeaderFooterAdapter adapter = new HeaderFooterAdapter();
        // Only post has id 7, which matches the event's "7". other keeps its default count of 0,
        // which shows that no other row moves.
        RecommedBean post = row(7, 1), other = row(8, 1);
        post.setCollectSum(10);
        adapter.addDataItems(Arrays.asList(post, other));

        EventCollectBean collect = new EventCollectBean();
        collect.setProductId("7");
        collect.setCollect(true);
        EventSyncStateBean event = new EventSyncStateBean();
        event.setEventType(EventStateType.Collention);
        event.setCollectBean(collect);
        // A new updater is made for each event. With the collect flag true, post is marked
        // collected and its sum goes from 10 to 11.
        new CollectUpdater().setBean(edit(adapter, event));
        assertTrue(post.isCollect());
        assertEquals(11, post.getCollectSum());
        assertEquals(0, other.getCollectSum());

        // The same event object is sent again with the flag flipped to false, and 11 goes back to
        // 10.
        collect.setCollect(false);
        new CollectUpdater().setBean(edit(adapter, event));
        assertEquals(10, post.getCollectSum());
    }

    @Test
    public void commentEventWithoutItsCommentLeavesTheRowsAlone() {
        HeaderFooterAdapter adapter = new HeaderFooterAdapter();
        RecommedBean post = row(7, 1);
        post.setCommentSum(3);
        adapter.addDataItems(Arrays.asList(post));

        // The type is AddComment, but no comment bean is set, so the updater has nothing to apply
        // and the count stays at 3.
        EventSyncStateBean event = new EventSyncStateBean();
        event.setEventType(EventStateType.AddComment);
        new CommentSumUpdater().setBean(edit(adapter, event));
        assertEquals(3, post.getCommentSum());
    }

    @Test
    public void deletedAnswerLeavesTheListAndLowersItsQuestionsAnswerCount() {
        HeaderFooterAdapter adapter = new HeaderFooterAdapter();
        RecommedBean question = row(3, 6), answer = row(4, 8);
        question.setAnswerSum(2);
        // Links answer (id 4) to question (id 3). This link is how the delete finds whose answer
        // count to lower.
        answer.setQuestionProductId(3);
        adapter.addDataItems(Arrays.asList(question, answer));

        EventDelProductBean del = new EventDelProductBean();
        del.setProductId("4");
        EventSyncStateBean event = new EventSyncStateBean();
        event.setEventType(EventStateType.DelProduct);
        event.setDelProductBean(del);
        ProductDeleteUpdater updater = new ProductDeleteUpdater();
        updater.setBean(edit(adapter, event));

        // getIndex is the adapter position of the removed row. answer sat at 1, after question at
        // 0.
        assertEquals(1, updater.getIndex());
        assertEquals(Arrays.asList(question), adapter.getDataItems());
        // question's answer count drops from 2 to 1.
        assertEquals(1, question.getAnswerSum());
    }
}
