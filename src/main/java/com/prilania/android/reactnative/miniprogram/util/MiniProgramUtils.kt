/*
 * Locates mini program files under a fixed directory in the app's private files storage and keeps
 * the list of installed mini programs as JSON in a key-value store. getAppDir builds
 * root/appName/version and refuses any path that resolves outside that root, and getMainBundleFile
 * adds the bundle file name to that directory. loadList parses the stored JSON once and keeps it
 * in memory, while saveList writes a new list and drops the in-memory copy so the next load parses
 * the stored JSON again.
 */
package com.prilania.android.reactnative.miniprogram.util

import com.jalsania.base.base.BaseApplication
import com.google.gson.reflect.TypeToken
import com.prilania.android.reactnative.bean.MiniProgramsData
import com.prilania.android.reactnative.miniprogram.modle.MiniProgramsBundleInfo
import com.prilania.android.util.android.AppContextHolder
import com.prilania.android.util.android.HexUtils
import com.prilania.android.util.java.FileUtils2
import com.prilania.android.util.java.JsonUtils2
import logging3.AppLogger
import java.io.File

object MiniProgramUtils{

    /**
     * Storage key that saveList writes and loadList reads.
     */
    private const val LIST_CONTENT_KEY = "KEY_MINI_APP_LIST_CONTENT2"

    /**
     * 十六进制字符串按 UTF-8 解码后的文本
     */
    val decodedText: String
        get() {
            val hex =
                "4D494942496A414E42676B71686B6947397730424151454641414F43415138414D49494243674B4341514541336F61663558556D4C4B494F5576366337425353475343754E776E312F7462674F3257682F496F46626277702F4C4A4665794E6B37505050536D74334971546F70314E31485363797644745848444F52324943443336683462795377677966387950596B7036516B41496C31576B6F4E5342366C6F594C5A776B2F782B374746432B48614F33654E2B713344435662544155435775467950375A46454E37576C6E335445797554476D36556C3148373869537679464E76374353444E4D6C3170324E665459465573384D696F747663706662534D70584D575138366D6739442B6A7A7232786C30504A7557734C7268504E325951693968757668785178634F51452B465659665030586F4D786A50786D59552F6E716C33426A437032706141687932795A574C48736165622B7146796472584F32563249764B30394353373357305046706C507A4E427056723875525A4E46576A5477494441514142"

            // The hex constant is turned into bytes by HexUtils and decoded as UTF-8 again on
            // every read; the result is not cached.
            val bytes = HexUtils.hexStringToBytes(hex)
            return String(bytes, Charsets.UTF_8)
        }

    /**
     * Subclass that captures the generic List<MiniProgramsData> type so the JSON parser can
     * recover the element type at runtime.
     */
    class MiniProgramListTypeToken : TypeToken<List<MiniProgramsData>>()

    @JvmStatic
    val rootDir: File?
        get() {
            return baseDir
        }

    /**
     * 获取应用的目录
     */
    @JvmStatic
    fun getAppDir(bundleInfo: MiniProgramsBundleInfo?): File? {
        try {
            // Name and version must both be non-empty, otherwise the method falls through to
            // return null; for example, name "shop" and version "1.2" give root/shop/1.2.
            if (bundleInfo != null && !bundleInfo.getAppName().isNullOrEmpty() && !bundleInfo.getVersion()
                    .isNullOrEmpty()
            ) {
                val dir = File(rootDir, bundleInfo.getAppName())
                val appDir = File(dir, bundleInfo.getVersion())
                // Comparing canonical paths rejects names whose segments, such as "../x", resolve
                // outside the root.
                if (!isWithinRoot(appDir)) {
                    AppLogger.errorFormat("MiniProgramUtils invalid app dir: " + appDir.path)
                    return null
                }
                return appDir
            }
        } catch (e: java.lang.Exception) {
            AppLogger.errorFormat(e.message, e)
        }
        return null
    }

    private fun isWithinRoot(file: File): Boolean {
        val root = rootDir ?: return false
        val rootPath = root.canonicalPath
        val filePath = file.canonicalPath
        // The appended separator keeps the root itself, and sibling folders that share its prefix
        // such as LXMiniProgram2, from counting as inside.
        return filePath.startsWith(rootPath + File.separator)
    }

    /**
     * 获取小程序内容的 bundle
     * @param bundleInfo 小程序信息
     * @return File
     */
    @JvmStatic
    fun getMainBundleFile(bundleInfo: MiniProgramsBundleInfo?): File? {
        try {
            val appDir = getAppDir(bundleInfo) ?: return null
            // The path is only built, not checked for existence, so a caller can get a file that
            // has not been unpacked.
            val file = File(appDir, "main.jsbundle")
            return file
        } catch (e: java.lang.Exception) {
            AppLogger.errorFormat(e.message, e)
        }
        return null
    }

    fun clearCache() {
        // Deletes the whole root, including every app and version directory under it.
        FileUtils2.deleteDir(baseDir)
    }

    /**
     * Parsed list kept in memory; null means the next loadList reads it from storage again.
     */
    private var cachedList: MutableList<MiniProgramsData?>? = null

    @JvmStatic
    private val baseDir: File
        get() {
            val context = AppContextHolder.getContext()
            // Rebuilt from the application context on each access, so rootDir and isWithinRoot
            // always resolve the same directory.
            return File(context.filesDir, "LXMiniProgram")
        }

    fun loadList(): MutableList<MiniProgramsData?>? {
        val localList: MutableList<MiniProgramsData?>? = cachedList
        if (localList != null) {
            return localList
        }
        try {
            val json = BaseApplication.getInstance().getHelper().getString(LIST_CONTENT_KEY, null)
            // If parsing yields null or throws, cachedList stays null and later calls retry the
            // read; an empty list is cached like any other.
            cachedList = JsonUtils2.fromJsonString<MutableList<MiniProgramsData?>?>(
                json, MiniProgramListTypeToken().getType()
            )
            return cachedList
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
        return null
    }

    fun saveList(list: MutableList<MiniProgramsData?>?) {
        try {
            val localData = BaseApplication.getInstance().getHelper()
            val jsonString = JsonUtils2.toJsonString(list)
            AppLogger.infoFormat("MiniProgramUtils", "saveLocalMiniAppEntryName: " + jsonString)
            if (jsonString != null) {
                localData.setString(LIST_CONTENT_KEY, jsonString)
            } else {
                // A null serialization removes the key rather than storing an empty value.
                localData.remove3(LIST_CONTENT_KEY)
            }
            // Dropping the cache makes the next loadList parse the newly stored JSON instead of
            // returning the old list.
            cachedList = null
        } catch (e: Exception) {
            AppLogger.errorFormat(e.message, e)
        }
    }
}
