package com.prilania.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.prilania.shell.react.navigation.NavigationRouter;
import com.velveria.oc.m01.start.AppTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import privacy.PrivacyProtocol;

/**
 * The shell's route dispatchers (mall, car sale / test, system,
 * media prefetch, account, album, message, service, HTML), from the
 * app's start: MainApplication activates the React shell, which registers them; a function://
 * link runs the dispatcher of its host, which opens its page through the universal link.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class ShellRouteDispatchTest {

    @Test
    public void testRouteOpensItsWebPage() throws Exception {
        // The answer carries no error, and its result is an empty JSONObject.
        Object[] answer = open("function://test/VRDemo");
        assertNull(answer[1]);
        assertEquals(0, ((JSONObject) answer[0]).length());
    }

    @Test
    public void htmlCarDetailOpensTheCarPageOnTheWebHost() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // urlQuery is appended exactly as given, leading ampersand included, after the page's own
        // type=2, giving ...one.html?type=2&productId=p7.
        Object[] answer = open("function://html/CarDetail", new JSONObject().put("urlQuery", "&productId=p7"));
        assertNull(answer[1]);
        Intent web = null;
        // The web page may start after the answer has arrived, so the test keeps idling and
        // sleeping for up to about four seconds until it shows up.
        for (int i = 0; i < 100 && web == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            web = started(com.velveria.oc.m01.web.LiWebActivity.class);
            Thread.sleep(20);
        }
        // The URL is read from the url extra, or from web_url when url is absent.
        String url = web.getStringExtra("url") != null ? web.getStringExtra("url") : web.getStringExtra("web_url");
        assertEquals("https://www.automaker.example/product/one.html?type=2&productId=p7", url);
    }

    @Test
    public void mallCarSaleRouteRequestsTheCarSaleMiniApp() throws Exception {
        // No carsale bundle is installed in the test: the page request fails on that bundle.
        Object[] answer = open("function://mall/CarSale");
        assertNull(answer[0]);
        // The error's message is used as the assertion message, so a failing run prints it.
        assertTrue(((Throwable) answer[1]).getMessage(), ((Throwable) answer[1]).getMessage().contains("carsale"));
    }

    @Test
    public void systemCopyTextPutsTheTextOnTheClipboard() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // On success, the text should be the first item of the primary clip, and the result should
        // say success true.
        Object[] answer = open("function://system/CopyText", new JSONObject().put("text", "LX-VIN-0042"));
        assertNull(answer[1]);
        assertTrue(((JSONObject) answer[0]).getBoolean("success"));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("LX-VIN-0042", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void mediaPrefetchWithoutUrlIsRefused() throws Exception {
        // The params carry a crc but no url. The route answers with an IllegalArgumentException
        // whose message names url, and with no result.
        Object[] answer = open("function://media/Prefetch", new JSONObject().put("crc", "abc"));
        assertNull(answer[0]);
        assertTrue(answer[1] instanceof IllegalArgumentException);
        assertTrue(((Throwable) answer[1]).getMessage().contains("url"));
    }

    @Test
    public void accountVisitorModeOpensHomeInPlaceOfThePage() throws Exception {
        // The current page is kept so the test can check that the visitor-mode route finishes it
        // after starting HomeActivity.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] answer = open("function://account/InitVistorMode");
        assertNull(answer[1]);
        assertNotNull(started(com.velveria.oc.business.home.ui.HomeActivity.class));
        assertTrue(page.isFinishing());
    }

    @Test
    public void accountLoginWithoutAReactPageIsRefused() throws Exception {
        // No page is built in this test, and the Login route answers with an IllegalStateException
        // instead of a result.
        Object[] answer = open("function://account/Login", new JSONObject().put("registerActionCode", "108"));
        assertNull(answer[0]);
        assertTrue(answer[1] instanceof IllegalStateException);
    }

    @Test
    public void albumCloseFinishesOnlyThePagesOfItsRequest() throws Exception {
        // Two pages carry different requestId extras. Closing req-7 reports closedCount 1, and
        // only the page holding req-7 should end up finishing.
        Activity mine = Robolectric.buildActivity(Activity.class, new Intent().putExtra("requestId", "req-7")).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class, new Intent().putExtra("requestId", "req-8")).setup().get();
        Object[] answer = open("function://album/Close", new JSONObject().put("requestId", "req-7"));
        assertNull(answer[1]);
        assertEquals(1, ((JSONObject) answer[0]).getInt("closedCount"));
        // Idling runs anything the close posted to the main looper before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.isFinishing());
        assertFalse(other.isFinishing());
    }

    @Test
    public void messageChatOpensThePrivateChatWithThePeer() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // imId from the params should come out as the userId extra of the PrivateChatActivity
        // intent.
        Object[] answer = open("function://message/IMChatting", new JSONObject().put("imId", "acc-42"));
        assertNull(answer[1]);
        Intent chat = started(com.velveria.oc.m01.yx.chat.PrivateChatActivity.class);
        assertEquals("acc-42", chat.getStringExtra("userId"));
    }

    @Test
    public void messageGroupChatIsRefusedWithoutAGroupScreen() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        Object[] answer = open("function://message/MaintainGroupChatting", new JSONObject().put("sessionId", "team-1"));
        assertNull(answer[0]);
        // Here the UnsupportedOperationException is the cause of the reported error, not the error
        // itself.
        assertTrue(((Throwable) answer[1]).getCause() instanceof UnsupportedOperationException);
    }

    @Test
    public void serviceChargeDetailRequestsTheChargeMiniApp() throws Exception {
        // The order's page is the charge mini-app's: no evvarex bundle is installed in the test, so the request fails on it.
        Object[] answer = open("function://service/ChargeingDetailView", new JSONObject().put("orderNo", "42"));
        assertNull(answer[0]);
        assertTrue(((Throwable) answer[1]).getMessage(), ((Throwable) answer[1]).getMessage().contains("evvarex"));
    }

    @Test
    public void serviceChargeOperateWithLocationOffOpensNothing() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // With both the GPS and network providers off, the route answers opened false with reason
        // location_service_disabled, and no error.
        android.location.LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        Object[] answer = open("function://service/ChargeOperate");
        assertNull(answer[1]);
        assertFalse(((JSONObject) answer[0]).getBoolean("opened"));
        assertEquals("location_service_disabled", ((JSONObject) answer[0]).getString("reason"));
    }

    @Test
    public void serviceChargeOperateOpensTheChargePageAtThePhonesPosition() throws Exception {
        // The user accepted the privacy protocol; location is on and permitted; the phone's GPS has a fix.
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // A GPS location at 31.2304, 121.4737 is built here. It is delivered below, together with
        // a condition that the answer has been set.
        android.location.Location fix = com.velveria.oc.m01.start.Screens.gpsFix(31.2304, 121.4737);
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // openUrl is called directly, not through open, because open would wait for the answer
        // before the location could be delivered.
        NavigationRouter.openUrl("function://service/ChargeOperate", new JSONObject(), (result, error) -> {
            answer.set(new Object[]{result, error});
            return Unit.INSTANCE;
        });
        com.velveria.oc.m01.start.Screens.feedFix(fix, () -> answer.get() != null);
        // Located: the charge mini-app is asked for (no evvarex bundle is installed in the test, so the request fails on it).
        assertNotNull("no answer", answer.get());
        assertNull(answer.get()[0]);
        assertTrue(((Throwable) answer.get()[1]).getMessage(), ((Throwable) answer.get()[1]).getMessage().contains("evvarex"));
        // The position AMap reported (GCJ-02, a few hundred metres off the GPS fix) is the one kept.
        com.velveria.oc.m01.common.location.bean.LocationData kept = com.velveria.oc.m01.model.UserManager.getInstance().getLocation();
        // A tolerance of 0.01 degrees, about a kilometre in latitude, accepts the GCJ-02 offset of
        // the kept position.
        assertEquals(31.2304, Double.parseDouble(kept.getLatitude()), 0.01);
        assertEquals(121.4737, Double.parseDouble(kept.getLongitude()), 0.01);
    }

    @Test
    public void serviceChargeOperateLocatesNothingBeforeThePrivacyConsent() throws Exception {
        // Location is on and permitted, but the user has not accepted the privacy protocol: AMap gets no consent.
        PrivacyProtocol.setPrivacyProtocolAccepted(false);
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // Permissions are granted and GPS is on, so the missing privacy consent is the only thing
        // that differs from the test above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        NavigationRouter.openUrl("function://service/ChargeOperate", new JSONObject(), (result, error) -> Unit.INSTANCE);
        // The route gets one second of main-looper time. After that, the location helper must not
        // have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(com.velveria.oc.m01.common.location.GaoDeLocationHelper.getInstance().isLocationStarted());
    }

    /** The next started page of that class, skipping the others started before it; null when none was. */
    private static Intent started(Class<?> page) {
        // Each intent taken is removed from the queue, including those of other classes, so a
        // later call will not see them.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** Opens the link as the app's pages do and returns its answer {result, error}. */
    private static Object[] open(String link) throws Exception {
        // An empty JSONObject is passed as the params.
        return open(link, new JSONObject());
    }

    private static Object[] open(String link, JSONObject params) throws Exception {
        // The AtomicReference carries the answer from the thread that calls back to the waiting
        // test thread.
        AtomicReference<Object[]> answer = new AtomicReference<>();
        NavigationRouter.openUrl(link, params, (result, error) -> {
            answer.set(new Object[]{result, error});
            return Unit.INSTANCE;
        });
        // 200 rounds of 20 ms idle plus 20 ms sleep cap the wait at roughly eight seconds. The
        // loop stops as soon as an answer is set.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A route that never answers fails here, and the message names its link.
        assertNotNull("no answer for " + link, answer.get());
        return answer.get();
    }
}
