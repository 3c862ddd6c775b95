/*
 * Turns incoming deep-link strings into a LinkModel by running a fixed chain of seven interceptors
 * on a background coroutine, then hands the model to the caller on the main thread. A route table
 * is read from an app asset into a volatile map under a mutex. setup and reloadRouterConfig force
 * a reload asynchronously, while routeItemForPath loads the table lazily on first lookup. For
 * mini-program links, processUrl also records the outcome and elapsed time, and may show a failure
 * toast depending on the run mode and on whether AppMetaLookup finds the bundle. shutdown cancels
 * the scope and clears the table.
 */
package com.prilania.shell.react.link

import android.os.SystemClock
import android.preference.PreferenceManager
import ak.AppMetaLookup
import com.prilania.android.util.android.AppContextHolder
import com.prilania.shell.react.link.interceptor.LXLinkInterceptorBundleCheck
import com.prilania.shell.react.link.interceptor.LXLinkInterceptorNormalizeUrl
import com.prilania.shell.react.link.interceptor.LXLinkInterceptorParamExtract
import com.prilania.shell.react.link.interceptor.LXLinkInterceptorReplaceUrl
import com.prilania.shell.react.link.interceptor.LXLinkInterceptorRouteMatch
import com.prilania.shell.react.link.interceptor.LXLinkInterceptorScheme
import com.prilania.shell.react.link.interceptor.LXLinkInterceptorTypeCheck
import com.prilania.shell.react.link.interceptor.LinkInterceptor
import com.prilania.shell.react.link.interceptor.MiniAppToastPolicy
import com.prilania.shield.ChangeQuickRedirect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
import rj.ActivationHelper
import tj.ToastRequest
import zj.LinkHelper

/**
 * 通用深链处理入口（RN 宿主壳版本）。
 *
 * 职责：
 * 1. [setup]：SDK 初始化入口，加载路由配置并就绪。
 * 2. [reloadRouterConfig]：重新加载本地路由配置。
 * 3. [processUrl]：接收外部 URL 字符串，串联执行 7 个拦截器，回调 [LinkModel]。
 * 4. [routeItemForPath]：按 path 读取结构化路由配置。
 * 5. [shutdown]：SDK 反初始化，清理资源。
 *
 * 拦截器执行顺序：
 * ```
 * NormalizeUrl → Scheme → ParamExtract → RouteMatch → ReplaceUrl → TypeCheck → BundleCheck
 * ```
 *
 * 线程模型：
 * - [processUrl] 在后台线程（[coroutineScope] + [Dispatchers.Default]）串联所有拦截器；
 * - completion 回调在 **主线程** 执行；
 * - 路由配置加载用 [loadMutex] 保证线程安全。
 */
class LXUniversalLink {

    // ─────────────────────────────────────────────────────────────────────
    // 路由配置
    // ─────────────────────────────────────────────────────────────────────

    /** 本地 path → RouteItem 字典（来自 assets/router-url.json 的 configs）。 */
    @Volatile
    private var routerConfigs: Map<String, RouteItem> = emptyMap()

    /** 是否已完成首次路由配置加载。 */
    @Volatile
    private var isRouterConfigLoaded = false

    /** 路由配置加载互斥，保证加载不并发。 */
    private val loadMutex = Mutex()

    // ─────────────────────────────────────────────────────────────────────
    // 协程作用域（SDK 生命周期绑定，shutdown 时取消）
    // ─────────────────────────────────────────────────────────────────────

    /**
     * 内部协程作用域，使用 [SupervisorJob]：单个 launch 子协程异常不影响其他并发分发。
     * [shutdown] 时 cancel，防止 SDK 销毁后仍有残留协程执行。
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * 构建拦截器链。
     * 顺序：NormalizeUrl → Scheme → ParamExtract → RouteMatch → ReplaceUrl → TypeCheck → BundleCheck。
     */
    private fun createInterceptors(): List<LinkInterceptor> = listOf(
        LXLinkInterceptorNormalizeUrl(),
        LXLinkInterceptorScheme(),
        LXLinkInterceptorParamExtract(),
        LXLinkInterceptorRouteMatch(),
        LXLinkInterceptorReplaceUrl(),
        LXLinkInterceptorTypeCheck(),
        LXLinkInterceptorBundleCheck()
    )

    // ─────────────────────────────────────────────────────────────────────
    // 路由配置加载
    // ─────────────────────────────────────────────────────────────────────

    /**
     * 确保路由配置已加载（懒加载）。
     *
     * 以非强制方式执行 [loadRouterConfig]，已加载时直接返回 true，
     * 通过 [loadMutex] 保证线程安全。
     */
    private suspend fun ensureRouterConfigLoaded(): Boolean =
        loadRouterConfig(forceReload = false)

    /**
     * 从 APP assets 目录读取 "router-url.json" 并解析路由配置到内存字典。
     *
     * - 读取 assets/router-url.json 顶层的 "configs" 字段（若顶层即为路由字典也兼容）；
     * - 解析每条配置为 [RouteItem] 存入线程安全 [routerConfigs]；
     * - [forceReload]=true 时强制重新加载。
     *
     * @param forceReload 是否强制重新读取（忽略已加载标记）。
     * @return 路由配置是否可用。
     */
    private suspend fun loadRouterConfig(forceReload: Boolean): Boolean =
        loadMutex.withLock {
            // A non-forced call returns as soon as a load has succeeded. Because the check runs
            // inside the mutex, a lazy lookup that races an in-flight forced reload waits for it,
            // then sees its flag and skips a second read.
            if (!forceReload && isRouterConfigLoaded) return@withLock true
            // A missing asset or invalid JSON lands in the catch. routerConfigs keeps whatever map
            // it held before, and only the flag is cleared, so the next lazy lookup tries the read
            // again.
            val configsObject = try {
                val rootObject = JSONObject(
                    AppContextHolder.getContext().assets.open("router-url.json")
                        .bufferedReader().use { it.readText() }
                )
                // 顶层有 "configs" 字段用其值，否则顶层本身即路由字典
                rootObject.optJSONObject("configs") ?: rootObject
            } catch (e: Exception) {
                val msg = "[UniversalLink] loadRouterConfig 读取 assets/router-url.json 失败: ${e.message}"
                Logger.error(logTag, msg, e)
                isRouterConfigLoaded = false
                AppContextHolder.check(msg)
                return@withLock false
            }
            // The whole map is swapped in one volatile write. Lookups therefore see either the old
            // table or the complete new one, never a partly filled map.
            routerConfigs = parseRouterConfigs(configsObject)
            isRouterConfigLoaded = true
            Logger.info(logTag, "[UniversalLink] loadRouterConfig 路由配置加载完成，共 ${routerConfigs.size} 条")
            true
        }

    /**
     * 读取 RN 小程序运行模式；未设置时 DEBUG 环境为 "Metro"，否则为 "Server"。
     */
    private fun resolveMiniAppMode(): String {
        // Without an application the preference is never read. Example: preference unset and
        // environment "DEBUG" gives "Metro"; preference unset in any other environment gives
        // "Server".
        val application = ActivationHelper.application ?: return "Server"
        return PreferenceManager.getDefaultSharedPreferences(application)
            .getString("ReactMiniappMode", null)
            ?: if (ActivationHelper.buildType == "DEBUG") "Metro" else "Server"
    }

    /**
     * 解析路由配置 JSON 对象为 [RouteItem] 字典：
     * - JSON 对象 key = 路由 path；
     * - value 须为字典，解析失败或类型不符的项跳过并记录日志。
     */
    private fun parseRouterConfigs(object_: JSONObject): Map<String, RouteItem> {
        val configs = mutableMapOf<String, RouteItem>()
        // Bad entries are skipped one by one rather than failing the whole table. For example,
        // {"a":{…},"b":"x"} yields a map holding only "a", and a "b" line is logged.
        object_.keys().forEach { path ->
            val value = object_.optJSONObject(path)
            if (value != null) {
                try {
                    configs[path] = RouteItem.fromJson(value)
                } catch (e: Exception) {
                    Logger.info(logTag, "[UniversalLink] parseRouterConfig 解析路由配置项失败: path=$path, error=$e")
                }
            } else {
                Logger.info(logTag, "[UniversalLink] parseRouterConfig 路径 $path 的配置不是字典类型")
            }
        }
        return configs
    }

    // ─────────────────────────────────────────────────────────────────────
    // 公开 API
    // ─────────────────────────────────────────────────────────────────────

    /**
     * SDK 初始化：预加载本地路由配置，使 [routerConfigs] 可用。
     */
    fun setup() {
        // Returns immediately because the load runs in the scope. A routeItemForPath call made
        // before it finishes still gets a result, since the lazy load waits on the same mutex.
        Logger.info(logTag, "[UniversalLink] setup，开始加载路由配置")
        // 预加载本地路由配置（异步，不阻塞调用线程）
        reloadRouterConfig()
    }

    /**
     * 重新加载路由配置（在 [coroutineScope] 中异步强制重新读取）。
     */
    fun reloadRouterConfig() {
        // Read and parse errors are caught inside loadRouterConfig, so this child never fails on a
        // bad asset, and the SupervisorJob isolates any other failure from concurrent processUrl
        // work.
        coroutineScope.launch {
            loadRouterConfig(forceReload = true)
        }
    }

    /**
     * 处理外部 URL 字符串的主入口。
     *
     * 调用流程：
     * 1. 创建 [LinkModel] 填入 rawLink 与 config；
     * 2. 串联执行 7 个 [LinkInterceptor] 拦截器，每个拦截器异步处理 [LinkModel]；
     * 3. completion 在主线程回调，传递最终的 [LinkModel] 给业务方处理路由。
     *
     * @param rawUrl 收到的原始 URL 字符串（空字符串自动返回 error 状态 model）。
     * @param config 透传 JSON（可选）。
     * @param completion 处理完成的回调闭包（主线程回调）。
     */
    fun processUrl(rawUrl: String, config: JSONObject? = null, completion: (LinkModel) -> Unit) {
        // An empty URL skips the interceptors, tracking and toast. The caller still receives a
        // model, with error set, through runOnMainThread.
        if (rawUrl.isEmpty()) {
            // URL 为空时直接回调 error model
            val errorModel = LinkModel.create("", config).apply {
                error = Exception("[UniversalLink] processUrl URL 为空")
            }
            ActivationHelper.runOnMainThread { completion(errorModel) }
            return
        }
        Logger.info(logTag, "[UniversalLink] processUrl 开始处理 URL: $rawUrl")
        // The start time is taken before launch, so the tracked duration includes the wait for a
        // Default-dispatcher thread.
        val processStartedAt = SystemClock.elapsedRealtime()
        val shouldTrackMiniProgramCall = LinkHelper.isMiniProgramLink(rawUrl)

        // 在 coroutineScope 中异步处理
        coroutineScope.launch {
            // Each call builds its own model and a fresh interceptor list, so concurrent calls
            // share no interceptor state.
            val model = LinkModel.create(rawUrl, config)

            // 串联执行 7 个拦截器
            val interceptors = createInterceptors()
            // Interceptors mutate the same model in order, and each sees the earlier changes. The
            // loop never breaks, so every interceptor runs even after one sets model.error.
            for (interceptor in interceptors) {
                interceptor.doIntercept(model)
            }

            Logger.info(logTag, "[UniversalLink] processUrl 处理完成 rawLink=${model.rawLink} " +
                "link=${model.url} type=${model.type} " +
                "query=${model.queryParams} error=${model.error}")

            // 小程序调用：记录调用结果与耗时
            if (shouldTrackMiniProgramCall || LinkHelper.isMiniProgramLink(model.url)) {
                // Names parsed from rawLink are used only where the interceptors left bundleName
                // or methodName null.
                val detectedApp = LinkHelper.parseMiniProgram(model.rawLink)
                val bundleRef = model.bundleRef
                // Success needs both conditions: for example, a link resolved to any type other
                // than REACT_VIEW counts as a failure even with no error.
                val isSuccess = model.type == LinkModelType.REACT_VIEW && model.error == null
                LinkHelper.trackMiniProgramCall(
                    model.bundleName ?: detectedApp.first,
                    model.moduleName ?: detectedApp.second,
                    bundleRef?.version,
                    isSuccess,
                    bundleRef?.isBuiltIn == true,
                    SystemClock.elapsedRealtime() - processStartedAt
                )
            }

            // This is awaited before completion, so the callback runs only after the toast has
            // been dispatched or skipped.
            showMiniProgramFailureToastIfNeeded(model)

            // completion 在主线程回调
            withContext(Dispatchers.Main) {
                // The completion runs on the main thread, after tracking and the toast decision.
                completion(model)
            }
        }
    }

        /**
         * Shows a toast only for a failed mini-program call whose bundle name can be determined
         * and for which MiniAppToastPolicy allows it, given the run mode and install state.
         */
        private suspend fun showMiniProgramFailureToastIfNeeded(model: LinkModel) {
            if (model.error == null) return

            val isMiniProgramCall = LinkHelper.isMiniProgramLink(model.rawLink) || LinkHelper.isMiniProgramLink(model.url)
            if (!isMiniProgramCall) return

            val detectedApp = LinkHelper.parseMiniProgram(model.rawLink)
            // The name comes from the model first, then from a non-empty name parsed from rawLink.
            // If neither exists, the function returns without any toast.
            val bundleName = model.bundleName
                ?: detectedApp.first.takeIf { it.isNotEmpty() }
                ?: return
            val isInstalled = AppMetaLookup.find(bundleName) != null
            val shouldShowToast = MiniAppToastPolicy.shouldShowFailureToast(
                resolveMiniAppMode(),
                isInstalled
            )

            if (!shouldShowToast) return

            // A failure while showing the toast is only logged, so processUrl still reaches its
            // completion.
            try {
                withContext(Dispatchers.Main) {
                    // With no appInfo the toast is silently skipped.
                    val appInfo = ActivationHelper.appInfo() ?: return@withContext
                    // This is the fallback text for when the localized string is missing.
                    val message = appInfo.getLocalizedString("net_error_tip") ?: "网络异常，请稍后重试"
                    appInfo.showToast(
                        ToastRequest(message = message, duration = 2.0, style = "error"),
                        null
                    )
                    Logger.info(logTag, "[UniversalLink] miniapp failure toast shown: bundleName=$bundleName")
                }
            } catch (t: Throwable) {
                Logger.w(logTag, "[UniversalLink] show miniapp failure toast failed: ${t.message}")
            }
        }

    /**
     * 按 path 查询路由配置。
     *
     * 从线程安全路由字典中按 path 提取 [RouteItem]。
     * 先通过 [ensureRouterConfigLoaded] 确保路由配置已加载（挂起）。
     *
     * @param path 路由 path key。
     * @return 对应 [RouteItem]，不存在或加载失败时返回 null。
     */
    suspend fun routeItemForPath(path: String): RouteItem? {
        // An empty path returns null without triggering a config load.
        if (path.isEmpty()) return null
        // 若路由配置尚未加载，先完成懒加载
        if (!ensureRouterConfigLoaded()) return null
        // Returns null when the path is absent from a successfully loaded table.
        return routerConfigs[path]
    }

    /**
     * SDK 反初始化，清理资源。
     * 取消内部协程作用域、清空路由字典。
     */
    fun shutdown() {
        // A cancelled scope starts no new coroutines, so a later setup, reload or non-empty
        // processUrl on this instance does not run its work.
        coroutineScope.cancel()
        // Clearing the flag means a later routeItemForPath loads again in the caller's own
        // coroutine, which does not depend on the cancelled scope.
        routerConfigs = emptyMap()
        isRouterConfigLoaded = false
        Logger.info(logTag, "[UniversalLink] shutdown，清空路由配置")
    }

    // ─────────────────────────────────────────────────────────────────────
    // 日志标签与 companion object
    // ─────────────────────────────────────────────────────────────────────

    private val logTag: String = "LXUniversalLink"

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
