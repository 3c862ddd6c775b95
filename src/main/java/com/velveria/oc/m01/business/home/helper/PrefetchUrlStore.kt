/*
 * Holds the prefetch state: the URL/MD5 list parsed from a JSON config string, and the set of
 * completed URLs kept in app preferences under one key. Load methods return an empty result
 * instead of throwing, and saveTasks only logs a failure. getLocalPaths maps recorded URLs to
 * their download file paths.
 */
package com.velveria.oc.m01.business.home.helper

import com.velveria.oc.m01.business.home.bean.PrefetchUrlBean
import com.velveria.oc.m01.model.UserManager
import com.google.gson.reflect.TypeToken
import com.prilania.android.config.ConfigManager
import com.prilania.android.download.DownloadPaths
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import kotlin.jvm.JvmStatic

/**
 * 存储预下载url
 */
object PrefetchUrlStore {

    fun loadConfig(): List<PrefetchUrlBean> {
        return try {
            val raw = ConfigManager.getInstance()
                .getString("app", "prefetchUrls_android")
            // A missing or empty config, or a null parse result, gives an empty list.
            if (raw.isNullOrEmpty()) return mutableListOf()
            // The TypeToken keeps the generic element type so the parser can build a
            // List<PrefetchUrlBean>.
            val listType = object : TypeToken<List<PrefetchUrlBean>>() {}.type
            JsonUtils2.fromJsonString<List<PrefetchUrlBean>>(raw, listType) ?: mutableListOf()
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message ?: "", e)
            mutableListOf()
        }
    }
    

    fun loadTasks(): Set<String> {
        return try {
            // Returns the stored set as given. Callers copy it with toMutableSet before changing
            // it.
            UserManager.getInstance().getAppPreferences().getStringSet("home_prefetchurls_tasks", mutableSetOf<String>())
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message ?: "", e)
            mutableSetOf()
        }
    }

    fun saveTasks(list: Set<String>) {
        try {
            UserManager.getInstance().getAppPreferences().putStringSet("home_prefetchurls_tasks", list)
        }catch (e: Exception) {
            AppLogger.errorFormat(e.message ?: "", e)
        }
    }

    /** 移除 key 中已不在当前预下载列表中的条目（配置变更清理） */
    fun pruneStale(prefetchUrlResult: MutableSet<String>, prefetchUrlConfig: List<PrefetchUrlBean>) {
        // Removing through the iterator avoids a ConcurrentModificationException. Each saved URL
        // scans the whole config list.
        val iter = prefetchUrlResult.iterator()
        while (iter.hasNext()) {
            val url = iter.next()
            if (prefetchUrlConfig.none { it.url == url }) iter.remove()
        }
    }

    @JvmStatic
    fun getLocalPaths(): List<String> {
        val urls = loadTasks()
        val paths = mutableListOf<String>()
        for (url in urls) {
            // Paths come from the URL alone and are not checked for existence. A null file is
            // skipped.
            val file = DownloadPaths.getFileForUrl(url)
            if (file != null) {
                paths.add(file.absolutePath)
            }
        }
        return paths
    }

}
