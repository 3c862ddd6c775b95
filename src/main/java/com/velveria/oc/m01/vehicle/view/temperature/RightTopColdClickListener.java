package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Front passenger seat ventilation button: steps the cooling gear.
 */
class RightTopColdClickListener extends ControlClickListener {
    RightTopColdClickListener(TemperatureActivity activity, Context context) {
        super(activity, context, false);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callUpdateRightTopSeat(activity, false);
    }
}
