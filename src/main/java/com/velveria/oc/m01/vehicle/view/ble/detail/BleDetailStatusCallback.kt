/*
 * Handles the two-argument result of a BLE key status request by logging only the boolean outcome
 * under the BleDetailActivity tag. The InvokeError argument reaches only the patch check and is
 * otherwise unused.
 */
package com.velveria.oc.m01.vehicle.view.ble.detail

import com.velveria.lib.vehicle.model.CallbackFunParams2
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import pnf.this_.`object`.does.not.AccessHelper
import pnf.this_.`object`.does.not.Exist

class BleDetailStatusCallback : CallbackFunParams2<Boolean, InvokeError?>() {
    init {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
    }

    override fun callback(result1: Boolean, result2: InvokeError?) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        Exist.started = if (Exist.enabled) 1 else 0
        // Skipped when a hot patch handles this method
        if (PatchProxy.proxy(arrayOf<Any?>((if (result1) 1 else 0).toByte(), result2), this, changeQuickRedirect, false,
                164020416, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType, InvokeError::class.java),
                Void.TYPE).isSupported) {
            return
        }
        Logger2.info("BleDetailActivity", "REST_BLE_KEY_STATUS callback() result1 = $result1")
    }

    companion object {
        /**
         * Static and shared by all instances, this is read on every callback call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
