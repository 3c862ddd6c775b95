/*
 * Each test signs in, registers a channel with the backend under a key and a target fragment, and
 * opens the channel page with that key. It then polls until the page's content fragment is of the
 * expected class and its adapter has items. The recommend test expects the single published post.
 * The follow test expects at least two items, led by the follow tips. The third test publishes as
 * one user, views as another, and walks the card's feedback icon, the reason dialog and the toast.
 */
package com.velveria.oc.community.view.gui.home.fragment.recommend;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.fragment.common.CommonFeedFragment;
import com.velveria.oc.m01.business.community.ui.channel.CommunityChannelActivity;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import feed.RecommendFeedFragment;
import stubs.backend.BackendServer;

/**
 * The community's recommend and follow feeds, as a channel page hosts them (a channel whose target is the
 * "recommend" or "follow" fragment): the recommend feed shows what was published, and a card of someone else's post
 * sends "not interested"; the follow feed of someone who follows nobody shows the follow tips instead.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class RecommendChannelTest {

    @Test
    public void theRecommendChannelShowsWhatWasPublished() throws Exception {
        FeedSession.signIn("13800138301");
        publish("Sunrise at the pass");
        // Registers the channel key "rec" with target "recommend", the key open uses below.
        BackendServer.publishChannel(null, "rec", "Recommended", 2, "recommend");

        CommunityChannelActivity page = open("rec");
        // items returns null until the recommend fragment is shown with a view and an adapter, so
        // the poll waits on both null and empty.
        FeedSession.await(() -> items(page, RecommendFragment.class) != null && !items(page, RecommendFragment.class).isEmpty());

        List<Object> items = items(page, RecommendFragment.class);
        // Exactly one item: the post this user published.
        assertEquals(1, items.size());
        assertEquals("Sunrise at the pass", ((RecommedBean) items.get(0)).getContent());
    }

    @Test
    public void theFollowChannelOfSomeoneFollowingNobodyShowsTheTips() throws Exception {
        FeedSession.signIn("13800138302");
        BackendServer.publishChannel(null, "fol", "Following", 2, "follow");

        CommunityChannelActivity page = open("fol");
        // Waits for at least two items, as the follow tips take the first two places.
        FeedSession.await(() -> items(page, RecommendFeedFragment.class) != null && items(page, RecommendFeedFragment.class).size() >= 2);

        List<Object> items = items(page, RecommendFeedFragment.class);
        assertTrue(String.valueOf(items.size()), items.size() >= 2);
        // The first item has operation style 10000, and the second has the first follow-tip string
        // as its title.
        assertEquals(10000, ((RecommedBean) items.get(0)).getOperationStyle());
        assertEquals(page.getString(R.string.feed_un_attention_tips_one), ((RecommedBean) items.get(1)).getTitle());
    }

    @Test
    public void notInterestedIsSentFromACardOfSomeoneElsesPost() throws Exception {
        FeedSession.signIn("13800138303");
        publish("Fog on the coast");
        // Switching to a second account makes the post someone else's, which is what the card's
        // feedback icon is tested against.
        FeedSession.signIn("13800138304");
        BackendServer.publishChannel(null, "nint", "Recommended", 2, "recommend");
        CommunityChannelActivity page = open("nint");
        FeedSession.await(() -> items(page, RecommendFragment.class) != null && !items(page, RecommendFragment.class).isEmpty());
        // Lets the cards bind before their views are searched.
        shadowOf(Looper.getMainLooper()).idle();

        // findViewById returns the first match in the page's tree, here the one card's feedback
        // icon.
        View icon = page.findViewById(R.id.iv_feedback);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("feedBackDialog");
        RecyclerView reasons = dialog.getDialog().findViewById(R.id.rv_reasons);
        // The dialog's three reasons, in order.
        assertEquals(List.of("Not interested in this post", "Fewer posts from this author", "Seen it before"), FeedSession.texts(reasons));
        // The click goes to the first reason's row view, not to the list item itself.
        reasons.getChildAt(0).findViewById(R.id.rl_item_reason).performClick();
        FeedSession.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(List.of("Thanks, you will see less like this"), FeedSession.texts(ShadowToast.getLatestToast().getView()));
    }

    /** As a community route opens a channel: its key. */
    private static CommunityChannelActivity open(String channelKey) {
        // A channel page gets only the channel key; what it shows comes from the channel
        // registered under that key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityChannelActivity.class).putExtra("channelKey", channelKey);
        return Robolectric.buildActivity(CommunityChannelActivity.class, intent).setup().get();
    }

    /**
     * Returns null when the content container is empty, shows another class (the match is exact,
     * so subclasses fail), has no view yet, or has no adapter yet; callers treat null as not
     * ready.
     */
    private static List<Object> items(CommunityChannelActivity page, Class<? extends CommonFeedFragment> type) {
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.channelContent);
        if (shown == null || shown.getClass() != type || shown.getView() == null) {
            return null;
        }
        CommonFeedFragment feed = (CommonFeedFragment) shown;
        return feed.getAdapter2() == null ? null : feed.getAdapter2().getDataItems();
    }
}
