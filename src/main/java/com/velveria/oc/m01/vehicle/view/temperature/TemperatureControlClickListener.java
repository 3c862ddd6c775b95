package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.view.View;

/**
 * AC button: switches the air conditioning on or off.
 */
class TemperatureControlClickListener extends ControlClickListener {
    TemperatureControlClickListener(TemperatureActivity activity, Context context) {
        super(activity, context, false);
    }

    @Override
    void act(View v) {
        TemperatureActivity.callTurnOnAc(activity);
    }
}
