/*
 * Declares a private error callback that casts its argument to InvokeError and logs the message at
 * debug level under the widget's tag, read through a held widget reference; a null error logs as
 * null.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2.leaveparking

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import logging.Logger2

class LxLeaveParkingWidget {
    private val TAG = "LxLeaveParkingWidget"

    private class LeaveParkingErrorCallback(private val widget: LxLeaveParkingWidget) : CallbackFunParams1<Any?>() {
        override fun callback(o: Any?) {
            onError(o as InvokeError?)
        }

        fun onError(e: InvokeError?) {
            Logger2.d(widget.TAG, "subscribe error: ${e?.msg}")
        }
    }

}
