/*
 * Checks that the channel feed binds one card of each expected type. The test signs in and seeds
 * three posts (one picture, three pictures and a video), editorials of types 1 and 4, and a
 * two-level channel tree. It then opens CommunityChannelActivity on the "cards" channel and waits
 * until the feed holds all five items. It scrolls to and lays out each position in turn, keeping
 * one item view per view-holder class. Finally it checks that all five holder classes appeared and
 * that the article card shows its title.
 */
package com.velveria.oc.m01.business.community.fragment.common;

import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.feed;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publish;
import static com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession.publishVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.ui.channel.CommunityChannelActivity;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.adapter.ArticleAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.NewsSpecialDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextMorePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.adapter.PicAndTextOnePicAdapterDelegate;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.home.video.fragmentplayer.RecommendVideoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Community feed: a channel's feed lists posts (pictures, video) and an editor's pieces, each on the card of its type
 * (the delegates BaseMvpFragment registers); every card binds its views.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class FeedCardsRenderTest {

    @Test
    public void theChannelFeedShowsEachItemOnTheCardOfItsType() throws Exception {
        FeedSession.signIn("13800138061");
        publish("Charging at the lake", "https://img.example/lake.jpg");
        publish("Three days on the coast", "https://img.example/c1.jpg", "https://img.example/c2.jpg", "https://img.example/c3.jpg");
        publishVideo("Night drive", "https://img.example/night.jpg");
        BackendServer.publishEditorial(1, "Winter range explained", "https://img.example/winter.jpg");
        BackendServer.publishEditorial(4, "Road trip special", "https://img.example/road.jpg");
        // A null parent makes "cards" a root channel; the next call adds "cards-all" beneath it.
        BackendServer.publishChannel(null, "cards", "Owners", 1, "essence");
        BackendServer.publishChannel("cards", "cards-all", "All", 1, "essence");

        // The "channelKey" extra selects which channel the activity loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityChannelActivity.class).putExtra("channelKey", "cards");
        CommunityChannelActivity page = Robolectric.buildActivity(CommunityChannelActivity.class, intent).setup().get();
        // Five is the three posts plus the two editorials.
        FeedSession.await(() -> feed(page) != null && feed(page).getAdapter2() != null && feed(page).getAdapter2().getDataItemCount() == 5);
        RecyclerView list = feed(page).getRecyclerView2();

        // Each row in turn (a card may fill the screen); a card that fails to bind throws out of the layout.
        Map<Class<?>, View> cards = new LinkedHashMap<>();
        // (the list wraps the feed's adapter, which getAdapter answers, in its header and footer rows)
        for (int position = 0; position < list.getAdapter().getItemCount() + 8; position++) {
            // The loop ends at the first position that yields no holder, so the upper bound only
            // caps it.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // This returns null for a position that is not laid out, including any position past
            // the last row, and that ends the scan.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row == null) {
                break;
            }
            // Keying by holder class keeps one view per class. A later row of the same class
            // replaces the view, while the LinkedHashMap keeps first-seen order for the failure
            // message.
            cards.put(row.getClass(), row.itemView);
        }
        // containsAll allows extra holder classes, such as the header and footer rows.
        assertTrue(cards.keySet().toString(), cards.keySet().containsAll(List.of(NewsSpecialDelegate.ViewHolder.class,
                ArticleAdapterDelegate.ViewHolder.class, PicAndTextMorePicAdapterDelegate.ViewHolder.class, PicAndTextOnePicAdapterDelegate.ViewHolder.class,
                RecommendVideoAdapter.ViewHolder.class)));
        // The view kept for ArticleAdapterDelegate is the last row of that class that was laid
        // out.
        assertEquals("Winter range explained", ((TextView) cards.get(ArticleAdapterDelegate.ViewHolder.class).findViewById(R.id.tv_article_title)).getText().toString());
    }
}

