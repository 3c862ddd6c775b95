package com.velveria.oc.m01.ble.entrance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * BLE key control facade: BleKeyControl.startBleKey goes to the Li controller, which refuses without the
 * Bluetooth permissions (2), refuses a vin whose stored key is missing or expired (1), and otherwise starts
 * BleKeyService with the parameters (0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleKeyControlStartTest {
    private static final String VIN = "LW433B118N1000001";

    @Test
    public void startsTheKeyServiceOnlyWithPermissionAndAValidKey() {
        Application app = RuntimeEnvironment.getApplication();
        BleKeyControl control = BleKeyControl.getSingleInstance(app);
        BleParams params = new BleParams(VIN);
        assertEquals(2, control.startBleKey(params));

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BlePreferencesHelper prefs = BlePreferencesHelper.getInstance(app);
        prefs.setBtKey(VIN, "key");
        prefs.setKeyEndTime(VIN, String.valueOf(System.currentTimeMillis() - 1000));
        assertEquals(1, control.startBleKey(params));

        prefs.setKeyEndTime(VIN, String.valueOf(System.currentTimeMillis() + 3_600_000));
        assertEquals(0, control.startBleKey(params));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BleKeyService.class.getName(), started.getComponent().getClassName());
        assertEquals(VIN, ((BleParams) started.getParcelableExtra("ble_params")).getVin());
    }
}
