package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult
import kotlin.jvm.internal.Ref

// Delegates vehicle state reads to the helper. Each getter first gives an installed patch the
// chance to answer, then fetches its value through the helper and falls back to a default when
// none arrives.
class LxVehicleHelperStateDelegate : LXVehicleStateDelegate {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getPosServiceState(): Int {
        // The empty argument and parameter-type arrays match this getter taking no arguments. The
        // last argument is the primitive int class because the getter returns Int. Each getter in
        // this class passes its own distinct number, so copying a getter means giving it a new
        // one.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024270,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            // When a patch answers, its result must be a non-null Int. Any other value makes this
            // cast throw instead of falling through to the helper.
            return result.result as Int
        }
        // The lambda below cannot assign a local val, so the value travels through a mutable box.
        // The box starts at null so that "nothing written" can be told apart from a real value.
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            // getInstance() must not return null here, or the !! throws before any default
            // applies. The box is read as soon as executeMethod returns, so only a write made
            // before that return is seen.
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getPosServiceState() }
        }.element

        // If the block did not run, or wrote null, the getter reports 0 rather than propagating
        // null. Callers therefore cannot tell a missing reading from a real 0.
        return value ?: 0
    }

    override fun getPosition(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024308,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getPosition() }
        }.element

        return value ?: 0
    }

    override fun getPositionIndicatorStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024405,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getPositionIndicatorStatus() }
        }.element

        return value ?: 0
    }

    override fun getPowerBatteryType(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024518,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getPowerBatteryType() }
        }.element

        return value ?: 0
    }

    override fun getRESSPowerBarCol(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024505,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRESSPowerBarCol() }
        }.element

        return value ?: 0
    }

    override fun getRLTirePressure(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024483,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            // The String getters follow the same rule: a patch that claims support must return a
            // non-null String, or this cast throws.
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRLTirePressure() }
        }.element

        // A missing reading comes back as an empty string, the same as a helper that returned "".
        return value ?: ""
    }

    override fun getRLTireTemp(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024488,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRLTireTemp() }
        }.element

        return value ?: ""
    }

    override fun getRLTireWarning(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024492,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRLTireWarning() }
        }.element

        return value ?: ""
    }

    override fun getRRTirePressure(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024484,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRRTirePressure() }
        }.element

        return value ?: ""
    }

    override fun getRRTireTemp(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024489,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRRTireTemp() }
        }.element

        return value ?: ""
    }

    override fun getRRTireWarning(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024493,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRRTireWarning() }
        }.element

        return value ?: ""
    }

    override fun getRRearMirro(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024403,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRRearMirro() }
        }.element

        return value ?: 0
    }

    override fun getRapidCoolHeatSwitch(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024363,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRapidCoolHeatSwitch() }
        }.element

        return value ?: 0
    }

    override fun getRemoteCabinRearview(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024534,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRemoteCabinRearview() }
        }.element

        // Unlike the other String getters, this one falls back to "0" rather than an empty string.
        // Callers parsing it as a number get zero when no value arrives.
        return value ?: "0"
    }

    override fun getRemoteStartStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024311,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRemoteStartStatus() }
        }.element

        return value ?: 0
    }

    override fun getReserveFinishTime(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024340,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getReserveFinishTime() }
        }.element

        return value ?: ""
    }

    override fun getReserveStartTime(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024338,
                arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val value: String? = Ref.ObjectRef<String>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getReserveStartTime() }
        }.element

        return value ?: ""
    }

    override fun getResidueBattery(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024280,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
            // Here the reset and the helper call share one apply block. The order is still null
            // first, then the call, so a call that writes nothing leaves null and the default
            // below applies.
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getResidueBattery() }
        }.element

        return value ?: 0
    }

    override fun getResidueFuel(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024281,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
       val value: Int? = Ref.ObjectRef<Int>().apply {
           element = null
       }.apply {
           LXVehicleHelper.getInstance()!!.executeMethod { element = it.getResidueFuel() }
       }.element

        return value ?: 0
    }

    override fun getRoughReportTime(): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024313,
                arrayOf<Class<*>>(), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            // A patch result must be a boxed Long; an Integer fails this cast even when its value
            // would fit.
            return result.result as Long
        }
        val value: Long? = Ref.ObjectRef<Long>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRoughReportTime() }
        }.element

        // The fallback is 0L so the default has the same Long type as the helper's value.
        return value ?: 0L
    }

    override fun getRouse5GStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024310,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRouse5GStatus() }
        }.element

        return value ?: 0
    }

    override fun getRouseStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024309,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getRouseStatus() }
        }.element

        return value ?: 0
    }

    override fun getSBRStatus(): Byte {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024439,
                arrayOf<Class<*>>(), Byte::class.javaPrimitiveType)
        if (result.isSupported) {
            // A patch answering this getter must return a Byte; an Int result fails the cast.
            return result.result as Byte
        }
        val value: Byte? = Ref.ObjectRef<Byte>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getSBRStatus() }
        }.element

        // The literal 0 becomes a Byte here because the return type is Byte, so no explicit
        // conversion is needed.
        return value ?: 0
    }

    override fun getSCSeatHeatStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024368,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getSCSeatHeatStatus() }
        }.element

        return value ?: 0
    }

    override fun getSLSeatHeatStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024364,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getSLSeatHeatStatus() }
        }.element

        return value ?: 0
    }

    override fun getSLSeatVenStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024365,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getSLSeatVenStatus() }
        }.element

        return value ?: 0
    }

    override fun getSRSeatHeatStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024366,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getSRSeatHeatStatus() }
        }.element

        return value ?: 0
    }

    override fun getSRSeatVenStatus(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024367,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getSRSeatVenStatus() }
        }.element

        return value ?: 0
    }

    override fun getSceneMode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024431,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getSceneMode() }
        }.element

        return value ?: 0
    }

    override fun getScheduledChargingMode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024502,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getScheduledChargingMode() }
        }.element

        return value ?: 0
    }

    override fun getScheduledChargingSW(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024345,
                arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val value: Int? = Ref.ObjectRef<Int>().apply {
            element = null
        }.apply {
            LXVehicleHelper.getInstance()!!.executeMethod { element = it.getScheduledChargingSW() }
        }.element

        return value ?: 0
    }

}
