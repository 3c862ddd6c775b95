package com.velveria.oc.m01.vehicle.view.temperature;

/**
 * Sends the driver seat gear once the taps have settled.
 */
class LeftTopRunnable implements Runnable {
    private final TemperatureActivity activity;

    LeftTopRunnable(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TemperatureActivity.callSendLeftTopGear(activity);
    }
}
