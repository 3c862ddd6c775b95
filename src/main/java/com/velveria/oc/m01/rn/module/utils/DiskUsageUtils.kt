/*
 * Measures the app's disk use in three groups (cache, installed package and user data) for the
 * React Native bridge. Each group comes back as a DiskUsageInfo: a byte total plus a WritableArray
 * of file maps, each with path, sizeBytes and lastModified. The public methods choose the root
 * directories and pass each root to a private scanner that lists at most its 20 largest files,
 * then merge the per-root lists into one array. A scanner's total is the sum of the files it
 * lists, unless the directory holds more than 20 entries, in which case the total comes from a
 * full directory size. Errors are logged, and whatever totals were gathered before the error are
 * returned.
 */
package com.velveria.oc.m01.rn.module.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.prilania.android.util.java.FileUtils2
import android.content.Context
import logging3.AppLogger
import java.io.File

/**
 * 磁盘占用统计工具
 */
object DiskUsageUtils {

    private const val TAG = "DiskUsageUtils"

    /**
     * 获取缓存大小详情
     */
    fun getCacheSizeWithFiles(context: Context): DiskUsageInfo {
        // Running total across both cache roots. If a later step throws, the amounts already added
        // are still returned.
        var totalSize = 0L
        val allFiles = Arguments.createArray()

        try {
            val cacheDir = context.cacheDir
            if (cacheDir != null && cacheDir.exists()) {
                val cacheInfo = getDirectoryFilesInfo(cacheDir)
                totalSize += cacheInfo.sizeBytes
                mergeFileArrays(allFiles, cacheInfo.fileList)
            }

            // The external cache dir is null when shared storage is unavailable, and then only the
            // internal cache counts.
            val externalCacheDir = context.externalCacheDir
            if (externalCacheDir != null && externalCacheDir.exists()) {
                val externalCacheInfo = getDirectoryFilesInfo(externalCacheDir)
                totalSize += externalCacheInfo.sizeBytes
                mergeFileArrays(allFiles, externalCacheInfo.fileList)
            }

        } catch (e: Exception) {
            AppLogger.error(TAG, "getCacheSizeWithFiles error: ${e.message}")
        }

        return DiskUsageInfo(totalSize, allFiles)
    }

    /**
     * 获取应用安装文件大小详情
     */
    fun getAppSizeWithFiles(context: Context): DiskUsageInfo {
        var totalSize = 0L
        val fileList = Arguments.createArray()
        // Only the single file at sourceDir is measured, so the list holds zero or one entry.
        return try {
            val sourceDir = context.packageManager
                .getApplicationInfo(context.packageName, 0).sourceDir
            val apkFile = File(sourceDir)
            if (apkFile.exists()) {
                val size = apkFile.length()
                totalSize += size
                val fileInfo = Arguments.createMap()
                fileInfo.putString("path", apkFile.absolutePath)
                // Sizes and times are stored as doubles because the bridge map has no long setter.
                // Values stay exact up to 2^53.
                fileInfo.putDouble("sizeBytes", size.toDouble())
                fileInfo.putDouble("lastModified", apkFile.lastModified().toDouble())
                fileList.pushMap(fileInfo)
            }
            DiskUsageInfo(totalSize, fileList)
        } catch (e: Exception) {
            AppLogger.error(TAG, "getAppSizeWithFiles error: ${e.message}")
            // Returns what was collected before the exception, normally 0 and an empty list.
            DiskUsageInfo(totalSize, fileList)
        }
    }

    /**
     * 获取用户数据大小详情
     */
    fun getUserDataSizeWithFiles(context: Context): DiskUsageInfo {
        var totalSize = 0L
        val allFiles = Arguments.createArray()

        try {
            val dataDir = context.dataDir
            if (dataDir != null && dataDir.exists()) {
                val dataInfo = getUserDataFromDirectory(dataDir)
                totalSize += dataInfo.sizeBytes
                mergeFileArrays(allFiles, dataInfo.fileList)
            }
            // The external data root is the parent of the app-specific external files dir, so its
            // sibling folders are scanned too, except a top-level one named cache.
            val externalDataDir = context.getExternalFilesDir(null)?.parentFile
            if (externalDataDir != null && externalDataDir.exists()) {
                val externalDataInfo = getUserDataFromDirectory(externalDataDir)
                totalSize += externalDataInfo.sizeBytes
                mergeFileArrays(allFiles, externalDataInfo.fileList)
            }

        } catch (e: Exception) {
            AppLogger.error(TAG, "getUserDataSizeWithFiles error: ${e.message}")
        }

        return DiskUsageInfo(totalSize, allFiles)
    }

    /**
     * 获取目录文件详情（用于缓存目录）
     */
    private fun getDirectoryFilesInfo(directory: File): DiskUsageInfo {
        val fileList = Arguments.createArray()
        var totalSize = 0L

        try {
            // The recursive listing holds directories as well as files. Sorting is by length(), so
            // directories can take some of the 20 slots and are then skipped, and fewer than 20
            // files may be listed.
            val allFiles = FileUtils2.listFilesInDir(directory, true)
            // 取最大的 20 项，其中只统计普通文件
            allFiles.sortedByDescending { it.length() }
                .take(20)
                .forEach { file ->
                    if (file.isFile) {
                        val fileSize = file.length()
                        totalSize += fileSize
                        val fileInfo = Arguments.createMap().apply {
                            putString("path", file.absolutePath)
                            putDouble("sizeBytes", fileSize.toDouble())
                            putDouble("lastModified", file.lastModified().toDouble())
                        }
                        fileList.pushMap(fileInfo)
                    }
                }

            // With 12 entries, the total is the sum of the listed files. With 25 entries, it is
            // replaced by the full recursive size, so the list and the total then cover different
            // sets.
            if (allFiles.size > 20) {
                totalSize = FileUtils2.getDirLength(directory)
            }

        } catch (e: Exception) {
            AppLogger.error(TAG, "getDirectoryFilesInfo error: ${e.message}")
        }

        return DiskUsageInfo(totalSize, fileList)
    }

    /**
     * 获取用户数据目录详情
     */
    private fun getUserDataFromDirectory(directory: File): DiskUsageInfo {
        val fileList = Arguments.createArray()
        var totalSize = 0L

        try {
            val allFiles = mutableListOf<File>()

            // Only top-level children are checked against the name cache, so a cache folder deeper
            // down is still counted. Only files are collected here, so directories never take list
            // slots.
            directory.listFiles()?.forEach { child ->
                if (child.isDirectory && child.name != "cache") {
                    allFiles.addAll(
                        FileUtils2.listFilesInDir(child, true).filter { it.isFile }
                    )
                } else if (child.isFile) {
                    allFiles.add(child)
                }
            }
            allFiles.sortedByDescending { it.length() }
                .take(20)
                .forEach { file ->
                    val fileSize = file.length()
                    totalSize += fileSize
                    val fileInfo = Arguments.createMap().apply {
                        putString("path", file.absolutePath)
                        putDouble("sizeBytes", fileSize.toDouble())
                        putDouble("lastModified", file.lastModified().toDouble())
                    }
                    fileList.pushMap(fileInfo)
                }

            // Here the count is of files only. With more than 20 files, the total comes from
            // getDirectorySize, which skips the same top-level cache folder as the listing.
            if (allFiles.size > 20) {
                totalSize = getDirectorySize(directory)
            }

        } catch (e: Exception) {
            AppLogger.error(TAG, "getUserDataFromDirectory error: ${e.message}")
        }

        return DiskUsageInfo(totalSize, fileList)
    }

    /**
     * 获取目录大小（不含名为 cache 的子目录）
     */
    private fun getDirectorySize(directory: File): Long {
        var size = 0L
        try {
            // listFiles returns null for an unreadable path, which leaves the size at 0.
            directory.listFiles()?.forEach { file ->
                size += if (file.isDirectory && file.name != "cache") {
                    FileUtils2.getDirLength(file)
                } else if (file.isFile) {
                    file.length()
                } else {
                    0L
                }
            }
        } catch (e: Exception) {
            AppLogger.error(TAG, "calculateUserDataSize error: ${e.message}")
        }
        return size
    }

    /**
     * 合并文件数组
     */
    private fun mergeFileArrays(
        targetArray: WritableArray,
        sourceArray: WritableArray,
    ) {
        try {
            // Copies each map from source into target in order. An exception partway through
            // leaves the earlier maps already pushed.
            for (i in 0 until sourceArray.size()) {
                targetArray.pushMap(sourceArray.getMap(i))
            }
        } catch (e: Exception) {
            AppLogger.error(TAG, "mergeFileArrays error: ${e.message}")
        }
    }
}
