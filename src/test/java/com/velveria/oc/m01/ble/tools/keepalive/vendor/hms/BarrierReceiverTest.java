/*
 * Tests BarrierReceiver, the HMS barrier broadcast handler, against one stored car. Three
 * broadcasts that each fail a single condition must start nothing, and a fourth with all
 * conditions met must start BleKeyService carrying an origin extra.
 */
package com.velveria.oc.m01.ble.tools.keepalive.vendor.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mmkv.MMKV;
import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * HMS awareness keep-alive: the barrier broadcast (the car's beacon in range) wakes the stored car's BLE key
 * service, tagged as started by "hms"; a beacon out of range, the BLE switch off or a wallet key start nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class BarrierReceiverTest {
    private static final String VIN = "LW433B118N1000002";

    @Test
    public void beaconInRangeWakesTheKeyServiceOfTheStoredCar() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BlePreferencesHelper prefs = BlePreferencesHelper.getInstance(app);
        prefs.setVin(VIN);
        prefs.setBleOpen(VIN, true);
        prefs.setInt(DigitalCacheKey.KEY_SWITCH_TYPE(VIN), 1);
        BarrierReceiver receiver = new BarrierReceiver();

        // Each of the three broadcasts breaks one condition in turn: switch type 1, a present
        // status of 0, then BLE turned off. The check after the third covers all three.
        receiver.onReceive(app, barrier(1));
        prefs.setInt(DigitalCacheKey.KEY_SWITCH_TYPE(VIN), 0);
        receiver.onReceive(app, barrier(0));
        prefs.setBleOpen(VIN, false);
        receiver.onReceive(app, barrier(1));
        assertTrue(shadowOf(app).getAllStartedServices().isEmpty());

        prefs.setBleOpen(VIN, true);
        receiver.onReceive(app, barrier(1));
        // No service was started before this point, so the next started service is the one from
        // the broadcast just above.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BleKeyService.class.getName(), started.getComponent().getClassName());
        assertEquals("hms", started.getStringExtra("ble_params_origin"));
    }

    private static Intent barrier(int presentStatus) {
        // The barrier label carries the VIN, and present_status is the flag the receiver reads: 1
        // as in range, 0 as out of range.
        return new Intent().putExtra("barrier_label", VIN).putExtra("present_status", presentStatus);
    }
}
