package com.velveria.oc.m01.vehicle.view.temperature;

/**
 * Sends the rear left seat gear once the taps have settled.
 */
class LeftBottomRunnable implements Runnable {
    private final TemperatureActivity activity;

    LeftBottomRunnable(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TemperatureActivity.callSendLeftBottomGear(activity);
    }
}
