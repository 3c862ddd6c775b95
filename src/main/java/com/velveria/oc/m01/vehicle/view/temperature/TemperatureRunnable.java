package com.velveria.oc.m01.vehicle.view.temperature;

/**
 * Sends the target temperature once the taps have settled.
 */
class TemperatureRunnable implements Runnable {
    private final TemperatureActivity activity;

    TemperatureRunnable(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TemperatureActivity.callSendDefrostCommand(activity);
    }
}
