/*
 * Steps driver seat heating through the same activity method as ventilation.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Driver seat heating button: steps the heating gear.
 */
class LeftTopHotClickListener extends ControlClickListener {
    /**
     * The caller chooses vibrate; the base still skips vibration when context is null.
     */
    LeftTopHotClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        super(activity, context, vibrate);
    }

    @Override
    void act(View v) {
        // true selects heating; LeftTopColdClickListener passes false.
        TemperatureActivity.callUpdateLeftTopSeat(activity, true);
    }
}
