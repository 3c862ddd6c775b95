/*
 * Wraps one String that starts as "0" and whose setter stores a new value only when
 * PatchProxy.proxy, called with that value and the static changeQuickRedirect, reports the call as
 * not supported.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

class RemoteCabinRearview {

    var value = "0"
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5022022, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return

            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
