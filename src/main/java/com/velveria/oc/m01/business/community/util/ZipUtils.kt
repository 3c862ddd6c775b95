/*
 * Wraps zip4j to extract password-protected archives and to build AES-encrypted archives from a
 * file list or a folder. Each entry point rejects a null or empty path, or an empty file list, by
 * logging and returning false. Any exception from zip4j is printed and also turned into false. The
 * flow variant checks the same inputs and then runs the blocking extraction on the IO dispatcher.
 */
package com.velveria.oc.m01.business.community.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging3.AppLogger
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.io.File

object ZipUtils {

    /**
     * 压缩参数创建
     *
     * 加密方式：AES
     */
    private fun createZipParameters(): ZipParameters {

        // Shared by zipFiles and zipFolder, so every entry they add is encrypted with AES under
        // the password given to ZipFile.
        val zipParameters = ZipParameters()
        zipParameters.isEncryptFiles = true
        zipParameters.setEncryptionMethod(EncryptionMethod.AES)
        return zipParameters
    }

    /**
     * 异步方法解压文件
     * @param zipPath 压缩文件路径
     * @param password 密码
     * @param outPath 解压文件输出路径
     */
    @JvmStatic
    fun unzipSync(zipPath: String?, password: String?, outPath: String?): Flow<Boolean> {
        // Cold flow: nothing runs until it is collected, and each collection emits a single
        // Boolean.
        return flow {
            if (zipPath == null || zipPath.isEmpty()
                || outPath == null || outPath.isEmpty()
            ) {
                AppLogger.debugFormat("ZipUtils unzipSync error:${zipPath},outPath:${outPath}")
                emit(false)
            } else {
                // Only the extraction moves to Dispatchers.IO; emit stays outside withContext
                // because a flow must emit in its collector's context.
                val result = withContext(Dispatchers.IO) {
                    unzip(zipPath, password, outPath)
                }
                emit(result)
            }
        }
    }

    /**
     * 同步方法解压文件
     * @param zipPath 压缩文件路径
     * @param password 密码
     * @param outPath 解压文件输出路径
     */
    @JvmStatic
    fun unzip(zipPath: String?, password: String?, outPath: String?): Boolean {
        if (zipPath == null || zipPath.isEmpty()
            || outPath == null || outPath.isEmpty()
        ) {
            AppLogger.debugFormat("ZipUtils unzip error:${zipPath},outPath:${outPath}")
            return false
        }
        try {
            // A null password becomes a null char array, so the archive is opened without a
            // password.
            val zFile = ZipFile(
                zipPath,
                password?.toCharArray()
            )
            // Writes all entries under outPath; anything thrown here is caught below and reported
            // as false.
            zFile.extractAll(outPath)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 压缩文件
     * @param outZipPath 压缩输出路径
     * @param password 密码
     * @param fileList 要压缩的文件列表
     */
    @JvmStatic
    fun zipFiles(outZipPath: String?, password: String?, fileList: List<File>?): Boolean {
        if (outZipPath == null || outZipPath.isEmpty()
            || fileList == null || fileList.isEmpty()
        ) {
            AppLogger.debugFormat("ZipUtils unzip error:${outZipPath},fileList:${fileList}")
            return false
        }
        try {
            val zFile = ZipFile(
                outZipPath,
                password?.toCharArray()
            )
            // Adds the listed files to the archive at outZipPath, encrypting each entry with the
            // shared AES parameters.
            zFile.addFiles(fileList, createZipParameters())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 压缩文件
     * @param outZipPath 压缩输出路径
     * @param password 密码
     * @param zipFolder 要压缩的文件路径
     */
    @JvmStatic
    fun zipFolder(outZipPath: String?, password: String?, zipFolder: String?): Boolean {
        if (outZipPath == null || outZipPath.isEmpty()
            || zipFolder == null || zipFolder.isEmpty()
        ) {
            AppLogger.debugFormat("ZipUtils unzip error:${outZipPath},zipFolder:${zipFolder}")
            return false
        }
        try {
            val zFile = ZipFile(
                outZipPath,
                password?.toCharArray()
            )
            // Adds the folder at zipFolder to the archive with the same AES parameters; the catch
            // below turns any failure into false.
            zFile.addFolder(File(zipFolder), createZipParameters())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
