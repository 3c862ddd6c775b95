/*
 * Holds the vehicle position as latitude and longitude doubles plus a float heading, all starting
 * at zero.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect

/**
 * 车辆位置
 */
class LocationModel {
    /**
     * 纬度坐标
     */
    var lat = 0.0

    /**
     * 经度坐标
     */
    var lon = 0.0

    /**
     * 航向角
     */
    var dir = 0f

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
