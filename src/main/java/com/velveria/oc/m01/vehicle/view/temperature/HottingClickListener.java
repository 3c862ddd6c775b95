package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Rapid heating button: switches rapid heating on or off.
 */
class HottingClickListener extends ControlClickListener {
    HottingClickListener(TemperatureActivity activity, Context context) {
        super(activity, context, false);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callTurnOnRapidHeat(activity);
    }
}
