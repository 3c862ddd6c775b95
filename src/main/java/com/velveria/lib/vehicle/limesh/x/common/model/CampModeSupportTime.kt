/*
 * Holds the camp mode support time as a string that starts as "0". Its setter first passes the new
 * value to PatchProxy.proxy and stores it only when the result is not marked as supported.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * 露营模式支持时间
 */
class CampModeSupportTime {
    var value: String = "0"
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf(value),
                    this,
                    changeQuickRedirect,
                    false,
                    5022008,
                    arrayOf<Class<*>>(String::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                // When the proxy result is supported, the setter returns before assigning, so the
                // field keeps its previous value.
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
