/*
 * Holds an NDN Data packet as a name, its meta info and a raw content byte array. Hashing and the
 * string form are written out by hand so the byte array is hashed and printed by its contents.
 * Each method first offers the call to PatchProxy and returns the proxied result whenever it
 * reports support.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import java.util.Arrays

/** An NDN Data packet */
data class NdnData (
    var name: kotlin.String, 
    var metaInfo: NdnDataMetaInfo, 
    var content: kotlin.ByteArray
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val arrayOfObject = arrayOf<Any?>(other)
        val patchRet = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 307018694, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as Boolean
        }
        if (this === other) return true
        if (other !is NdnData) return false
        if (name != other.name) return false
        // Meta info is compared with NdnDataMetaInfo.equals, which checks its three fields one by
        // one.
        if (metaInfo != other.metaInfo) return false
        if (!content.contentEquals(other.content)) return false
        return true
    }

    override fun hashCode(): Int {
        val patchRet = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307018693, arrayOf<Class<*>>(), Int::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as Int
        }
        var result = name.hashCode()
        result = 31 * result + metaInfo.hashCode()
        // contentHashCode hashes the bytes themselves, so arrays holding the same bytes give the
        // same value. For content [1] this term is 31 * 1 + 1 = 32.
        result = 31 * result + content.contentHashCode()
        return result
    }

    override fun toString(): String {
        val patchRet = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307018692, arrayOf<Class<*>>(), String::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as String
        }
        return "NdnData(" + 
      
      "name=${ name }, " + 
      
      "metaInfo=${ metaInfo }, " + 
      
      "content=${ Arrays.toString(content) }" + 
      ")" + 
      ""
    }
}
