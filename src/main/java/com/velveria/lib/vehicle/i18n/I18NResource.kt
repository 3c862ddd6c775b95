/*
 * Holds two texts and picks one according to the language the terminal reports.
 */
package com.velveria.lib.vehicle.i18n

import com.velveria.lib.vehicle.entrance.LXVehicleHelper

class I18NResource(val ch:String, val en:String = ch) {

    fun value(): String {
        return try {
            // If reading the language throws, ch is returned instead.
            if (LXVehicleHelper.instance.terminalCapable.basicCapable.language == "en") en else ch
        } catch (e: Exception) {
            ch
        }

    }
}
