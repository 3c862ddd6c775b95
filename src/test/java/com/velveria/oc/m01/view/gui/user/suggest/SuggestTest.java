/*
 * Opens the feedback page through ARouter, catches the intent that the route starts on the
 * application, and builds SuggestActivity from it by hand. It then enters text, taps the toolbar's
 * right title and waits for the page to finish with a submit_success toast.
 */
package com.velveria.oc.m01.view.gui.user.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.user.report.AppToast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Feedback (route /user/suggestActivity): text sent from the page reaches the feedback service, and the
 * page closes.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class SuggestTest {

    @Test
    public void routeOpensTheFeedbackPageWhichSendsTheTextAndCloses() throws Exception {
        FeedSession.signIn("13800138061");
        SuggestActivity page = openByRoute();
        // A signed-in session is set up first, so the text is sent for that account.
        page.edContent.setText("The seat heater stays on after parking");
        page.mAmSuggest.getRightTitle().performClick();
        FeedSession.await(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.submit_success), AppToast.latest());
    }

    private static SuggestActivity openByRoute() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // navigation only makes the start request; the started intent is read from the
        // application's shadow below.
        ARouter.getInstance().build("/user/suggestActivity").navigation();
        Intent started = null;
        // The start may come only after queued work, so each pass idles the main looper 20 ms,
        // checks for a started activity and sleeps 20 ms, for at most 100 passes, about 4 s in
        // all.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            started = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        // The route must have started SuggestActivity and not some other page.
        assertEquals(SuggestActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started intents, so the activity is built from the intent here.
        return Robolectric.buildActivity(SuggestActivity.class, started).setup().visible().get();
    }
}
