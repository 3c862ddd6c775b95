/*
 * Receives an untyped error result from a vehicle photo request, casts it to InvokeError and logs
 * its msg at debug level under the 车控网络 tag. callback only forwards to onPhotoError, which holds
 * the patch check, so a patch there covers both entry points.
 */
package com.velveria.oc.m01.vehicle.view.position.widget

import com.velveria.lib.vehicle.model.CallbackFunParams1
import com.velveria.lib.vehicle.model.InvokeError
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import logging.Logger2
import pnf.this_.`object`.does.not.AccessHelper
import pnf.this_.`object`.does.not.Exist

class LXVehiclePhotoCallback : CallbackFunParams1<Any?>() {
    init {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
    }

    override fun callback(result: Any?) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        // The nullable cast passes null but throws ClassCastException for a non-null value that is
        // not an InvokeError.
        onPhotoError(result as InvokeError?)
    }

    fun onPhotoError(result: InvokeError?) {
        if (this == null) {
            AccessHelper.onNullInstance()
        }
        Exist.started()
        Exist.started = if (Exist.enabled) 1 else 0
        // Skipped when a hot patch handles this method
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 164020931,
                arrayOf<Class<*>>(InvokeError::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null error or a null msg is written as the text null, since the safe call yields null
        // inside the template.
        Logger2.debug("车控网络", "error: ${result?.msg}")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
