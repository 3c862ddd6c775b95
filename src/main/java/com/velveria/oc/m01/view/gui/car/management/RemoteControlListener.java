package com.velveria.oc.m01.view.gui.car.management;

import com.velveria.oc.m01.view.base.BaseCarActivity;

/** The confirm dialog's open button of a remote control: sends the command. */
class RemoteControlListener implements BaseCarActivity.CarClickCallback {
    private final VehicleManagerActivity activity;

    RemoteControlListener(VehicleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCarClick(BaseCarActivity.CarType carType) {
        VehicleManagerActivity.dispatchSendControl(activity, carType);
    }
}
