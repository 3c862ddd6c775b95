/*
 * Tests the event monitor through its singleton. A type 1 EventConfig rule opens its URL through
 * BaseApplication.defaultManager only once all of its listed keys are cached and its end event
 * arrives. The track parser turns a pair of JSON event lists into a duration and a result. The
 * tests share static state (the config list, the manager's cache and the default manager), so
 * tearDown resets all three after each one.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import app.buffer.SimpleTrackingEvent;
import app.router3.ResultCallback2;
import app.tracking.EventTrackParser;
import com.jalsania.base.base.BaseApplication;
import com.velveria.oc.m01.vehicle.util.monitir.model.EventModel;

import events.EventConfig;
import kotlin.Pair;
import routing.DefaultManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Vehicle event tracking: cached events, the rules that open a router with them, and the duration parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventMonitorManagerTest {
    /**
     * Every URL that the replacement router's openRoute receives, in call order. The first test
     * reads it to see whether the rule fired and with what.
     */
    private final List<String> opened = new ArrayList<>();

    /**
     * Replaces the app-wide router so that openRoute records the URL instead of navigating, and
     * jumpByRoute does nothing. It must run before any event is added.
     */
    private void route() {
        BaseApplication.defaultManager = new DefaultManager() {
            @Override public void jumpByRoute(Context ctx, String url, Map<String, String> map, ResultCallback2<Object> callback) { }
            @Override public void openRoute(String url) { opened.add(url); }
        };
    }

    /**
     * Builds a tracking event whose data map holds the value under "v". The assertions look for
     * that value in the opened URL.
     */
    private static SimpleTrackingEvent event(String key, String value) {
        Map<String, Object> data = new HashMap<>();
        data.put("v", value);
        return new SimpleTrackingEvent(key, data);
    }

    /**
     * Runs after every test, because the config list, the cache and the router outlive a single
     * test.
     */
    @After
    public void tearDown() {
        EventConfig.getConfigs().clear();
        EventMonitorManager.Companion.getInstance().clearCache();
        BaseApplication.defaultManager = null;
    }

    @Test
    public void endEventOpensTheRuleRouterWithTheCachedEvents() {
        route();
        EventConfig.getConfigs().add(new EventModel("unlock", 1, Arrays.asList("key_found"), "door_open",
                "https://m.example.com/track", true, true));
        EventMonitorManager manager = EventMonitorManager.Companion.getInstance();

        // door_open arrives before key_found is cached, so the rule does not fire yet.
        manager.addEvent(event("door_open", "early"));
        assertTrue(opened.isEmpty());   // type 1 waits until every listed key is cached

        manager.addEvent(event("key_found", "ble"));
        manager.addEvent(event("door_open", "now"));
        assertEquals(1, opened.size());
        String url = opened.get(0);
        // Traced: key_found=ble is cached, then door_open=now ends the rule. The query starts with
        // the listed key and also carries the end event's value and a timestamp.
        assertTrue(url, url.startsWith("https://m.example.com/track?key_found="));
        assertTrue(url, url.contains("ble") && url.contains("now") && url.contains("timestamp"));
        assertNull(manager.getEventBucket("key_found"));   // endRemove clears the listed keys
        assertNotNull(manager.getEventBucket("door_open"));
    }

    @Test
    public void durationIsEndTimeMinusStartTime() {
        // The pair holds the start list and the end list as JSON. The duration is the end Time
        // minus the start Time, 1500 - 1000 = 500. The result is "ok", taken from e's data; the x
        // entry before it carries no data.
        ArrayMap<String, String> track = EventTrackParser.INSTANCE.buildTrack(new Pair<>(
                "[{\"key\":\"s\",\"data\":{\"Time\":1000,\"Result\":\"\"}}]",
                "[{\"key\":\"x\"},{\"key\":\"e\",\"data\":{\"Time\":1500,\"Result\":\"ok\"}}]"));
        assertEquals("500", track.get("duration"));
        assertEquals("ok", track.get("result"));
        // A null start list yields null rather than a partial map.
        assertNull(EventTrackParser.INSTANCE.buildTrack(new Pair<>(null, "[]")));
    }
}
