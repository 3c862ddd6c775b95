/*
 * Wraps a list of Data entries as a query response value. As in Data, each override first consults
 * PatchProxy.proxy and uses its result when isSupported. Otherwise it defers to the list's own
 * equality, hash and string form.
 */
package com.velveria.lib.vehicle.ble.model.response

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

import java.util.ArrayList

data class QueryKeyStatusRes(
    val bleStatuses: ArrayList<Data>
) {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(other),this,changeQuickRedirect,false, 164031322, arrayOf(
            Any::class.java),Boolean::class.java)
        if(proxy.isSupported) return (proxy.result as Boolean)
        if (this === other) return true
        if (other !is QueryKeyStatusRes) return false

        // ArrayList equality is element-wise and ordered and uses Data.equals, so the same entries
        // in a different order are unequal.
        if (bleStatuses != other.bleStatuses) return false

        return true
    }

    override fun hashCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false, 164031321, arrayOf(),Int::class.java)
        if(proxy.isSupported) return (proxy.result as Int)
        // Follows the List contract, which combines element hashes in order; an empty list hashes
        // to 1.
        return bleStatuses.hashCode()
    }

    override fun toString(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false, 164031320, arrayOf(),String::class.java)
        if(proxy.isSupported) return (proxy.result as String)
        return "QueryKeyStatusRes(bleStatuses=$bleStatuses)"
    }
}
