/*
 * Checks which car VehicleSelector.selectVehicle picks from a two-car list and which VIN
 * VehicleCache keeps as selected, then that VehicleHelper returns its saved vehicle only while
 * that vehicle's status stays usable. Both fixture cars share type, role, status and model and
 * differ only in VIN and vehicleType, so the choice turns on those. Before each test MMKV is
 * initialised and the selected VIN cleared, so no test starts from another's selection.
 */
package com.velveria.oc.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.vehicle.util.VehicleSelector;
import com.velveria.oc.vehicle.helper.VehicleCache;
import com.velveria.oc.vehicle.helper.VehicleHelper;

/**
 * Vehicle list / select vehicle: which car of the account's list becomes the current one, and the
 * current-vehicle cache that keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class VehicleSelectTest {

    /**
     * Instance fields, so each test gets fresh beans and the status change in the last test stays
     * in that test.
     */
    private final VehiclesBaseBean owned = car("LVIN0000000000001", "owned");
    private final VehiclesBaseBean transferring = car("LVIN0000000000002", "transferring");
    private final List<VehiclesBaseBean> list = Arrays.asList(owned, transferring);

    private static VehiclesBaseBean car(String vin, String vehicleType) {
        VehiclesBaseBean bean = new VehiclesBaseBean();
        bean.setVin(vin);
        bean.setType("VEHICLE");
        bean.setVehicleRoleId(1);
        bean.setVehicleStatus(1);
        bean.setModelId("X01");
        bean.setVehicleType(vehicleType);
        return bean;
    }

    @Before
    public void freshCache() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        VehicleCache.getInstance().saveSelectedVehicle("");
    }

    @Test
    public void transferringCarIsPreferredAndRemembered() {
        // With no VIN requested, the transferring car beats the owned one listed before it, and
        // its VIN is saved as selected.
        assertSame(transferring, VehicleSelector.selectVehicle(list, null));
        assertEquals(transferring.getVin(), VehicleCache.getInstance().getSelectedVehicle());
    }

    @Test
    public void chosenVinWinsAndStaysSelected() {
        VehicleCache.getInstance().saveSelectedVehicle(transferring.getVin());
        // A requested VIN in the list wins over the cached one; an unknown VIN falls back to the
        // selection the previous call saved (owned), not to the transferring car.
        assertSame(owned, VehicleSelector.selectVehicle(list, owned.getVin()));
        assertSame(owned, VehicleSelector.selectVehicle(list, "LVIN_NOT_IN_LIST"));
        assertEquals(owned.getVin(), VehicleCache.getInstance().getSelectedVehicle());
    }

    @Test
    public void cachedVehicleIsReturnedOnlyWhileUsable() {
        VehicleHelper.saveVehicle(owned);
        assertEquals(new Gson().toJson(owned), new Gson().toJson(VehicleHelper.getCachedVehicle()));

        // Status 2 is saved like any other, yet getCachedVehicle then returns null instead of the
        // bean.
        owned.setVehicleStatus(2);
        VehicleHelper.saveVehicle(owned);
        assertNull(VehicleHelper.getCachedVehicle());
    }
}
