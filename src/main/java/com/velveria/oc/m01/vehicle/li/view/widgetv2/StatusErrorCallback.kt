/*
 * Error callback for a LXVehicleStatusWidget subscription: casts the payload to InvokeError and
 * logs its message under the widget's tag.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import logging.Logger2

/**
 * 订阅-错误
 */
class StatusErrorCallback(private val widget: LXVehicleStatusWidget) : CallbackFunParams1() {

    override fun callback(p0: Any?) {
        // Any payload other than null or InvokeError throws ClassCastException.
        val info = p0 as InvokeError?
        reportError(info)
    }

    fun reportError(info: InvokeError?) {
        Logger2.d("${widget.tag}:车控网络", "error: ${info?.msg}")
    }
}
