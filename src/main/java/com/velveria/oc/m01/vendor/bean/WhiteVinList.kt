/*
 * Wraps one AutoParking that starts as a fresh empty instance, so getAutoParking returns an object
 * even before any setter call; setAutoParking replaces it unless PatchProxy.proxy reports
 * isSupported.
 */
package com.velveria.oc.m01.vendor.bean

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class WhiteVinList {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var autoParking: AutoParking = AutoParking()

    fun getAutoParking(): AutoParking {
        return autoParking
    }

    fun setAutoParking(autoParking: AutoParking) {
        if (PatchProxy.proxy(
                arrayOf<Any>(autoParking),
                this,
                changeQuickRedirect,
                false,
                5017249,
                arrayOf<Class<*>>(AutoParking::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.autoParking = autoParking
    }
}
