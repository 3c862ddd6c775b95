/*
 * Drives the app's router from a plain activity with links on HOST and checks what each route
 * method does. The checks cover which screen it starts and with which extras, and which toast,
 * popup or event bus post it leaves. For payment routes, the check is the JSON answer the route
 * hands to the callback. open() posts a link and pumps the main looper for about half a second;
 * started() skips login screens the start check may push; paid() waits for a single answer. One
 * test matches router-url.json against the @RouteMethod methods of the listed handler classes.
 * Several tests first seed the stub backend and a signed-in session.
 */
package com.velveria.oc.m01.view;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static com.velveria.oc.m01.start.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.velveria.car.entity.responsebody.VehiclesRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.view.gui.car.carselect.VehicleListLoader;
import com.velveria.oc.sharing.helper.VehicleListHolder;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilania.android.reactnative.LXReactActivity;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.velveria.oc.m01.rn.module.LXCommunityRNModule;
import com.velveria.oc.m01.rn.packages.delegate.RnKeys;
import com.prilania.android.route.bean.RouterConfigItem;
import com.velveria.oc.business.common.router.CommonRouterHandler;
import com.velveria.oc.business.common.router.CommunityRouterHandler;
import com.velveria.oc.business.common.router.LXVehicleRouterHandler;
import com.velveria.oc.business.common.router.MallRouterHandler;
import com.velveria.oc.business.common.router.RouterEvvaRexHandler;
import com.velveria.oc.business.common.router.RouterMaintainceHandler;
import com.velveria.oc.business.common.router.UserRouterHandler;
import com.velveria.oc.m01.business.home.LoginActivity;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.router.AlbumRouterHandler;
import com.velveria.oc.m01.router.AlipayRouterHandler;
import com.velveria.oc.m01.router.DecpPayRouterHandler;
import com.velveria.oc.m01.router.IMRouterV2;
import com.velveria.oc.m01.router.UnionPayRouterHandler;
import com.velveria.oc.m01.router.WXFreePayRouterHandler;
import com.velveria.oc.m01.router.WeixinPayRouterHandler;
import com.velveria.oc.m01.view.gui.home.helper.TextPairHolder;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.view.parking.leave.ui.VehicleLeaveParkingGuideActivity;
import com.velveria.oc.m01.view.gui.mall.invoice.view.WebPdfActivity;
import com.velveria.oc.m01.web.LiWebActivity;
import com.velveria.oc.m01.yx.chat.PrivateChatActivity;

import app.router3.RouteMethod;
import app.state.InstanceState;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import stubs.backend.BackendServer;
import org.simple.eventbus.Subscriber;

/**
 * The route methods of the handlers, each reached as a link of the own domain through the app's router (MiniAppRouter,
 * RouterManagerV2's table from assets/router-url.json, MethodRouterInterceptor): the screen or the answer it gives.
 */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class, instrumentedPackages = "com.tencent.mm.opensdk")
public class RouteMethodsTest {

    /**
     * Every path is appended to this host, so the router receives a full link on its own domain.
     */
    private static final String HOST = "https://www.vendor.example";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Thread-safe list that the router's callback appends each answer to. It is shared by all
     * links opened in a test, so paid() clears it before each link.
     */
    private final List<Object> answers = new CopyOnWriteArrayList<>();

    /** The launcher has run: screens opened now are not taken for a process restored without it. */
    @Before
    public void launched() {
        // Runs before every test, so each one starts from the same launched state.
        InstanceState.getInstance().setState(1);
    }

    /** Opens the link of the own domain from the screen. */
    private void open(Activity from, String path) throws InterruptedException {
        // No extra arguments are passed; whatever the route answers lands in answers.
        new MiniAppRouter(from).openUrl(HOST + path, null, answers::add);
        // Twenty-five rounds of idling the main looper with a 20 ms sleep give background work
        // about half a second to post back. A screen or toast that arrives later is not seen here.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next screen started, past the launcher the app's start check may reopen. */
    private Intent started() throws InterruptedException {
        // Pulls started intents until one is not the login screen. An extra login launch queued
        // around the route's screen therefore does not fail the test.
        Intent intent = nextStarted(app);
        while (LoginActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted(app);
        }
        return intent;
    }

    private Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent intent = started();
        // Compares class names, so the check holds whatever extras or flags the intent carries.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The payment's answer to the link. */
    private JSONObject paid(Activity from, String path) throws Exception {
        // Cleared so the single-answer check counts only what this link returns.
        answers.clear();
        open(from, path);
        // Polls up to 200 rounds of 25 ms, about 5 s, and stops as soon as any answer has arrived.
        for (int n = 0; n < 200 && answers.isEmpty(); n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Exactly one answer is required: none or two fail. The answer is cast to String and
        // parsed as JSON.
        assertEquals(1, answers.size());
        return new JSONObject((String) answers.get(0));
    }

    private static Activity screen() {
        // A bare activity taken through its full lifecycle serves as the screen the router opens
        // links from.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void theTableNamesEachRouteMethodOfTheHandlersOnce() throws Exception {
        // Reads the asset as nested maps; its "configs" entry maps each key to an item naming a
        // class and a method.
        Map<String, Map<String, RouterConfigItem>> asset = new Gson().fromJson(
                new InputStreamReader(app.getAssets().open("router-url.json")),
                new TypeToken<Map<String, Map<String, RouterConfigItem>>>() { }.getType());
        TreeSet<String> named = new TreeSet<>();
        for (RouterConfigItem item : asset.get("configs").values()) {
            // TreeSet.add returns false for a class#method pair already seen, so a duplicate fails
            // with that pair as the message.
            assertTrue(item.getClassName() + "#" + item.getMethodName(), named.add(item.getClassName() + "#" + item.getMethodName()));
        }
        TreeSet<String> methods = new TreeSet<>();
        for (Class<?> handler : new Class<?>[]{CommonRouterHandler.class, CommunityRouterHandler.class, LXVehicleRouterHandler.class,
                MallRouterHandler.class, RouterMaintainceHandler.class, RouterEvvaRexHandler.class, UserRouterHandler.class,
                AlipayRouterHandler.class, WeixinPayRouterHandler.class, UnionPayRouterHandler.class, DecpPayRouterHandler.class,
                WXFreePayRouterHandler.class, AlbumRouterHandler.class, IMRouterV2.class}) {
            // getMethods covers public methods, inherited ones included, and only those carrying
            // @RouteMethod are counted.
            for (Method m : handler.getMethods()) {
                if (m.isAnnotationPresent(RouteMethod.class)) {
                    methods.add(handler.getName() + "#" + m.getName());
                }
            }
        }
        // The sets must match both ways: an annotated method absent from the table fails, and so
        // does a table entry with no annotated method behind it.
        assertEquals(methods, named);
    }

    @Test
    public void chatLinkOpensThePrivateChatAndWithoutAnAccountOnlyTellsSo() throws Exception {
        Activity top = screen();
        // The accountId parameter reaches the chat screen as its "userId" extra.
        open(top, "/user/openChatPage?accountId=acc-42");
        assertEquals("acc-42", started(PrivateChatActivity.class).getStringExtra("userId"));

        // Without accountId, only the toast appears and no screen is started.
        open(top, "/user/openChatPage");
        assertEquals("Error accountId", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void chatLocationOpensTheMapChooser() throws Exception {
        // Registers a package under that name with the package manager, so the chooser has a map
        // app to offer. The popup must then be showing.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        open(screen(), "/im/openMap?lng=116.397&lat=39.908&address=Tiananmen");
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void evvaRexMapLinkSendsThePlaceToTheReadersCarButNotToAnothers() throws Exception {
        // Two cars are delivered to two different accounts, and only the first account is signed
        // in.
        BackendServer.deliverVehicle("13800154007", "LW634B94DY2931502", "L9");
        BackendServer.deliverVehicle("13800154008", "LW888A60QH8781021", "L9");
        FeedSession.signIn("13800154007");
        Activity top = screen();
        List<String> toasts = new ArrayList<>();
        for (String vin : new String[]{"LW634B94DY2931502", "LW888A60QH8781021"}) {
            // The place is built per VIN as JSON and passed URL-encoded in the res parameter.
            String res = "{\"latitude\":39.908,\"longitude\":116.397,\"address\":\"Tiananmen\",\"type\":\"NAVI\","
                    + "\"content\":\"Tiananmen 39.908,116.397\",\"vin\":\"" + vin + "\"}";
            // Reset each round, so toast() reads only the toast this VIN produced.
            ShadowToast.reset();
            open(top, "/evvarex/evvaRexOpenMapApp?res=" + URLEncoder.encode(res, "UTF-8"));
            ViewGroup maps = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_map);
            maps.getChildAt(0).performClick();   // the car entry comes first
            FeedSession.await(() -> toast() != null);
            toasts.add(toast());
        }
        // The reader's own car gets the success toast and the other account's car the refusal, in
        // that order.
        assertEquals(List.of("Sent to the car", "Couldn't send to the car"), toasts);
        // The backend holds exactly one message for the reader's car: the type and content from
        // res, tagged with source lx_app.
        assertEquals(List.of(Map.of("type", "NAVI", "source", "lx_app", "content", "Tiananmen 39.908,116.397")),
                BackendServer.carMessages("LW634B94DY2931502"));
        assertTrue(BackendServer.carMessages("LW888A60QH8781021").isEmpty());
    }

    @Test
    public void reviewPublishLinkOpensTheEditorForTheReadersCarAndRefusesAnother() throws Exception {
        BackendServer.deliverVehicle("13800154009", "LW960E80AB9127636", "L9 Max");
        FeedSession.signIn("13800154009");
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);   // as the login page keeps it
        UserManager.getInstance().getUserPreferences().setNickname("Reviewer");
        ArrayList<VehiclesRes.Data> cars = new ArrayList<>();
        // Loads the signed-in account's cars from the stub backend asynchronously; the test waits
        // until at least one has arrived.
        new VehicleListLoader().loadVehiclesByType(VehicleListLoader.MOUTH_CUP_TYPE, cars::addAll);
        FeedSession.await(() -> !cars.isEmpty());
        VehicleListHolder.getInstance().setVehicles(cars);   // as the community page keeps them
        Activity top = screen();
        open(top, "/community/gotoPublish?type=5");
        // The editor is a React screen, identified by its component name extra.
        assertEquals("KouBeiView-Editor", started(LXReactActivity.class).getStringExtra("_React_Component_"));
        shadowOf(Looper.getMainLooper()).idle();
        // A loading dialog may show while ownership is checked. It must be gone, or never created,
        // once the editor has opened.
        assertTrue("the check's loading dialog is gone", org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // Data is an inner class, so it is built on a VehiclesRes instance. Only a VIN that is not
        // the reader's is set.
        VehiclesRes.Data other = new VehiclesRes().new Data();
        other.setVin("LW433B10XN1054099");
        // Replacing the held list with the foreign car alone makes the same link fail the
        // ownership check.
        VehicleListHolder.getInstance().setVehicles(new ArrayList<>(List.of(other)));
        ShadowToast.reset();
        open(top, "/community/gotoPublish?type=5");
        FeedSession.await(() -> toast() != null);
        assertEquals("only the car's owner can review it", toast());
    }

    @Test
    public void reviewEditorReopensTheDraftWithThePurposesTheOwnerChose() throws Exception {
        BackendServer.deliverVehicle("13800154010", "LW691Y34FV5187380", "L9 Max");
        FeedSession.signIn("13800154010");
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);   // as the login page keeps them
        UserManager.getInstance().getUserPreferences().setAccountId(BackendServer.signIn("13800154010").get("accountId"));
        UserManager.getInstance().getUserPreferences().setNickname("Owner");
        ArrayList<VehiclesRes.Data> cars = new ArrayList<>();
        new VehicleListLoader().loadVehiclesByType(VehicleListLoader.MOUTH_CUP_TYPE, cars::addAll);
        FeedSession.await(() -> !cars.isEmpty());
        VehicleListHolder.getInstance().setVehicles(cars);   // as the community page keeps them
        // The module is built on a bridge context over the application, with no JS runtime. The
        // save's callback is ignored.
        LXCommunityRNModule editor = new LXCommunityRNModule(new BridgeReactContext(app));
        editor.saveDraftKoubei(JavaOnlyMap.of("vin", "LW691Y34FV5187380", "title", "A year with the car",
                "buyCarPurposeList", JavaOnlyArray.of(JavaOnlyMap.of("content", "Commuting"))), args -> { });

        open(screen(), "/community/gotoPublish?type=5");
        // The saved title and purpose list come back in the React param bundle; each purpose is a
        // Bundle carrying its content.
        Bundle param = started(LXReactActivity.class).getBundleExtra("_React_Param_");
        assertEquals("A year with the car", param.getString(RnKeys.IwomKeys.TITLE));
        ArrayList<Bundle> purposes = param.getParcelableArrayList(RnKeys.ExtraKeys.BUY_CAR_PURPOSE_LIST);
        assertEquals(1, purposes.size());
        assertEquals("Commuting", purposes.get(0).getString(RnKeys.ExtraKeys.CONTENT));
    }

    @Test
    public void commonReactLinkOpensTheNamedReactPage() throws Exception {
        // The params value is URL-encoded JSON {"seriesId":"S9"}, which the route unpacks into the
        // React param bundle.
        open(screen(), "/common/rnRouterOpen?moduleName=CarSale&windowIsTranslucent=false&params=%7B%22seriesId%22%3A%22S9%22%7D");
        Intent page = started(LXReactActivity.class);
        assertEquals("CarSale", page.getStringExtra("_React_Component_"));
        assertEquals("S9", page.getBundleExtra("_React_Param_").getString("seriesId"));
    }

    @Test
    public void communityLinkTurnsHomeToTheCommunitySegment() throws Exception {
        CommunityTab tab = new CommunityTab();
        // Registered on the default bus, so the router's post tagged router_community sets
        // segment. If nothing is posted, segment stays null and the assertions throw.
        EventBus.getDefault().register(tab);
        open(screen(), "/community/openCommunityHome?segment=recommend&subsegment=video");
        assertEquals("recommend", tab.segment.getTitle());
        assertEquals("video", tab.segment.getSubtitle());
    }

    /** Home's community tab, as it hears the router. */
    public static class CommunityTab {
        /**
         * Null until a post with the matching tag arrives.
         */
        TextPairHolder segment;

        /**
         * Only posts with this tag and a TextPairHolder payload are delivered to this method.
         */
        @Subscriber(tag = "router_community")
        public void onSegment(TextPairHolder segment) {
            this.segment = segment;
        }
    }

    @Test
    public void leaveParkingLinkOpensTheGuide() throws Exception {
        open(screen(), "/fsd/leave-parking.html");
        // The started() overload asserts the class itself; no extras are checked.
        started(VehicleLeaveParkingGuideActivity.class);
    }

    @Test
    public void carGalleryLinkOpensTheSeriesPictures() throws Exception {
        open(screen(), "/mall/openCarGallery?seriesId=S9");
        // The expected web_url is WEB_HOST plus a fixed path, with the link's seriesId appended.
        assertEquals(ApiConfig.WEB_HOST + "vis/pic/m/vr?transparent=4&seriesId=S9", started(LiWebActivity.class).getStringExtra("web_url"));
    }

    @Test
    public void pdfLinkOpensThePdfPage() throws Exception {
        open(screen(), "/maintenance/showPdf?pdfUrl=https%3A%2F%2Ffiles.example%2Fmanual.pdf");
        // The pdfUrl parameter is URL-decoded once and handed over as "parameter1".
        assertEquals("https://files.example/manual.pdf", started(WebPdfActivity.class).getStringExtra("parameter1"));
    }

    @Test
    public void chargeStartingLinkOpensTheChargingMiniAppAtItsScreen() throws Exception {
        // The last path segment "O1-ChargeStartResult.html" yields order number O1 and screen
        // ChargeStartResult in the expected URL.
        open(screen(), "/evvarex/jumpEvvaRexStarting/O1-ChargeStartResult.html");
        String page = started(LiWebActivity.class).getStringExtra("web_url");
        // Only the URL's ending is checked, so the check holds for any mini app host.
        assertTrue(page, page.endsWith("/miniapp/evvarex?screen=ChargeStartResult&orderNo=O1"));
    }

    @Test
    public void payLinksReachThePaymentAppsWhichAnswerUnpaid() throws Exception {
        Activity top = screen();
        // Each call waits for exactly one JSON answer to its own link. All four routes checked
        // here answer code "-1".
        assertEquals("-1", paid(top, "/alipay/pay?orderInfo=trade%3DT1").getString("code"));
        assertEquals("-1", paid(top, "/weixinpay/pay?appId=wx-order-1&prepayId=PRE1&sign=S1").getString("code"));
        assertEquals("-1", paid(top, "/decppay/pay?orderInfo=trade%3DT2").getString("code"));
        assertEquals("-1", paid(top, "/wxfreepay/signFreePay").getString("code"));
        // No trade number: refused before the UnionPay app is looked for.
        assertEquals("缺少交易流水号", paid(top, "/unionpay/pay").getString("message"));
    }

    @Test
    public void albumCloseLinkClosesTheRequestsPage() throws Exception {
        // The picker's intent carries requestId r9, the same id as the link. The route finishes
        // this screen and answers "success".
        Activity picker = Robolectric.buildActivity(AppCompatActivity.class,
                new Intent(app, AppCompatActivity.class).putExtra("requestId", "r9")).setup().get();
        open(picker, "/album/closeAlbum?requestId=r9");
        assertEquals("success", answers.get(0));
        assertTrue(picker.isFinishing());
    }
}
