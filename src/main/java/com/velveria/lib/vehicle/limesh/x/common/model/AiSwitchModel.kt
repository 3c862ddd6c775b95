/*
 * Mutable holder for an AI switch value, an OS type and a device type, each an integer starting at
 * 0.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * AI开关相关模型
 */
class AiSwitchModel {
    var aiswitch = 0
    var ostype = 0
    var devicetype = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
