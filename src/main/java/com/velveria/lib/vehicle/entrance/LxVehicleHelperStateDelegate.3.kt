package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.prilania.shield.ChangeQuickRedirect
import kotlin.jvm.internal.Ref

// Vehicle state getters that read charging, door, window, tire and installation values
// through the helper, letting the patch proxy answer first when it can.
class LxVehicleHelperStateDelegate : LXVehicleStateDelegate {
    override val doorLockSwitch: Int
        get() {
            // The proxy is asked first, with no arguments, this instance, the shared redirect
            // field and this getter's own number. When it reports the call as supported, its
            // answer is returned and the helper is never touched.
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024352,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            // Every getter below repeats this check-then-fallback order. Moving the helper read
            // above the check would call the helper even when the proxy answers.
            if (patchProxyResult.isSupported) {
                // When supported, the proxy result must be a non-null Int. A null or any other
                // type makes this cast throw instead of falling back to the default.
                return patchProxyResult.result as Int
            }
            // The fallback is 0. A real reading of 0 looks the same, so callers cannot tell an
            // unread value from a zero.
            var duration = 0
            // executeMethod takes a callback. This holder carries the value out of that callback
            // to the getter.
            val ref = Ref.ObjectRef<Int?>()
            // The holder is read right after executeMethod returns. If the callback is skipped, or
            // runs only later, the holder is still null at that point.
            LXVehicleHelper.instance.executeMethod { ref.element = it.doorLockSwitch }
            // A null holder leaves the default in place, so this getter never returns null.
            ref.element?.let { duration = it }
            return duration
        }

    override val expireCount: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024284,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            // Same proxy-first order as doorLockSwitch, with this getter's own number. An absent
            // value again reads as 0.
            LXVehicleHelper.instance.executeMethod { ref.element = it.expireCount }
            ref.element?.let { duration = it }
            return duration
        }

    override val estimatedInstallTimeStr: String
        get() {
            // A String return is described by String::class.java, the boxed class. The Int, Float
            // and Boolean getters pass the primitive class, matching their declared non-null
            // return types.
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024288,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (patchProxyResult.isSupported) {
                // When supported, the proxy result must be a non-null String. A null makes this
                // cast throw rather than return the empty fallback.
                return patchProxyResult.result as String
            }
            // The empty string covers both a skipped callback and a null from the helper. Callers
            // that display this text get a blank value in either case.
            var duration = ""
            val ref = Ref.ObjectRef<String?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.estimatedInstallTimeStr }
            ref.element?.let { duration = it }
            return duration
        }

    override val estimatedInstallTime: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024287,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            // An absent install time reads as 0, the same as a real zero.
            LXVehicleHelper.instance.executeMethod { ref.element = it.estimatedInstallTime }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingFaultsTxt: String
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024349,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            // With no faults text from the helper, this returns an empty string, never null.
            var duration = ""
            val ref = Ref.ObjectRef<String?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingFaultsTxt }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingCalibration: String
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024350,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            // Unlike the other String getters, this one falls back to "0" rather than to an empty
            // string. A missing calibration therefore still parses as a number, giving zero
            // instead of a parse failure.
            var duration = "0"
            val ref = Ref.ObjectRef<String?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingCalibration }
            // Only a non-null helper value replaces the "0" fallback. An empty string from the
            // helper is returned as it is.
            ref.element?.let { duration = it }
            return duration
        }

    override val connectionStatus: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024406,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.connectionStatus }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargeSurplusTime: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024347,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            // An absent remaining time reads as 0, indistinguishable from a finished or zero
            // value.
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargeSurplusTime }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingRecord: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024346,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingRecord }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingStatus: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024344,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            // An absent charging status reads as 0. Any caller that treats 0 as a real status
            // cannot tell it from a failed read.
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingStatus }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargeVoltage: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024522,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargeVoltage }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargePower: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024514,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargePower }
            ref.element?.let { duration = it }
            return duration
        }

    override val chrgPorLidSts: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024400,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chrgPorLidSts }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingLimit: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024504,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingLimit }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingHere: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024506,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingHere }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingScheduleable: Boolean
        get() {
            // Boolean::class.javaPrimitiveType describes a primitive boolean return to the proxy.
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024339,
                arrayOf<Class<*>>(),
                Boolean::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                // When supported, the proxy result must be a non-null Boolean, or this cast
                // throws.
                return patchProxyResult.result as Boolean
            }
            // This fallback and the preset holder below both give false, so there is no path that
            // returns null.
            var duration = false
            val ref = Ref.ObjectRef<Boolean?>()
            // The holder starts at false rather than null. If the callback never runs, the getter
            // returns false, the same as the plain default.
            ref.element = false
            // Only a value written during executeMethod is seen. It replaces the preset false,
            // unless that value is null.
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingScheduleable }
            ref.element?.let { duration = it }
            return duration
        }

    override val chargingMode: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024336,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.chargingMode }
            ref.element?.let { duration = it }
            return duration
        }

    override val copilotWindowState: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024332,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.copilotWindowState }
            ref.element?.let { duration = it }
            return duration
        }

    override val copilotDoorState: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024322,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.copilotDoorState }
            ref.element?.let { duration = it }
            return duration
        }

    override val copilotDoorLock: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024354,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            // An absent lock state reads as 0, which callers cannot tell apart from a real state
            // coded 0.
            LXVehicleHelper.instance.executeMethod { ref.element = it.copilotDoorLock }
            ref.element?.let { duration = it }
            return duration
        }

    override val dCChrgngGunActuSts: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024513,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.dCChrgngGunActuSts }
            ref.element?.let { duration = it }
            return duration
        }

    override val dischargeState: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024404,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.dischargeState }
            ref.element?.let { duration = it }
            return duration
        }

    override val eveFltStopChrg: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024337,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.eveFltStopChrg }
            ref.element?.let { duration = it }
            return duration
        }

    override val fLDoorAutoManuFdk: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024326,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.fLDoorAutoManuFdk }
            ref.element?.let { duration = it }
            return duration
        }

    override val enduranceUnit: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024279,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.enduranceUnit }
            ref.element?.let { duration = it }
            return duration
        }

    override val envTemperature: Float
        get() {
            // A Float return is described by the primitive float class.
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024358,
                arrayOf<Class<*>>(),
                Float::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                // When supported, the proxy result must be a non-null Float. An Int or Double here
                // makes the cast throw rather than convert.
                return patchProxyResult.result as Float
            }
            // The fallback is 0.0F. A real reading of 0.0 looks the same, so an unread temperature
            // cannot be told apart from one that is exactly zero.
            var duration = 0.0F
            val ref = Ref.ObjectRef<Float?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.envTemperature }
            ref.element?.let { duration = it }
            return duration
        }

    override val eTCActiveStatus: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024498,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.eTCActiveStatus }
            ref.element?.let { duration = it }
            return duration
        }

    override val eVBatteryAlarm: Int
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024274,
                arrayOf<Class<*>>(),
                Int::class.javaPrimitiveType
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            var duration = 0
            val ref = Ref.ObjectRef<Int?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.eVBatteryAlarm }
            ref.element?.let { duration = it }
            return duration
        }

    override val fLTirePressure: String
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024481,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            // The tire getters share the empty-string fallback. A missing pressure, temperature or
            // warning returns "" rather than null.
            var duration = ""
            val ref = Ref.ObjectRef<String?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.fLTirePressure }
            ref.element?.let { duration = it }
            return duration
        }

    override val fLTireTemp: String
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024486,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            var duration = ""
            val ref = Ref.ObjectRef<String?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.fLTireTemp }
            ref.element?.let { duration = it }
            return duration
        }

    override val fLTireWarning: String
        get() {
            val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                5024490,
                arrayOf<Class<*>>(),
                String::class.java
            )
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as String
            }
            var duration = ""
            val ref = Ref.ObjectRef<String?>()
            LXVehicleHelper.instance.executeMethod { ref.element = it.fLTireWarning }
            ref.element?.let { duration = it }
            return duration
        }

    /**
     * Every getter reads this field on each call and passes its current value to the proxy.
     * Setting it affects all getters at once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
