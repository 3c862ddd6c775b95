/*
 * Declares a private error callback that casts its argument to InvokeError and logs the message at
 * debug level under the companion TAG, so the callback needs no widget reference.
 */
package com.velveria.oc.m01.vehicle.li.view.widgetv2.leaveparking

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import logging.Logger2

class LxLockParkingWidget {
    companion object {
        private const val TAG = "LxLockParkingWidget"
    }

    private class LockParkingErrorCallback : CallbackFunParams1<Any?>() {
        override fun callback(o: Any?) {
            onError(o as InvokeError?)
        }

        fun onError(e: InvokeError?) {
            Logger2.d(TAG, "subscribe error: ${e?.msg}")
        }
    }

}
