/*
 * Holds one report of the cloud connection status, with an optional reason, and gives it value
 * equality. Two events are equal when both status and reason match. hashCode mixes the same two
 * fields, so equal events hash alike.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

data class NdnCloudConnectionStatusEvent (
    var status: NdnCloudConnectionStatus, 
    var reason: kotlin.String?
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val arrayOfObject = arrayOf<Any?>(other)
        val patchRet = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 307018687, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as Boolean
        }
        // Identity is checked first, so an event compared with itself skips the field comparisons.
        if (this === other) return true
        if (other !is NdnCloudConnectionStatusEvent) return false
        if (status != other.status) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        val patchRet = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307018686, arrayOf<Class<*>>(), Int::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as Int
        }
        var result = status.hashCode()
        // A null reason contributes 0 through Kotlin's nullable hashCode, so an event with status
        // S and no reason hashes to 31 * S.hashCode().
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        // A null reason is printed as the text null.
        return "NdnCloudConnectionStatusEvent(" + 
      
      "status=${ status }, " + 
      
      "reason=${ reason }" + 
      ")" + 
      ""
    }
}
