package com.velveria.oc.m01.vehicle.view.temperature;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.lib.vehicle.model.CallbackFunParams2;
import com.velveria.lib.vehicle.model.InvokeError;
import com.velveria.oc.m01.vehicle.helper.DownloadClickListener;

/**
 * Result of the driver seat gear command: ends its pending state, shows the error when it failed, and redraws the
 * screen from the vehicle state.
 */
class LeftTopGearCallback extends CallbackFunParams2<Boolean, InvokeError> {
    private final TemperatureActivity activity;

    LeftTopGearCallback(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Boolean success, InvokeError error) {
        DownloadClickListener.INSTANCE.setLeftTopPending(false);
        if (!Boolean.TRUE.equals(success) && error != null) {
            ToastUtils.show(error.getMsg());
        }
        TemperatureActivity.callRefreshAllStates(activity);
    }
}
