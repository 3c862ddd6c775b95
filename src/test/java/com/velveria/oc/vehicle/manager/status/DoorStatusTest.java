/*
 * Checks under Robolectric that DoorStatus.update reads the trunk lock flag from each
 * DynamicinfoRes report it receives. A helper builds a report and the single test feeds a locked
 * report and then an unlocked one into the same DoorStatus.
 */
package com.velveria.oc.vehicle.manager.status;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveria.car.entity.responsebody.DynamicinfoRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The car's door section of a dynamic info report, read into the door status the widgets and cards show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoorStatusTest {

    /**
     * Builds the smallest report the test needs: a door section holding only a trunk, kept closed
     * so that the lock value is the one field that differs between reports; no other door is set
     * here.
     */
    private static DynamicinfoRes trunkReport(String isLock) {
        DynamicinfoRes.DoorSwitchStatusBean.TrunkDoorBean trunk = new DynamicinfoRes.DoorSwitchStatusBean.TrunkDoorBean();
        trunk.setIsOpen(DoorStatus.Constants.CLOSED);
        trunk.setIsLock(isLock);
        DynamicinfoRes.DoorSwitchStatusBean doors = new DynamicinfoRes.DoorSwitchStatusBean();
        doors.setTrunkDoor(trunk);
        DynamicinfoRes info = new DynamicinfoRes();
        info.setDoorSwitchStatus(doors);
        return info;
    }

    @Test
    public void theTrunkLockFollowsTheReports() {
        DoorStatus status = new DoorStatus();

        status.update(trunkReport(DoorStatus.Constants.LOCKED));
        assertTrue(status.isTrunkDoorLocked());

        // The same DoorStatus is reused, so a failure here would mean the earlier locked state
        // outlived a newer report.
        status.update(trunkReport(DoorStatus.Constants.UNLOCKED));
        assertFalse(status.isTrunkDoorLocked());
    }
}
