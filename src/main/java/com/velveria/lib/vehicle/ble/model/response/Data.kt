/*
 * Pairs an integer BLE status with a VIN string as an immutable value. Its equals, hashCode and
 * toString each first pass their arguments, the instance, changeQuickRedirect and a per-method
 * constant to PatchProxy.proxy, and return the proxy's cast result when it reports isSupported.
 * Otherwise they compare, hash or print both fields.
 */
package com.velveria.lib.vehicle.ble.model.response

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

data class Data(
    val vehicleBleStatus: Int,
    val vin: String
) {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false, 164031318, arrayOf(
            Any::class.java),Boolean::class.java)
        if(proxy.isSupported) return (proxy.result as Boolean)
        if (this === other) return true
        if (other !is Data) return false

        if (vehicleBleStatus != other.vehicleBleStatus) return false
        if (vin != other.vin) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false, 164031317, arrayOf(),Int::class.java)
        if(proxy.isSupported) return (proxy.result as Int)
        var result = vehicleBleStatus
        // For a status of 2 this yields 62 + vin.hashCode(), wrapping on Int overflow.
        result = 31 * result + vin.hashCode()
        return result
    }

    override fun toString(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false, 164031316, arrayOf(),String::class.java)
        if(proxy.isSupported) return (proxy.result as String)
        return "Data(vehicleBleStatus=$vehicleBleStatus, vin=$vin)"
    }


}
