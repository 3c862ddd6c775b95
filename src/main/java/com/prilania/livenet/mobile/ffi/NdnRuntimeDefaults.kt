/*
 * Groups four optional identity strings (device type, device id, app id and vin) into one mutable
 * value. equals and hashCode first defer to PatchProxy.proxy and return its answer when
 * isSupported is set. Otherwise they compare and hash the four fields, and two nulls in the same
 * field count as equal. toString is never proxied.
 */
package com.prilania.livenet.mobile.ffi

data class NdnRuntimeDefaults(
    var deviceType: String?,
    var deviceId: String?,
    var appId: String?,
    var vin: String?
) {

    override fun equals(other: Any?): Boolean {
      val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(arrayOf(other),
                        this,
                        changeQuickRedirect, false, 307018732,
                        arrayOf<Class<*>>(Any::class.java),
                        java.lang.Boolean.TYPE)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NdnRuntimeDefaults

        if (deviceType != other.deviceType) return false
        if (deviceId != other.deviceId) return false
        if (appId != other.appId) return false
        if (vin != other.vin) return false

        return true
    }

    override fun hashCode(): Int {
      val patchProxyResult = com.prilania.shield.base.PatchProxy.proxy(arrayOf<Any?>(),
                        this,
                        changeQuickRedirect, false, 307018731,
                        emptyArray<Class<*>>(),
                        java.lang.Integer.TYPE)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // deviceType uses Kotlin's nullable hashCode extension, which yields 0 for null, just as
        // the ?: 0 does for the other three fields. For example, an instance with all four fields
        // null hashes to 0.
        var result = deviceType.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (vin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NdnRuntimeDefaults(deviceType=$deviceType, deviceId=$deviceId, appId=$appId, vin=$vin)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.prilania.shield.ChangeQuickRedirect? = null
    }
}
