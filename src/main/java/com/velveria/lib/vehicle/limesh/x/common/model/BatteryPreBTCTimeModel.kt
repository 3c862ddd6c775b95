/*
 * Holds one nullable string value, null until set, with no parsing.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

class BatteryPreBTCTimeModel {
    var value: String? = null
}
