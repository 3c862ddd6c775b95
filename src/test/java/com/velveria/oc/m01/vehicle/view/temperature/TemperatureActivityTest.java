/*
 * Covers PayView's seat gear stepping and icons, and the end of a pending rapid-cool command on
 * the climate screen. openWithCurrentCar puts a vehicle into the VehicleManager singleton before
 * building TemperatureActivity, so the screen opens with a current car. The pending flag and the
 * control lock both live in the DownloadClickListener singleton, which the command's callback
 * clears.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.start.AppTestRunner;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.helper.DownloadClickListener;
import com.velveria.oc.m01.vehicle.helper.PayView;
import com.velveria.oc.m01.vehicle.manager.VehicleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Climate screen: seat gears step per tap, and a command's result ends its pending state on the open screen.
 */
@RunWith(AppTestRunner.class)
@Config(application = com.velveria.oc.m01.main.MainApplication.class)
public class TemperatureActivityTest {

    private static TemperatureActivity openWithCurrentCar() {
        VehiclesBaseBean car = new VehiclesBaseBean();
        car.setVin("LW433B118N1000001");
        car.setModelId("X01");
        VehicleManager.getInstance().setCurrentVehicle(car);
        return Robolectric.buildActivity(TemperatureActivity.class).setup().get();
    }

    @Test
    public void seatGearsStepAndWrapInEachDirection() {
        PayView view = PayView.getInstance();
        // With true, the gear counts up. 0 goes to 1, 2 goes to 3, 3 wraps back to 0, and -1 also
        // goes to 1.
        assertEquals(1, view.nextGear(0, true));
        assertEquals(3, view.nextGear(2, true));
        assertEquals(0, view.nextGear(3, true));
        assertEquals(1, view.nextGear(-1, true));
        // With false, the gear counts the other way: 2 goes to -1, and -1 goes to 0.
        assertEquals(-1, view.nextGear(2, false));
        assertEquals(0, view.nextGear(-1, false));
        assertEquals(R.drawable.icon_heating_2, view.getSeatIcon(2, true));
        // The same gear 2 gives the heating icon of level 2 on one side, and the cold icon of
        // level 0 on the other.
        assertEquals(R.drawable.icon_cold_0, view.getSeatIcon(2, false));
    }

    @Test
    public void aFailedCommandEndsItsPendingState() {
        TemperatureActivity screen = openWithCurrentCar();
        DownloadClickListener.INSTANCE.setRapidCoolPending(true);
        // Marking rapid cool as pending is enough to lock the controls.
        assertTrue(DownloadClickListener.INSTANCE.isControlLocked());

        // A failed result carrying an error must clear the pending flag and release the lock
        // together.
        new RapidCoolCallback(screen).callback(false, new InvokeError(500, "car offline"));
        assertFalse(DownloadClickListener.INSTANCE.isRapidCoolPending());
        assertFalse(DownloadClickListener.INSTANCE.isControlLocked());
    }
}
