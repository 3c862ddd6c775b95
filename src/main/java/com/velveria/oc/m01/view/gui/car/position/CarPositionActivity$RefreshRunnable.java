package com.velveria.oc.m01.view.gui.car.position;

/** Reads the car's photo taking result again (posted a second after the last answer while the car takes it). */
class CarPositionActivity$RefreshRunnable implements Runnable {
    private final CarPositionActivity activity;

    CarPositionActivity$RefreshRunnable(CarPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.presenter != null && !activity.isDestroyed()) {
            ((CarPositionPresenter) activity.presenter).queryTakePhotoResult(CarPositionActivity.getVin(activity));
        }
    }
}
