/*
 * Digests a file with the chosen algorithm on the IO dispatcher, streaming it in 8192-byte chunks
 * rather than loading it whole.
 */
package com.prilania.shell.react.bundle

import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 计算文件哈希值
 */
suspend fun BundleCheck.calculateHash(filePath: String, algorithm: BundleCheck.HashAlgorithm): String = withContext(Dispatchers.IO) {
    val file = File(filePath)
    if (!file.exists()) {
        throw Exception("File not found: $filePath")
    }
    if (!file.isFile) {
        throw Exception("Not a file: $filePath")
    }

    val digest = MessageDigest.getInstance(algorithm.algorithmName)
    file.inputStream().use { inputStream ->
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            // Only bytesRead bytes are fed, since the last read may fill less than the buffer; a
            // read of -1 ends the loop.
            digest.update(buffer, 0, bytesRead)
        }
    }

    val hashBytes = digest.digest()
    hashBytes.toHex()
}
