package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Minus button: lowers the target temperature by one step.
 */
class ReduceClickListener extends ControlClickListener {
    ReduceClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        super(activity, context, vibrate);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callDecreaseTemperature(activity);
    }
}
