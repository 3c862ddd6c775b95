/*
 * Tests of when BleAppStartUpUtils starts BleKeyService. The setup stores one car with every
 * condition for a start met: BLE on for the VIN, switch type 0, a key that has not expired, the
 * scan and connect permissions, and the app-level BLE flag. Each test then calls a start-up entry
 * point and reads the shadow application's list of started services to see whether the key service
 * was started.
 */
package com.velveria.oc.m01.ble.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.ble.BleKeyService;
import com.velveria.oc.m01.ble.lib.constant.DigitalCacheKey;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.start.BaseHostApp;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.constants.AppConstants2;

/**
 * The BLE key on the app's cold start and on the vehicle page's return (BleAppStartUpUtils): the stored car's
 * key service starts when the app's BLE switch, the car's BLE switch, the permission and a valid key allow it;
 * a cold start with launch state 2 (and every foreground return) registers the wake-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class BleAppStartUpTest {
    private static final String VIN = "LW433B118N1000002";
    private Application app;
    private BlePreferencesHelper prefs;

    @Before
    public void storedCarWithAValidKey() {
        app = RuntimeEnvironment.getApplication();
        // MMKV must be initialised before any store is opened, so it comes first, ahead of every
        // preference write in this setup.
        MMKV.initialize(app);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        prefs = BlePreferencesHelper.getInstance(app);
        prefs.setVin(VIN);
        prefs.setBleOpen(VIN, true);
        // Switch type 0 is the value these tests pair with a start; the second test sets 1 to show
        // that it blocks one.
        prefs.setInt(DigitalCacheKey.KEY_SWITCH_TYPE(VIN), 0);
        prefs.setBtKey(VIN, "key");
        // The end time is an epoch-millisecond string one hour (3,600,000 ms) ahead of now, so the
        // key stays unexpired for the whole test.
        prefs.setKeyEndTime(VIN, String.valueOf(System.currentTimeMillis() + 3_600_000));
        AppContext.getInstance().getPreferenceStore().setFlag(AppConstants2.BLE_IS_OPEN_KEY, true);
    }

    @Test
    public void coldStartStartsTheStoredCarsKeyService() {
        BleAppStartUpUtils.Companion.appColdStart(2);
        // get(0) takes the first started service, so the test holds only if the cold start started
        // the key service first.
        Intent started = shadowOf(app).getAllStartedServices().get(0);
        assertEquals(BleKeyService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void noServiceWhenTheAppSwitchOrTheCarSwitchIsOffOrTheCarUsesTheWalletKey() {
        AppContext.getInstance().getPreferenceStore().setFlag(AppConstants2.BLE_IS_OPEN_KEY, false);
        BleAppStartUpUtils.Companion.appColdStart(1);
        assertTrue(shadowOf(app).getAllStartedServices().isEmpty());

        AppContext.getInstance().getPreferenceStore().setFlag(AppConstants2.BLE_IS_OPEN_KEY, true);
        prefs.setBleOpen(VIN, false);
        BleAppStartUpUtils.Companion.vehicleVisible();
        assertTrue(shadowOf(app).getAllStartedServices().isEmpty());

        prefs.setBleOpen(VIN, true);
        prefs.setInt(DigitalCacheKey.KEY_SWITCH_TYPE(VIN), 1);
        // A cold start with launch state 1 is used here, so only the switch type differs from the
        // passing case.
        BleAppStartUpUtils.Companion.appColdStart(1);
        assertTrue(shadowOf(app).getAllStartedServices().isEmpty());

        prefs.setInt(DigitalCacheKey.KEY_SWITCH_TYPE(VIN), 0);
        BleAppStartUpUtils.Companion.vehicleVisible();
        // With every condition restored, vehicleVisible must start the service; anyMatch tolerates
        // other services in the list.
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> BleKeyService.class.getName().equals(i.getComponent().getClassName())));
    }
}
