/*
 * Resolves urls through ActivationHelper.universalLink() and checks the LinkModel each one
 * becomes. setUp initialises the app context holder, stores the miniapp mode preference and
 * activates the helper, in that order, before any url is resolved. resolve() hands a url to
 * processUrl, then pumps the main looper until the callback stores a model, because the answer is
 * delivered on the main thread.
 */
package com.prilania.shell.react.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.prilania.android.util.android.AppContextHolder;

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
 * React shell's universal link: a url given to ActivationHelper.universalLink() runs the
 * interceptor chain and comes back, on the main thread, as a LinkModel telling how it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniversalLinkTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app, false);
        // commit() writes synchronously, so the mode is stored before activate() runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ReactMiniappMode", "Server").commit();
        ActivationHelper.activate(app);
    }

    private LinkModel resolve(String url) throws InterruptedException {
        AtomicReference<LinkModel> result = new AtomicReference<>();
        // The second argument is passed as null; the callback is a Kotlin function returning Unit,
        // hence Unit.INSTANCE.
        ActivationHelper.universalLink().processUrl(url, null, model -> {
            result.set(model);
            return Unit.INSTANCE;
        });
        // The loop runs at most 500 rounds of 10 ms, about 5 s; each round idles the main looper
        // so a posted answer gets delivered.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer for " + url, result.get());
        return result.get();
    }

    @Test
    public void wrapperLinkOpensItsRouterTargetAsWebPage() throws Exception {
        LinkModel model = resolve("https://s.wrapper-one.example/go?router=https%3A%2F%2Fwww.example.com%2Fnews%3Fid%3D7");
        assertEquals(LinkModelType.WEB_VIEW, model.getType());
        assertEquals("https://www.example.com/news?id=7", model.getUrl());
        assertNull(model.getError());
    }

    @Test
    public void reactLinkNamesBundleAndModuleAndFailsWithoutAnyBundleVersion() throws Exception {
        // The path splits into bundle "carlife" and module "Home", and the query becomes a map
        // holding from = push.
        LinkModel model = resolve("react://carlife/Home?from=push");
        assertEquals(LinkModelType.REACT_VIEW, model.getType());
        assertEquals("carlife", model.getBundleName());
        assertEquals("Home", model.getModuleName());
        assertEquals("push", model.getQueries().get("from"));
        // With no bundle version present, the model still gets its type, names and bundle ref, and
        // its error names the missing bundle.
        assertNotNull(model.getBundleRef());
        assertTrue(model.getError().getMessage().contains("carlife"));
    }

    @Test
    public void scriptLinkIsRefused() throws Exception {
        // A javascript: url yields an error and no type at all.
        LinkModel model = resolve("javascript:alert(1)");
        assertNotNull(model.getError());
        assertNull(model.getType());
    }
}
