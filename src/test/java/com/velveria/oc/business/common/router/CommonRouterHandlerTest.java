/*
 * Drives CommonRouterHandler's methods the way the router does. route builds a URL ending in the
 * method name and wraps it with the parameters in an IRouterResult, whose config item names the
 * handler class and method. It hands this to a fresh MethodRouterInterceptor and returns whether
 * the route was handled. Each test then checks the effect: an intent in the shadow application's
 * started activities, an event on the default EventBus, or an object stored on BackendServer.
 * Before each test the instance state is set to 1, so opened screens are not treated as a process
 * restored without the launcher.
 */
package com.velveria.oc.business.common.router;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.reactnative.ReactTranslucentActivity;
import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.start.AppTestRunner;

import app.state.InstanceState;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.ActivatedDevice;
import stubs.backend.BackendServer;

import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The common routes (CommonRouterHandler) as the router runs a configured route method, from the app's start. */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class CommonRouterHandlerTest {

    /**
     * The Robolectric application; started intents are read from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher has run: screens opened now are not taken for a process restored without it. */
    @Before
    public void launched() {
        InstanceState.getInstance().setState(1);
    }

    private boolean route(String method, Map<String, String> params) {
        // The method name is the last path segment and is also passed in the config item.
        String url = "https://www.vendor.example/app/common/" + method;
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(app, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("common", null, CommonRouterHandler.class.getName(), method, "", null, null, null)));
        // True means the interceptor handled the URL.
        return interceptor.onInterceptor(url, null);
    }

    @Test
    public void callPhoneOpensTheDialerWithTheNumber() {
        Map<String, String> params = new HashMap<>();
        params.put("servicePhoNum", "4006868000");
        assertTrue(route("callPhone", params));
        Intent dial = shadowOf(app).getNextStartedActivity();
        // The number becomes a tel: URI on an ACTION_DIAL intent, which opens the dialer rather
        // than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4006868000", dial.getDataString());
    }

    @Test
    public void callPhoneWithoutANumberOpensNothing() {
        // A missing number still counts as handled, but no activity is started.
        assertTrue(route("callPhone", new HashMap<>()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openSettingOpensTheAppsDetailsPage() {
        assertTrue(route("openSetting", new HashMap<>()));
        Intent settings = shadowOf(app).getNextStartedActivity();
        // Opens the system details page for this app's own package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void rnRouterOpenOpensTheNamedReactPageWithItsParameters() throws Exception {
        // A resumed FragmentActivity is set up before routing, and the started intent is read with
        // nextStarted.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Map<String, String> params = new HashMap<>();
        params.put("moduleName", "OrderList");
        params.put("windowIsTranslucent", "false");
        params.put("params", "{\"tab\":\"unpaid\"}");
        assertTrue(route("rnRouterOpen", params));
        Intent page = nextStarted(app);
        // With windowIsTranslucent "false", the opaque React activity is used. The module name
        // travels as _React_Component_, and the params JSON is unpacked into the _React_Param_
        // bundle.
        assertEquals(LXReactActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("OrderList", page.getStringExtra("_React_Component_"));
        assertEquals("unpaid", page.getBundleExtra("_React_Param_").getString("tab"));

        params.put("windowIsTranslucent", "true");
        assertTrue(route("rnRouterOpen", params));
        // The same route with "true" starts the translucent React activity.
        assertEquals(ReactTranslucentActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void openShareOpensTheSharePageOverTheTopScreen() throws Exception {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Map<String, String> params = new HashMap<>();
        params.put("title", "Spring drive");
        params.put("desc", "Join us");
        params.put("imgUrlEncode", "https://img.example/1.png");
        params.put("urlEncode", "https://www.vendor.example/app/activity/1.html");
        params.put("miniPath", "pages/activity?id=1");
        params.put("showMiniPath", "1");
        params.put("providers", "wechat");
        assertTrue(route("openShare", params));
        Intent page = nextStarted(app);
        // The share page opens in the translucent React activity, as component SharePage of the
        // common bundle.
        assertEquals(ReactTranslucentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("SharePage", page.getStringExtra("_React_Component_"));
        assertEquals("common", page.getStringExtra("bundle"));
        Bundle data = page.getBundleExtra("_React_Param_");
        // The share item arrives as a JSON string under "data". Its link comes from the urlEncode
        // parameter.
        JSONObject item = new JSONObject(data.getString("data"));
        assertEquals("Spring drive", item.getString("title"));
        assertEquals("https://www.vendor.example/app/activity/1.html", item.getString("link"));
    }

    @Test
    public void openShareMissingAFieldIsNotHandled() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        Map<String, String> params = new HashMap<>();
        params.put("title", "Spring drive");
        // With only a title given, openShare reports the route as not handled.
        assertFalse(route("openShare", params));
    }

    /** The home shell's receivers of the two tab routes (HomeEventBusDelegate's tags). */
    public static class HomeTabs {
        final AtomicReference<Map<String, Object>> mall = new AtomicReference<>();
        final AtomicReference<Map<String, Object>> mine = new AtomicReference<>();

        @Subscriber(tag = "router_mall")
        public void onMall(Map<String, Object> params) {
            mall.set(params);
        }

        @Subscriber(tag = "router_mine")
        public void onMine(Map<String, Object> params) {
            mine.set(params);
        }
    }

    @Test
    public void goMallHomeAndGoMineTellTheHomeWhichTabToShow() {
        HomeTabs home = new HomeTabs();
        // Registered on the default bus, which is shared across tests, so the finally block
        // unregisters it.
        EventBus.getDefault().register(home);
        try {
            Map<String, String> params = new HashMap<>();
            params.put("channelIndex", "2");
            assertTrue(route("goMallHome", params));
            // Events are read only after idling the main looper, so delivery is expected to go
            // through it.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("2", home.mall.get().get("channelIndex"));
            // Only the mall tag received the channelIndex map.
            assertNull(home.mine.get());

            assertTrue(route("goMine", new HashMap<>()));
            shadowOf(Looper.getMainLooper()).idle();
            // goMine with no parameters still delivers an event, with an empty map.
            assertTrue(home.mine.get().isEmpty());
        } finally {
            EventBus.getDefault().unregister(home);
        }
    }

    @Test
    @Config(instrumentedPackages = "com.jalsania.apigetway.utils")   // ApiUtils (the device id) loads a native library
    public void uploadPutsTheZippedLogsInTheLogBucket() throws Exception {
        // The device is activated first, so the token store holds a device id for the object key.
        ActivatedDevice.activate();
        String deviceId = UserManager.getInstance().getTokenStore().getDeviceId();
        // External storage is marked as mounted before the log file is written under the app's
        // external files dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File log = new File(app.getExternalFilesDir(null), "log/app.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "E/BleKey: connect timeout".getBytes(StandardCharsets.UTF_8));

        assertTrue(route("upload", new HashMap<>()));
        // Polls up to 250 times, idling the main looper 20 ms and sleeping 20 ms each time, until
        // the log bucket holds an object.
        for (int i = 0; i < 250 && BackendServer.storedObjects("lixiangzhizao-app-log").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        List<String> stored = BackendServer.storedObjects("lixiangzhizao-app-log");
        assertEquals(1, stored.size());
        // Exactly one object is stored, under the log prefix and this device's id, and its key
        // ends in ".zip".
        assertTrue(stored.get(0), stored.get(0).startsWith("lixiangzhizao_app_log/" + deviceId + "/") && stored.get(0).endsWith(".zip"));
        String url = BackendServer.baseUrl() + "/v1/lixiangzhizao-app-log/" + stored.get(0);
        StringBuilder entries = new StringBuilder();
        // Downloads the stored zip and joins each entry as name=content so one string can be
        // checked.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(BackendServer.storedObject(url)))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                entries.append(e.getName()).append('=').append(new String(zip.readAllBytes(), StandardCharsets.UTF_8)).append(';');
            }
        }
        // The zip holds app.log with exactly the line that was written.
        assertTrue(entries.toString(), entries.toString().contains("app.log=E/BleKey: connect timeout"));
    }
}
