/*
 * Handles errors from the basics widget's vehicle-state subscription. It casts the argument to
 * InvokeError, so any other non-null type throws, and logs the message under that widget's tag.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import logging.Logger2

class BasicsWidgetErrorCallback(private val widget: LXVehicleBasicsWidget) : CallbackFunParams1<Any?>() {
    override fun callback(p1: Any?) {
        onError(p1 as InvokeError?)
    }
    fun onError(e: InvokeError?) {
        Logger2.d(
            "${LXVehicleBasicsWidget.getTag(widget)}:车控网络",
            "error: ${e?.msg}"
        )
    }
}
