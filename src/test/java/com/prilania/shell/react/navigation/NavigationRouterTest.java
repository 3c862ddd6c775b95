package com.prilania.shell.react.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.prilania.android.util.android.AppContextHolder;
import com.prilania.shell.react.router.LXRouterDispatcher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rj.ActivationHelper;

/**
 * NavigationRouter (React shell navigation): a link goes through the universal link and is opened
 * by its kind; a function link reaches the dispatcher registered for its host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationRouterTest {

    /** A router dispatcher as the app registers them: path /openDoor -> invokeOpenDoor. */
    public static class Garage {
        public void invokeOpenDoor(JSONObject args, Function2<JSONObject, Throwable, Unit> callback) throws Exception {
            callback.invoke(new JSONObject().put("opened", args.getString("door")), null);
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app, false);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ReactMiniappMode", "Server").commit();
        ActivationHelper.activate(app);
    }

    private Object[] open(String url, JSONObject params) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        NavigationRouter.openUrl(url, params, (value, error) -> {
            result.set(new Object[]{value, error});
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer for " + url, result.get());
        return result.get();
    }

    @Test
    public void functionLinkRunsTheDispatcherOfItsHost() throws Exception {
        LXRouterDispatcher.INSTANCE.register("garage", new Garage());
        Object[] answer = open("function://garage/openDoor", new JSONObject().put("door", "left"));
        assertNull(answer[1]);
        assertEquals("left", ((JSONObject) answer[0]).getString("opened"));
    }

    @Test
    public void reactLinkWithoutAnyBundleReportsTheError() throws Exception {
        Object[] answer = open("react://carlife/Home", new JSONObject());
        assertNull(answer[0]);
        assertTrue(((Throwable) answer[1]).getMessage().contains("carlife"));
    }
}
