/*
 * Drives VehicleService.handleActionPush with pushes built by push() and checks the per-VIN key
 * state in BlePreferencesHelper afterwards. The tests show type 52 switching off or clearing keys,
 * while type 50 leaves them as they were. One test swaps the vendor factory's static instance to
 * capture which car the service hands to startScan, and restores the original instance afterwards.
 */
package com.velveria.oc.m01.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsania.base.base.BaseApplication;
import com.jalsania.user.entity.responsebody.ActionPushBean;
import com.velveria.oc.m01.ble.lib.model.BlePreferencesHelper;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vendor.base.DefaultVendorHelper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

import vendor2.VendorFactory;

/**
 * The vehicle service (/vehicle_service/main) from the app's start:
 * a key-clear push switches off the phone keys of the cars it lists and no other (a push without cars clears every
 * stored key, and the phone's card of the current car is taken back); other push types change nothing.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VehicleServiceTest {

    /**
     * Two VINs, so one can be listed in a push while the other shows what stays untouched.
     */
    private static final String LISTED = "LVIN0000000000101";
    private static final String OTHER = "LVIN0000000000102";

    /**
     * Builds a push of the given type with a fixed notice id; with no VINs passed, the varargs
     * give an empty list.
     */
    private static ActionPushBean push(int type, String... vins) {
        ActionPushBean push = new ActionPushBean();
        push.setType(type);
        push.setNoticeId(41);
        push.setVins(Arrays.asList(vins));
        return push;
    }

    @Test
    public void aClearPushSwitchesOffOnlyTheListedCarsKeys() {
        // The preferences helper is an app-wide instance, so keys set here are the ones the
        // service reads and changes.
        BlePreferencesHelper keys = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        keys.setBleOpen(LISTED, true);
        keys.setBleOpen(OTHER, true);
        VehicleService service = new VehicleService();

        // Type 50 leaves the listed car's key switched on.
        service.handleActionPush(push(50, LISTED));
        assertTrue(keys.isBleOpen(LISTED));

        // Type 52 switches off only LISTED; OTHER, absent from the list, stays on.
        service.handleActionPush(push(52, LISTED));
        assertFalse(keys.isBleOpen(LISTED));
        assertTrue(keys.isBleOpen(OTHER));
    }

    @Test
    public void aClearPushWithoutCarsClearsEveryKey() {
        BlePreferencesHelper keys = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        // A stored key for OTHER, which an empty-list clear must wipe to an empty string.
        keys.setBtKey(OTHER, "key-b");
        ActionPushBean push = push(52);
        push.setVins(Collections.emptyList());
        new VehicleService().handleActionPush(push);
        assertEquals("", keys.getBtKey(OTHER));
    }

    @Test
    public void aClearPushWithoutCarsTakesBackTheCurrentCarsCard() throws Exception {
        BlePreferencesHelper keys = BlePreferencesHelper.getInstance(BaseApplication.getInstance());
        keys.setVin(LISTED);
        StringBuilder takenBack = new StringBuilder();
        // The factory's static instance is replaced by reflection with a helper that records the
        // VIN passed to startScan; the finally block puts the previous instance back so later
        // tests see the original.
        java.lang.reflect.Field docked = VendorFactory.class.getDeclaredField("instance");
        docked.setAccessible(true);
        Object before = docked.get(null);
        docked.set(null, new DefaultVendorHelper(BaseApplication.getInstance()) {
            @Override
            public void startScan(android.content.Context context, String vin) {
                takenBack.append(vin);
            }
        });
        try {
            ActionPushBean push = push(52);
            push.setVins(Collections.emptyList());
            new VehicleService().handleActionPush(push);
        } finally {
            docked.set(null, before);
        }
        // The stored current VIN is passed to startScan once, and the stored VIN is then emptied.
        assertEquals(LISTED, takenBack.toString());
        assertEquals("", keys.getVin());
    }
}
