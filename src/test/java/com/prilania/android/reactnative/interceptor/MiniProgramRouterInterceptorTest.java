/*
 * Tests MiniProgramRouterInterceptor and MiniProgramService.parseRouterUrl under a minimal
 * BaseApplication. route builds a fresh interceptor per URL, configures it with the URL and a page
 * name, and asks it to intercept. It then idles the main looper so any answer reaches results. One
 * test checks which routes are claimed and answered; the other checks how a /miniapp path splits
 * into program, component and screen.
 */
package com.prilania.android.reactnative.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.jalsania.base.base.BaseApplication;
import com.prilania.android.reactnative.miniprogram.modle.RouterMiniAppBean;
import com.prilania.android.reactnative.miniprogram.service.MiniProgramService;
import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.util.android.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Router interceptors: MiniProgramRouterInterceptor, called as RouterManagerV2 calls it
 * (setConfigData, then onInterceptor), claims only "/miniapp/..." routes and answers the router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MiniProgramRouterInterceptorTest.App.class)
public class MiniProgramRouterInterceptorTest {

    /**
     * Overrides init with an empty body; setUp initialises AppContextHolder instead.
     */
    public static class App extends BaseApplication {
        @Override public void init() { }
    }

    /**
     * Collects every answer across all route calls in one test. JUnit builds a new test instance
     * per test, so each test starts with the list empty.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), false);   // as the Application does
    }

    private boolean route(String url, String pageName) {
        MiniProgramRouterInterceptor interceptor = new MiniProgramRouterInterceptor();
        // The page name is the only config value that varies; it is what sets an "rn/RNPageView"
        // route apart from a plain miniapp one.
        RouterConfigItem item = new RouterConfigItem(pageName, null, "", "", "", null, null, null);
        interceptor.setConfigData(RuntimeEnvironment.getApplication(), new IRouterResult(new RouterOptions(url, new HashMap<>()), item));
        boolean claimed = interceptor.onInterceptor(url, results::add);
        // Answers posted to the main looper arrive before route returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return claimed;
    }

    @Test
    public void onlyMiniProgramRoutesAreClaimed() {
        assertFalse(route("https://m.example.com/community/detail?id=1", "community/detail"));
        // a route already aimed at the RN page is left to the router
        assertFalse(route("https://m.example.com/miniapp/shop/Home", "rn/RNPageView"));
        // Neither declined route sent an answer.
        assertTrue(results.isEmpty());

        // a mini-program route naming no program is claimed and answered with a failure
        assertTrue(route("https://m.example.com/miniapp", "miniapp"));
        assertEquals(1, results.size());
        assertTrue(results.get(0).toString().contains("\"code\":\"-1\""));
    }

    @Test
    public void routePathNamesProgramComponentAndScreen() {
        MiniProgramService service = new MiniProgramService();
        RouterMiniAppBean bean = service.parseRouterUrl("https://m.example.com/miniapp/shop/Home/detail?id=7");
        assertEquals("shop", bean.getAppName());
        assertEquals("Home", bean.getComponentName());
        // The segment after the component becomes the screen parameter, and query pairs such as
        // id=7 join the same map.
        assertEquals("detail", bean.getParameters().get("screen"));
        assertEquals("7", bean.getParameters().get("id"));
        // a screen given in the query wins over the third segment
        assertEquals("list", service.parseRouterUrl("https://m.example.com/miniapp/shop/Home/detail?screen=list")
                .getParameters().get("screen"));
        // miniapp must be the first path segment; here it is the second, so parsing gives null.
        assertNull(service.parseRouterUrl("https://m.example.com/shop/miniapp/Home"));
    }
}
