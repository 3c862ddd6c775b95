/*
 * Holds a vehicle's configuration as eleven String properties in a Serializable data class. Like
 * the photo record, its toString, hashCode and equals each ask PatchProxy first, using the shared
 * static changeQuickRedirect. They return that result when it is supported, and only otherwise
 * compute from the fields. electricPedal is the only var, so changing it alters this object's hash
 * and equality after construction.
 */
package com.velveria.lib.vehicle.model.state

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.io.Serializable

data class CLVehicleConfig(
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
    val yearModel: String
) : Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024620, arrayOf<Class<*>>(), kotlin.String::class.java)
        // When the proxy reports support, its result is cast to String and returned unchanged.
        if (proxy.isSupported) {
            return proxy.result as kotlin.String
        }
        return "CLVehicleConfig(autopilot=$autopilot, configLevel=$configLevel, electricPedal=$electricPedal, exclusiveConfig=$exclusiveConfig, interiorStyle=$interiorStyle, seats=$seats, vehModel=$vehModel, vehPaint=$vehPaint, vehRefrigerator=$vehRefrigerator, wheels=$wheels, yearModel=$yearModel)"
    }


    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024621, arrayOf<Class<*>>(), kotlin.Int::class.java)
        if (proxy.isSupported) {
            return proxy.result as kotlin.Int
        }
        // The fields are folded in declaration order as result = 31 * result + field.hashCode().
        // For example, if autopilot hashes to 1 and configLevel to 2, result is 33 after the
        // second step. Reordering the fields would change every hash value.
        var result = autopilot.hashCode()
        result = 31 * result + configLevel.hashCode()
        result = 31 * result + electricPedal.hashCode()
        result = 31 * result + exclusiveConfig.hashCode()
        result = 31 * result + interiorStyle.hashCode()
        result = 31 * result + seats.hashCode()
        result = 31 * result + vehModel.hashCode()
        result = 31 * result + vehPaint.hashCode()
        result = 31 * result + vehRefrigerator.hashCode()
        result = 31 * result + wheels.hashCode()
        result = 31 * result + yearModel.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Unlike the no-argument overrides, this one passes other to the proxy and declares an Any
        // parameter type.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5024622, arrayOf<Class<*>>(kotlin.Any::class.java), kotlin.Boolean::class.java)
        if (proxy.isSupported) {
            return proxy.result as kotlin.Boolean
        }
        // The same instance is always equal. Anything that is not a CLVehicleConfig, including
        // null, is never equal.
        if (this === other) return true
        if (other !is CLVehicleConfig) return false

        // Strings are compared by content with ==, one field at a time. The first mismatch returns
        // false, so all eleven must match for true.
        if (autopilot != other.autopilot) return false
        if (configLevel != other.configLevel) return false
        if (electricPedal != other.electricPedal) return false
        if (exclusiveConfig != other.exclusiveConfig) return false
        if (interiorStyle != other.interiorStyle) return false
        if (seats != other.seats) return false
        if (vehModel != other.vehModel) return false
        if (vehPaint != other.vehPaint) return false
        if (vehRefrigerator != other.vehRefrigerator) return false
        if (wheels != other.wheels) return false
        if (yearModel != other.yearModel) return false
        return true
    }
}
