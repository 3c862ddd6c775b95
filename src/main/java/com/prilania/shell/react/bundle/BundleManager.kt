/*
 * Resolves, reuses and downloads React bundles, then exposes the verified ones to callers. A name
 * is matched to its best config entry, and loadBundleOutcome deduplicates concurrent loads per
 * cache key. performLoad checks an installed copy first; otherwise it downloads, extracts and
 * verifies, reporting progress in two halves. prepareStartupSnapshot builds a volatile map of
 * verified installed bundles, and getBundleInfo reads it synchronously. Setup goes through the
 * gate, which fetches config and preloads built-ins only when the fetch succeeds; the callback
 * APIs run on a supervisor scope and deliver results on Main.
 */
package com.prilania.shell.react.bundle

import ak.AppMetaLookup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import zj.BundleUpgradeRegistry

/**
 * Bundle 管理器（核心调度）
 * 提供线程安全的加载去重、内置预加载和快照缓存
 */
class BundleManager {

    // region 磁盘存储
    private val disk = BundleDisk
    // endregion

    // region 子组件
    private val config = BundleConfig()
    private val download = BundleDownload()
    private val check = BundleCheck()
    // endregion

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // region 快照缓存
    @Volatile
    private var snapshot: Map<String, ReactBundleInfo> = emptyMap()
    // endregion

    // region 加载去重
    private val setupGate = BundleSetupGate(
        scope = scope,
        isReady = { isBundleEnabled() },
        setupBlock = {
            val ok = config.fetchConfig()
            if (ok) preloadBuiltIns()
            ok
        },
    )
    /**
     * In-flight loads keyed by cache key; every read and write synchronizes on the map itself, and
     * each entry is removed when its deferred completes.
     */
    private val loadingBundles = mutableMapOf<String, Deferred<ReactBundleRef>>()
    // endregion

    // region 核心方法
    /**
     * 准备启动期的"已安装 Bundle"快照
     *
     * 该接口仅返回"配置已命中且本地文件完整"的 Bundle，不会触发下载。
     */
    fun prepareStartupSnapshot(names: Set<String>) = runBlocking(Dispatchers.Default) {
        // Built locally and published in one assignment, so readers never see a half-filled map.
        val map = mutableMapOf<String, ReactBundleInfo>()
        for (meta in config.filterBundles(names)) {
            // When filterBundles yields the same name twice, the first entry that reaches this
            // check wins and later ones are skipped.
            if (map.containsKey(meta.name)) continue
            // An exception from the completeness check counts as incomplete, so the bundle is left
            // out rather than failing the whole snapshot.
            val isComplete = runCatching { disk.isBundleComplete(meta) }.getOrDefault(false)
            if (!isComplete) continue

            // 快照准备阶段也需要完成校验，避免把“损坏但目录完整”的 Bundle 写入 snapshot。
            val verifyResult = check.verifyBundleResult(disk.getBundleDir(meta).absolutePath)
            if (verifyResult == BundleVerifyResult.PASS) {
                map[meta.name] = meta.toBundleInfo()
            }
        }
        // Replaces the previous snapshot entirely, so a name that no longer passes disappears
        // instead of keeping its old entry.
        snapshot = map.toMap()
    }

    /**
     * 按名称取最佳匹配版本并加载
     */
    suspend fun loadLatestBundle(
        applicationId: String,
        progress: ((Float) -> Unit)? = null,
    ): ReactBundleRef {
        // An unknown applicationId yields an error ref without throwing and without starting any
        // load.
        val meta = config.getBestMatches()[applicationId]
            ?: return ReactBundleRef(
                error = Exception("没有可用的Bundle版本: $applicationId"),
            ).also {
                Logger.error(TAG, "❌ [BundleManager] 没有可用版本: $applicationId")
            }
        Logger.info(TAG, "🎯 [BundleManager] 使用最佳匹配版本: $applicationId v${meta.version}")
        return loadBundleOutcome(meta, progress)
    }

    /**
     * 加载 Bundle
     *
     * 优先复用本地已安装的 Bundle，缺失或校验失败时再重新下载。
     */
    fun loadBundle(
        meta: BundleEntry,
        progress: ((Float) -> Unit)? = null,
        completion: (ReactBundleInfo?, Throwable?) -> Unit,
    ) {
        // performLoad turns failures into error refs, so completion always runs on Main with
        // either info or an error.
        scope.launch {
            val outcome = loadBundleOutcome(meta, progress)
            withContext(Dispatchers.Main) {
                completion(outcome.info, outcome.error)
            }
        }
    }

    fun loadBundleByName(
        name: String,
        progress: ((Float) -> Unit)? = null,
        completion: (ReactBundleInfo?, Throwable?) -> Unit,
    ) {
        scope.launch {
            // Same path as loadLatestBundle, so a missing best match arrives here as an error
            // rather than an exception.
            val outcome = loadLatestBundle(name, progress)
            withContext(Dispatchers.Main) {
                completion(outcome.info, outcome.error)
            }
        }
    }

    /**
     * 异步执行初始化（拉取配置并预加载内置 Bundle）
     */
    fun setup() {
        // Fire-and-forget; callers that need the result use awaitSetup, which calls the same gate.
        scope.launch { setupGate.ensureReady() }
    }

    suspend fun awaitSetup(): Boolean = setupGate.ensureReady()

    /**
     * 查询 Bundle 能力
     *
     * 同步读取 snapshot，需先调用 prepareStartupSnapshot() 才有数据。
     */
    fun getBundleInfo(name: String): ReactBundleInfo? = snapshot[name]

    // endregion

    // region 加载实现
    private suspend fun loadBundleOutcome(
        meta: BundleEntry,
        progress: ((Float) -> Unit)?,
    ): ReactBundleRef {
        // Falls back to name and version when the cache key is empty, e.g. name "home" and version
        // "1.2.0" give "home/1.2.0".
        val key = meta.getCacheKey().ifEmpty { "${meta.name}/${meta.version}" }

        val deferred: Deferred<ReactBundleRef>
        val isNew: Boolean
        synchronized(loadingBundles) {
            val existing = loadingBundles[key]
            // A reused load keeps the first caller's progress callback, so later callers receive
            // no progress events.
            if (existing != null) {
                deferred = existing
                isNew = false
                Logger.info(TAG, "⚠️ [BundleManager] 复用进行中的Bundle加载: ${meta.name} v${meta.version}")
            } else {
                // Created lazily so the body runs only after the entry and its cleanup handler are
                // registered, and it is started outside the lock.
                val newDeferred = scope.async(start = CoroutineStart.LAZY) {
                    performLoad(meta, progress)
                }
                loadingBundles[key] = newDeferred
                newDeferred.invokeOnCompletion { err ->
                    synchronized(loadingBundles) {
                        // The identity check keeps a finishing load from removing a newer deferred
                        // registered under the same key.
                        if (loadingBundles[key] === newDeferred) {
                            loadingBundles.remove(key)
                        }
                    }
                }
                deferred = newDeferred
                isNew = true
            }
        }
        if (isNew) {
            deferred.start()
        }
        // Every caller sharing the key awaits the same ReactBundleRef.
        return deferred.await()
    }

    private suspend fun performLoad(
        meta: BundleEntry,
        progress: ((Float) -> Unit)?,
    ): ReactBundleRef = try {
        // An installed bundle is verified again before reuse; a verification failure triggers
        // exactly one delete and re-download, with no further retry.
        val isBundleCompleted = disk.isBundleComplete(meta)
        if (isBundleCompleted) {
            val path = disk.getBundleDir(meta).absolutePath
            val verifyResult = check.verifyBundleResult(path, progress)
            // 已安装 Bundle 也必须先校验，再参与本地复用。
            if (verifyResult == BundleVerifyResult.PASS)
                buildSuccessOutcome(meta, downloadedInThisRequest = false)
            else {
                onVerifyFailed(meta, verifyResult)
                Logger.info(
                    TAG,
                    "⚠️ [BundleManager] 本地Bundle校验失败，删除后重试下载一次: ${meta.name} v${meta.version}",
                )
                // The local copy is removed before downloading, so the fresh extract does not mix
                // with the rejected files.
                disk.removeBundleForMeta(meta)
                // 完整但校验失败的本地 Bundle：清理后走一次同版本重下。
                downloadAndVerifyBundle(meta, progress)
            }
        } else {
            downloadAndVerifyBundle(meta, progress)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it propagates instead of being wrapped in an error ref like
        // other exceptions.
        throw e
    } catch (e: Exception) {
        Logger.error(TAG, "❌ [BundleManager] 加载失败: ${meta.name} v${meta.version}, error: ${e.message}")
        ReactBundleRef(error = e, version = meta.version)
    }

    /**
     * downloadedInThisRequest distinguishes local reuse (false) from a fresh download (true).
     */
    private fun buildSuccessOutcome(
        meta: BundleEntry,
        downloadedInThisRequest: Boolean,
    ): ReactBundleRef {
        Logger.info(TAG, "✅ [BundleManager] Bundle校验通过，加载成功: ${meta.name} v${meta.version}")
        return ReactBundleRef(
            info = meta.toBundleInfo(),
            version = meta.version,
            downloadedInThisRequest = downloadedInThisRequest,
        )
    }

    private fun onVerifyFailed(meta: BundleEntry, result: BundleVerifyResult) {
        Logger.error(TAG, "❌ [BundleManager] Bundle验签失败: ${meta.name} v${meta.version}, result=$result")
        // Both paths that fail verification report it here: an installed copy and a freshly
        // downloaded one.
        BundleUpgradeRegistry.notifyVerifyFailed(meta.name, meta.version)
    }

    /**
     * bundlePath comes from the disk layout, and cacheKey is copied as-is, even when empty and the
     * load key used the name/version fallback.
     */
    private fun BundleEntry.toBundleInfo() = ReactBundleInfo(
        name = name,
        applicationId = name,
        version = version,
        bundlePath = disk.getBundleFile(this).absolutePath,
        cacheKey = getCacheKey(),
    )

    private suspend fun downloadAndVerifyBundle(
        meta: BundleEntry,
        progress: ((Float) -> Unit)?,
    ): ReactBundleRef {
        Logger.info(TAG, "⬇️ [BundleManager] 开始下载: ${meta.name} v${meta.version}")
        try {
            // Progress is split in two halves: download progress 0.6 reports 0.3, and verification
            // progress 0.4 later reports 0.5 + 0.2 = 0.7.
            val zipFileOfBundle = download.downloadBundle(meta) { v -> progress?.invoke(v * 0.5f) }
            disk.extractBundle(zipFileOfBundle, meta)

            val bundleDir = disk.getBundleDir(meta)
            val verifyResult = check.verifyBundleResult(bundleDir.absolutePath) { v -> progress?.invoke(0.5f + v * 0.5f) }
            if (verifyResult == BundleVerifyResult.PASS) {
                // 上报升级状态
                BundleUpgradeRegistry.notifyStatus(meta.name, meta.version, true)
                return buildSuccessOutcome(meta, downloadedInThisRequest = true)
            } else {
                // A freshly downloaded bundle that fails verification has its directory deleted
                // and a failed status reported, and its verifyResult is carried in the ref.
                onVerifyFailed(meta, verifyResult)
                // 删除整个目录不再使用
                disk.removeBundleForMeta(meta)
                // 上报升级状态
                BundleUpgradeRegistry.notifyStatus(meta.name, meta.version, false)
                return ReactBundleRef(
                    error = Exception("Bundle校验失败: $verifyResult"),
                    version = meta.version,
                    downloadedInThisRequest = true,
                    verifyResult = verifyResult,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(TAG, "❌ [BundleManager] 下载失败: ${meta.name} v${meta.version}, error: ${e.message}")
            // Download or extraction exceptions also report a failed upgrade status, unlike
            // failures of the local-reuse path.
            BundleUpgradeRegistry.notifyStatus(meta.name, meta.version, false)
            return ReactBundleRef(error = e, version = meta.version, downloadedInThisRequest = true)
        }
    }
    /**
     * 读取内置 Bundle 列表，并对每个内置 Bundle 走一次完整的加载
     */
    private suspend fun preloadBuiltIns() {
        // 1. 读取内置 Meta 列表
        val metaMap = AppMetaLookup.readBuiltInMeta() ?: return
        // 2. 列表为空则跳过
        if (metaMap.length() == 0) return
        // 3. 预加载每个内置 Bundle
        Logger.info(TAG, "📦 [BundleManager] 开始预加载 ${metaMap.length()} 个内置Bundle")
        // Each built-in key is resolved through the config's best matches; loadBundle only
        // launches, so this loop does not wait for downloads, and the loads share deduplication
        // with user requests.
        for (applicationId in metaMap.keys()) {
            // 根据 Bundle 标识获取其最佳匹配版本的元数据
            val meta = config.getBestMatches()[applicationId] ?: run {
                // A built-in without a config match is logged and skipped; the remaining built-ins
                // still load.
                Logger.error(TAG, "❌ [BundleManager] 预加载失败，$applicationId 未找到 Meta 元数据")
                continue
            }
            // 将所有内置 bundle 调用一次完整的 loadBundle
            loadBundle(meta, null) { info, error ->
                if (info != null) {
                    Logger.info(TAG, "✅ [BundleManager] 预加载完成: $applicationId v${meta.version}")
                } else {
                    Logger.error(TAG, "❌ [BundleManager] 预加载失败: $applicationId v${meta.version}, error: ${error?.message}")
                }
            }
        }
    }
    // endregion

    // region 工具方法
    fun shutdown() {
        Logger.info(TAG, "📦 [BundleManager] shutdown")
    }

    /**
     * 清理指定应用的全部本地缓存
     */
    fun clearBundle(appName: String) {
        // Only disk files are cleared; the snapshot and any in-flight loads for this name are left
        // as they are.
        scope.launch {
            // 清理磁盘文件
            disk.clearBundleWithName(appName)
        }
    }

    // endregion

    // region getter

    fun getConfig(): BundleConfig = config

    fun getDisk(): BundleDisk = disk

    /**
     * The setup gate's isDone check reads this flag, so once config has loaded, the gate treats
     * setup as finished.
     */
    fun isBundleEnabled(): Boolean = config.isConfigLoaded()

    // endregion

    private companion object {
        const val TAG = "BundleManager"
    }
}
