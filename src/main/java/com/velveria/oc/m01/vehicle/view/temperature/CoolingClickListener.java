package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * Rapid cooling button: switches rapid cooling on or off.
 */
class CoolingClickListener extends ControlClickListener {
    CoolingClickListener(TemperatureActivity activity, Context context) {
        super(activity, context, false);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callTurnOnRapidCool(activity);
    }
}
