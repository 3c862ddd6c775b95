/*
 * A React Native native module that lets JavaScript trigger two app-side actions. The message
 * request goes through the routed message service, and results come back over the EventBus through
 * MessageEventForwarder rather than through a promise.
 */
package com.velveria.oc.m01.rn.module

import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.oc.m01.common.service.IMessageService
import com.facebook.fbreact.specs.NativeLXServeModuleSpec
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import logging3.AppLogger
import org.simple.eventbus.EventBus

@ReactModule(name = "LXServeModule")
class LXServeModule(reactContext: ReactApplicationContext?) :
    NativeLXServeModuleSpec(reactContext) {

    private val TAG = "LXServeModule"

    override fun getMessage() {
        AppLogger.info(TAG, "getMessage")
        // The `as` cast throws if the route resolves to null or to a type that does not implement
        // IMessageService.
        val msgBusiness = ARouter.getInstance().build("/messagemodule/service")
            .navigation() as IMessageService
        msgBusiness.loadMessages(MessageEventForwarder())
    }

    override fun notifyServeMapRefresh() {
        AppLogger.info(TAG, "notifyServeMapRefresh")
        // The payload is an empty string, so subscribers react to the "REFRESH_SERVE_MAP" tag
        // alone.
        EventBus.getDefault().post("", "REFRESH_SERVE_MAP")

    }
}
