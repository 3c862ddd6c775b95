/*
 * Calls AssistPushActivity's onSysNoticeOpened with a title, a JSON content string and empty
 * extras, then polls the application's started intents until one appears. Screens launched by
 * startup itself would be mistaken for the push's doing, so drainStarted clears them first. The
 * intent found afterwards must open the launcher login screen. When a router is present, it must
 * travel both as the ASSIST_ROUTER extra and on M01Application. Both tests also expect the popup
 * to finish.
 */
package com.velveria.oc.m01.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.start.AppTestRunner;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Vendor-channel push popup: an opened system notice is routed; with the
 * home screen not running, the app is started at its launcher route carrying the push's router.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class AssistPushActivityTest {

    /**
     * The class is compared by name as a string.
     */
    private static final String LOGIN = "com.velveria.oc.m01.business.home.LoginActivity";

    @Test
    public void openedNoticeStartsTheAppCarryingItsRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AssistPushActivity popup = Robolectric.buildActivity(AssistPushActivity.class).setup().get();
        // The action field holds its own JSON as an escaped string, so the router sits two levels
        // deep in the content.
        String content = "{\"action\":\"{\\\"router\\\":\\\"/community/topic?id=7\\\"}\",\"summary\":\"New reply\","
                + "\"category\":\"community\",\"tag\":\"sys_app_push_message\",\"messageId\":\"m1\"}";
        drainStarted(app);

        popup.onSysNoticeOpened("Reply", content, new HashMap<>());

        Intent next = null;
        // Polls up to 100 rounds of 20 ms, about two seconds of looper time, because the start
        // does not happen inside the call itself.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LOGIN, next.getComponent().getClassName());
        assertEquals("/community/topic?id=7", next.getStringExtra("ASSIST_ROUTER"));
        // The router is also kept on the application instance, besides the intent extra.
        assertEquals("/community/topic?id=7", M01Application.getInstance().getAssistRouter());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void noticeWithoutTagStillOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        AssistPushActivity popup = Robolectric.buildActivity(AssistPushActivity.class).setup().get();
        drainStarted(app);

        // Has no tag, category or messageId and an empty action object, yet the app must still be
        // opened.
        popup.onSysNoticeOpened("Reply", "{\"action\":\"{}\",\"summary\":\"New reply\"}", new HashMap<>());

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LOGIN, next.getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    /** What the start itself opened is not the push's doing. */
    private static void drainStarted(Application app) {
        // Idles so that posted startup launches are recorded, then empties the queue. The loop
        // body is empty because the condition itself takes each intent off.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }
}
