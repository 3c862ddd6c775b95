package com.velveria.oc.vehicle.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.velveria.oc.business.user.ui.LiLoginWebActivity;
import com.jalsania.base.AppContext;
import com.velveria.oc.m01.common.manager.IntentDispatcher;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.util.ShortcutHelper;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.vehicle.manager.IntQueue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * A launcher shortcut: the launcher hands the shortcut's intent to the home screen, whose delegate
 * dispatches link-less intents by their business key to the handler it registered for "shortcut". A signed-in
 * user's shortcut queues its action for the vehicle tab and opens the vehicle home a second later; a signed-out
 * user is sent to sign in and the shortcut is dropped.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ShortcutHomeIntentTest {

    private static Intent launcherIntent() {
        ShortcutHelper.addDefaultShortcuts();
        ShortcutInfoCompat shortcut = ShortcutManagerCompat.getDynamicShortcuts(RuntimeEnvironment.getApplication()).get(0);
        return shortcut.getIntent();
    }

    private static Intent deliver(Intent launch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier pages
        }
        // as HomeActivityDelegate registers it and hands the shortcut's intent on (getIntentScheme)
        IntentDispatcher.register("shortcut", new ShortcutHomeIntentHandler());
        IntentDispatcher.dispatch(launch);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            opened = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        return opened;
    }

    @Test
    public void signedInShortcutQueuesItsActionAndOpensTheVehicleHome() throws Exception {
        FeedSession.signIn("13800138471");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        IntQueue.getInstance().clear();
        Intent launch = launcherIntent();

        Intent opened = deliver(launch);
        assertEquals(launch.getIntExtra("shortcut_key", 0), IntQueue.getInstance().poll());
        assertNotNull("vehicle home not opened", opened);
        assertEquals("https://www.carmaker.example/vehicle/home/.html", opened.getStringExtra("web_url"));
    }

    @Test
    public void signedOutShortcutAsksToSignInAndIsDropped() throws Exception {
        AppContext.getInstance().getPreferenceStore().setLoggedIn(false);
        IntQueue.getInstance().clear();

        Intent opened = deliver(launcherIntent());
        assertEquals(IntQueue.EMPTY, IntQueue.getInstance().poll());
        assertNotNull("sign-in not opened", opened);
        assertEquals(LiLoginWebActivity.class.getName(), opened.getComponent().getClassName());
    }
}
