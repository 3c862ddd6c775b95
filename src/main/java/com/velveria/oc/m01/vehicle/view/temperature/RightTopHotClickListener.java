/*
 * Forwards each tap on the front passenger seat heating button to the activity's shared passenger
 * seat update.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Front passenger seat heating button: steps the heating gear.
 */
class RightTopHotClickListener extends ControlClickListener {
    /**
     * The caller chooses vibrate; a null context still skips vibration.
     */
    RightTopHotClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        super(activity, context, vibrate);
    }

    @Override
    void act(View v) {
        // true selects heating; RightTopColdClickListener passes false for ventilation.
        TemperatureActivity.callUpdateRightTopSeat(activity, true);
    }
}
