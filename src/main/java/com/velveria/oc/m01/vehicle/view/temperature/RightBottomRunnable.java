package com.velveria.oc.m01.vehicle.view.temperature;

/**
 * Sends the rear right seat gear once the taps have settled.
 */
class RightBottomRunnable implements Runnable {
    private final TemperatureActivity activity;

    RightBottomRunnable(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TemperatureActivity.callSendRightBottomGear(activity);
    }
}
