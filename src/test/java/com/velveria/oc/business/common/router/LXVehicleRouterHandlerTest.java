/*
 * Tests run vehicle routes through MethodRouterInterceptor with a RouterConfigItem naming
 * LXVehicleRouterHandler and the route method, under AppTestRunner with MainApplication, so the
 * app's start has run. The fault-diagnosis test follows the started intent into
 * BleSelfDiagnosisActivity and checks its first layout state. The map test checks only a toast.
 * The card test prepares, in order, remote config, device brand, vendor connector, signed-in user
 * and current vehicle, and only then routes and waits for car info to appear.
 */
package com.velveria.oc.business.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalsania.apigetway.ApiConstants;
import com.jalsania.base.AppContext;
import com.jalsania.base.config.ChjConfigHelper;
import com.oplus.ocs.carlink.model.CarInfo;
import com.prilania.android.route.bean.IRouterResult;
import com.prilania.android.route.bean.RouterConfigItem;
import com.prilania.android.route.bean.RouterOptions;
import com.prilania.android.route.util.MethodRouterInterceptor;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.view.ble.BleSelfDiagnosisActivity;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.m01.view.gui.user.report.AppToast;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import stubs.backend.BackendServer;
import vendor2.VendorFactory;

/** The vehicle routes (LXVehicleRouterHandler) as the router runs a configured route method, from the app's start. */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class LXVehicleRouterHandlerTest {

    /**
     * The route URL is built from the method name, so the URL and the config item's method always
     * agree. Returns whether the interceptor handled the route.
     */
    private static boolean route(Activity from, String method, Map<String, String> params) {
        String url = "m01app://vehicle/" + method;
        MethodRouterInterceptor interceptor = new MethodRouterInterceptor();
        interceptor.setConfigData(from, new IRouterResult(new RouterOptions(url, params),
                new RouterConfigItem("vehicle", null, LXVehicleRouterHandler.class.getName(), method, "", null, null, null)));
        return interceptor.onInterceptor(url, null);
    }

    @Test
    public void faultDiagnosisOpensTheSelfCheckFromTheTopScreen() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(route(top, "startFaultDiagnosis", new HashMap<>()));
        Intent started = shadowOf(top).getNextStartedActivity();
        assertEquals(BleSelfDiagnosisActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is replayed into a real BleSelfDiagnosisActivity so its opening
        // screen can be checked: the pre-diagnosis panel shows and the diagnosing panel stays
        // hidden.
        BleSelfDiagnosisActivity check = Robolectric.buildActivity(BleSelfDiagnosisActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, check.findViewById(R.id.cl_pre_diagnosis).getVisibility());
        assertEquals(View.GONE, check.findViewById(R.id.cl_diagnosing).getVisibility());
    }

    @Test
    public void mapRouteWithoutALocationOnlyTellsTheUser() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // No location parameters are given, so the route opens nothing and the only visible effect
        // is the latest AppToast message.
        assertTrue(route(top, "vehicleGoBaiduPage", new HashMap<>()));
        assertEquals("无效的位置信息", AppToast.latest());
    }

    @Test
    public void oppoCardRouteShowsTheOwnersCarOnTheWalletCard() throws Exception {
        // an Oppo phone with the remote config's Oppo card switch on, as the app's config download saves it;
        // the app docks the phone maker's wallet at its start
        AppContext.getInstance().getMmkvPrefs().saveConfigJson("{\"version\":\"1\",\"configList\":[{\"code\":\"vehicle\","
                + "\"content\":\"{\\\"OPPOControlEnable_android\\\":\\\"true\\\"}\"}]}");
        // The helper's cache is cleared so it rereads the config just saved rather than a value
        // loaded earlier.
        ChjConfigHelper.getInstance().clearCache();
        // The brand is set before the connector is docked again below, so the new connector is
        // made with it.
        ShadowBuild.setBrand("oppo");
        // VendorFactory's static instance is set to null by reflection so the docking below does
        // not reuse a helper left by an earlier test.
        Field docked = VendorFactory.class.getDeclaredField("instance");
        docked.setAccessible(true);
        docked.set(null, null);
        // Car info and the current vehicle are cleared, so the assertions can only see what this
        // route produces.
        carcontrol.ContextHolder.release();
        VehicleBasicDataManager.getInstance().clearVehicle();
        // initVendorConnector is private on the application, so reflection is used to run it again
        // as at the app's start.
        Method dock = RuntimeEnvironment.getApplication().getClass().getDeclaredMethod("initVendorConnector");
        dock.setAccessible(true);
        dock.invoke(RuntimeEnvironment.getApplication());

        // a signed-in owner of an M01; the vehicle list makes it the current car
        String vin = "LVINOPPO000000901";
        FeedSession.signIn("13800138901");
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        // The stub backend holds one vehicle for this phone number. The listing call below returns
        // it, and its first entry becomes the current vehicle.
        BackendServer.deliverVehicle("13800138901", vin, "Velveria M01", "952447875932008064");
        VehicleBasicDataManager.getInstance().setVehiclesBaseBean(ServiceManager.getInstance().getOrderApi()
                .listVehiclesBasics(ApiConstants.OFFSET, ApiConstants.LOCKED, ApiConstants.LIMIT).toBlocking().first().getData().get(0));

        // The finally block resets the singleton even when an assertion fails.
        try {
            Activity top = Robolectric.buildActivity(Activity.class).setup().get();
            assertTrue(route(top, "vehicleOppoCard", new HashMap<>()));
            // The card is filled asynchronously, so the test polls until ContextHolder holds car
            // info.
            FeedSession.await(() -> carcontrol.ContextHolder.getCarInfo() != null);
            CarInfo card = carcontrol.ContextHolder.getCarInfo();
            assertNotNull(card);
            // The card's id is compared with the VIN after the same helper's decodeVin, not with
            // the raw VIN.
            assertEquals(VendorFactory.getInstance().decodeVin(vin), card.getCarId());
        } finally {
            docked.set(null, null); // later tests dock their own phone's helper
        }
    }
}
