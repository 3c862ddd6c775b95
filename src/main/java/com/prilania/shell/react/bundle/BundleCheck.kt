/*
 * Checks an unpacked bundle folder against its signature_info.json
 * ({"sha256": "<hex of main.jsbundle>", "signature": "<base64 SHA256withRSA over that hex>"}).
 * The RSA public key (base64 X.509) comes from the host config "bundleSignPublicKey"; without it
 * no bundle passes. verifyBundleResult (BundleCheckVerifyBundleResult.kt) runs both stages.
 */
package com.prilania.shell.react.bundle

import android.util.Base64
import java.io.File
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import org.json.JSONObject
import rj.ActivationHelper

class BundleCheck {

    enum class HashAlgorithm(val algorithmName: String) { MD5("MD5"), SHA256("SHA-256") }

    suspend fun verifySHA256(bundleDirPath: String, progress: ((Float) -> Unit)?): Boolean {
        val expected = readSignatureInfo(bundleDirPath).optString("sha256")
        if (expected.isEmpty()) return false
        val actual = calculateHash(File(bundleDirPath, "main.jsbundle").absolutePath, HashAlgorithm.SHA256)
        progress?.invoke(0.4f)
        return actual.equals(expected, ignoreCase = true)
    }

    fun verifySignature(signatureFilePath: String): Boolean {
        val info = JSONObject(File(signatureFilePath).readText())
        val keyText = ActivationHelper.configDelegate()?.getString(PUBLIC_KEY) ?: return false
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(keyText, Base64.DEFAULT)))
        return Signature.getInstance("SHA256withRSA").run {
            initVerify(key)
            update(info.optString("sha256").toByteArray(Charsets.UTF_8))
            verify(Base64.decode(info.optString("signature"), Base64.DEFAULT))
        }
    }

    private fun readSignatureInfo(bundleDirPath: String): JSONObject =
        JSONObject(File(bundleDirPath, "signature_info.json").readText())

    private companion object {
        const val PUBLIC_KEY = "bundleSignPublicKey"
    }
}

internal fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
