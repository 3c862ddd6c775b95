/*
 * Tests run service routes through MethodRouterInterceptor with a RouterConfigItem naming
 * RouterMaintainceHandler, routing from the Application context under AppTestRunner with
 * MainApplication. The accident-report and maintenance tests sign a user in, set up an activity,
 * route, and skip any LoginActivity intents before reading the web page's URL. The call test
 * checks a dial intent.
 */
package com.velveria.oc.business.common.router;

import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsania.apigetway.ApiConstants;
import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.view.gui.car.management.setting.SettingCarNumberActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;

import java.util.HashMap;

import stubs.backend.BackendServer;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The service routes (RouterMaintainceHandler) as the router runs a configured route method, from the app's start.
 * The accident report's claim page carries the device id (ApiUtils, whose native signing library a JVM can't load:
 * with its package instrumented, System.loadLibrary is a no-op).
 */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class RouterMaintainceHandlerTest {

    /**
     * The route runs from the Application rather than an Activity, so started screens are read
     * back from the application with nextStarted.
     */
    private static boolean route(Application app, String url, String method, Map<String, String> params) {
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(app, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("service", null, RouterMaintainceHandler.class.getName(), method, "", null, null, null)));
        return interceptor.onInterceptor(url, null);
    }

    @Test
    @Config(instrumentedPackages = "com.jalsania.apigetway.utils")
    public void accidentReportFilesAClaimForTheCarAndOpensTheClaimPageWithTheUsersToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String vin = "LVIN0000000000095";
        FeedSession.signIn("13800138095");
        // The stub backend delivers the VIN for this account. SettingCarNumberActivity is then set
        // up with the VIN as parameter1, so an activity is current when the route runs.
        BackendServer.deliverVehicle("13800138095", vin, "Velveria L9");
        Robolectric.buildActivity(SettingCarNumberActivity.class, new Intent(app, SettingCarNumberActivity.class)
                .putExtra("parameter1", vin)).setup();

        Map<String, String> params = new HashMap<>();
        params.put("vin", vin);
        assertTrue(route(app, "m01app://service/dealAccidentReport", "dealAccidentReport", params));
        Intent page = nextStarted(app);
        // The screen opened as the current activity may first bring up the app's start check (the launcher).
        while (page.getComponent() != null && page.getComponent().getClassName().endsWith(".LoginActivity")) {
            page = nextStarted(app);
        }
        assertEquals("com.velveria.oc.m01.web.LiWebActivity", page.getComponent().getClassName());
        String url = page.getStringExtra("web_url");
        // The URL is also the assertion message, so a failure prints the whole link.
        assertTrue(url, url.contains("/ibs/claims/") && url.contains("vin=" + vin));
        // The query must carry XCHJToken= followed by ApiConstants.HEADER_TOKEN.
        assertTrue(url, url.contains("XCHJToken=" + ApiConstants.HEADER_TOKEN));
    }

    @Test
    public void makeCallOpensTheDialerWithTheNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> params = new HashMap<>();
        params.put("phone", "4001234567");
        assertTrue(route(app, "m01app://service/MakeCall", "MakeCall", params));
        Intent dial = nextStarted(app);
        // The phone parameter becomes a tel: URI on ACTION_DIAL: 4001234567 gives tel:4001234567.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void maintenanceBookingLinkLeavesAMissingValueEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeedSession.signIn("13800138096");
        // The logged-in flag is set on the user preferences as well as signing the session in.
        UserManager.getInstance().getUserPreferences().setLoggedIn(true);
        // An AppCompatActivity is built so an activity is current when the route runs.
        Robolectric.buildActivity(AppCompatActivity.class).setup();

        Map<String, String> params = new HashMap<>();
        params.put("carnum", "A12345");
        params.put("source", "app");
        assertTrue(route(app, "m01app://service/goToApplyMaintenance", "goToApplyMaintenance", params));
        Intent page = nextStarted(app);
        while (page.getComponent() != null && page.getComponent().getClassName().endsWith(".LoginActivity")) {
            page = nextStarted(app);
        }
        String url = page.getStringExtra("web_url");
        // No pointcode was passed, so it appears with an empty value. After ?&, the order is
        // carnum, then pointcode=, then source.
        assertTrue(url, url.endsWith("/miniapp/maintenance?&carnum=A12345&pointcode=&source=app"));
    }
}
