/*
 * Starts SharePosterActivity through startBadgeWall from a bare host activity, then builds the
 * poster by hand from the intent the host recorded. It checks the badge-wall views in the order
 * they appear: the badge count right after setup, the publish view after a wait, and the bottom
 * tips only once the main looper has been run 300 ms forward. Before each test, InstanceState is
 * set to 1.
 */
package com.velveria.oc.m01.view.gui.shareposter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import app.state.InstanceState;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Share poster (the badge wall's share, which the React badge page starts through startBadgeWall): the
 * poster counts the owner's badges, asks the backend for the badge wall's one-click posting and shows it,
 * and after its layout binds the badge tips under the poster.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SharePosterTest {

    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    @Test
    public void badgeWallPosterCountsBadgesAndShowsThePosting() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two JSON arrays, one with two items and one with one; the badge count expected below is
        // 3, their total.
        SharePosterActivity.startBadgeWall(host, "[{\"id\":1},{\"id\":2}]", "[{\"id\":3}]");
        // Robolectric only records the start on the host's shadow, so the intent is taken from
        // there and must not be null.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);

        SharePosterActivity poster = Robolectric.buildActivity(SharePosterActivity.class, started).setup().get();
        // The poster picks the BADGE_WALL style from the intent startBadgeWall built.
        assertEquals(SharePosterActivity.BADGE_WALL, poster.getShareStyle());
        assertEquals(View.VISIBLE, poster.mSharePosterBadgeWallView.getVisibility());
        assertEquals(poster.getString(com.velveria.oc.m01.R.string.share_poster_badge_count, 3),
                poster.mSharePosterBadgeWallView.mTvNumber.getText().toString());

        // The assertion after the wait checks the same condition again, because the outcome of
        // await is not itself checked.
        FeedSession.await(() -> poster.mSharePosterPublishView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, poster.mSharePosterPublishView.getVisibility());
        // The bottom tips are set only after a delay, so the main looper is moved 300 ms forward
        // before they are checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, poster.mTvBottomTips.getVisibility());
        assertEquals(poster.getString(com.velveria.oc.m01.R.string.share_poster_badge_tips), poster.mTvBottomTips.getText().toString());
    }
}
