package com.velveria.oc.m01.view.gui.car.position;

import com.velveria.oc.m01.businessutils.TimerManager;

/** The car position screen's refresh timer (every 2 s while the screen shows): reads the car's position again. */
class PhotoPollTask implements TimerManager.TimerListener {
    private final CarPositionActivity activity;

    PhotoPollTask(CarPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimerTick(long time) {
        CarPositionActivity.triggerFetchDynamicInfo(activity, time);
    }
}
