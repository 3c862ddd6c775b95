/*
 * Holds fourteen immutable values and gives them value semantics through field-by-field equality,
 * hashing and text. Each of the three overrides first calls PatchProxy.proxy with its own constant
 * and signature types. If the result reports isSupported, the override returns that result cast to
 * its return type. Otherwise it runs the ordinary logic over the fields in declaration order.
 */
package com.velveria.oc.m01.common.log.bean

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

/**
 * All properties are non-null vals. The explicit overrides replace the equals, hashCode and
 * toString a data class would generate, so any new property must be added to all three by hand.
 */
data class FileRes(
        val accessKeyId: String,
        val accessKeySecret: String,
        val expiration: String,
        val policy: String,
        val host: String,
        val bucketName: String,
        val signature: String,
        val fileLevel: Int,
        val securityToken: String,
        val callbackBody: CallbackBodyBean,
        val region: String,
        val endpoint: String,
        val folderPrefix: String,
        val storageType: String
) {

    companion object {
        // Patch redirect consulted by PatchProxy before each method body runs
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        // Passes the argument, the receiver, the redirect and the parameter and return types; the
        // comparison below runs only when the proxy does not supply a result.
        val __patchFileResProxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect,
                false, 164026006, arrayOf(Any::class.java), Boolean::class.java)
        if (__patchFileResProxy.isSupported) return __patchFileResProxy.result as Boolean

        if (this === other) return true
        // Rejects null and every value that is not a FileRes.
        if (other !is FileRes) return false

        // Each != calls equals, so callbackBody relies on CallbackBodyBean's own equals; the first
        // mismatch returns false.
        if (accessKeyId != other.accessKeyId) return false
        if (accessKeySecret != other.accessKeySecret) return false
        if (expiration != other.expiration) return false
        if (policy != other.policy) return false
        if (host != other.host) return false
        if (bucketName != other.bucketName) return false
        if (signature != other.signature) return false
        if (fileLevel != other.fileLevel) return false
        if (securityToken != other.securityToken) return false
        if (callbackBody != other.callbackBody) return false
        if (region != other.region) return false
        if (endpoint != other.endpoint) return false
        if (folderPrefix != other.folderPrefix) return false
        if (storageType != other.storageType) return false

        return true
    }

    override fun hashCode(): Int {
        val __patchFileResProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,
                false, 164026005, arrayOf(), Int::class.java)
        if (__patchFileResProxy.isSupported) return __patchFileResProxy.result as Int
        // The 31-multiplier fold covers the same fields that equals checks, so equal objects hash
        // equally; Int overflow wraps silently. With two fields hashing to 1 and 2, the result is
        // 31*1+2 = 33.
        var result = accessKeyId.hashCode()
        result = 31 * result + accessKeySecret.hashCode()
        result = 31 * result + expiration.hashCode()
        result = 31 * result + policy.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + bucketName.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + fileLevel.hashCode()
        result = 31 * result + securityToken.hashCode()
        result = 31 * result + callbackBody.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + folderPrefix.hashCode()
        result = 31 * result + storageType.hashCode()
        return result
    }

    override fun toString(): String {
        val __patchFileResProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,
                false, 164026004, arrayOf(), String::class.java)
        if (__patchFileResProxy.isSupported) return __patchFileResProxy.result as String

        // Renders callbackBody through its own toString and all other fields as-is.
        return "FileRes(accessKeyId=$accessKeyId, accessKeySecret=$accessKeySecret, expiration=$expiration, policy=$policy, host=$host, bucketName=$bucketName, signature=$signature, fileLevel=$fileLevel, securityToken=$securityToken, callbackBody=$callbackBody, region=$region, endpoint=$endpoint, folderPrefix=$folderPrefix, storageType=$storageType)"
    }
}
