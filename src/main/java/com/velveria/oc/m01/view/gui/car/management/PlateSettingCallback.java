package com.velveria.oc.m01.view.gui.car.management;

import com.velveria.oc.m01.vehicle.helper.VehicleSettingHelper;

/** Opens the licence plate page once the user may change the car's settings. */
class PlateSettingCallback implements VehicleSettingHelper.SettingCallback {
    private final VehicleManagerActivity activity;

    PlateSettingCallback(VehicleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isOpen) {
        VehicleManagerActivity.dispatchOpenPlate(activity, isOpen);
    }
}
