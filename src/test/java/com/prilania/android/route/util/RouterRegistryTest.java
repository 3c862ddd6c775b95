/*
 * Tests RouterRegistry dispatch. A delegate registered with addDelegate maps a URL's encoded path
 * to a RouteEntry, and route invokes that entry's method on its handler with the query parameters.
 * A URL whose path the delegate does not match is expected to be refused.
 */
package com.prilania.android.route.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.router3.RouteEntry;
import app.router3.RouteMethod;
import app.router3.RouterHandler;

/** Router V2: an internal URL is dispatched to the @RouteMethod its delegate names, with the URL's query parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterRegistryTest {

    public static class DemoHandler implements RouterHandler {
        /**
         * Every params map the route method receives, in call order, so the test can count calls
         * and read their values.
         */
        final List<Map<String, String>> calls = new ArrayList<>();

        @RouteMethod
        public void openDemo(Context context, String url, Map<String, String> params) {
            calls.add(params);
        }
    }

    @Test
    public void internalUrlReachesTheRouteMethod() throws Exception {
        DemoHandler handler = new DemoHandler();
        // Holds the handler, the reflected openDemo method and its path; the last argument is left
        // null.
        RouteEntry entry = new RouteEntry(handler,
                DemoHandler.class.getMethod("openDemo", Context.class, String.class, Map.class),
                "/router.example/demo/open", null);
        // The delegate returns the entry only for an exact encoded path match, and null otherwise.
        RouterRegistry.addDelegate((context, httpUrl) ->
                httpUrl.encodedPath().equals("/router.example/demo/open") ? entry : null);
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(RouterRegistry.route(context, "https://app.carmaker.example/router.example/demo/open?orderId=42&from=push"));
        assertEquals(1, handler.calls.size());
        assertEquals("42", handler.calls.get(0).get("orderId"));
        assertEquals("push", handler.calls.get(0).get("from"));

        // Same host and query but a different path: the delegate returns null, route returns false
        // and the handler is not called again.
        assertFalse(RouterRegistry.route(context, "https://app.carmaker.example/pages/demo/open?orderId=42"));
        assertEquals(1, handler.calls.size());
    }
}
