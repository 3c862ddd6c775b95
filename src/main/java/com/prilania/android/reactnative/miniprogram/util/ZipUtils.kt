/*
 * Extracts zip archives, with or without a password, using zip4j, either blocking the caller or
 * inside a Flow that moves the work to the IO dispatcher. Both report success as one Boolean and
 * do not throw.
 */
package com.prilania.android.reactnative.miniprogram.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging3.AppLogger
import net.lingala.zip4j.ZipFile

object ZipUtils {

    /**
     * 对 zipPath 的压缩包进行解压缩
     *
     * @param zipPath        压缩包路径
     * @param password       压缩包密码（nullable）
     * @param outPath        解压缩后存放路径地址
     * @return 是否解压缩成功
     */
    @JvmStatic
    fun unzip(zipPath: String?, password: String?, outPath: String?): Boolean {

        // Missing paths fail at once; the log prints "***" for a non-null password and "null"
        // otherwise, so the password text is never written.
        if (zipPath.isNullOrEmpty() || outPath.isNullOrEmpty()) {
            AppLogger.debugFormat("ZipUtils unzip error:$zipPath,password:${password?.let { "***" }},outPath:$outPath")
            return false
        }

        try {
            // A null password stays null and the archive is opened without one.
            val chars = password?.toCharArray()

            val zipFile = ZipFile(zipPath, chars)
            zipFile.extractAll(outPath)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 对 zipPath 的压缩包进行异步解压缩
     *
     * @param zipPath        压缩包路径
     * @param password       压缩包密码（nullable）
     * @param outPath        解压缩后存放路径地址
     * @return 是否解压缩成功
     */
    @JvmStatic
    fun unzipSync(zipPath: String?, password: String?, outPath: String?): Flow<Boolean> {
        // Cold flow: nothing runs until it is collected, and each collection emits exactly one
        // Boolean.
        return flow {
            if (zipPath.isNullOrEmpty() || outPath.isNullOrEmpty()) {
                AppLogger.debugFormat("ZipUtils unzipSync error:$zipPath,password:${password?.let { "***" }},outPath:$outPath")
                emit(false)
            } else {
                // The blocking extraction runs on Dispatchers.IO, so a collector on the main
                // thread is not held up.
                val result = withContext(Dispatchers.IO) { unzip(zipPath, password, outPath) }
                emit(result)
            }
        }

    }
}
