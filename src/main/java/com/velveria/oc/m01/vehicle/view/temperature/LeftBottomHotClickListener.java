package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Rear left seat heating button: steps the heating gear.
 */
class LeftBottomHotClickListener extends ControlClickListener {
    LeftBottomHotClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        super(activity, context, vibrate);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callUpdateLeftBottomHot(activity);
    }
}
