/*
 * Checks the side effect RemoteCommandHelper.dispatchOperateRequest has on the two find-car flags
 * held in the FeatureSupport object that VehicleManager returns as its steering-wheel status. Both
 * flags are set, a lock command must leave them set, and remote_veh_search must clear both. The
 * flags object is fetched once and read after each dispatch, so the test relies on the manager
 * handing back that same instance.
 */
package com.velveria.oc.vehicle.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveria.car.entity.requestbody.OperateReq;
import com.velveria.oc.vehicle.manager.VehicleManager;
import com.velveria.oc.vehicle.manager.status.FeatureSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.velveria.oc.m01.start.BaseHostApp;

/**
 * A find-car command, as it is sent, clears both find-car flags the widget shows (search being sent,
 * car searching); other commands leave them alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseHostApp.class)
public class FindCarFlagsTest {

    @Test
    public void sendingFindCarClearsBothSearchFlags() {
        FeatureSupport flags = VehicleManager.getInstance().getSteeringWheelStatus();
        flags.setSendingCarSearching(true);
        flags.setCarSearching(true);

        // Only the command key and a VIN are filled in; the other constructor arguments are null.
        RemoteCommandHelper.dispatchOperateRequest(new OperateReq(null, "remote_central_lock_lock", null, "LVIN0001", null));
        assertTrue(flags.isSendingCarSearching());
        assertTrue(flags.isCarSearching());

        RemoteCommandHelper.dispatchOperateRequest(new OperateReq(null, "remote_veh_search", null, "LVIN0001", null));
        assertFalse(flags.isSendingCarSearching());
        assertFalse(flags.isCarSearching());
    }
}
