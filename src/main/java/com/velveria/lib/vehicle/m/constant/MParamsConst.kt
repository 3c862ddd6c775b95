/*
 * Names the parameter keys under which a sub-key and an interval time are passed.
 */
package com.velveria.lib.vehicle.m.constant

class MParamsConst {

    companion object {
        const val SUB_KEY = "sub_key"
        const val INTERVAL_TIME = "interval_time"
    }
}
