/*
 * Retry button of the loading view's error state: calls the activity's loadSettings, so a failed
 * settings load can be tried again.
 */
package com.velveria.oc.m01.view.gui.push;

import com.velveria.oc.m01.view.widget.LoadingView;

/** The error state's retry: loads the settings again. */
class RetryClickListener implements LoadingView.RetryClickListener {
    private final PushMsgSettingActivity activity;

    RetryClickListener(PushMsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadSettings();
    }
}
