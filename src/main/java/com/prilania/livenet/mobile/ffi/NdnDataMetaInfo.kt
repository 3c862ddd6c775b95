/*
 * Carries the meta information of an NDN Data packet: content type, freshness period and final
 * block id, the last two as unsigned 64-bit values. equals compares all three fields directly.
 * hashCode and toString first give PatchProxy the chance to supply the result.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/** Meta information for an NDN Data packet */
data class NdnDataMetaInfo (
    var contentType: NdnDataContentType, 
    var freshnessPeriod: kotlin.ULong, 
    var finalBlockId: kotlin.ULong
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NdnDataMetaInfo) return false
        if (contentType != other.contentType) return false
        if (freshnessPeriod != other.freshnessPeriod) return false
        if (finalBlockId != other.finalBlockId) return false
        return true
    }

    override fun hashCode(): Int {
        val patchRet = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307018700, arrayOf<Class<*>>(), Int::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as Int
        }
        var result = contentType.hashCode()
        // ULong hashing folds the upper and lower 32 bits together as Long does. A freshnessPeriod
        // of 4000 has zero upper bits and so contributes exactly 4000.
        result = 31 * result + freshnessPeriod.hashCode()
        result = 31 * result + finalBlockId.hashCode()
        return result
    }

    override fun toString(): String {
        val patchRet = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 307018699, arrayOf<Class<*>>(), String::class.java)
        if (patchRet.isSupported) {
            return patchRet.result as String
        }
        return "NdnDataMetaInfo(" + 
      
      "contentType=${ contentType }, " + 
      
      "freshnessPeriod=${ freshnessPeriod }, " + 
      
      "finalBlockId=${ finalBlockId }" + 
      ")" + 
      ""
    }
}
