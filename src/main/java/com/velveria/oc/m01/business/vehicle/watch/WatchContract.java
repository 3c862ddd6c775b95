/*
 * Contract between the watch screen and its presenter: connectWatch starts an attempt, and
 * onWatchResult reports success or an error message.
 */
package com.velveria.oc.m01.business.vehicle.watch;

import com.velveria.oc.m01.view.base.LoadingView2;
import com.velveria.oc.m01.view.base.Presenter;

public interface WatchContract {
    interface WatchView extends LoadingView2 {
        void onWatchResult(boolean isSuccess, String errorMsg);
    }

    interface WatchPresenter extends Presenter<WatchView> {
        void connectWatch();
    }
}
