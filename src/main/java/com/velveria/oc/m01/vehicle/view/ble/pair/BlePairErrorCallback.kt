/*
 * Receives an untyped error result from a BLE pair subscription, casts it to InvokeError and logs
 * it under the BlePairActivity tag with default logcat options. callback is the entry point and
 * only forwards. The patch check sits in onSubscribeError, so a patch there also covers calls
 * arriving through callback.
 */
package com.velveria.oc.m01.vehicle.view.ble.pair

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.android.log.logcat.LogcatHelper
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import pnf.this_.`object`.does.not.AccessHelper
import pnf.this_.`object`.does.not.Exist

class BlePairErrorCallback : CallbackFunParams1<Any?>() {
    init {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
    }

    fun onSubscribeError(result: InvokeError?) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        Exist.started = if (Exist.enabled) 1 else 0
        // Skipped when a hot patch handles this method
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 164020529,
                arrayOf<Class<*>>(InvokeError::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null error logs nothing, so the method has no visible effect for it.
        if (result != null) {
            Logger2.logWithOptions("BlePairActivity", "subscribe error, result:$result", LogcatHelper.defaultOptions())
        }
    }

    override fun callback(result: Any?) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        // The nullable cast lets null through but throws ClassCastException for any non-null value
        // that is not an InvokeError.
        onSubscribeError(result as InvokeError?)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
