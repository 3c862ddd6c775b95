package com.velveria.oc.m01.view.gui.car.management;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.lib.vehicle.entrance.LXVehicleHelper;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.oc.vehicle.manager.VehicleManager;

/**
 * Result of the remote start command. A sent command waits for the car's report (the remote start state
 * clears the starting flag); a failed one ends the start, redraws the icon, and goes to the safe-code check
 * when the vehicle cloud asks for it, else shows the error.
 */
class SendControlCallback extends CallbackFunParams2<Boolean, InvokeError> {
    private final VehicleManagerActivity activity;

    SendControlCallback(VehicleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Boolean success, InvokeError error) {
        if (Boolean.TRUE.equals(success)) {
            return;
        }
        VehicleManager.getInstance().getLightStatus().setRemoteStartArmed(false);
        VehicleManagerActivity.dispatchInitData(activity);
        if (error != null && error.getCode() != null && LXVehicleHelper.getInstance().hasMfaAuth(error.getCode())) {
            activity.onCarNoSafeToken("remote_engine_start");
        } else if (error != null) {
            ToastUtils.show(error.getMsg());
        }
    }
}
