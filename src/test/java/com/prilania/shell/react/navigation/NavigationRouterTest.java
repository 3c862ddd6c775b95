package com.prilania.shell.react.navigation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.prilania.android.util.android.AppContextHolder;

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
import rj.ActivationHelper;

/**
 * NavigationRouter (React shell navigation): a link goes through the universal link and is opened
 * by its kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationRouterTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app, false);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ReactMiniappMode", "Server").commit();
        ActivationHelper.activate(app);
    }

    private Object[] open(String url, JSONObject params) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        // The callback receives a value and an error, kept together in one array so a null value
        // is told apart from no answer yet.
        NavigationRouter.openUrl(url, params, (value, error) -> {
            result.set(new Object[]{value, error});
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The assertion fails with the url if nothing came back within the wait.
        assertNotNull("no answer for " + url, result.get());
        return result.get();
    }

    @Test
    public void reactLinkWithoutAnyBundleReportsTheError() throws Exception {
        Object[] answer = open("react://carlife/Home", new JSONObject());
        // There is no value, and the error names the missing bundle.
        assertNull(answer[0]);
        assertTrue(((Throwable) answer[1]).getMessage().contains("carlife"));
    }
}
