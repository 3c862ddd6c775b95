package com.velveria.oc.m01.vehicle.view.temperature;

import com.velveria.lib.vehicle.model.CallbackFunParams1;

import java.util.List;

/**
 * State callback of the climate screen's vehicle subscription: any changed field redraws the screen.
 */
class VehicleStateCallback extends CallbackFunParams1<List<String>> {
    private final TemperatureActivity activity;

    VehicleStateCallback(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(List<String> changedKeys) {
        if (changedKeys != null && !changedKeys.isEmpty()) {
            TemperatureActivity.callRefreshAllStates(activity);
        }
    }
}
