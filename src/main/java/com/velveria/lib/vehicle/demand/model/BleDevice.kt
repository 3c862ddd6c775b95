/*
 * Describes a BLE device by its name and three UUID strings, plus a mutable signal-strength
 * reading. Equality, hashing and printing each first consult PatchProxy.proxy and return its cast
 * result when isSupported. Otherwise they use only the four constructor fields.
 */
package com.velveria.lib.vehicle.demand.model

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

data class BleDevice(
    val name: String,
    val serverUuid: String,
    val writeUuid: String,
    val readUuid: String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it: two instances
     * that differ only in rssi are equal and hash alike. It starts at 0 until set.
     */
    var rssi: Int = 0


    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                164031446,
                arrayOf(Any::class.java),
                Boolean::class.java
            )
        if (proxy.isSupported) return (proxy.result as Boolean)
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this === other) return true
        if (other !is BleDevice) return false

        if (name != other.name) return false
        if (serverUuid != other.serverUuid) return false
        if (writeUuid != other.writeUuid) return false
        if (readUuid != other.readUuid) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                164031445,
                arrayOf(),
                Int::class.java
            )
        if (proxy.isSupported) return (proxy.result as Int)
        // Standard 31-multiplier fold: with field hashes a, b, c and d, the result is 31³a + 31²b
        // + 31c + d, wrapping on Int overflow.
        var result = name.hashCode()
        result = 31 * result + serverUuid.hashCode()
        result = 31 * result + writeUuid.hashCode()
        result = 31 * result + readUuid.hashCode()
        return result
    }

    override fun toString(): String {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                164031444,
                arrayOf(),
                String::class.java
            )
        if (proxy.isSupported) return (proxy.result as String)
        return "BleDevice(name=$name, serverUuid=$serverUuid, writeUuid=$writeUuid, readUuid=$readUuid)"
    }

}
