package com.velveria.oc.m01.vehicle.view.temperature;

/**
 * Told by DownloadClickListener when a pending climate command ends: redraws the screen.
 */
class StateChangeListener implements Runnable {
    private final TemperatureActivity activity;

    StateChangeListener(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TemperatureActivity.callRefreshAllStates(activity);
    }
}
