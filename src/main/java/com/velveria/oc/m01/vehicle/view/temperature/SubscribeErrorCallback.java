/*
 * Logs vehicle-state subscription errors for the temperature screen. The callback hands the
 * InvokeError to onSubscribeError. That method returns early when PatchProxy.proxy reports
 * isSupported, and otherwise logs a non-null error under TemperatureActivity's tag. A null error
 * is dropped without a log, and the stored activity is never read here.
 */
package com.velveria.oc.m01.vehicle.view.temperature;

import com.velveria.lib.vehicle.model.CallbackFunParams1;
import com.velveria.lib.vehicle.model.InvokeError;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import logging.Logger2;

public class SubscribeErrorCallback extends CallbackFunParams1<InvokeError> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TemperatureActivity activity;

    SubscribeErrorCallback(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(InvokeError object) {
        onSubscribeError(object);
    }

    public void onSubscribeError(InvokeError result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 164022243, new Class[]{InvokeError.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result != null) {
            Logger2.error(TemperatureActivity.getTag(), "subscribe error, result = " + result);
        }
    }
}
