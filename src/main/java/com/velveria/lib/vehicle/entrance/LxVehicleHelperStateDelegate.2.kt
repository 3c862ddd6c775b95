package com.velveria.lib.vehicle.entrance

import com.velveria.lib.vehicle.delegate.LXVehicleStateDelegate
import com.velveria.lib.vehicle.model.config.BleConfig
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

import kotlin.jvm.internal.Ref

// Vehicle state getters that read their value through LXVehicleHelper and fall back to a default.
class LxVehicleHelperStateDelegate : LXVehicleStateDelegate {

    /**
     * PatchProxy reads changeQuickRedirect through this static holder, and it is shared by every
     * instance of the class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Every getter here follows the same steps. It first gives PatchProxy the chance to supply the
     * whole result. If that does not happen, it asks LXVehicleHelper for the value, and it
     * substitutes a fixed default when no value comes back.
     */
    override fun getBKeyLvngLckCmd(): Byte {
        // When the returned proxy result reports isSupported, its result replaces the rest of the
        // method. The class argument has to match the method's return type, because the result is
        // cast to that type.
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024437, arrayOf<Class<*>>(), Byte::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    // This cast throws if the proxy result is null or is not a boxed Byte. Nothing
                    // falls back to the default on this path.
                    return it.result as Byte
                }
            }
        // The lambda passed to executeMethod has to write a value out, so the value lives in a
        // mutable Ref. It starts as null, so if the block never runs or assigns null, element is
        // still null when it is read below.
        val map = Ref.ObjectRef<Byte>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBKeyLvngLckCmd() }
        // Returns 0 when executeMethod produced no value.
        return map.element ?: 0.toByte()
    }

    override fun getBLEKeyPosition(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024408, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBLEKeyPosition() }
        return map.element ?: 0
    }

    /**
     * The 0 receiver is never returned. Both paths inside apply return from getBLEKeyVersion
     * itself, so this is a non-local return.
     */
    override fun getBLEKeyVersion(): Int = 0.apply {
        // Inside apply, this is the Int receiver, so the delegate has to be named explicitly as
        // the proxy target.
        val result = PatchProxy.proxy(arrayOf<Any>(), this@LxVehicleHelperStateDelegate, changeQuickRedirect, false, 5024409, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
        if (result.isSupported) {
            return result.result as Int
        }
        val map = Ref.ObjectRef<Int>()
        map.element = null
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBLEKeyVersion() }
        return map.element ?: 0
    }

    /**
     * Same structure as getBLEKeyVersion. The 0 receiver is never the result.
     */
    override fun getBLESignalStatus(): Int = 0.apply {
        val result = PatchProxy.proxy(arrayOf<Any>(), this@LxVehicleHelperStateDelegate, changeQuickRedirect, false, 5024407, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
        if (result.isSupported) {
            return result.result as Int
        }
        val map = Ref.ObjectRef<Int>()
        map.element = null
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBLESignalStatus() }
        return map.element ?: 0
    }

    /**
     * The fallback is 0L, so callers cannot tell a missing end time from a stored zero.
     */
    override fun getBMSEndTime(): Long {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024361, arrayOf<Class<*>>(), Long::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Long
                }
            }
        val map = Ref.ObjectRef<Long>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBMSEndTime() }
        return map.element ?: 0L
    }

    override fun getBMSShowNumber(): Long {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024362, arrayOf<Class<*>>(), Long::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Long
                }
            }
        val map = Ref.ObjectRef<Long>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBMSShowNumber() }
        return map.element ?: 0L
    }

    override fun getBMSStartTime(): Long {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024360, arrayOf<Class<*>>(), Long::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Long
                }
            }
        // Unlike its neighbours, this Ref starts at 0L rather than null. The result is the same
        // either way: 0L is returned unless the getter assigns a non-null value.
        val map = Ref.ObjectRef<Long>().apply {
            this.element = 0L
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBMSStartTime() }
        return map.element ?: 0L
    }

    override fun getBackLeftDoorLock(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024355, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBackLeftDoorLock() }
        return map.element ?: 0
    }

    override fun getBackLeftDoorState(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024328, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBackLeftDoorState() }
        return map.element ?: 0
    }

    /**
     * Both paths inside apply return from the function, so the 0 receiver is discarded.
     */
    override fun getBackLeftWindowState(): Int = 0.apply {
        val result = PatchProxy.proxy(arrayOf<Any>(), this@LxVehicleHelperStateDelegate, changeQuickRedirect, false, 5024334, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
        if (result.isSupported) {
            return result.result as Int
        }
        val map = Ref.ObjectRef<Int>()
        map.element = null
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBackLeftWindowState() }
        return map.element ?: 0
    }

    override fun getBackRightDoorLock(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024356, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBackRightDoorLock() }
        return map.element ?: 0
    }

    override fun getBackRightDoorState(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024323, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBackRightDoorState() }
        return map.element ?: 0
    }

    override fun getBackRightWindowState(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024333, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBackRightWindowState() }
        return map.element ?: 0
    }

    override fun getBatteryAlarm(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024275, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBatteryAlarm() }
        return map.element ?: 0
    }

    override fun getBatteryEndurance(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024272, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBatteryEndurance() }
        return map.element ?: 0
    }

    override fun getBatteryInsulation(): Boolean {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024507, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Boolean
                }
            }
        // The Ref starts as false. If the block does not run, false is returned, and the elvis
        // below only matters if the getter assigns null.
        val map = Ref.ObjectRef<Boolean>().apply {
            this.element = false
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBatteryInsulation() }
        // A missing reading is reported as false, the same as a real false value.
        return map.element ?: false
    }

    override fun getBleAerialStatus(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024411, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBleAerialStatus() }
        return map.element ?: 0
    }

    /**
     * Unlike the getters above, this one calls apply on the proxy result, so isSupported and
     * result are read from it as the receiver.
     */
    override fun getBleConfig(): BleConfig {
        PatchProxy
            .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024414, arrayOf<Class<*>>(), BleConfig::class.java)
            .apply {
                if (isSupported) {
                    return result as BleConfig
                }
            }
        val map = Ref.ObjectRef<BleConfig>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBleConfig() }
        // The fallback is a new BleConfig on every call, built from an empty string, three false
        // flags and 0. Identity comparisons between calls never match.
        return map.element ?: BleConfig("", false, false, false, 0)
    }

    /**
     * Both paths inside apply return directly, so the 0 receiver is not used.
     */
    override fun getBleConnectLimitTime(): Int = 0.apply {
        val result = PatchProxy.proxy(arrayOf<Any>(), this@LxVehicleHelperStateDelegate, changeQuickRedirect, false, 5024413, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
        if (result.isSupported) {
            return result.result as Int
        }
        val map = Ref.ObjectRef<Int>()
        map.element = null
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBleConnectLimitTime() }
        return map.element ?: 0
    }

    override fun getBleKeyEnabled(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024410, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBleKeyEnabled() }
        return map.element ?: 0
    }

    override fun getBleParkingDevice(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024412, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getBleParkingDevice() }
        return map.element ?: 0
    }

    override fun getCPPWMSts(): Int {
        PatchProxy
            .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024517, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .apply {
                if (isSupported) {
                    return result as Int
                }
            }
        val map: Ref.ObjectRef<Int> = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getCPPWMSts() }
        return map.element ?: 0
    }

    /**
     * The proxy result is cast to String, so a null result throws here instead of falling back.
     */
    override fun getCampModeSupportTime(): String {
        PatchProxy
            .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024432, arrayOf<Class<*>>(), String::class.java)
            .apply {
                if (isSupported) {
                    return result as String
                }
            }
        val map = Ref.ObjectRef<String>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getCampModeSupportTime() }
        // This String getter defaults to "0" rather than "", so callers should not test the
        // fallback with isEmpty().
        return map.element ?: "0"
    }

    override fun getCanParking(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024417, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getCanParking() }
        return map.element ?: 0
    }

    override fun getCanUpdateOTA(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024295, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getCanUpdateOTA() }
        return map.element ?: 0
    }

    override fun getCaseCoverStatus(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024398, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getCaseCoverStatus() }
        return map.element ?: 0
    }

    override fun getChargeAppointTime(): String {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024351, arrayOf<Class<*>>(), String::class.java)
            .apply {
                if (isSupported) {
                    return result as String
                }
            }
        val map = Ref.ObjectRef<String>().apply {
            this.element = null
        }
        LXVehicleHelper.getInstance().executeMethod { map.element = it.getChargeAppointTime() }
        // Returns an empty string when no value was read.
        return map.element ?: ""
    }

    override fun getChargeApponumberTime(): String {
        PatchProxy
            .proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024348, arrayOf<Class<*>>(), String::class.java)
            .apply {
                if (isSupported) {
                    return result as String
                }
            }
        // let exposes the Ref as it, so the executeMethod lambda names its own parameter service
        // to avoid shadowing it.
        Ref.ObjectRef<String>().let {
            it.element = null
            LXVehicleHelper.getInstance().executeMethod { service -> it.element = service.getChargeApponumberTime() }
            // This return leaves getChargeApponumberTime from inside let, so let's value is never
            // used.
            return it.element ?: ""
        }
    }

    /**
     * The "" receiver and the also parameter are never used. Every path returns from inside the
     * block.
     */
    override fun getChargeAv(): String = "".also {
        PatchProxy.proxy(arrayOf<Any>(), this@LxVehicleHelperStateDelegate, changeQuickRedirect, false, 5024515, arrayOf<Class<*>>(), String::class.java)
            .let { result ->
                if (result.isSupported) {
                    return result.result as String
                }
            }
        // The explicit type fixes the Ref's element type, because Ref.ObjectRef() is called
        // without a type argument.
        val map: Ref.ObjectRef<String> = Ref.ObjectRef()
        map.element = null
        LXVehicleHelper.getInstance().executeMethod { service -> map.element = service.getChargeAv() }
        return map.element ?: ""
    }

    /**
     * Same structure as getChargeAv: the "" receiver is discarded, and the fallback is an empty
     * string when no value was read.
     */
    override fun getChargeAvOld(): String = "".also {
        PatchProxy.proxy(arrayOf<Any>(), this@LxVehicleHelperStateDelegate, changeQuickRedirect, false, 5024516, arrayOf<Class<*>>(), String::class.java)
            .let { result ->
                if (result.isSupported) {
                    return result.result as String
                }
            }
        val map: Ref.ObjectRef<String> = Ref.ObjectRef()
        map.element = null
        LXVehicleHelper.getInstance().executeMethod { service -> map.element = service.getChargeAvOld() }
        return map.element ?: ""
    }

    /**
     * Returns 0 both when the getter yields 0 and when no value was read. The two cases cannot be
     * told apart from the return value.
     */
    override fun getChargeCurrent(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5024523, arrayOf<Class<*>>(), Int::class.javaPrimitiveType!!)
            .let {
                if (it.isSupported) {
                    return it.result as Int
                }
            }
        val map = Ref.ObjectRef<Int>().apply {
            this.element = null
        }

        LXVehicleHelper.getInstance().executeMethod { map.element = it.getChargeCurrent() }
        return map.element ?: 0
    }
}
