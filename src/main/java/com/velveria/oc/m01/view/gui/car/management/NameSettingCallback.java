package com.velveria.oc.m01.view.gui.car.management;

import com.velveria.oc.m01.vehicle.helper.VehicleSettingHelper;

/** Opens the car name page once the user may change the car's settings. */
class NameSettingCallback implements VehicleSettingHelper.SettingCallback {
    private final VehicleManagerActivity activity;

    NameSettingCallback(VehicleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isOpen) {
        VehicleManagerActivity.dispatchOpenCarName(activity, isOpen);
    }
}
