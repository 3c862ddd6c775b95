/*
 * Forwards each tap to the activity's appointment action.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.view.View;

/**
 * Clock button: opens the climate appointment page.
 */
class ClockClickListener extends ControlClickListener {
    /**
     * A null context and false mean the base class never vibrates before act runs.
     */
    ClockClickListener(TemperatureActivity activity) {
        super(activity, null, false);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callOnAppointmentClicked(activity, v);
    }
}
