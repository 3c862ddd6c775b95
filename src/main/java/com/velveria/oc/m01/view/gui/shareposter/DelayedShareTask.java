package com.velveria.oc.m01.view.gui.shareposter;

/** Runs once the poster has been laid out: binds the tips under it. */
class DelayedShareTask implements Runnable {
    private final SharePosterActivity activity;

    DelayedShareTask(SharePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshBottomTips();
    }
}
