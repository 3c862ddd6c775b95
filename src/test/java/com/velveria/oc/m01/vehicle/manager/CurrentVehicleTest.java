/*
 * Covers three vehicle flows on the app's singletons. The first caches dynamic info for a VIN,
 * then registers a listener and switches the current car. It expects the current, selected and
 * default cars to share that VIN, and the listener's first call to come from the cache. The second
 * runs an OtaUpgradeHelper command and checks the order of its callbacks, then feeds it error
 * codes. The third requests permissions and clears the car before the answer arrives. awaitResults
 * polls the callback lists while idling the main looper.
 */
package com.velveria.oc.m01.vehicle.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalsania.apigetway.response.BaseResponse;
import com.jalsania.base.AppContext;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.helper.OtaUpgradeHelper;
import com.velveria.oc.m01.view.gui.detail.imagetext.FeedSession;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.helper.VehicleHelper;
import com.velveria.oc.vehicle.manager.VehicleControlDockingDelegate2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/**
 * Vehicle home and charging, from the app's start: switching the current car
 * through VehicleManager, and a command that first wakes the car through the vehicle cloud.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class CurrentVehicleTest {

    /**
     * The VIN shared by the first two tests.
     */
    private static final String VIN = "LVIN0000000000077";

    @Test
    public void switchingTheCarMakesItCurrentAndListenersHearItsCachedState() {
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin(VIN);
        car.setType("VEHICLE");
        car.setVehicleRoleId(1);
        car.setVehicleStatus(1);
        car.setModelId("X01");
        BaseResponse<DynamicinfoRes> cached = new BaseResponse<>();
        DynamicinfoRes info = new DynamicinfoRes();
        DynamicinfoRes.VehPowerMode pm = new DynamicinfoRes.VehPowerMode();
        pm.setPowerMode("2");
        info.setVehPowerMode(pm);
        cached.setData(info);
        // The cache is written before setCurrentVehicle, so the listener can be answered from it:
        // the first entry heard must be "2 cached", power mode "2" with isLocal true.
        VehicleHelper.cacheDynamicInfo(cached, VIN);

        List<String> heard = new ArrayList<>();
        VehicleManager.StatusListener listener = new VehicleManager.StatusListener() {
            @Override
            public void onDynamicInfoUpdate(DynamicinfoRes res, boolean isLocal) {
                // The suffix records whether the call came from the cache or from the network, so
                // the assertion can tell the two apart.
                heard.add(res.getVehPowerMode().getPowerMode() + (isLocal ? " cached" : " live"));
            }

            @Override
            public void onDynamicInfoError(int code, String msg) {
            }
        };
        VehicleManager.getInstance().register(listener);
        VehicleManager.getInstance().setCurrentVehicle(car);
        // The listener is removed right after the switch and heard is read without idling, so the
        // cached call must happen inside setCurrentVehicle itself.
        VehicleManager.getInstance().unregister(listener);

        assertEquals(VIN, VehicleManager.getInstance().getCurrentVehicle().getVin());
        assertEquals(VIN, VehicleCache.getInstance().getSelectedVehicle());
        // The one setCurrentVehicle call must update the current vehicle, the cache's selected VIN
        // and the default vehicle alike.
        assertEquals(VIN, VehicleManager.getInstance().getDefaultVehicle().getVin());
        assertEquals("2 cached", heard.get(0));
    }

    @Test
    public void commandWaitsForTheCarToWakeAndAnAsleepAnswerWakesItAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        OtaUpgradeHelper helper = new OtaUpgradeHelper(activity, VIN, new OtaUpgradeHelper.ChargeCommandCallback() {
            @Override
            public void onCommandResult(boolean success) {
                events.add("result " + success);
            }

            @Override
            public void onLoadingChanged(boolean showLoading) {
                events.add("loading " + showLoading);
            }
        });
        // The command is expected to show loading, hide it and then report success, exactly these
        // three events in this order.
        helper.start();
        awaitResults(events, 1);
        assertEquals(List.of("loading true", "loading false", "result true"), events);

        // Code 500 is not handled (false). The asleep code is handled and starts a new run, whose
        // second result must also be true.
        assertFalse(helper.handleErrorCode(500));
        assertTrue(helper.handleErrorCode(OtaUpgradeHelper.CODE_VEHICLE_ASLEEP));
        awaitResults(events, 2);
        assertEquals("result true", events.get(events.size() - 1));
    }

    @Test
    public void permissionsAnsweredAfterTheCarIsClearedStillReachTheCaller() throws Exception {
        String mobile = "13800138078";
        String vin = "LVIN0000000000078";
        FeedSession.signIn(mobile);
        // The logged-in flag is set on the preference store as well as through FeedSession.
        AppContext.getInstance().getPreferenceStore().setLoggedIn(true);
        BackendServer.deliverVehicle(mobile, vin, "Velveria L9");
        // The stored entry under this key is removed, so nothing left by an earlier test is
        // present when permissions are fetched.
        AppContext.getInstance().getMmkvPrefs().remove("VehicleMainListCacheVehicle");
        List<String> events = new ArrayList<>();
        VehicleControlDockingDelegate2.getInstance().fetchPermissions(vin, (success, res) -> events.add("result " + success));
        // The car is cleared right after the request starts, before its answer can arrive; the
        // callback must still fire once with success.
        VehicleControlDockingDelegate2.getInstance().clearVehicle();
        awaitResults(events, 1);
        assertEquals(List.of("result true"), events);
    }

    private static void awaitResults(List<String> events, int count) throws InterruptedException {
        // Only entries starting with "result" are counted, so loading events are ignored. The loop
        // stops once the count is reached or after 200 rounds of 25 ms, about 5 s. It returns
        // without failing on timeout, leaving the caller's assertion to report it.
        for (int i = 0; i < 200 && events.stream().filter(e -> e.startsWith("result")).count() < count; i++) {
            Thread.sleep(25);
            // Each round idles the main looper, so callbacks posted to the main thread run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
