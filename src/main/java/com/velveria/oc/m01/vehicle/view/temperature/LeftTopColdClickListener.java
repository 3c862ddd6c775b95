/*
 * Forwards each tap on the driver seat ventilation button to the activity's shared driver seat
 * update.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Driver seat ventilation button: steps the cooling gear.
 */
class LeftTopColdClickListener extends ControlClickListener {
    /**
     * Vibrate is fixed to false here, while the heating button lets its caller choose.
     */
    LeftTopColdClickListener(TemperatureActivity activity, Context context) {
        super(activity, context, false);
    }

    @Override
    void act(View v) {
        // false selects ventilation; the heating button passes true.
        TemperatureActivity.callUpdateLeftTopSeat(activity, false);
    }
}
