/*
 * Boolean continuation for the non-ICCE open flow. On true it calls owner.openBleSwitchCore with
 * the Bearer token, with the online requirement forced to true. On false it reports -1 with the
 * localized open-failure message and an empty payload.
 */
package com.velveria.oc.m01.vehicle.data.ble.core

import com.jalsania.base.base.BaseApplication
import com.velveria.oc.m01.vehicle.R
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

internal class BleLiCoreApiOpenBleSwitchFallback(private val callback: (Int, String, String) -> Unit
                                                 , private val st: String
                                                 , private val owner: BleLiCoreApi
                                                 , private val vin: String) : (Boolean) -> Unit {
    override fun invoke(bAnt: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (bAnt) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false,
                        164019423, arrayOf<Class<*>>(Boolean::class.javaPrimitiveType!!), Void.TYPE).isSupported) {
            return
        }

        if (bAnt) {
            val bearer = "Bearer $st"
            // No binding or online check is made here before delegating, unlike
            // BleLiCoreApiOpenBleSwitchAction.
            owner.openBleSwitchCore(vin, bearer, true, callback)
        } else {
            callback.invoke(-1, BaseApplication.getInstance().getString(R.string.ble_key_open_failure), "")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
