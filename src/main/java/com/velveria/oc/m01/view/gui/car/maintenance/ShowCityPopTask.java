/*
 * Defers opening the city popup to whenever the task is run, for example from a posted Runnable.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

/** Shows the city popup. */
class ShowCityPopTask implements Runnable {
    final SelectServiceLocationActivity activity;

    ShowCityPopTask(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SelectServiceLocationActivity.callShowCityPop(activity);
    }
}
