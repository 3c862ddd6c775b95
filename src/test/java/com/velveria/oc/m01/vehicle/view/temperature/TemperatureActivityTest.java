package com.velveria.oc.m01.vehicle.view.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.oc.m01.start.BaseHostApp;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.helper.DownloadClickListener;
import com.velveria.oc.m01.vehicle.helper.PayView;
import com.velveria.oc.m01.vehicle.helper.VehicleMTemperatureStateHelper;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Climate screen: a tap changes the screen's own climate state at once and marks the command pending; the
 * command's result ends the pending state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class TemperatureActivityTest {

    @Test
    public void tapsChangeTheTargetAndSeatGearsAndMarkThemPending() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        TemperatureActivity screen = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        VehicleMTemperatureStateHelper state = VehicleMTemperatureStateHelper.INSTANCE;
        state.setTargetTemperature(22f);

        screen.findViewById(R.id.vb_plus).performClick();
        assertEquals(22.5f, state.getTargetTemperature(), 0.001f);
        assertTrue(DownloadClickListener.INSTANCE.isTemperaturePending());

        screen.findViewById(R.id.vb_left_top_hot).performClick();
        screen.findViewById(R.id.vb_left_top_hot).performClick();
        assertEquals(2, state.getLeftTopGear());
        screen.findViewById(R.id.vb_left_top_cold).performClick();
        assertEquals(-1, state.getLeftTopGear());
        assertTrue(DownloadClickListener.INSTANCE.isLeftTopPending());
    }

    @Test
    public void seatGearsStepAndWrapInEachDirection() {
        PayView view = PayView.getInstance();
        assertEquals(1, view.nextGear(0, true));
        assertEquals(3, view.nextGear(2, true));
        assertEquals(0, view.nextGear(3, true));
        assertEquals(1, view.nextGear(-1, true));
        assertEquals(-1, view.nextGear(2, false));
        assertEquals(0, view.nextGear(-1, false));
        assertEquals(R.drawable.icon_heating_2, view.getSeatIcon(2, true));
        assertEquals(R.drawable.icon_cold_0, view.getSeatIcon(2, false));
    }

    @Test
    public void aFailedCommandEndsItsPendingStateAndShowsTheError() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        TemperatureActivity screen = Robolectric.buildActivity(TemperatureActivity.class).setup().get();
        DownloadClickListener.INSTANCE.setRapidCoolPending(true);
        assertTrue(DownloadClickListener.INSTANCE.isControlLocked());

        new RapidCoolCallback(screen).callback(false, new InvokeError(500, "car offline"));
        assertFalse(DownloadClickListener.INSTANCE.isRapidCoolPending());
        assertFalse(DownloadClickListener.INSTANCE.isControlLocked());
        assertEquals("car offline", ShadowToast.getTextOfLatestToast());
    }
}
