/*
 * Starts the vehicle SDK for cars built by car() and counts, per VIN, the managers registered in
 * LXVehicleHelper's map. Starting one car registers three managers for it. Starting a second car
 * leaves none for the first, while an empty VIN changes nothing and a release removes them all.
 */
package com.velveria.oc.m01.vehicle.callalia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.lib.vehicle.entrance.LXVehicleManager;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.business.vehicle.capable.VehicleTerminalCapable;
import com.velveria.oc.m01.start.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The vehicle SDK's start for the selected car, as LXVehicleRNModule.initVehicle calls it: the
 * car's managers (local, cloud file cache, BLE) are registered with LXVehicleHelper, and a switch
 * to another car replaces them.
 */
@org.robolectric.annotation.Config(application = com.velveria.oc.m01.main.MainApplication.class)
@RunWith(AppTestRunner.class)
public class VehicleSdkStartTest {

    /**
     * Model and material codes are fixed, so the cars in these tests differ only by VIN.
     */
    private static VehiclesBaseBean car(String vin) {
        VehiclesBaseBean bean = new VehiclesBaseBean();
        bean.setVin(vin);
        bean.setModelId("X01");
        bean.setMaterialCode("XM001");
        return bean;
    }

    /**
     * Counts the manager-map values whose VIN equals the given one; three are expected for a
     * started car.
     */
    private static long managersFor(String vin) {
        return LXVehicleHelper.Companion.getInstance().getManagerMap().values().stream()
                .map(LXVehicleManager::getVin).filter(vin::equals).count();
    }

    @Test
    public void selectedCarRegistersItsManagersAndASwitchReplacesThem() {
        VehicleSdkHelper.initVehicleSdk2(car("LW433B118N1000001"), VehicleTerminalCapable.Companion.getInstance());
        assertTrue(VehicleSdkHelper.isVehicleSdkInitialized());
        assertEquals(3, managersFor("LW433B118N1000001"));

        // Switching cars drops the first car's managers (0) and registers the new car's three.
        VehicleSdkHelper.initVehicleSdk2(car("LW433B118N1000002"), VehicleTerminalCapable.Companion.getInstance());
        assertEquals(0, managersFor("LW433B118N1000001"));
        assertEquals(3, managersFor("LW433B118N1000002"));
    }

    @Test
    public void aCarWithoutVinLeavesTheManagersAsTheyWere() {
        VehicleSdkHelper.initVehicleSdk2(car("LW433B118N1000003"), VehicleTerminalCapable.Companion.getInstance());
        // An empty VIN leaves the previous car's three managers in place and the map non-empty.
        VehicleSdkHelper.initVehicleSdk2(car(""), VehicleTerminalCapable.Companion.getInstance());
        assertEquals(3, managersFor("LW433B118N1000003"));
        assertFalse(LXVehicleHelper.Companion.getInstance().getManagerMap().isEmpty());
    }

    @Test
    public void aReleasedSdkNoLongerCountsAsStarted() {
        VehicleSdkHelper.initVehicleSdk2(car("LW433B118N1000004"), VehicleTerminalCapable.Companion.getInstance());
        // Releasing removes the car's managers and the helper no longer reports the SDK as
        // initialized.
        VehicleSdkHelper.releaseVehicleSdk();
        assertEquals(0, managersFor("LW433B118N1000004"));
        assertFalse(VehicleSdkHelper.isVehicleSdkInitialized());
    }
}
