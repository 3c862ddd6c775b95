/*
 * Checks which of M01PermissionHelper's callbacks fire, and how often, for permission groups
 * granted up front on the Robolectric application. Each callback appends its name to heard, so the
 * tests assert both the answer and its count. The common-location checks are asserted only after
 * idling the main looper. The Bluetooth check is asserted right after the call.
 */
package com.velveria.oc.m01.common.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velveria.oc.m01.start.BaseHostApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The permission helper's location checks: location first, then storage; Bluetooth by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class M01PermissionHelperTest {
    /**
     * A list rather than a flag, so a second or duplicate answer shows up in the assertion.
     */
    private final List<String> heard = new ArrayList<>();
    private final M01PermissionHelper.PermissionCallbacks callbacks = new M01PermissionHelper.PermissionCallbacks() {
        @Override public void onPermissionsGranted() { heard.add("granted"); }
        @Override public void onPermissionDenied() { heard.add("denied"); }
    };

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Grants each group on the application's shadow, so the helper finds them already held.
     */
    private void grant(String[]... groups) {
        for (String[] group : groups) {
            shadowOf(app()).grantPermissions(group);
        }
    }

    @Test
    public void commonLocationWithLocationAndStorageHeldIsGrantedOnceAfterTheStorageCheck() {
        grant(Permission.PermissionGroups.LOCATION, Permission.PermissionGroups.STORAGE);
        new M01PermissionHelper(app()).checkCommonLocation(callbacks);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one granted. Checking location and then storage must not call back once per
        // group.
        assertEquals(List.of("granted"), heard);
    }

    @Test
    public void commonLocationRefusedWithNoScreenToAskFromIsDenied() {
        // No group is granted and the helper is built on the application rather than an activity,
        // so nothing can be asked and the answer is denied.
        new M01PermissionHelper(app()).checkCommonLocation(callbacks);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied"), heard);
    }

    @Test
    public void bluetoothWithTheBleGroupHeldGrantsAtOnceUnlessAlwaysLocationIsAsked() {
        grant(Permission.PermissionGroups.BLE);
        M01PermissionHelper helper = new M01PermissionHelper(app());
        helper.checkBluetoothLocation("scan", "while_using", callbacks);
        assertEquals(List.of("granted"), heard);
        // The same held BLE group, but asking for location_always must add denied as the second
        // entry.
        helper.checkBluetoothLocation("scan", "location_always", callbacks);
        assertTrue(heard.size() == 2 && "denied".equals(heard.get(1)));
    }
}
