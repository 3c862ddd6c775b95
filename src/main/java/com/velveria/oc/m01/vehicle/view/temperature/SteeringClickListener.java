/*
 * Forwards each tap on the steering wheel heating button to the activity's toggle.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Steering-wheel heating button: switches it on or off.
 */
class SteeringClickListener extends ControlClickListener {
    /**
     * The caller chooses vibrate; the base skips vibration when context is null.
     */
    SteeringClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        super(activity, context, vibrate);
    }

    @Override
    void act(View v) {
        // Only toggles on the activity; SteeringRunnable sends the heating state later.
        TemperatureActivity.callToggleSteeringHeat(activity);
    }
}
