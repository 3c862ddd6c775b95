package com.velveria.oc.m01.view.gui.car.management;

import android.view.View;

/** The loading view's retry tap on the car settings screen: asks for the car's profile again. */
class RetryClickListener implements View.OnClickListener {
    private final VehicleManagerActivity activity;

    RetryClickListener(VehicleManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VehicleManagerActivity.dispatchOnRetryClick(activity, v);
    }
}
