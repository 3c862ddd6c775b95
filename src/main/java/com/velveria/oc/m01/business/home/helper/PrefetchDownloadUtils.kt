/*
 * Keeps the set of prefetch URLs in local storage, reads the list of URLs to prefetch from a
 * remote config JSON string, and maps stored URLs to their cached download files. Stored tasks can
 * be pruned against the config with retainConfiguredUrls and written back with savePrefetchTasks.
 * getPrefetchFilePaths reads the stored set on its own. Storage and parsing failures are logged
 * and give empty results instead of throwing.
 */
package com.velveria.oc.m01.business.home.helper

import com.google.gson.reflect.TypeToken
import com.prilania.android.config.RemoteConfig
import com.prilania.android.download.DownloadPaths
import com.prilania.android.util.java.JsonUtil
import com.velveria.oc.m01.business.home.bean.PrefetchUrlBean
import kotlin.jvm.JvmStatic
import logging.Logger
import com.velveria.oc.m01.model.UserManager

/**
 * 预下载工具类
 */
object PrefetchDownloadUtils {

    fun getPrefetchTasks(): MutableSet<String> {
        try {
            // Returns an empty set when the key has never been written.
            return UserManager.getInstance().getAppPreferences().getStringSet("home_prefetchurls_tasks", mutableSetOf())
        } catch (error: Exception) {
            Logger.error(error.message ?: "", error)
        }
        return mutableSetOf()
    }

    fun savePrefetchTasks(list: Set<String>) {
        try {
            UserManager.getInstance().getAppPreferences().putStringSet("home_prefetchurls_tasks", list)
        } catch (error: Exception) {
            Logger.error(error.message ?: "", error)
        }
    }

    fun getPrefetchUrlConfig(): MutableList<PrefetchUrlBean> {
        try {
            val config = RemoteConfig.getInstance().getString("app", "prefetchUrls_android")
            // A null or empty config means there is nothing to prefetch.
            if (config.isNullOrEmpty()) return mutableListOf()
            return JsonUtil.fromJson<MutableList<PrefetchUrlBean>>(
                config,
                object : TypeToken<List<PrefetchUrlBean>>() {}.type
            ) ?: mutableListOf()
        } catch (error: Exception) {
            Logger.error(error.message ?: "", error)
        }
        return mutableListOf()
    }


    /**
     * 保留仍在配置中的 url
     */
    fun retainConfiguredUrls(
        prefetchUrlResult: MutableSet<String>,
        prefetchUrlConfig: MutableList<PrefetchUrlBean>
    ) {
        // Removes entries through the iterator, which is the way to delete from the set while
        // walking it, so the caller's set is changed in place. For example, stored {a, b, c} with
        // config urls [a, c] leaves {a, c}. Each lookup scans the whole config list.
        val iterator = prefetchUrlResult.iterator()
        while (iterator.hasNext()) {
            val url = iterator.next()
            if (prefetchUrlConfig.find { it.url == url } == null) {
                iterator.remove()
            }
        }
    }

    /**
     * 获取预下载任务 url 对应的 cached Files path
     */
    @JvmStatic
    fun getPrefetchFilePaths(): List<String> {
        val prefetchPaths: MutableList<String> = mutableListOf()
        val prefetchUrlTasks = getPrefetchTasks()
        // URLs with no cached file are skipped, so the result can be shorter than the task set.
        prefetchUrlTasks.forEach { url ->
            DownloadPaths.getFileForUrl(url)?.let { file ->
                prefetchPaths.add(file.absolutePath)
            }
        }
        return prefetchPaths
    }
}
