/*
 * Opens ChatVideoActivity in two ways: through the /chat/video route, waiting for ARouter to start
 * it, and directly from an Intent with the same video and cover extras. The first test checks that
 * the back and download views are visible and that back finishes the activity. The second opens
 * the player full screen and checks that its fullscreen button shows the collapse glyph.
 */
package com.velveria.oc.m01.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.android.view.iconfont.IconFontDrawable;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Play chat video: /chat/video opens the player for the message's video; back closes it. */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ChatVideoActivityTest {

    @Test
    public void chatVideoRouteOpensThePlayerAndBackClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/chat/video")
                .withString(ChatVideoActivity.EXTRA_VIDEO_URL, "%2Fdata%2Fim%2Fclip.mp4")
                .withString(ChatVideoActivity.EXTRA_IMAGE_URL, "https://cdn.example/cover.jpg")
                .navigation();
        // Polled for up to 250 rounds of a 20 ms sleep plus 20 ms of main-looper time, about five
        // seconds of real time at most.
        Intent started = null;
        // ARouter runs its interceptors on a pool thread: wait in real time too
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ChatVideoActivity.class.getName(), started.getComponent().getClassName());

        // setup runs create, start and resume without making the window visible, which is enough
        // for these view checks.
        ChatVideoActivity activity = Robolectric.buildActivity(ChatVideoActivity.class, started).setup().get();
        View back = activity.mSampleCoverVideo.getBackButton();
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, activity.mSampleCoverVideo.getDownLoadView().getVisibility());
        back.performClick();
        // isFinishing is true once finish has been called, so the back tap must have finished the
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenShowsTheCollapseIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ChatVideoActivity.class)
                .putExtra(ChatVideoActivity.EXTRA_VIDEO_URL, "%2Fdata%2Fim%2Fclip.mp4")
                .putExtra(ChatVideoActivity.EXTRA_IMAGE_URL, "https://cdn.example/cover.jpg");
        ChatVideoActivity activity = Robolectric.buildActivity(ChatVideoActivity.class, intent).setup().get();

        // startWindowFullscreen returns the full-screen player it builds; its button is checked,
        // not the inline player's.
        GSYBaseVideoPlayer full = activity.mSampleCoverVideo.startWindowFullscreen(activity, false, false);
        assertNotNull(full);
        assertTrue(full.getFullscreenButton().getDrawable() instanceof IconFontDrawable);
        // The glyph is compared with the app's string resource, so a change to that resource does
        // not break the test.
        assertEquals(app.getString(R.string.icon_28_shouqi),
                ((IconFontDrawable) full.getFullscreenButton().getDrawable()).getGlyph());
    }
}
