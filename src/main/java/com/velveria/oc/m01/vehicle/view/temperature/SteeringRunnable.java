package com.velveria.oc.m01.vehicle.view.temperature;

/**
 * Sends the steering-wheel heating state once the taps have settled.
 */
class SteeringRunnable implements Runnable {
    private final TemperatureActivity activity;

    SteeringRunnable(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TemperatureActivity.callApplyAcTemperatureDefault(activity);
    }
}
