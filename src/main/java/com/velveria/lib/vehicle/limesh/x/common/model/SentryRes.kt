/*
 * Groups three Int fields that all start at 0; the class has no logic, and its static
 * changeQuickRedirect starts as null.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

class SentryRes {
    var sentinelSwitch: Int = 0
    var sentinelStatus: Int = 0
    var sentinelSubStatus:Int = 0


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
