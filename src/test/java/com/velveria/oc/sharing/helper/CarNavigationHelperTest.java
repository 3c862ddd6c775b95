package com.velveria.oc.sharing.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.prefs.PreferenceStore;

import com.jalsania.base.AppContext;
import com.velveria.oc.m01.start.BaseHostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sending a map destination to the car: offered only to a car owner (vehicle
 * label 5, as the profile refresh stores it) with a VIN, and not while the car is still on order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class CarNavigationHelperTest {

    private final PreferenceStore settings = AppContext.getInstance().getPreferenceStore();

    private void labels(String json, String vin, boolean orderCar) {
        settings.setStringByKey("VehicleLabel", json);
        settings.setVin(vin);
        settings.setOrderCar(orderCar);
    }

    @Test
    public void ownerWithVinMayPushNavigationToTheCar() {
        labels("[{\"label\":4},{\"label\":5,\"vehicle\":\"L9\"}]", "LVIN0000000000001", false);
        assertTrue(CarNavigationHelper.canUseCarNavigation());
    }

    @Test
    public void othersMayNot() {
        labels("[{\"label\":4}]", "LVIN0000000000001", false);
        assertFalse("reservation only", CarNavigationHelper.canUseCarNavigation());
        labels("[{\"label\":5}]", "", false);
        assertFalse("no vin", CarNavigationHelper.canUseCarNavigation());
        labels("[{\"label\":5}]", "LVIN0000000000001", true);
        assertFalse("car on order", CarNavigationHelper.canUseCarNavigation());
        labels("", "LVIN0000000000001", false);
        assertFalse("no labels stored", CarNavigationHelper.canUseCarNavigation());
    }
}
