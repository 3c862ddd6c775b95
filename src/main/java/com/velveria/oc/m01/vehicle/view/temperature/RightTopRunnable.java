package com.velveria.oc.m01.vehicle.view.temperature;

/**
 * Sends the front passenger seat gear once the taps have settled.
 */
class RightTopRunnable implements Runnable {
    private final TemperatureActivity activity;

    RightTopRunnable(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TemperatureActivity.callSendRightTopGear(activity);
    }
}
