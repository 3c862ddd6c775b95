package com.velveria.oc.m01.vehicle.view.temperature;

import android.view.View;

/**
 * Back button of the climate screen: closes it.
 */
class BackClickListener extends ControlClickListener {
    BackClickListener(TemperatureActivity activity) {
        super(activity, null, false);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callOnBackClicked(activity, v);
    }
}
