/*
 * Tests run mall routes through MethodRouterInterceptor with a RouterConfigItem naming
 * MallRouterHandler, under AppTestRunner with MainApplication. Each test routes an https mall link
 * plus parameters and reads the next started intent from the application through
 * Screens.nextStarted, then checks the target activity and its extras. The @Before step sets
 * InstanceState before any screen opens. The service-centre test instead feeds a GPS fix and
 * checks the stored coordinates and a showing popup.
 */
package com.velveria.oc.business.common.router;

import static com.velveria.oc.m01.start.Screens.feedFix;
import static com.velveria.oc.m01.start.Screens.gpsFix;
import static com.velveria.oc.m01.start.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.prilania.android.reactnative.LXReactActivity;
import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.common.config.ApiConfig;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.web.LiWebActivity;

import app.prefs.MmkvPrefs;
import app.state.InstanceState;
import privacy.PrivacyProtocol;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mall routes (MallRouterHandler) as the router runs a configured route method, from the app's start. */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class MallRouterHandlerTest {

    /**
     * Started activities are read from the application rather than the routing Activity, so a page
     * started with either context is seen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher has run: screens opened now are not taken for a process restored without it. */
    @Before
    public void launched() {
        // Runs before every test, so each route sees the launched state whatever an earlier test
        // left.
        InstanceState.getInstance().setState(1);
    }

    /**
     * The full link is passed in, because the handler reads data from the link itself, such as the
     * seriesId query.
     */
    private boolean route(Activity from, String url, String method, Map<String, String> params) {
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(from, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("mall", null, MallRouterHandler.class.getName(), method, "", null, null, null)));
        return interceptor.onInterceptor(url, null);
    }

    @Test
    public void carGalleryOpensTheSeriesPicturesPage() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(route(top, "https://www.vendor.example/app/mall/carGallery?seriesId=S9", "openCarGallery", new HashMap<>()));
        Intent page = nextStarted(app);
        assertEquals(LiWebActivity.class.getName(), page.getComponent().getClassName());
        // The link's seriesId is carried into a web URL on ApiConfig.WEB_HOST: seriesId=S9 in the
        // link gives ...&seriesId=S9 in web_url.
        assertEquals(ApiConfig.WEB_HOST + "vis/pic/m/vr?transparent=4&seriesId=S9", page.getStringExtra("web_url"));
    }

    @Test
    public void publishListOpensTheCommunityReactPage() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("groupId", "G7");
        assertTrue(route(top, "https://www.vendor.example/app/mall/publishList", "gotoPublishList", params));
        Intent page = nextStarted(app);
        assertEquals(LXReactActivity.class.getName(), page.getComponent().getClassName());
        // The page is a React screen: component PublishList from the community bundle, with
        // groupId G7 passed inside the _React_Param_ bundle.
        assertEquals("PublishList", page.getStringExtra("_React_Component_"));
        assertEquals("community", page.getStringExtra("bundle"));
        assertEquals("G7", page.getBundleExtra("_React_Param_").getString("groupId"));
    }

    @Test
    public void orderDetailOpensTheCarOrderOrTheCommodityOrderByType() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", "O-31");
        // orderType picks the page: V_01 gives the car-order URL and M_02 the commodity-order URL,
        // each ending in orderId=O-31.
        params.put("orderType", "V_01");
        assertTrue(route(top, "https://www.vendor.example/app/mall/orderDetail", "goOrderDetail", params));
        assertEquals("https://www.autoshop.example/miniapp/carsale/CarOrderDetail?orderId=O-31", nextStarted(app).getStringExtra("web_url"));

        // The same map is reused, so only orderType differs between the two routes.
        params.put("orderType", "M_02");
        assertTrue(route(top, "https://www.vendor.example/app/mall/orderDetail", "goOrderDetail", params));
        assertEquals("https://www.autoshop.example/mall/commodity/order_detail?orderId=O-31", nextStarted(app).getStringExtra("web_url"));
    }

    @Test
    public void serviceCenterLocatesThePhoneAndOpensTheStorePicker() throws Exception {
        // The user accepted the privacy protocol; location is on and permitted; the phone's GPS has a fix.
        PrivacyProtocol.setPrivacyProtocolAccepted(true);
        Activity top = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // gpsFix builds the Location. feedFix then delivers it and waits until the stored latitude
        // is no longer empty.
        Location fix = gpsFix(31.2304, 121.4737);
        Map<String, String> params = new HashMap<>();
        params.put("productIds", "P1");
        assertTrue(route(top, "https://www.vendor.example/app/mall/serviceCenter", "openServiceCenter", params));
        MmkvPrefs prefs = UserManager.getInstance().getAppPreferences();
        feedFix(fix, () -> !(prefs.getCurrentLat().isEmpty()));
        // The position AMap reported (GCJ-02, a few hundred metres off the GPS fix) is kept, and the store picker is up.
        assertEquals(31.2304, Double.parseDouble(prefs.getCurrentLat()), 0.01);
        assertEquals(121.4737, Double.parseDouble(prefs.getCurrentLon()), 0.01);
        // The main looper is drained so pending main-thread work runs before the popup is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
