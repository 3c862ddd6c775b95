/*
 * Wraps a single authorization string as a value object. equals and hashCode consult
 * PatchProxy.proxy first and return its result when isSupported is set. Otherwise equality and
 * hashing depend on the string alone, so two instances with equal text behave as the same map key.
 */
package com.prilania.livenet.mobile.ffi

data class NdnMeshAuth(
    var authorization: String
) {

    override fun equals(other: Any?): Boolean {
      val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(arrayOf(other),
                        this,
                        changeQuickRedirect, false, 307018729,
                        arrayOf<Class<*>>(Any::class.java),
                        java.lang.Boolean.TYPE)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NdnMeshAuth

        if (authorization != other.authorization) return false

        return true
    }

    override fun hashCode(): Int {
      val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(),
                        this,
                        changeQuickRedirect, false, 307018728,
                        emptyArray<Class<*>>(),
                        java.lang.Integer.TYPE)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Equal strings give equal hashes here, which keeps hashCode consistent with the
        // string-only equals above.
        return authorization.hashCode()
    }

    override fun toString(): String {
        // Unlike equals and hashCode, toString never goes through the proxy and always prints the
        // authorization text in full.
        return "NdnMeshAuth(authorization=$authorization)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null
    }
}
