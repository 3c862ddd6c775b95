/*
 * Feeds hand-built dynamic-info snapshots into the shared VehicleManager singleton and checks the
 * commands OperateRequestBuilder builds from that state, with RemoteCommandHelper's engine and
 * remote-control checks alongside. Each test resets the manager first so state from another test
 * cannot leak in. Within a test, each update call supplies the state read by the builder calls
 * that follow it.
 */
package com.velveria.oc.vehicle.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.oc.vehicle.manager.VehicleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.velveria.oc.m01.start.BaseHostApp;

/**
 * The climate screen builds its commands from the state the dynamic-info poll feeds into
 * VehicleManager: a car with independent temperature control gets "remote_ac_ctrl_new" with a
 * Type, an older car the combined AI temperature command with the seat defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class ClimateRequestTest {

    /**
     * Fills only the power mode and the independent-temperature flag; other sections stay unset
     * unless a test adds them, as the steering-heat test does.
     */
    private static DynamicinfoRes snapshot(String powerMode, int independentTemperature) {
        DynamicinfoRes info = new DynamicinfoRes();
        DynamicinfoRes.VehPowerMode pm = new DynamicinfoRes.VehPowerMode();
        pm.setPowerMode(powerMode);
        info.setVehPowerMode(pm);
        DynamicinfoRes.VersionSupport vs = new DynamicinfoRes.VersionSupport();
        vs.independentTemperatureCtrl = independentTemperature;
        info.setVersionSupport(vs);
        return info;
    }

    @Test
    public void acRequestFollowsTheCarsFeaturesAndPowerMode() {
        VehicleManager.getInstance().reset();
        // Power mode "2" with the flag at 1 counts as running and yields remote_ac_ctrl_new with
        // Type "20"; the later power mode "0" with flag 0 yields the older combined command
        // carrying Temp.
        VehicleManager.getInstance().update(snapshot("2", 1));
        assertTrue(RemoteCommandHelper.isEngineRunning());
        OperateReq req = OperateRequestBuilder.buildAiTempRequest();
        assertEquals("remote_ac_ctrl_new", req.getCommandKey());
        assertEquals("20", req.getCommandData().get("Type"));

        VehicleManager.getInstance().update(snapshot("0", 0));
        assertFalse(RemoteCommandHelper.isEngineRunning());
        req = OperateRequestBuilder.buildAiTempRequest();
        assertEquals("remote_ai_temp_ctrl_ex_on", req.getCommandKey());
        assertTrue(req.getCommandData().containsKey("Temp"));
    }

    @Test
    public void steeringHeatKeyTogglesTheWheelsCurrentState() {
        VehicleManager.getInstance().reset();
        DynamicinfoRes info = snapshot("2", 0);
        DynamicinfoRes.WheelWarmStatusBean wheel = new DynamicinfoRes.WheelWarmStatusBean();
        wheel.setWarmOnOff("1");
        info.setWheelWarmStatus(wheel);
        VehicleManager.getInstance().update(info);
        // With power mode "2" remote control is reported as not allowed, yet the steering-heat
        // command is still built from the wheel state: warmOnOff "1" gives heat_off.
        assertFalse(RemoteCommandHelper.isRemoteControlAllowed());
        assertEquals("remote_sw_heat_off", OperateRequestBuilder.buildSteeringHeatRequest().getCommandKey());

        // The same wheel bean is changed in place and the snapshot passed to update again before
        // the next build, which now gives heat_on.
        wheel.setWarmOnOff("0");
        VehicleManager.getInstance().update(info);
        assertEquals("remote_sw_heat_on", OperateRequestBuilder.buildSteeringHeatRequest().getCommandKey());
    }
}
