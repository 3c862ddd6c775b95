/*
 * Holds the ETC network-entry, connection and switch statuses as integers, each 0 until set.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * ETC入网状态
 */
class ETCActiveStatusModel {
    /**
     * 入网状态
     */
    var activeStatus = 0

    /**
     * 连接状态
     */
    var connectStatus = 0

    /**
     * ETC开关
     */
    var switchStatus = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
