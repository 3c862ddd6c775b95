/*
 * Describes a vehicle configuration as twelve non-null strings, running from autopilot and
 * configLevel through wheels, yearModel and rotatableSeat. Only electricPedal is var, so it is the
 * one property that can change after construction. toString, equals and hashCode each call
 * PatchProxy.proxy first with their own id and return that result when it is supported. Otherwise
 * they fall back to the field-by-field code.
 */
package com.velveria.lib.vehicle.limesh.x.common.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

/**
 * As a data class it also gets generated copy and componentN functions over all twelve properties.
 * Only the three overridden members go through PatchProxy.
 */
data class LiVehicleConfigBean(
        val autopilot: String,
        val configLevel: String,
        var electricPedal: String,
        val exclusiveConfig: String,
        val interiorStyle: String,
        val seats: String,
        val vehModel: String,
        val vehPaint: String,
        val vehRefrigerator: String,
        val wheels: String,
        val yearModel: String,
        val rotatableSeat: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5022015, arrayOf<Class<*>?>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // Built from three concatenated templates, the string names every property in declaration
        // order.
        return "LiVehicleConfigBean(autopilot=$autopilot, configLevel=$configLevel, electricPedal=$electricPedal, exclusiveConfig=$exclusiveConfig, " +
                "interiorStyle=$interiorStyle, seats=$seats, vehModel=$vehModel, vehPaint=$vehPaint, vehRefrigerator=$vehRefrigerator, wheels=$wheels, " +
                "yearModel=$yearModel, rotatableSeat=$rotatableSeat)"
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 5022017, arrayOf<Class<*>?>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The identity check runs first. A null or foreign type then returns false, and the first
        // property that differs ends the comparison.
        if (this === other) return true

        if (other !is LiVehicleConfigBean) return false

        if (autopilot != other.autopilot) return false
        if (configLevel != other.configLevel) return false
        // electricPedal is mutable, so reassigning it changes both equals and hashCode. An
        // instance used as a hash key should keep this value fixed.
        if (electricPedal != other.electricPedal) return false
        if (exclusiveConfig != other.exclusiveConfig) return false
        if (interiorStyle != other.interiorStyle) return false
        if (seats != other.seats) return false
        if (vehModel != other.vehModel) return false
        if (vehPaint != other.vehPaint) return false
        if (vehRefrigerator != other.vehRefrigerator) return false
        if (wheels != other.wheels) return false
        if (yearModel != other.yearModel) return false
        if (rotatableSeat != other.rotatableSeat) return false

        return true
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5022016, arrayOf<Class<*>?>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        // The hash starts from autopilot and folds in each later property as 31 * hash + h, in the
        // order equals compares them. Int overflow wraps silently. For example, hashes 1 and 2
        // give 31 * 1 + 2 = 33 before the third property is added.
        var hash = autopilot.hashCode()
        hash = 31 * hash + configLevel.hashCode()
        hash = 31 * hash + electricPedal.hashCode()
        hash = 31 * hash + exclusiveConfig.hashCode()
        hash = 31 * hash + interiorStyle.hashCode()
        hash = 31 * hash + seats.hashCode()
        hash = 31 * hash + vehModel.hashCode()
        hash = 31 * hash + vehPaint.hashCode()
        hash = 31 * hash + vehRefrigerator.hashCode()
        hash = 31 * hash + wheels.hashCode()
        hash = 31 * hash + yearModel.hashCode()
        hash = 31 * hash + rotatableSeat.hashCode()
        return hash
    }
}
