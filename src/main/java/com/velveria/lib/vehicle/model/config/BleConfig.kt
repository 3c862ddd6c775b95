/*
 * Carries one Bluetooth module's settings (a module code, three capability flags and an integer
 * mode) and gives it the members of a data class: positional components, copy, value equality,
 * hashing and a readable string. Each of copy, equals, hashCode and toString first passes its
 * arguments, the receiver and the shared changeQuickRedirect to PatchProxy.proxy. When the
 * returned result reports isSupported, that result is returned as is; only otherwise does the
 * built-in logic run. All fields are read-only, so an instance never changes after it is built.
 */
package com.velveria.lib.vehicle.model.config

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class BleConfig constructor(
    val bleModuleCode: String,
    val isSupportChangeConfig: Boolean,
    val isCurrentSelfConfig: Boolean,
    val isSupportSettingSafeMode: Boolean,  // 是否支持设置安全模式
    val bleSupportMode: Int, // 支持的蓝牙模式
) {
    /**
     * The component functions follow constructor order, so val (code, changeable, current,
     * safeMode, mode) = config binds by position; reordering either side silently swaps values of
     * the same type.
     */
    operator fun component1(): String = bleModuleCode

    operator fun component2(): Boolean = isSupportChangeConfig

    operator fun component3(): Boolean = isCurrentSelfConfig

    operator fun component4(): Boolean = isSupportSettingSafeMode

    operator fun component5(): Int = bleSupportMode

    /**
     * Each default is the current value, so copy(bleSupportMode = 2) keeps the other four fields
     * and builds a new instance, leaving this one untouched.
     */
    fun copy(
        bleModuleCode: String = this.bleModuleCode,
        isSupportChangeConfig: Boolean = this.isSupportChangeConfig,
        isCurrentSelfConfig: Boolean = this.isCurrentSelfConfig,
        isSupportSettingSafeMode: Boolean = this.isSupportSettingSafeMode,
        bleSupportMode: Int = this.bleSupportMode
    ): BleConfig {
        // booleans are handed to the patch proxy as bytes
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(
               bleModuleCode,
               (if (isSupportChangeConfig) 1 else 0).toByte(),
               (if (isCurrentSelfConfig) 1 else 0).toByte(),
               (if (isSupportSettingSafeMode) 1 else 0).toByte(),
               bleSupportMode
           ),
           this,
           changeQuickRedirect,
           false,
           5024599,
           arrayOf<Class<*>?>(
               String::class.java,
               Boolean::class.javaPrimitiveType,
               Boolean::class.javaPrimitiveType,
               Boolean::class.javaPrimitiveType,
               Int::class.javaPrimitiveType
           ),
           BleConfig::class.java
        )
        // A supported proxy result must already be a BleConfig, otherwise this cast throws
        // ClassCastException.
        if (proxyResult.isSupported) return proxyResult.result as BleConfig
        return BleConfig(bleModuleCode, isSupportChangeConfig, isCurrentSelfConfig, isSupportSettingSafeMode, bleSupportMode)
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf(other),
           this,
           changeQuickRedirect,
           false,
           5024602,
           arrayOf<Class<*>>(Any::class.java),
           Boolean::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        if (this === other) return true
        // The type check also rejects null, so equals(null) returns false.
        if (other !is BleConfig) return false

        if (bleModuleCode != other.bleModuleCode) return false
        if (isSupportChangeConfig != other.isSupportChangeConfig) return false
        if (isCurrentSelfConfig != other.isCurrentSelfConfig) return false
        if (isSupportSettingSafeMode != other.isSupportSettingSafeMode) return false
        if (bleSupportMode != other.bleSupportMode) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(),
           this,
           changeQuickRedirect,
           false,
           5024601,
           arrayOf<Class<*>>(),
           Int::class.javaPrimitiveType
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        var result = bleModuleCode.hashCode()
        // Each step multiplies by 31 and adds the next field, with flags counted as 1 or 0. For
        // flags true, false, true and mode 2, the result is 923521 * h + 29824, where h is the
        // code's hash, wrapping on Int overflow. The same five fields feed equals, so equal
        // objects get equal hashes.
        result = 31 * result + (if (isSupportChangeConfig) 1 else 0)
        result = 31 * result + (if (isCurrentSelfConfig) 1 else 0)
        result = 31 * result + (if (isSupportSettingSafeMode) 1 else 0)
        result = 31 * result + bleSupportMode.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
           arrayOf<Any?>(),
           this,
           changeQuickRedirect,
           false,
           5024600,
           arrayOf<Class<*>>(),
           String::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as String
        return "BleConfig(bleModuleCode=$bleModuleCode, isSupportChangeConfig=$isSupportChangeConfig, isCurrentSelfConfig=$isCurrentSelfConfig, isSupportSettingSafeMode=$isSupportSettingSafeMode, bleSupportMode=$bleSupportMode)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
