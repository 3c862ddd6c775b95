package com.velveria.oc.m01.vehicle.view.temperature;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

/**
 * Base of the climate screen's control buttons: gives a short vibration for the
 * fine controls (seats, steering, temperature steps), then runs the button's action on the activity.
 */
abstract class ControlClickListener implements View.OnClickListener {
    final TemperatureActivity activity;
    private final Context context;
    private final boolean vibrate;

    ControlClickListener(TemperatureActivity activity, Context context, boolean vibrate) {
        this.activity = activity;
        this.context = context;
        this.vibrate = vibrate;
    }

    @Override
    public void onClick(View v) {
        if (vibrate && context != null) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(50L);
            }
        }
        act(v);
    }

    abstract void act(View v);
}
