package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Plus button: raises the target temperature by one step.
 */
class PlusClickListener extends ControlClickListener {
    PlusClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        super(activity, context, vibrate);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callIncreaseTemperature(activity);
    }
}
