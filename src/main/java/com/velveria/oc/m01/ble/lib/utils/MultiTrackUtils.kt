/*
 * Builds analytics events for Bluetooth scan, connect and notification actions. Each factory
 * creates a new BleAnalysisProperty, sets a fixed event key and adds parameters as strings. The
 * vin is always included, integer codes are written in decimal, and boolean flags become "1" or
 * "0". Nothing is cached or shared, so each call returns an independent object.
 */
package com.velveria.oc.m01.ble.lib.utils

import com.velveria.oc.m01.ble.lib.tools.track.BleAnalysisProperty

/**
 * Desc 构建蓝牙扫描、连接及通知操作的埋点数据
 */
class MultiTrackUtils {
    companion object {
        /**
         * Records the key value together with screen and foreground state; for example, key 3 with
         * the screen on gives "3" and screen_light "1".
         */
        fun notificationControl(
            vin: String,
            key: Int,
            isScreenLight: Boolean,
            isAppForeground: Boolean
        ): BleAnalysisProperty {
            val property = BleAnalysisProperty()
            property.key = "click_Ia58970X3G"
            property.addParams("vin", vin)
            property.addParams("key", key.toString())
            property.addParams("screen_light", if (isScreenLight) "1" else "0")
            property.addParams("app_active", if (isAppForeground) "1" else "0")
            return property
        }

        fun scanSuccess(vin: String, isScreenLight: Boolean, isAppForeground: Boolean): BleAnalysisProperty {
            val property = BleAnalysisProperty()
            property.key = "input_Dv1zQ745U2"
            property.addParams("vin", vin)
            property.addParams("screen_light", if (isScreenLight) "1" else "0")
            property.addParams("app_active", if (isAppForeground) "1" else "0")
            return property
        }

        /**
         * Unlike scanSuccess, this reports only the vin and the error code, with no screen or
         * foreground flags.
         */
        fun scanFailed(vin: String, errorCode: Int): BleAnalysisProperty {
            val property = BleAnalysisProperty()
            property.key = "show_I291DCl3oR"
            property.addParams("vin", vin)
            property.addParams("error", errorCode.toString())
            return property
        }

        fun connectFailure(vin: String, reason: Int): BleAnalysisProperty {
            val property = BleAnalysisProperty()
            property.key = "input_n7DWSYK4i5"
            property.addParams("vin", vin)
            property.addParams("andriod_failure", reason.toString())
            return property
        }
    }
}
