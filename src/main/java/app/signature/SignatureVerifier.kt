/*
 * Checks a zip file against a public key and reduces the outcome to a Boolean. verify is the entry
 * point: it runs doCheckSign, and any Exception thrown along the way is logged and turned into
 * false. Both inputs can be reassigned between calls to verify.
 */
package app.signature

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.security.inner.apk0000.x_2
import logging3.AppLogger
import java.io.File

/**
 * 签名校验。
 */
class SignatureVerifier(zipFilePath: String, publicKeyStr: String) {

    companion object {
        const val signatureInfoFileName = "signature_info.json"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var zipFilePath: String = zipFilePath
        set(value) {
            // Only reassignments pass through this setter; the constructor value is stored
            // directly, so it never goes through the proxy.
            PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 5024977, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                .takeIf { it.isSupported }?.run {
                    return
                }
            field = value
        }

    var publicKeyStr: String = publicKeyStr
        set(value) {
            PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 5024978, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                .takeIf { it.isSupported }?.run {
                    return
                }
            field = value
        }

    fun verify(): Boolean {
        PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5024979, arrayOfNulls<Class<*>>(0), java.lang.Boolean.TYPE)
            .takeIf { it.isSupported }?.run {
                // A supported proxy result replaces the whole check.
                return result as Boolean
            }
        return try {
            doCheckSign()
        } catch (e: Exception) {
            // Throwables that are not Exceptions, such as Errors, are not caught here and still
            // propagate.
            AppLogger.errorFormat(e.message, e)
            false
        }
    }

    private fun checkFile(file: File, fileSign: String): Boolean {
        return x_2.z(16777217, this, file, fileSign)
    }

    private fun checkSign(fileSha256SignInfo: String, signInfo: String): Boolean {
        return x_2.z(16777218, this, fileSha256SignInfo, signInfo)
    }

    private fun doCheckSign(): Boolean {
        return x_2.z(16777219, this)
    }
}
