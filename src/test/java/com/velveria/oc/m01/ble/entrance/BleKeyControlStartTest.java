/*
 * Walks startBleKey through its three results in sequence on one facade and one preference store,
 * so each step builds on the state the previous one left. The first call has neither permissions
 * nor a key, the second adds both permissions and a key that has already expired, and the third
 * moves only the end time forward. The shadow application's queue of started services shows that
 * only the last call starts BleKeyService.
 */
package com.velveria.oc.m01.ble.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.start.BaseHostApp;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * BLE key control facade: BleKeyControl.startBleKey goes to the Li controller, which refuses without the
 * Bluetooth permissions (2), refuses a stored key whose end time has passed (1) and, with the permissions and a
 * stored key that has not expired, starts BleKeyService (0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class BleKeyControlStartTest {
    /**
     * The VIN is the key under which the preferences below are stored; the other tests use VINs
     * ending 0002 and 0003.
     */
    private static final String VIN = "LW433B118N1000001";

    @Test
    public void startsTheKeyServiceOnlyWithPermissionAndAValidKey() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        BleKeyControl control = BleKeyControl.getSingleInstance(app);
        BleParams params = new BleParams(VIN);
        // With no permission granted and no key stored, the result is 2.
        assertEquals(2, control.startBleKey(params));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BlePreferencesHelper prefs = BlePreferencesHelper.getInstance(app);
        prefs.setBtKey(VIN, "key");
        // The end time is stored as epoch milliseconds in a string; one second in the past makes
        // the stored key expired even though the permissions are now granted.
        prefs.setKeyEndTime(VIN, String.valueOf(System.currentTimeMillis() - 1000));
        assertEquals(1, control.startBleKey(params));
        // A refused start leaves nothing in the started-service queue.
        assertNull(shadowOf(app).getNextStartedService());

        // One hour ahead (3,600,000 ms) makes the same key valid, and this change alone turns the
        // result from 1 into 0.
        prefs.setKeyEndTime(VIN, String.valueOf(System.currentTimeMillis() + 3_600_000));
        assertEquals(0, control.startBleKey(params));
        // getNextStartedService takes the intent recorded by the successful call, and its
        // component must name BleKeyService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BleKeyService.class.getName(), started.getComponent().getClassName());
    }
}
