/*
 * Opens the city popup from a posted Runnable, but only while the activity is alive and the popup
 * exists.
 */
package com.velveria.oc.m01.view.gui.car.maintenance;

/** Opens the city popup later, once it is built. */
class DelayedCityPopTask implements Runnable {
    final SelectServiceLocationActivity activity;

    DelayedCityPopTask(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing happens if the screen died before the post ran or the popup isn't built yet, and
        // nothing retries.
        if (activity.isDestroyed() || SelectServiceLocationActivity.getCityPop(activity) == null) {
            return;
        }
        SelectServiceLocationActivity.callShowCityPop(activity);
    }
}
