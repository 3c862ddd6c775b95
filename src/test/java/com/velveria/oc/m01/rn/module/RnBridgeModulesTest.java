/*
 * Exercises the app's React Native bridge modules directly, each built on one BridgeReactContext
 * over the running application, and checks what they hand back through promises or callbacks. The
 * checks cover a gateway request and its 404 error envelope, device info for a guest, distance and
 * location answers, permission states, image data saved to a file, a toast, the exception hooks
 * and the clipboard. Answers often arrive on other threads or are posted to the main looper. Most
 * checks therefore go through await, which alternates advancing the looper with real sleeps until
 * an answer lands.
 */
package com.velveria.oc.m01.rn.module;

import static com.velveria.oc.m01.start.Screens.feedFix;
import static com.velveria.oc.m01.start.Screens.gpsFix;
import static com.velveria.oc.m01.start.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.velveria.oc.m01.start.AppTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import app.state.InstanceState;
import privacy.PrivacyProtocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The bridge modules the app registers for its React pages (LXNativeRNModule network and
 * toast, LXAPPRNModule route answer, device info, permission checks (location, background location, GPS switch) and image data,
 * LXLocationRNModule, LXUtilsRNModule's location; the RN exception hooks), called as the bridge calls them after
 * MainApplication started; requests reach the backend stand-in.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class RnBridgeModulesTest {

    /**
     * Both fields are created per test instance; the context wraps the started MainApplication and
     * is shared by every module built in one test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext context = new BridgeReactContext(app);

    /** A promise as the bridge hands it; the answer is {resolved value} or {null, rejection}. */
    private static PromiseImpl promise(AtomicReference<Object[]> answer) {
        // Resolve stores a one-element array and reject a two-element array with null first, so
        // the array length tells which path ran; a rejection with no arguments is recorded as
        // "rejected".
        return new PromiseImpl(args -> answer.set(new Object[]{args.length > 0 ? args[0] : null}),
                args -> answer.set(new Object[]{null, args.length > 0 ? args[0] : "rejected"}));
    }

    /**
     * Polls up to 300 rounds, each advancing the main looper's clock by 20 ms and sleeping 20 ms
     * of real time, so posted tasks and background threads both get about six seconds before it
     * fails with "no answer".
     */
    private static Object[] await(AtomicReference<Object[]> answer) throws InterruptedException {
        for (int i = 0; i < 300 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    @Test
    public void nativeRequestFetchesThroughTheGatewayAndHandsOnARefusal() throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        ReadableMap query = JavaOnlyMap.of("level", "2", "keyword", "hang");
        new LXNativeRNModule(context).request("/mall-api/v1-0/regions/search", "GET", query, false, false, promise(answer));
        Object[] result = await(answer);
        // A length of one means the promise resolved; the value is the raw JSON string whose data
        // array holds the matching regions.
        assertEquals(1, result.length);
        JSONArray regions = new org.json.JSONObject((String) result[0]).getJSONArray("data");
        assertEquals(1, regions.length());
        assertTrue(regions.getJSONObject(0).toString().contains("杭州市"));

        // a refused call (HTTP 404: no service answers the path) reaches JS as its error envelope, as the gateway reports 4xx
        AtomicReference<Object[]> failed = new AtomicReference<>();
        new LXNativeRNModule(context).request("/mall-api/v1-0/no-such-service", "GET", null, false, false, promise(failed));
        // Reading index 0 as a string shows the 404 also comes through resolve: a rejection would
        // leave null there, and the JSONObject constructor would fail.
        org.json.JSONObject refusal = new org.json.JSONObject((String) await(failed)[0]);
        assertEquals(404, refusal.getInt("code"));
        assertTrue(refusal.getString("msg"), refusal.getString("msg").contains("no-such-service"));
    }

    @Test
    public void deviceInfoDescribesTheAppAndAGuestUser() throws Exception {
        AtomicReference<ReadableMap> info = new AtomicReference<>();
        new LXAPPRNModule(context).deviceInfo(args -> info.set((ReadableMap) args[0]));
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("Android", info.get().getString("platform"));
        assertEquals(version, info.get().getString("appVersion"));
        // The test signs no one in, so hadLogin is false and carOwner is the string "0".
        assertFalse(info.get().getBoolean("hadLogin"));
        assertEquals("0", info.get().getString("carOwner"));
    }

    @Test
    public void calcDistanceMeasuresBetweenTwoPlacesAndZeroWithoutOne() {
        LXLocationRNModule module = new LXLocationRNModule(context);
        ReadableMap beijing = JavaOnlyMap.of("latitude", 39.904989, "longitude", 116.405285);
        ReadableMap shanghai = JavaOnlyMap.of("latitude", 31.231706, "longitude", 121.472644);
        // The two points are about 1,070 km apart, and the 1,050–1,090 km window leaves room for
        // the module's distance formula; a null second point returns 0 instead of failing.
        double metres = module.calcDistance(beijing, shanghai);
        assertTrue(String.valueOf(metres), metres > 1_050_000 && metres < 1_090_000);
        assertEquals(0.0, module.calcDistance(beijing, null), 0.0);
    }

    @Test
    public void getLocationAnswersThePhonesPosition() throws Exception {
        // The user accepted the privacy protocol; location is on and permitted; the phone's GPS has a fix.
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        // Resuming the host with a live activity gives the context a current activity before
        // getLocation runs.
        context.onHostResume(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        Location fix = gpsFix(31.2304, 121.4737);
        AtomicReference<Object[]> answer = new AtomicReference<>();
        new LXUtilsRNModule(context).getLocation(promise(answer));
        // feedFix is given a condition to stop on, so it keeps supplying the GPS position until
        // the promise holds an answer.
        feedFix(fix, () -> !(answer.get() == null));
        // AMap's position (GCJ-02, a few hundred metres off the GPS fix).
        ReadableMap location = ((ReadableMap) await(answer)[0]).getMap("location");
        // A 0.01 degree tolerance, roughly a kilometre, absorbs the converted position's offset
        // from the raw GPS position.
        assertEquals(31.2304, Double.parseDouble(location.getString("latitude")), 0.01);
        assertEquals(121.4737, Double.parseDouble(location.getString("longitude")), 0.01);
    }

    @Test
    public void routeToNativeAnswersMinusOneForAnEmptyLink() throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // An empty link answers code "-1" through resolve and must start no activity.
        new LXAPPRNModule(context).routeToNative("", promise(answer));
        assertEquals("-1", new org.json.JSONObject((String) await(answer)[0]).getString("code"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void checkPermissionTellsLocationFromBackgroundLocationAndFollowsTheGpsSwitch() throws Exception {
        InstanceState.getInstance().setState(1);
        Robolectric.buildActivity(com.jalsania.base.base.BaseSupportActivity.class).setup();
        // Only fine and coarse location are granted, so LOCATION reads granted while
        // BACKGROUND_LOCATION, never granted, reads denied.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LXAPPRNModule module = (LXAPPRNModule) new com.velveria.oc.m01.rn.RNModulePackage().getModule("LXAPPRNModule", context);
        AtomicReference<Object[]> location = new AtomicReference<>();
        AtomicReference<Object[]> background = new AtomicReference<>();
        module.checkPermission("LOCATION", promise(location));
        module.checkPermission("BACKGROUND_LOCATION", promise(background));
        assertEquals("granted", await(location)[0]);
        assertEquals("denied", await(background)[0]);

        // the GPS switch follows the location providers (GpsPresenter)
        android.location.LocationManager locations = app.getSystemService(android.location.LocationManager.class);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        AtomicReference<Object[]> off = new AtomicReference<>();
        module.checkPermission("GPS_SWITCH", promise(off));
        assertEquals("denied", await(off)[0]);
        // With GPS still off, enabling only the network provider turns GPS_SWITCH to granted, so
        // either provider being on counts as the switch being on.
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        AtomicReference<Object[]> on = new AtomicReference<>();
        module.checkPermission("GPS_SWITCH", promise(on));
        assertEquals("granted", await(on)[0]);
    }

    @Test
    public void imageDataIsSavedAndMeasured() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 30×20 PNG is wrapped as a base64 data URL, the form the module parses. Its width
        // and height come back as strings, and url names the saved, non-empty file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(30, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        String data = "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        LXAPPRNModule module = (LXAPPRNModule) new com.velveria.oc.m01.rn.RNModulePackage().getModule("LXAPPRNModule", context);
        AtomicReference<Object[]> answer = new AtomicReference<>();
        module.getImageInfoWithImageData(data, args -> answer.set(args));
        ReadableMap info = (ReadableMap) await(answer)[0];
        assertEquals("30", info.getString("width"));
        assertEquals("20", info.getString("height"));
        assertTrue(new java.io.File(info.getString("url")).length() > 0);
    }

    @Test
    public void showToastShowsTheMessage() throws Exception {
        new LXNativeRNModule(context).showToast("保存成功");
        // Polls like await, but for at most 50 rounds, until Robolectric records a toast.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull(ShadowToast.getLatestToast());
        // texts collects the text inside the toast's view, so this checks that the message itself
        // was shown.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("保存成功"));
    }

    @Test
    public void exceptionHooksTrackRnErrorsButLeaveThemToReactNativeWhileTheSwitchIsOff() {
        String unregistered = "Module AppRegistry is not a registered callable module (calling runApplication)";
        // isNoRegistered picks out only the AppRegistry not-registered message. Both hooks return
        // false even for it, so they leave the error to React Native rather than consume it.
        assertTrue(rnexception.BatchUploadCallback.isNoRegistered(unregistered));
        assertFalse(rnexception.BatchUploadCallback.isNoRegistered("undefined is not an object"));
        assertFalse(com.prilania.android.reactnative.exception.CatalystInstanceImplHook.onNativeException(null, new RuntimeException(unregistered)));
        assertFalse(com.prilania.android.reactnative.exception.ExceptionsManagerModuleHook.reportException(null,
                JavaOnlyMap.of("message", unregistered, "isFatal", true)));
    }

    @Test
    public void clipboardTextIsEmptyWhenTheCopiedItemIsALink() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // A raw URI clip carries no text, so getClipboardText answers an empty string rather than
        // the URI.
        clipboard.setPrimaryClip(ClipData.newRawUri("photo", Uri.parse("content://media/external/images/media/7")));
        AtomicReference<Object> text = new AtomicReference<>();
        new LXAPPRNModule(context).getClipboardText(args -> text.set(args[0]));
        assertEquals("", text.get());
    }
}
