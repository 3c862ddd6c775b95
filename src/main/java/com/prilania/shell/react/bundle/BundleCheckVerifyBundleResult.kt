/*
 * Checks an unpacked bundle directory in two ordered stages on the IO dispatcher: SHA256 first,
 * then the RSA signature in signature_info.json. An exception from either check is logged and
 * counted as failure, so each stage maps to SHA256_FAILED, RSA_FAILED or, after both, PASS. The
 * optional progress callback gets 0.1, 0.6 and 1.0 here and is also passed to verifySHA256.
 */
package com.prilania.shell.react.bundle

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * 验证 Bundle 完整性（SHA256 + RSA 签名）
 * @param bundleDirPath 已解压的 bundle 目录
 * @param progress Optional progress updates (0f - 1f)
 */
suspend fun BundleCheck.verifyBundleResult(bundleDirPath: String, progress: ((Float) -> Unit)? = null): BundleVerifyResult = withContext(Dispatchers.IO) {
    progress?.invoke(0.1f)
    Logger.log("BundleCheck", "🔍 [BundleCheck] 开始 SHA256 校验: $bundleDirPath")

    val shaOk = try {
        verifySHA256(bundleDirPath, progress)
    } catch (e: Exception) {
        Logger.error("BundleCheck", "❌ [BundleCheck] SHA256 校验异常: ${e.message}")
        false
    }

    if (!shaOk) {
        Logger.error("BundleCheck", "❌ [BundleCheck] SHA256 校验失败")
        // Returning here means the signature is never checked when the hashes fail, and progress
        // stops before 0.6.
        return@withContext BundleVerifyResult.SHA256_FAILED
    }
    progress?.invoke(0.6f)

    Logger.log("BundleCheck", "🔑 [BundleCheck] 开始 RSA 签名校验")
    val signatureFile = File(bundleDirPath, "signature_info.json")
    val rsaOk = try {
        verifySignature(signatureFile.absolutePath)
    } catch (e: Exception) {
        Logger.error("BundleCheck", "❌ [BundleCheck] RSA 签名校验异常: ${e.message}")
        false
    }

    if (!rsaOk) {
        Logger.error("BundleCheck", "❌ [BundleCheck] RSA 签名校验失败")
        return@withContext BundleVerifyResult.RSA_FAILED
    }
    progress?.invoke(1.0f)

    Logger.log("BundleCheck", "✅ [BundleCheck] Bundle 校验通过")
    BundleVerifyResult.PASS
}
