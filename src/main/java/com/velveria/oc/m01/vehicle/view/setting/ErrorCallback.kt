/*
 * Logs the message of an InvokeError received through a generic one-parameter callback, at debug
 * level under a fixed tag; nothing else is done with the error.
 */
package com.velveria.oc.m01.vehicle.view.setting

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2

class ErrorCallback : CallbackFunParams1<Any?>() {
    override fun callback(params: Any?) {
        // The cast is to a nullable type, so a null payload reaches onError, but a non-null
        // payload of any other type throws ClassCastException.
        onError(params as InvokeError?)
    }

    fun onError(error: InvokeError?) {
        if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 164021070, arrayOf(InvokeError::class.java), Void.TYPE).isSupported) {
            return
        }
        Logger2.d("车控网络", "error: ${error?.msg}")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
