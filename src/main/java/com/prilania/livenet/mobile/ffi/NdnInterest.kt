/*
 * Holds the parameters of one interest as a mutable value: a name, the prefix and freshness flags,
 * a lifetime, optional parameter bytes and a strategy hint. equals, hashCode and toString each
 * call PatchProxy.proxy first, passing the shared changeQuickRedirect field, and return the
 * proxy's result whenever isSupported is set. Only otherwise do they run the field-by-field logic
 * below. Every property is a var, so changing one after the object is stored in a hash-based
 * collection changes its hashCode, and the collection may no longer find it.
 */
package com.prilania.livenet.mobile.ffi

data class NdnInterest(
    var name: String,
    var canBePrefix: Boolean,
    var mustBeFresh: Boolean,
    var interestLifetime: ULong,
    var applicationParameters: ByteArray?,
    var strategyHint: NdnStrategyHint
) {

    override fun equals(other: Any?): Boolean {
      // The argument and its declared parameter type, Any, are handed to the proxy so it can
      // answer in place of the comparison below.
      val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(arrayOf(other),
                        this,
                        changeQuickRedirect, false, 307018725,
                        arrayOf<Class<*>>(Any::class.java),
                        java.lang.Boolean.TYPE)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        // An exact runtime class match is required, so null or any other class never compares
        // equal.
        if (javaClass != other?.javaClass) return false

        other as NdnInterest

        if (name != other.name) return false
        if (canBePrefix != other.canBePrefix) return false
        if (mustBeFresh != other.mustBeFresh) return false
        if (interestLifetime != other.interestLifetime) return false
        if (!applicationParameters.contentEquals(other.applicationParameters)) return false
        if (strategyHint != other.strategyHint) return false

        return true
    }

    override fun hashCode(): Int {
       val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(),
                        this,
                        changeQuickRedirect, false, 307018724,
                        emptyArray<Class<*>>(),
                        java.lang.Integer.TYPE)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // The hash combines all six fields in declaration order with the usual multiplier of 31.
        // The parameter bytes contribute their content hash, or 0 when they are null.
        var result = name.hashCode()
        result = 31 * result + canBePrefix.hashCode()
        result = 31 * result + mustBeFresh.hashCode()
        result = 31 * result + interestLifetime.hashCode()
        result = 31 * result + (applicationParameters?.contentHashCode() ?: 0)
        result = 31 * result + strategyHint.hashCode()
        return result
    }

    override fun toString(): String {
      val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(),
                        this,
                        changeQuickRedirect, false, 307018723,
                        emptyArray<Class<*>>(), java.lang.String::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // contentToString prints the bytes as a bracketed list, and prints "null" when the array
        // is absent.
        return "NdnInterest(name=$name, canBePrefix=$canBePrefix, mustBeFresh=$mustBeFresh, interestLifetime=$interestLifetime, applicationParameters=${applicationParameters.contentToString()}, strategyHint=$strategyHint)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null
    }
}
