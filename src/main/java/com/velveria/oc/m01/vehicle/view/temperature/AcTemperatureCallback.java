package com.velveria.oc.m01.vehicle.view.temperature;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.oc.m01.vehicle.helper.DownloadClickListener;

/**
 * Result of the steering-wheel heating command: ends its pending state, shows the error when it failed, and redraws the
 * screen from the vehicle state.
 */
class AcTemperatureCallback extends CallbackFunParams2<Boolean, InvokeError> {
    private final TemperatureActivity activity;

    AcTemperatureCallback(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Boolean success, InvokeError error) {
        DownloadClickListener.INSTANCE.setSteeringPending(false);
        if (!Boolean.TRUE.equals(success) && error != null) {
            ToastUtils.show(error.getMsg());
        }
        TemperatureActivity.callRefreshAllStates(activity);
    }
}
