package com.velveria.oc.m01.view.gui.car.maintenance;

import com.velveria.oc.m01.view.widget.LoadingView;

/** Retry on the loading view: starts the screen's loading over. */
class RetryClickListener implements LoadingView.RetryClickListener {
    final SelectServiceLocationActivity activity;

    RetryClickListener(SelectServiceLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        SelectServiceLocationActivity.callInitData(activity);
    }
}
