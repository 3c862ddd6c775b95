/*
 * Frees and measures the app's disk caches. cleanCache runs every step in order on an IO
 * coroutine: it posts a storage-clearing event, clears the image and community caches, and deletes
 * top-level entries of the download and Unity bundle directories except protected paths. It then
 * resets the permission cancel time and runs the callback on the main thread. getCacheSizeText
 * adds up the same unprotected entries plus the Glide disk cache, because the size helpers and
 * clean helpers build their exclusion lists from the same sources.
 */
package com.velveria.oc.m01.business.user.setting

import com.jalsania.apigetway.utils.FileUtils2 as FileSizeUtils
import com.jalsania.load.glide.GlideImageLoader
import com.velveria.oc.m01.business.community.util.CarGalleryUtils
import com.velveria.oc.m01.business.home.helper.PrefetchUrlStore
import com.velveria.oc.m01.business.vehicle.util.VehicleUnityBundleUtils
import com.velveria.oc.m01.common.permissions.M01PermissionHelper
import com.velveria.oc.m01.helper.cache.CommunityCache
import com.prilania.android.download.DownloadManager
import com.prilania.android.util.java.FileUtils2
import com.prilania.preview.img.ImgDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging3.AppLogger
import org.simple.eventbus.EventBus
import app.storage.AppDirectories

object SettingUtils {

    /**
     * 清理所有缓存
     */
    @JvmStatic
    fun cleanCache(runnable: Runnable) {
        // The scope is created for each call and is bound to no lifecycle. If any step throws, the
        // coroutine ends and the runnable never runs.
        CoroutineScope(Dispatchers.IO).launch {
            // 清理RN存储
            EventBus.getDefault().post("", "clearRNStorage")
            // 清理图片缓存
            ImgDataManager.getInstance().clearCache()
            CommunityCache.getInstance().clearAll()
            GlideImageLoader.getInstance().prefetchGlideCache()
            // 清理主要文件
            cleanPrimaryFiles()
            // 次要文件
            cleanSecondaryFiles()
            // 权限
            M01PermissionHelper.clearCancelTime()
            // 主线程执行
            CoroutineScope(Dispatchers.Main).launch {
                // This runs only after every earlier step has returned, since they all run one
                // after another in the IO coroutine.
                runnable.run()
            }
        }
    }

    /**
     * 清理主要文件
     */
    private fun cleanPrimaryFiles() {
        val directory = AppDirectories.downloadDir
        if (!directory.exists()) return
        // Only direct children are compared, and only by exact absolute path. A protected file
        // nested inside a subdirectory does not keep that subdirectory from being deleted.
        val excludedPaths = getPrimaryExcludedPaths()
        // listFiles returns null when the directory cannot be read, and then nothing is deleted.
        directory.listFiles()?.onEach { file ->
            if (excludedPaths.contains(file.absolutePath)) return@onEach
            AppLogger.debugFormat("cleanCache file:%s, size:%s", file.absolutePath, file.length())
            FileUtils2.delete(file)
        }
    }

    /**
     * 获取主要排除路径
     */
    private fun getPrimaryExcludedPaths(): List<String> {
        val excludedPaths: MutableList<String> = mutableListOf()
        excludedPaths.addAll(PrefetchUrlStore.getLocalPaths())
        val allTasks = DownloadManager.instance.allTasks
        // Every task in the download manager's map protects its target file.
        val filePaths = allTasks.values.map { task -> task.target.absolutePath }
        excludedPaths.addAll(filePaths)
        return excludedPaths
    }

    /**
     * 清理次要文件
     */
    private fun cleanSecondaryFiles() {
        val directory = AppDirectories.unityBundleDir
        if (!directory.exists()) return
        val excludedPaths = getSecondaryExcludedPaths()
        directory.listFiles()?.onEach { file ->
            if (excludedPaths.contains(file.absolutePath)) return@onEach
            AppLogger.debugFormat("cleanCache file:%s, size:%s", file.absolutePath, file.length())
            FileUtils2.delete(file)
        }
    }

    /**
     * 获取次要排除路径
     */
    private fun getSecondaryExcludedPaths(): List<String> {
        val excludedPaths: MutableList<String> = mutableListOf()
        // Paths from both sources go into one list. Duplicates do no harm because the list is only
        // checked with contains.
        val communityCacheFiles = CarGalleryUtils.getAllBundlePaths()
        val unityCacheFiles = VehicleUnityBundleUtils.getBundleFilePaths()
        excludedPaths.addAll(communityCacheFiles)
        excludedPaths.addAll(unityCacheFiles)
        return excludedPaths
    }

    /**
     * 计算主要缓存大小
     */
    private fun calcPrimaryCacheSize(): Long {
        val directory = AppDirectories.downloadDir
        // A missing directory counts as zero bytes, which matches cleanPrimaryFiles deleting
        // nothing in that case.
        if (!directory.exists()) return 0
        val excludedPaths = getPrimaryExcludedPaths()
        var size = 0L
        directory.listFiles()?.onEach { file ->
            if (excludedPaths.contains(file.absolutePath)) return@onEach
            AppLogger.debugFormat("calcCache file:%s, size:%s", file.absolutePath, file.length())
            size += file.length()
        }
        return size
    }

    /**
     * 计算次要缓存大小
     */
    private fun calcSecondaryCacheSize(): Long {
        val directory = AppDirectories.unityBundleDir
        if (!directory.exists()) return 0
        val excludedPaths = getSecondaryExcludedPaths()
        var size = 0L
        directory.listFiles()?.onEach { file ->
            if (excludedPaths.contains(file.absolutePath)) return@onEach
            AppLogger.debugFormat("calcCache file:%s, size:%s", file.absolutePath, file.length())
            size += file.length()
        }
        return size
    }

    /**
     * 获取缓存大小文本
     */
    fun getCacheSizeText(): String {
        // For example, 3,000,000 bytes in downloads plus 1,000,000 in bundles gives 4,000,000.
        // That sum is converted to Double before the Glide disk size is added.
        val cacheSize = calcPrimaryCacheSize() + calcSecondaryCacheSize()
        val glideCacheSize = GlideImageLoader.getInstance().getDiskCacheSize()
        return FileSizeUtils.formatFileSize(glideCacheSize + cacheSize.toDouble())
    }
}
