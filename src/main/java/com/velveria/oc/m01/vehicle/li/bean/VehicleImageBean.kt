/*
 * Plain holder for two nullable strings, min and max, which toString prints.
 */
package com.velveria.oc.m01.vehicle.li.bean

class VehicleImageBean {
    var min: String? = null
    var max: String? = null

    override fun toString(): String {
        return "VehicleImageBean(min=$min, max=$max)"
    }
}
