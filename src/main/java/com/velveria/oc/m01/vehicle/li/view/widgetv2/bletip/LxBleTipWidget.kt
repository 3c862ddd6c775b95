/*
 * Declares a private callback that casts its argument to InvokeError and logs the message at debug
 * level under the widget's tag; a non-null argument of another type fails the cast.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2.bletip

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import logging.Logger2

class LxBleTipWidget {
    private val TAG = "LxBleTipWidget"

    private class BleTipErrorCallback(private val widget: LxBleTipWidget) : CallbackFunParams1<Any?>() {
        override fun callback(o: Any?) {
            onError(o as InvokeError?)
        }

        fun onError(e: InvokeError?) {
            Logger2.d(widget.TAG, "subscribe error: ${e?.msg}")
        }
    }

}
