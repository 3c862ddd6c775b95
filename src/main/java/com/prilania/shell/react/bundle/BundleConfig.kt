/*
 * Fetches the miniapp bundle configuration through the ConfigDelegate and keeps the parsed result
 * in memory. When the request fails or returns nothing, it falls back to a checked disk cache.
 * fetchConfig runs the request, then parseConfig fills bundlesByName (every usable status-1
 * version, grouped by appName and entryName) and bestMatches (for each appName, the compatible
 * version with the highest androidMinBuildCode), then writeCache saves the array on success.
 * findBundle reads the in-memory groups, while filterBundles parses the disk cache into a separate
 * instance. Every compatibility decision goes through checkCompatibility, so parsing and filtering
 * apply the same rules.
 */
package com.prilania.shell.react.bundle

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import logging.Logger
import rj.ActivationHelper
import tj.AppInfo
import tj.ConfigDelegate
import ak.AppMetaLookup
import zj.MiniAppFallback

/**
 * Bundle配置管理器
 *
 * 职责：获取miniapp配置，解析并在内存中维护。
 *       IO委托给 BundleDisk 处理。
 */
class BundleConfig {

    /**
     * All cache file IO goes through BundleDisk; writeCache and loadCache add the envelope fields
     * and the checks on them.
     */
    private val disk = BundleDisk

    /**
     * True only when the last parse produced at least one bundle group; whenever a fetch or parse
     * ends without data, loadError holds the reason.
     */
    private var configLoaded: Boolean = false
    private var loadError: Exception? = null

    // appName/entryName -> 所有可用版本（原始顺序）
    private var bundlesByName: Map<String, List<BundleEntry>> = emptyMap()

    // appName -> 最佳匹配
    private var bestMatches: Map<String, BundleEntry> = emptyMap()

    /**
     * parseConfig replaces these maps with new objects instead of changing them, so a map a caller
     * already holds does not change on a later parse.
     */
    fun getBestMatches(): Map<String, BundleEntry> = bestMatches
    fun getBundles(): Map<String, List<BundleEntry>> = bundlesByName
    fun getLoadError(): Exception? = loadError
    fun isConfigLoaded(): Boolean = configLoaded

    // =========================================================================
    // 拉取：请求配置 → 失败读缓存
    // =========================================================================

    /**
     * 获取并加载Bundle配置。
     */
    suspend fun fetchConfig(): Boolean = withContext(Dispatchers.IO) {
        // Without a delegate nothing can be requested, so this path fails before reading the cache
        // and does not mark MiniAppFallback.
        val configDelegate = ActivationHelper.configDelegate()
        if (configDelegate == null) {
            Logger.e(TAG, "❌ [BundleConfig] ConfigDelegate 未初始化")
            loadError = Exception("ConfigDelegate 未初始化")
            configLoaded = false
            return@withContext false
        }

        // 第1步：通过 ConfigDelegate 请求配置
        val requestResult = suspendCancellableCoroutine { cont: CancellableContinuation<Pair<JSONArray?, Exception?>> ->
            configDelegate.requestConfig { array, error ->
                if (!cont.isActive) return@requestConfig
                // The isActive check ignores a callback that arrives after cancellation or after
                // an earlier callback has already resumed, because resuming twice would throw. A
                // non-null error is wrapped as a plain Exception that keeps only its message, or a
                // fixed placeholder when the message is null.
                cont.resume(Pair(array, error?.let { Exception(it.message ?: "未知错误") }))
            }
        }
        val (data, requestError) = requestResult

        // data 为空同样视为失败，走缓存兜底
        if (requestError != null || data == null || data.length() == 0) {
            val displayMsg = requestError?.message ?: "数据为空"
            Logger.e(TAG, "❌ [BundleConfig] 获取Bundle配置失败: $displayMsg")

            // 无论有没有缓存，都立即标记 fallback
            MiniAppFallback.markFallback()

            // The cache is read only after the fallback mark, so the mark stays set even when
            // cached data is then used. Cached data is parsed but never written back.
            val cacheConfig = loadCache()
            if (cacheConfig == null) {
                // A request error is kept as the reason when there is one; otherwise a null or
                // empty array gets its own message.
                loadError = requestError ?: Exception("获取Bundle配置失败：数据为空")
                configLoaded = false
                return@withContext false
            }
            // 有缓存 → 立即应用缓存数据
            parseConfig(cacheConfig)
            // The return value shows whether the cached array gave at least one bundle group, not
            // only whether the cache could be read.
            return@withContext configLoaded
        }

        // 第2步：成功拿到数据，解析并持久化缓存
        parseConfig(data)

        // 持久化
        if (configLoaded) {
            // Only a parse that yields at least one group is saved, so an array with no usable
            // versions never replaces a good cache.
            writeCache(data)
        }

        if (configLoaded) {
            Logger.i(TAG, "✅ [BundleConfig] 配置加载成功，共${bundlesByName.size}个Bundle配置，${bestMatches.size}个最佳匹配")
        } else {
            Logger.e(TAG, "❌ [BundleConfig] 配置解析失败: ${loadError?.message}")
        }
        configLoaded
    }

    // =========================================================================
    // 查询
    // =========================================================================

    /** 查找指定 Bundle 的 BundleEntry */
    fun findBundle(name: String, baseVersion: String, bundleVersion: String): BundleEntry? {
        // The key is built the same way parseConfig builds group keys, so baseVersion must equal
        // the entryName. For example, name "home" and baseVersion "main" look up "home/main". The
        // first entry in config order whose version equals bundleVersion is returned.
        val key = "$name/$baseVersion"
        val entries = bundlesByName[key] ?: return null
        return entries.firstOrNull { it.version == bundleVersion }
    }

    /** 过滤 Bundle 列表（读取磁盘缓存，实时检查兼容性 + 按 name 过滤） */
    fun filterBundles(names: Set<String>): List<BundleEntry> {
        // An empty name set returns before any disk read. The data comes from the cache file, not
        // from this instance's maps.
        if (names.isEmpty()) return emptyList()
        val raw = loadCache() ?: return emptyList()
        // Parsing into a new instance leaves this instance's maps, configLoaded and loadError
        // unchanged.
        val tempConfig = BundleConfig()
        tempConfig.parseConfig(raw)
        // Entries from all groups are merged. The result is ordered by name ascending, then by
        // androidMinBuildCode descending, so the highest code comes first for each name.
        return tempConfig.bundlesByName.values
            .flatten()
            .filter { it.name in names }
            .filter { entry ->
                val result = checkCompatibility(entry)
                // Compatibility is checked again here, so the result follows the app info and
                // AppMetaLookup at call time, not at parse time.
                result.isCompatible()
            }
            .sortedWith(compareBy<BundleEntry> { it.name }.thenByDescending { it.androidMinBuildCode })
    }

    // =========================================================================
    // 解析
    // =========================================================================

    private fun parseConfig(array: JSONArray) {
        val app = ActivationHelper.appInfo()
        // These fallbacks match checkCompatibility and are used here only in log messages.
        val currentAppVersion = app?.versionName() ?: "99.99.99"
        val currentBuild = app?.buildVersion() ?: "0"

        val nameMap = mutableMapOf<String, MutableList<BundleEntry>>()
        val bestMap = mutableMapOf<String, BundleEntry>()

        for (i in 0 until array.length()) {
            // From here on, `app` is the JSON element and shadows the app info read above.
            val app = array.optJSONObject(i) ?: continue
            // Objects with no appName, or with a missing or empty versions array, are skipped
            // entirely. A missing entryName becomes an empty string.
            val appName = app.optString("appName").takeIf { it.isNotEmpty() } ?: continue
            val entryName = app.optString("entryName")

            val versions = app.optJSONArray("versions") ?: continue
            if (versions.length() == 0) continue

            var bestEntry: BundleEntry? = null

            for (j in 0 until versions.length()) {
                val vObj = versions.optJSONObject(j) ?: continue

                // 只保留 status=1 的 version
                if (vObj.optString("status") != "1") continue

                // parseEntry drops versions that lack a version, download path or hash before they
                // are grouped.
                val entry = parseEntry(vObj, appName, entryName) ?: continue

                val key = "$appName/${entry.entryName}"
                // Every parsable status-1 version is grouped before the compatibility check, so
                // bundlesByName also holds incompatible versions; only bestMatches is filtered.
                nameMap.getOrPut(key) { mutableListOf() }.add(entry)

                val result = checkCompatibility(entry)

                // The three partial results are logged one by one to show which condition failed;
                // only isCompatible decides whether an entry can be chosen.
                if (!result.isAppVersionCompatible()) {
                    Logger.i(TAG, "⚠️ [BundleConfig] $appName(${entry.version}) App版本条件 ${entry.nativeMinVersion} " +
                        "不兼容当前App版本 $currentAppVersion")
                }
                if (!result.isPrefixMatched()) {
                    Logger.i(TAG, "⚠️ [BundleConfig] $appName(${entry.version}) " +
                        "与当前App版本 $currentAppVersion 前缀不匹配")
                }
                if (!result.isBuildCompatible()) {
                    Logger.i(TAG, "⚠️ [BundleConfig] $appName(${entry.version}) 不兼容当前Build版本 $currentBuild")
                }

                if (result.isCompatible()) {
                    // The compatible version with the highest androidMinBuildCode wins. On a tie
                    // the earlier one stays, because only a strictly greater code replaces it. For
                    // example, codes 100, 120, 120 pick the second entry.
                    bestEntry = when {
                        bestEntry == null -> entry
                        entry.androidMinBuildCode > bestEntry.androidMinBuildCode -> entry
                        else -> bestEntry
                    }
                }
            }
            bestEntry?.let {
                // The key is appName alone, so a later config object with the same appName and a
                // compatible version replaces the earlier best match.
                bestMap[appName] = it
                Logger.i(TAG, "✅ [BundleConfig] 最佳匹配: $appName v${it.version} (minAppVersion: ${it.nativeMinVersion})")
            }
        }

        // Both maps are replaced at once, so a parse with no valid groups clears earlier data
        // instead of keeping it.
        bundlesByName = nameMap
        bestMatches = bestMap
        configLoaded = nameMap.isNotEmpty()
        loadError = if (nameMap.isEmpty()) Exception("没有有效的Bundle配置") else null
        Logger.i(TAG, "✅ [BundleConfig] 配置解析完成，共${bundlesByName.size}个Bundle组，${bestMatches.size}个最佳匹配")
    }

    // =========================================================================
    // 单条 Entry 解析
    // =========================================================================

    private fun parseEntry(vObj: org.json.JSONObject, name: String, entryName: String): BundleEntry? {
        // optString gives an empty string for a missing key, so an absent version,
        // downloadPathAndroid or hashAndroid makes the method return null. nativeMinVersion
        // defaults to "1.0.0" and androidMinBuildCode to "0"; tag may stay empty.
        val version = vObj.optString("version").takeIf { it.isNotEmpty() } ?: return null
        val downloadUrl = vObj.optString("downloadPathAndroid").takeIf { it.isNotEmpty() } ?: return null
        val hash = vObj.optString("hashAndroid").takeIf { it.isNotEmpty() } ?: return null
        val minVersion = vObj.optString("nativeMinVersion").takeIf { it.isNotEmpty() } ?: "1.0.0"
        val buildCode = vObj.optString("androidMinBuildCode").takeIf { it.isNotEmpty() } ?: "0"
        val tag = vObj.optString("tag")
        return BundleEntry(
            name = name,
            entryName = entryName,
            version = version,
            md5Hash = hash,
            downloadUrl = downloadUrl,
            nativeMinVersion = minVersion,
            androidMinBuildCode = buildCode.toLongOrNull() ?: 0L,
            tag = tag
        )
    }

    // =========================================================================
    // 磁盘缓存读写（纯工具方法，IO 委托给 BundleDisk）
    // =========================================================================

    /** 持久化配置到磁盘（拉取成功时调用） */
    private fun writeCache(array: JSONArray) {
        try {
            val app: AppInfo? = ActivationHelper.appInfo()
            val configDelegate: ConfigDelegate? = ActivationHelper.configDelegate()

            // loadCache checks schemaVersion, environment and dataRegion before it accepts the
            // file; this class writes the other envelope fields but never reads them back.
            val root = org.json.JSONObject().apply {
                put("schemaVersion", "1.0")
                put("environment", app?.environment()?.value ?: 0)
                put("dataRegion", app?.dataRegion() ?: "")
                put("appVersion", app?.versionName() ?: "")
                put("buildVersion", app?.buildVersion() ?: "")
                put("tag", configDelegate?.getString("miniProgramTag") ?: "")
                // Seconds since the epoch, as a fractional number.
                put("updatedAt", System.currentTimeMillis() / 1000.0)
                put("data", array)
            }
            val file = disk.getCacheFile()
            // A failed write is only logged; the result of fetchConfig does not depend on it.
            if (disk.writeCache(root)) {
                Logger.i(TAG, "✅ [BundleConfig] miniapp配置缓存已保存，path=${file.absolutePath} dataCount=${array.length()}")
            } else {
                Logger.e(TAG, "❌ [BundleConfig] miniapp配置缓存保存失败，path=${file.absolutePath}")
            }
        } catch (e: Exception) {
            // Any exception while building or writing the envelope is caught here, so a cache
            // problem never turns a successful fetch into a failure.
            Logger.e(TAG, "❌ [BundleConfig] miniapp配置缓存保存失败: ${e.message}")
        }
    }

    /** 读取缓存 data 数组（不做内存更新） */
    private fun loadCache(): JSONArray? {
        val cacheFile = disk.getCacheFile()
        // A missing file returns null before any read is tried.
        if (!cacheFile.exists()) {
            Logger.i(TAG, "⚠️ [BundleConfig] miniapp配置缓存不存在: ${cacheFile.absolutePath}")
            return null
        }
        return try {
            // A null root from BundleDisk is treated like any other unusable cache.
            val root = disk.readCache() ?: return null

            val schemaVersion = root.optString("schemaVersion")
            if (schemaVersion != "1.0") {
                Logger.i(TAG, "⚠️ [BundleConfig] miniapp配置缓存schemaVersion不匹配: $schemaVersion")
                return null
            }
            // optInt gives 0 when the field is absent, which equals the 0 used when app info is
            // missing.
            val cacheEnv = root.optInt("environment")
            val currentEnv = ActivationHelper.appInfo()?.environment()?.value ?: 0
            if (cacheEnv != currentEnv) {
                Logger.i(TAG, "⚠️ [BundleConfig] miniapp配置缓存environment不匹配: $cacheEnv/$currentEnv")
                return null
            }
            val cacheRegion = root.optString("dataRegion")
            val currentRegion = ActivationHelper.appInfo()?.dataRegion() ?: ""
            // The dataRegion check mirrors the environment check, with an empty string as the
            // default on both sides.
            if (cacheRegion != currentRegion) {
                Logger.i(TAG, "⚠️ [BundleConfig] miniapp配置缓存region不匹配: $cacheRegion/$currentRegion")
                return null
            }
            val data = root.optJSONArray("data")
            // An empty data array is rejected, the same rule fetchConfig applies to fresh data.
            if (data == null || data.length() == 0) {
                Logger.i(TAG, "⚠️ [BundleConfig] miniapp配置缓存data字段不可用")
                return null
            }
            Logger.i(TAG, "✅ [BundleConfig] 使用miniapp配置缓存，path=${cacheFile.absolutePath} dataCount=${data.length()}")
            data
        } catch (e: Exception) {
            Logger.e(TAG, "❌ [BundleConfig] miniapp配置缓存读取失败: ${e.message}")
            null
        }
    }

    // =========================================================================
    // 内部工具
    // =========================================================================

    /** 实时检查 BundleEntry 兼容性（委托给 CompatChecker） */
    private fun checkCompatibility(entry: BundleEntry): CompatResult {
        val app = ActivationHelper.appInfo()
        // The last argument tells whether AppMetaLookup has a record for the bundle name. App
        // version and build fall back to the same defaults parseConfig uses when app info is
        // missing.
        return CompatChecker.check(
            entry = entry,
            appVersion = app?.versionName() ?: "99.99.99",
            buildVersion = app?.buildVersion() ?: "0",
            AppMetaLookup.find(entry.name) != null
        )
    }

    companion object {
        private const val TAG = "BundleConfig"
    }

}
