package com.prilania.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Receive cloud push and the vendor-channel popup: an opened notification waits until
 * the dispatcher is ready, then brings the launcher screen forward; a data message opens nothing.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class PushDispatcherTest {
    private static final String LAUNCHER = "com.velveria.oc.m01.business.home.LoginActivity";

    @Test
    public void openedPushesWaitForTheDispatcherThenOpenTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        launcherStarts(app);

        new PushMessageReceiver().onReceive(app, new Intent(MessageReceiver.ACTION_OPENED)
                .putExtra("title", "Charging").putExtra("summary", "Charging finished"));
        assertEquals(0, launcherStarts(app));

        // The vendor popup readies the dispatcher: the waiting push and its own notice go through.
        Intent notice = new Intent().putExtra("title", "Door").putExtra("summary", "Door left open").putExtra("vin", "LV123");
        AssistPushActivity popup = Robolectric.buildActivity(AssistPushActivity.class, notice).setup().get();
        assertTrue(launcherStarts(app) >= 2);
        assertTrue(popup.isFinishing());

        new PushMessageReceiver().onReceive(app, new Intent(MessageReceiver.ACTION_MESSAGE)
                .putExtra("messageId", "m-1").putExtra("content", "{\"type\":1}"));
        assertEquals(0, launcherStarts(app));
    }

    /** Takes the started activities off the app's list; counts those that open the launcher. */
    private static int launcherStarts(Application app) {
        int n = 0;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            n += LAUNCHER.equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        return n;
    }
}
