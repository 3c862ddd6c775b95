/*
 * Reacts to BLE heartbeat and connection callbacks for a VehicleParkingActivity through its static
 * accessors. Each heartbeat copies the three power-mode values into the activity. For Wonder
 * vehicles without WonderParkingStrategy enabled, it also watches the lock status and aborts with
 * a vehicle-lock error. A connection change always stops polling, and any state other than 13 also
 * resets ParkingHelper and shows the Bluetooth error page.
 */
package com.velveria.oc.m01.vehicle.view.parking.straight;

import com.velveria.car.utils.CarCommandManager;
import com.velveria.oc.m01.ble.entrance.AbstractBleControlListener;
import com.velveria.oc.m01.ble.entrance.BleKeyControl;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.m01.vehicle.li.helper.VehicleTypeHelper;
import com.selvinor.ble.model.BleParkingStatusModel;
import com.prilania.android.log.logcat.LogcatHelper;

import logging.Logger2;
import strategy.WonderParkingStrategy;
import vehiclestatus.HeartbeatData;

/**
 * 车辆反馈监听
 */
public class VehicleParkingBleListener extends AbstractBleControlListener {

    /**
     * This matches the activity's TAG, so stop(TAG) ends the same CarCommandManager session.
     */
    private static final String TAG = "VehicleParkingActivity";

    final VehicleParkingActivity parkingActivity;

    VehicleParkingBleListener(VehicleParkingActivity target) {
        parkingActivity = target;
    }

    /**
     * Counts as idle only when both lock statuses are 0.
     */
    private boolean isIdleStatus(HeartbeatData data) {
        if (data.getLockStatus() == 0 && data.getSecondLockStatus() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onHeartbeatBack() {
        HeartbeatData data = BleKeyControl.getSingleInstance(parkingActivity.getApplicationContext()).getVehicleStatus();
        if (data == null) {
            return;
        }
        VehicleParkingActivity.setPowerModeFlag1(parkingActivity, data.getPowerModeFlag1());
        VehicleParkingActivity.setPowerModeFlag(parkingActivity, data.getPowerModeFlag());
        VehicleParkingActivity.setPowerMode(parkingActivity, data.getPowerMode());
        Logger2.verbose(TAG, "powerModeFlag1 = " + data.getPowerModeFlag1() + ":mPowerModeFlag = " + data.getPowerModeFlag()
                + ":mPowerMode = " + data.getPowerMode(), LogcatHelper.getDefault());
        // Clears the pending flag whenever power is not in mode 3 but never sets it, so only the
        // activity's registration can set it again.
        if (VehicleParkingActivity.getPowerModeFlag(parkingActivity) != 3) {
            VehicleParkingActivity.setHasPendingStatus(parkingActivity, false);
        }

        if (!WonderParkingStrategy.isEnabled() && VehicleTypeHelper.isWonderParking()) {
            // Once lastState is 4 the check is skipped, so the lock error is shown only once.
            if (VehicleParkingActivity.getLastState(parkingActivity) != 4) {
                boolean locked = isIdleStatus(data);
                // Fires only when the stored value is false and the new value is true. For
                // example, with the initial true an idle heartbeat does nothing, a non-idle
                // heartbeat stores false, and the next idle heartbeat triggers the abort.
                if (VehicleParkingActivity.isVehicleLocked(parkingActivity) != locked && !VehicleParkingActivity.isVehicleLocked(parkingActivity)) {
                    VehicleParkingActivity.getParkingHelper().updateStatus(BleParkingStatusModel.generateParkingAbortModel());
                    VehicleParkingActivity.dispatchShowErrorState(parkingActivity, parkingActivity.getString(R.string.parking_error_start_vehicle_lock), parkingActivity.getString(R.string.parking_error_start_vehicle_lock_desc));
                    CarCommandManager.getInstance().stop(TAG);
                    VehicleParkingActivity.dispatchHideInitialTips(parkingActivity);
                    VehicleParkingActivity.setLastState(parkingActivity, 4);
                }
                VehicleParkingActivity.setVehicleLocked(parkingActivity, locked);
            }
        }
    }

    @Override
    public void onConnectStatus(int state) {
        Logger2.debug(TAG, "onConnectStatus = " + state);

        // State 13 only stops polling. Every other state also resets the helper and shows the
        // Bluetooth error.
        if (state == 13) {
            CarCommandManager.getInstance().stop(TAG);
        } else {
            VehicleParkingActivity.getParkingHelper().reset();
            VehicleParkingActivity.dispatchShowErrorState(parkingActivity, parkingActivity.getString(R.string.parking_error_ble), parkingActivity.getString(R.string.parking_error_desc2));
            CarCommandManager.getInstance().stop(TAG);
        }
    }
}
