/*
 * Changes system state on the shadows step by step and runs a new BleProblemChecker after each
 * change, so the earliest remaining blocker surfaces each time. Each step clears the previous
 * blocker only, leaving the later ones in place.
 */
package com.velveria.oc.m01.ble.lib.tools.check;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import com.velveria.oc.m01.ble.lib.tools.bean.BleProblem;
import com.velveria.oc.m01.ble.lib.tools.check.checkers.BleProblemCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * BLE self-diagnosis: the staged checks (Bluetooth, then location services, then location permission, then
 * scan, connect and verify) report the earliest item that blocks the key, with its code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleProblemCheckerTest {

    @Test
    public void reportsTheEarliestBlockingItem() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both location providers and Bluetooth are off, yet only the Bluetooth problem is
        // reported, since it comes first.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals("blocked " + BleProblemCode.BLUETOOTH_UNABLE, check(app));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Once Bluetooth is on, the location services that are still off become the blocker.
        assertEquals("blocked " + BleProblemCode.GPS_CLOSED, check(app));

        // The network provider alone is enough to pass the location services stage while GPS stays
        // off.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With only coarse location granted, the checker still reports the permission problem.
        assertEquals("blocked " + BleProblemCode.PERMISSION_MISTAKE, check(app));
    }

    /**
     * The helper expects the listener to be called before check returns; a call made later would
     * leave an empty string. The exact assertions above show that a blocked run reports exactly
     * one call and no passed stage before it.
     */
    private static String check(Context context) {
        List<String> result = new ArrayList<>();
        new BleProblemChecker(context).check(new IBleProblemCheckListener() {
            @Override public void onCheckPassed(int code) { result.add("passed " + code); }
            @Override public void onCheckBlocked(BleProblem problem) { result.add("blocked " + problem.getCode()); }
        });
        return String.join(",", result);
    }
}
