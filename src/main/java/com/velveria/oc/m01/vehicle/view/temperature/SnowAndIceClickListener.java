package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Deicing button: switches snow and ice removal on or off.
 */
class SnowAndIceClickListener extends ControlClickListener {
    SnowAndIceClickListener(TemperatureActivity activity, Context context) {
        super(activity, context, false);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callTurnOnDeicing(activity);
    }
}
