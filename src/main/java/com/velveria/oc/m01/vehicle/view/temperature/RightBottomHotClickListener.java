/*
 * Relays a tap on the rear right seat heating button to the activity's rear right seat update.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Rear right seat heating button: steps the heating gear.
 */
class RightBottomHotClickListener extends ControlClickListener {
    /**
     * The caller chooses vibrate; with a null context the base skips vibration and still acts.
     */
    RightBottomHotClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        super(activity, context, vibrate);
    }

    @Override
    void act(View v) {
        // Takes no heating or cooling flag, unlike the front seat updates.
        TemperatureActivity.callUpdateRightBottomSeat(activity);
    }
}
